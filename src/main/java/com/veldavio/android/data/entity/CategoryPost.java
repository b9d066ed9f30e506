/*
 * One category and post pair for CategoryPostTable; both ids together form the key, so saving the
 * same pair twice keeps one row rather than adding a second.
 */
package com.veldavio.android.data.entity;

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType;

/**
 * DB table linking posts to the categories they were loaded for
 */
@StorIOSQLiteType(table = "CategoryPostTable")
public class CategoryPost {

    @StorIOSQLiteColumn(name = "CATEGORY_ID", key = true)
    int categoryId;

    @StorIOSQLiteColumn(name = "POST_ID", key = true)
    int postId;

    public CategoryPost() {
    }

    public CategoryPost(int categoryId, int postId) {
        this.categoryId = categoryId;
        this.postId = postId;
    }
}

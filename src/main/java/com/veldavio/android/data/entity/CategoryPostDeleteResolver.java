/*
 * Tells StorIO how to delete one link: a DELETE on CategoryPostTable that needs both ids to match,
 * so only that category and post pair goes and the post's other links remain.
 */
package com.veldavio.android.data.entity;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CategoryPostDeleteResolver extends DefaultDeleteResolver<CategoryPost> {

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull CategoryPost object) {
        return DeleteQuery.builder()
                .table("CategoryPostTable")
                .where("CATEGORY_ID = ? AND POST_ID = ?")
                .whereArgs(object.categoryId, object.postId)
                .build();
    }

}

/*
 * Builds a CategoryPost from a cursor row, reading the upper-case CATEGORY_ID and POST_ID columns
 * by name as integers.
 */
package com.veldavio.android.data.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CategoryPostGetResolver extends DefaultGetResolver<CategoryPost> {

    @NonNull
    @Override
    public CategoryPost mapFromCursor(@NonNull StorIOSQLite storIOSQLite, @NonNull Cursor cursor) {
        return new CategoryPost(cursor.getInt(cursor.getColumnIndex("CATEGORY_ID")),
                cursor.getInt(cursor.getColumnIndex("POST_ID")));
    }
}

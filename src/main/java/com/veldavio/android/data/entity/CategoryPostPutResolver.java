/*
 * Tells StorIO how to save a CategoryPost: update the CategoryPostTable row matching both ids, or
 * insert one when none matches.
 */
package com.veldavio.android.data.entity;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CategoryPostPutResolver extends DefaultPutResolver<CategoryPost> {

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull CategoryPost object) {
        return InsertQuery.builder()
                .table("CategoryPostTable")
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull CategoryPost object) {
        return UpdateQuery.builder()
                .table("CategoryPostTable")
                .where("CATEGORY_ID = ? AND POST_ID = ?")
                .whereArgs(object.categoryId, object.postId)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull CategoryPost object) {
        // The two columns are the whole key, so an update only rewrites the values a matching row
        // already holds, and in effect just confirms the pair exists; when it does not, an insert
        // adds the pair.
        ContentValues contentValues = new ContentValues(2);
        contentValues.put("CATEGORY_ID", object.categoryId);
        contentValues.put("POST_ID", object.postId);
        return contentValues;
    }
}

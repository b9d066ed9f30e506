/*
 * Tells StorIO how to write a TrendingEntity. The update query targets the row with the same
 * post_id, the insert query targets the table, and both use content values that hold only post_id.
 */
package com.veldavio.android.data.entity;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class TrendingEntityPutResolver extends DefaultPutResolver<TrendingEntity> {

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull TrendingEntity object) {
        return InsertQuery.builder()
                .table("TrendingTable")
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull TrendingEntity object) {
        return UpdateQuery.builder()
                .table("TrendingTable")
                .where("post_id = ?")
                .whereArgs(object.id)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull TrendingEntity object) {
        // Holds the single value post_id, so an update that matches on post_id just rewrites it;
        // inserting an id that already exists depends on the table's key constraint.
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("post_id", object.id);
        return contentValues;
    }
}

/*
 * Tells StorIO how to save an AuthorizationEntity: update the AuthorizationTable row whose id
 * matches, or insert one, with all three columns from mapToContentValues.
 */
package com.veldavio.android.data.entity;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class AuthorizationEntityPutResolver extends DefaultPutResolver<AuthorizationEntity> {

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull AuthorizationEntity object) {
        return InsertQuery.builder()
                .table("AuthorizationTable")
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull AuthorizationEntity object) {
        return UpdateQuery.builder()
                .table("AuthorizationTable")
                .where("id = ?")
                .whereArgs(object.id)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull AuthorizationEntity object) {
        // Every column is written, so a null pushToken clears the stored token; an unset
        // registrationDate goes in as 0, and an unset id as 0 matches or creates the row with id
        // 0.
        ContentValues contentValues = new ContentValues(3);
        contentValues.put("id", object.id);
        contentValues.put("push_token", object.pushToken);
        contentValues.put("registration_date", object.registrationDate);
        return contentValues;
    }
}

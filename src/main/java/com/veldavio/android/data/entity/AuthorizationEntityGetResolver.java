/*
 * Builds an AuthorizationEntity from a cursor row by column name, assigning its package-private
 * fields directly.
 */
package com.veldavio.android.data.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class AuthorizationEntityGetResolver extends DefaultGetResolver<AuthorizationEntity> {

    @NonNull
    @Override
    public AuthorizationEntity mapFromCursor(@NonNull StorIOSQLite storIOSQLite, @NonNull Cursor cursor) {
        AuthorizationEntity entity = new AuthorizationEntity();
        entity.id = cursor.getInt(cursor.getColumnIndex("id"));
        // A NULL push_token stays null, while a NULL registration_date reads as 0 from getLong.
        entity.pushToken = cursor.getString(cursor.getColumnIndex("push_token"));
        entity.registrationDate = cursor.getLong(cursor.getColumnIndex("registration_date"));
        return entity;
    }
}

/*
 * Builds a Category from the current cursor row of CategoryTable, reading each column by name.
 */
package com.veldavio.android.data.db.resolver.category;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.veldavio.android.data.entity.Category;
import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CategoryGetResolver extends DefaultGetResolver<Category> {

    @NonNull
    @Override
    public Category mapFromCursor(@NonNull StorIOSQLite storIOSQLite, @NonNull Cursor cursor) {
        // position may be NULL; checking isNull keeps it null rather than letting getInt read it
        // as 0. active is stored as an integer, so any non-zero value means true.
        int position = cursor.getColumnIndex("position");
        return new Category(cursor.getInt(cursor.getColumnIndex("id")),
                cursor.getString(cursor.getColumnIndex("slug")),
                cursor.getString(cursor.getColumnIndex("name")),
                cursor.isNull(position) ? null : cursor.getInt(position),
                cursor.getInt(cursor.getColumnIndex("active")) != 0);
    }
}

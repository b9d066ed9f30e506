/*
 * Tells StorIO how to save a Category. The update query targets the CategoryTable row with the
 * same id, the insert query names the table, and both take their values from mapToContentValues;
 * StorIO's default put tries the update and inserts when no row matched.
 */
package com.veldavio.android.data.db.resolver.category;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.veldavio.android.data.entity.Category;
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CategoryPutResolver extends DefaultPutResolver<Category> {

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull Category object) {
        return InsertQuery.builder()
                .table("CategoryTable")
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull Category object) {
        return UpdateQuery.builder()
                .table("CategoryTable")
                .where("id = ?")
                .whereArgs(object.getId())
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Category object) {
        // All five columns are always written, so a null position clears a stored one, and id is
        // included so an insert keeps the server's id.
        ContentValues contentValues = new ContentValues(5);
        contentValues.put("id", object.getId());
        contentValues.put("slug", object.getSlug());
        contentValues.put("name", object.getName());
        contentValues.put("position", object.getPosition());
        // The boolean goes into SQLite as 1 or 0, which CategoryGetResolver turns back into true
        // for any non-zero value.
        contentValues.put("active", object.getActive());
        return contentValues;
    }
}

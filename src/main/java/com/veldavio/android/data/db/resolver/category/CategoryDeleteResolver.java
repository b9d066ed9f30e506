/*
 * Tells StorIO how to delete a Category: one DELETE on CategoryTable for the row whose id equals
 * the category's id, so the object's other fields play no part.
 */
package com.veldavio.android.data.db.resolver.category;

import androidx.annotation.NonNull;

import com.veldavio.android.data.entity.Category;
import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CategoryDeleteResolver extends DefaultDeleteResolver<Category> {

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull Category object) {
        return DeleteQuery.builder()
                .table("CategoryTable")
                .where("id = ?")
                .whereArgs(object.getId())
                .build();
    }
}

/*
 * Tells StorIO how to delete an AuthorizationEntity: a DELETE on AuthorizationTable matching the
 * id field, read directly because the class has no getter for it.
 */
package com.veldavio.android.data.entity;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class AuthorizationEntityDeleteResolver extends DefaultDeleteResolver<AuthorizationEntity> {

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull AuthorizationEntity object) {
        return DeleteQuery.builder()
                .table("AuthorizationTable")
                .where("id = ?")
                .whereArgs(object.id)
                .build();
    }

}

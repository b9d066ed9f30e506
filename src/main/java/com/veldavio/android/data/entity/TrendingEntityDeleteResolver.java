/*
 * Deletes the TrendingTable row whose post_id matches the entity's id, passing the id as a bound
 * query argument rather than as text in the where clause.
 */
package com.veldavio.android.data.entity;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class TrendingEntityDeleteResolver extends DefaultDeleteResolver<TrendingEntity> {

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull TrendingEntity object) {
        return DeleteQuery.builder()
                .table("TrendingTable")
                .where("post_id = ?")
                .whereArgs(object.id)
                .build();
    }

}

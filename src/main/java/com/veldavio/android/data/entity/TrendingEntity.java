/*
 * Models a row of the StorIO table that lists trending post ids; its only column, post_id, is also
 * the key. The three resolvers in this package read, write and delete these rows.
 */
package com.veldavio.android.data.entity;

import androidx.annotation.Nullable;

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType;

/**
 * DB table containing trending post ids
 */

@SuppressWarnings({"checkstyle:membername", "checkstyle:visibilitymodifier"})
@StorIOSQLiteType(table = "TrendingTable")
public class TrendingEntity {

    @StorIOSQLiteColumn(name = "post_id", key = true, ignoreNull = true)
    @Nullable Integer id;

    public TrendingEntity() {
    }

    // Boxes the int id, so an entity built here never has a null id.
    public static TrendingEntity newEntity(int id) {
        TrendingEntity trendingEntity = new TrendingEntity();
        trendingEntity.setId(id);
        return trendingEntity;
    }

    @Nullable public Integer getId() {
        return id;
    }

    public void setId(@Nullable Integer id) {
        this.id = id;
    }
}

/*
 * Builds a TrendingEntity from the cursor's current row.
 */
package com.veldavio.android.data.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class TrendingEntityGetResolver extends DefaultGetResolver<TrendingEntity> {

    @NonNull
    @Override
    public TrendingEntity mapFromCursor(@NonNull StorIOSQLite storIOSQLite, @NonNull Cursor cursor) {
        TrendingEntity trendingEntity = new TrendingEntity();
        // The cursor must include a post_id column, since getColumnIndex returns -1 without one
        // and the read then fails. The result is always a non-null Integer.
        trendingEntity.id = cursor.getInt(cursor.getColumnIndex("post_id"));
        return trendingEntity;
    }
}

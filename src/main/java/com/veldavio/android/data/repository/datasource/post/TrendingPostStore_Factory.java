/*
 * Provides TrendingPostStore objects backed by the StorIOSQLite handle taken from its one
 * provider.
 */
package com.veldavio.android.data.repository.datasource.post;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendingPostStore_Factory implements Factory<TrendingPostStore> {
  private final Provider<StorIOSQLite> storIOSQLiteProvider;

  public TrendingPostStore_Factory(Provider<StorIOSQLite> storIOSQLiteProvider) {
    this.storIOSQLiteProvider = storIOSQLiteProvider;
  }

  @Override
  public TrendingPostStore get() {
    // The handle is looked up on each call and wrapped in a fresh store; no store is reused
    // between calls.
    return new TrendingPostStore(storIOSQLiteProvider.get());
  }

  public static Factory<TrendingPostStore> create(Provider<StorIOSQLite> storIOSQLiteProvider) {
    return new TrendingPostStore_Factory(storIOSQLiteProvider);
  }
}

/*
 * Hands out LocalBookmarkStore objects built around the StorIOSQLite database handle from its
 * single provider.
 */
package com.veldavio.android.data.repository.datasource.bookmarks;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalBookmarkStore_Factory implements Factory<LocalBookmarkStore> {
  private final Provider<StorIOSQLite> storIOSQLiteProvider;

  public LocalBookmarkStore_Factory(Provider<StorIOSQLite> storIOSQLiteProvider) {
    this.storIOSQLiteProvider = storIOSQLiteProvider;
  }

  @Override
  public LocalBookmarkStore get() {
    // A new store is created per call; whether stores share one database handle depends only on
    // what the provider returns.
    return new LocalBookmarkStore(storIOSQLiteProvider.get());
  }

  public static Factory<LocalBookmarkStore> create(Provider<StorIOSQLite> storIOSQLiteProvider) {
    return new LocalBookmarkStore_Factory(storIOSQLiteProvider);
  }
}

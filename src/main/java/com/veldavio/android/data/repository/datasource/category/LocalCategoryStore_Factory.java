/*
 * Builds LocalCategoryStore objects for injection from the StorIOSQLite handle supplied by one
 * provider.
 */
package com.veldavio.android.data.repository.datasource.category;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalCategoryStore_Factory implements Factory<LocalCategoryStore> {
  private final Provider<StorIOSQLite> storIOSQLiteProvider;

  public LocalCategoryStore_Factory(Provider<StorIOSQLite> storIOSQLiteProvider) {
    this.storIOSQLiteProvider = storIOSQLiteProvider;
  }

  @Override
  public LocalCategoryStore get() {
    // The provider is read at call time rather than at construction time, and each call yields a
    // distinct store around that handle.
    return new LocalCategoryStore(storIOSQLiteProvider.get());
  }

  public static Factory<LocalCategoryStore> create(Provider<StorIOSQLite> storIOSQLiteProvider) {
    return new LocalCategoryStore_Factory(storIOSQLiteProvider);
  }
}

/*
 * Builds LocalReactionStore objects for injection around the StorIOSQLite handle that one provider
 * supplies.
 */
package com.veldavio.android.data.repository.datasource.reactions;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalReactionStore_Factory implements Factory<LocalReactionStore> {
  private final Provider<StorIOSQLite> storIOSQLiteProvider;

  public LocalReactionStore_Factory(Provider<StorIOSQLite> storIOSQLiteProvider) {
    this.storIOSQLiteProvider = storIOSQLiteProvider;
  }

  @Override
  public LocalReactionStore get() {
    // Each request constructs a separate store, and the handle comes from whatever the provider
    // returns at that moment.
    return new LocalReactionStore(storIOSQLiteProvider.get());
  }

  public static Factory<LocalReactionStore> create(Provider<StorIOSQLite> storIOSQLiteProvider) {
    return new LocalReactionStore_Factory(storIOSQLiteProvider);
  }
}

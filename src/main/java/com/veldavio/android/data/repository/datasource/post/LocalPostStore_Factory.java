/*
 * Builds LocalPostStore objects from a StorIOSQLite database handle and the app's Preferences,
 * each obtained from its own provider when a store is requested.
 */
package com.veldavio.android.data.repository.datasource.post;

import com.veldavio.android.data.preference.Preferences;
import com.pushtorefresh.storio3.sqlite.StorIOSQLite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPostStore_Factory implements Factory<LocalPostStore> {
  private final Provider<StorIOSQLite> storIOSQLiteProvider;

  private final Provider<Preferences> preferencesProvider;

  public LocalPostStore_Factory(Provider<StorIOSQLite> storIOSQLiteProvider,
      Provider<Preferences> preferencesProvider) {
    this.storIOSQLiteProvider = storIOSQLiteProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalPostStore get() {
    // Database handle first, preferences second, matching the store's constructor; both providers
    // are read afresh and a distinct store is returned each time.
    return new LocalPostStore(storIOSQLiteProvider.get(), preferencesProvider.get());
  }

  /**
   * Stores the two providers without checking them, so a missing one only surfaces when get is
   * called.
   */
  public static Factory<LocalPostStore> create(Provider<StorIOSQLite> storIOSQLiteProvider,
      Provider<Preferences> preferencesProvider) {
    return new LocalPostStore_Factory(storIOSQLiteProvider, preferencesProvider);
  }
}

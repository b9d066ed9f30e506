/*
 * Factory for LocalPostStore: each get() resolves a StorIOSQLite handle and a Preferences object
 * from the two providers and passes them to DataModule.provideLocalPostStore, which constructs a
 * new store from them. Because the module method is unscoped and nothing is cached here, two get()
 * calls return two separate LocalPostStore objects.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.data.repository.datasource.post.LocalPostStore;
import com.pushtorefresh.storio3.sqlite.StorIOSQLite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideLocalPostStoreFactory implements Factory<LocalPostStore> {
  private final DataModule module;

  private final Provider<StorIOSQLite> storIOSQLiteProvider;

  private final Provider<Preferences> preferencesProvider;

  public DataModule_ProvideLocalPostStoreFactory(DataModule module,
      Provider<StorIOSQLite> storIOSQLiteProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.storIOSQLiteProvider = storIOSQLiteProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalPostStore get() {
    // Arguments are resolved left to right, so storIOSQLiteProvider is asked before
    // preferencesProvider. A null store throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLocalPostStore(storIOSQLiteProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalPostStore> create(DataModule module,
      Provider<StorIOSQLite> storIOSQLiteProvider, Provider<Preferences> preferencesProvider) {
    return new DataModule_ProvideLocalPostStoreFactory(module, storIOSQLiteProvider, preferencesProvider);
  }
}

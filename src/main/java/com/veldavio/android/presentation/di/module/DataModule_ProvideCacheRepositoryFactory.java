/*
 * Factory for CacheRepository: get() obtains a Context from contextProvider and calls
 * DataModule.provideCacheRepository. That method builds a new FileCache each time, so every get()
 * yields a distinct cache object.
 */
package com.veldavio.android.presentation.di.module;

import android.content.Context;

import com.veldavio.android.domain.repository.CacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideCacheRepositoryFactory implements Factory<CacheRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideCacheRepositoryFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheRepository get() {
    // The null check throws a NullPointerException if provideCacheRepository returns null.
    return Preconditions.checkNotNull(
        module.provideCacheRepository(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheRepository> create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideCacheRepositoryFactory(module, contextProvider);
  }
}

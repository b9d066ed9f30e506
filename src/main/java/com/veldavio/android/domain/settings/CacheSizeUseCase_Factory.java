/*
 * Supplies CacheSizeUseCase objects to the injection graph. get() fetches a CacheRepository from
 * its provider, builds a fresh use case around it and runs the members injector on that instance
 * before returning it. No instance is kept here, so every get() call yields a new object.
 */
package com.veldavio.android.domain.settings;

import com.veldavio.android.domain.repository.CacheRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CacheSizeUseCase_Factory implements Factory<CacheSizeUseCase> {
  private final MembersInjector<CacheSizeUseCase> cacheSizeUseCaseMembersInjector;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public CacheSizeUseCase_Factory(
      MembersInjector<CacheSizeUseCase> cacheSizeUseCaseMembersInjector,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.cacheSizeUseCaseMembersInjector = cacheSizeUseCaseMembersInjector;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public CacheSizeUseCase get() {
    // The provider is asked on every request, so whether the repository is shared is decided by
    // whoever supplies that provider.
    return MembersInjectors.injectMembers(
        cacheSizeUseCaseMembersInjector,
        new CacheSizeUseCase(cacheRepositoryProvider.get()));
  }

  public static Factory<CacheSizeUseCase> create(
      MembersInjector<CacheSizeUseCase> cacheSizeUseCaseMembersInjector,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new CacheSizeUseCase_Factory(cacheSizeUseCaseMembersInjector, cacheRepositoryProvider);
  }
}

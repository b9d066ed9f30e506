/*
 * Supplies CacheSizeUseCase for injection. It does this by handing a CacheRepository from its
 * provider to DomainModule.provideCacheSizeUseCase.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.repository.CacheRepository;
import com.veldavio.android.domain.settings.CacheSizeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCacheSizeUseCaseFactory implements Factory<CacheSizeUseCase> {
  private final DomainModule module;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public DomainModule_ProvideCacheSizeUseCaseFactory(DomainModule module,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.module = module;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  /**
   * The repository is fetched only when get() runs, not at construction. Each call returns a new
   * use case, and a null result fails at once with the message below.
   */
  @Override
  public CacheSizeUseCase get() {
    return Preconditions.checkNotNull(
        module.provideCacheSizeUseCase(cacheRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheSizeUseCase> create(DomainModule module,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DomainModule_ProvideCacheSizeUseCaseFactory(module, cacheRepositoryProvider);
  }
}

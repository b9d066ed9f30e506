/*
 * Supplies ClearCacheUseCase, the only factory here with two dependencies. It passes a
 * CacheRepository and a PostRepository to DomainModule.provideClearCacheUseCase.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.repository.CacheRepository;
import com.veldavio.android.domain.repository.PostRepository;
import com.veldavio.android.domain.settings.ClearCacheUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideClearCacheUseCaseFactory implements Factory<ClearCacheUseCase> {
  private final DomainModule module;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public DomainModule_ProvideClearCacheUseCaseFactory(DomainModule module,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.module = module;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  /**
   * Both providers are read when get() runs, cache first and post second, which matches the module
   * method's parameter order. No instance is kept. A null result is turned into a
   * NullPointerException with the message below.
   */
  @Override
  public ClearCacheUseCase get() {
    return Preconditions.checkNotNull(
        module.provideClearCacheUseCase(cacheRepositoryProvider.get(), postRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor.
   */
  public static Factory<ClearCacheUseCase> create(DomainModule module,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new DomainModule_ProvideClearCacheUseCaseFactory(module, cacheRepositoryProvider, postRepositoryProvider);
  }
}

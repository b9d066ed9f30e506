/*
 * Supplies ClearCacheUseCase objects for injection. It combines two repositories: get() pulls one
 * from each provider, passes both to the constructor, then lets the members injector fill any
 * injected fields before returning the instance. Each call builds a new use case, and create is
 * the static entry point that takes the same dependencies as the constructor.
 */
package com.veldavio.android.domain.settings;

import com.veldavio.android.domain.repository.CacheRepository;
import com.veldavio.android.domain.repository.PostRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClearCacheUseCase_Factory implements Factory<ClearCacheUseCase> {
  private final MembersInjector<ClearCacheUseCase> clearCacheUseCaseMembersInjector;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public ClearCacheUseCase_Factory(
      MembersInjector<ClearCacheUseCase> clearCacheUseCaseMembersInjector,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    this.clearCacheUseCaseMembersInjector = clearCacheUseCaseMembersInjector;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public ClearCacheUseCase get() {
    // Both providers are queried on every call, in constructor order: cache repository first, then
    // post repository. If either provider fails, no use case is built.
    return MembersInjectors.injectMembers(
        clearCacheUseCaseMembersInjector,
        new ClearCacheUseCase(cacheRepositoryProvider.get(), postRepositoryProvider.get()));
  }

  /**
   * Takes the same three arguments as the constructor, in the same order, and wraps them in a new
   * factory.
   */
  public static Factory<ClearCacheUseCase> create(
      MembersInjector<ClearCacheUseCase> clearCacheUseCaseMembersInjector,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new ClearCacheUseCase_Factory(
        clearCacheUseCaseMembersInjector, cacheRepositoryProvider, postRepositoryProvider);
  }
}

/*
 * Hands out a GetRecommendedUseCase made by DomainModule.provideRecommendedUseCase from the
 * PostRepository that its provider yields when get() runs.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.posts.GetRecommendedUseCase;
import com.veldavio.android.domain.repository.PostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideRecommendedUseCaseFactory implements Factory<GetRecommendedUseCase> {
  private final DomainModule module;

  /**
   * Read only in get(), so no repository is requested until a use case is needed.
   */
  private final Provider<PostRepository> postRepositoryProvider;

  public DomainModule_ProvideRecommendedUseCaseFactory(DomainModule module,
      Provider<PostRepository> postRepositoryProvider) {
    this.module = module;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public GetRecommendedUseCase get() {
    // A null result becomes a NullPointerException with the message below, so injection fails at
    // once rather than later.
    return Preconditions.checkNotNull(
        module.provideRecommendedUseCase(postRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetRecommendedUseCase> create(DomainModule module,
      Provider<PostRepository> postRepositoryProvider) {
    return new DomainModule_ProvideRecommendedUseCaseFactory(module, postRepositoryProvider);
  }
}

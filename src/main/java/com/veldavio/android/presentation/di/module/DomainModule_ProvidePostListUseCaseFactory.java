/*
 * Supplies a GetFeedUseCase. Each get() fetches a PostRepository from its provider, passes it to
 * DomainModule.providePostListUseCase and returns the result after a non-null check.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.posts.GetFeedUseCase;
import com.veldavio.android.domain.repository.PostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidePostListUseCaseFactory implements Factory<GetFeedUseCase> {
  private final DomainModule module;

  private final Provider<PostRepository> repositoryProvider;

  public DomainModule_ProvidePostListUseCaseFactory(DomainModule module,
      Provider<PostRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFeedUseCase get() {
    // Each call goes through the module again, since this factory keeps no instance. A null return
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePostListUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<GetFeedUseCase> create(DomainModule module,
      Provider<PostRepository> repositoryProvider) {
    return new DomainModule_ProvidePostListUseCaseFactory(module, repositoryProvider);
  }
}

/*
 * Supplies a RefreshFeedUseCase for injection. On each get() it passes the current PostRepository
 * from its provider into DomainModule.provideRefreshFeedUseCase.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.posts.RefreshFeedUseCase;
import com.veldavio.android.domain.repository.PostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideRefreshFeedUseCaseFactory implements Factory<RefreshFeedUseCase> {
  private final DomainModule module;

  private final Provider<PostRepository> repositoryProvider;

  public DomainModule_ProvideRefreshFeedUseCaseFactory(DomainModule module,
      Provider<PostRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshFeedUseCase get() {
    // The module method runs again on every call because nothing is stored here. Returning null
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRefreshFeedUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, taking the same module and repository provider.
   */
  public static Factory<RefreshFeedUseCase> create(DomainModule module,
      Provider<PostRepository> repositoryProvider) {
    return new DomainModule_ProvideRefreshFeedUseCaseFactory(module, repositoryProvider);
  }
}

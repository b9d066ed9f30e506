/*
 * Provides a RemovedPostsUseCase by calling DomainModule.provideRemovedPostsUseCase with the
 * PostRepository that its provider returns. The module and the provider are fixed at construction.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.posts.RemovedPostsUseCase;
import com.veldavio.android.domain.repository.PostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideRemovedPostsUseCaseFactory implements Factory<RemovedPostsUseCase> {
  private final DomainModule module;

  private final Provider<PostRepository> postRepositoryProvider;

  public DomainModule_ProvideRemovedPostsUseCaseFactory(DomainModule module,
      Provider<PostRepository> postRepositoryProvider) {
    this.module = module;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public RemovedPostsUseCase get() {
    // There is no caching. Each get() fetches the repository and asks the module again, and throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideRemovedPostsUseCase(postRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, with the same arguments.
   */
  public static Factory<RemovedPostsUseCase> create(DomainModule module,
      Provider<PostRepository> postRepositoryProvider) {
    return new DomainModule_ProvideRemovedPostsUseCaseFactory(module, postRepositoryProvider);
  }
}

/*
 * Supplies a GetNextPostListUseCase built by DomainModule.provideNextPostListUseCase from whatever
 * PostRepository its provider returns at the moment get() is called.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.posts.GetNextPostListUseCase;
import com.veldavio.android.domain.repository.PostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideNextPostListUseCaseFactory implements Factory<GetNextPostListUseCase> {
  private final DomainModule module;

  /**
   * Held as a Provider rather than an instance, so the repository is resolved on each get() call.
   * Whether it is shared depends on the provider passed in.
   */
  private final Provider<PostRepository> postRepositoryProvider;

  public DomainModule_ProvideNextPostListUseCaseFactory(DomainModule module,
      Provider<PostRepository> postRepositoryProvider) {
    this.module = module;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public GetNextPostListUseCase get() {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideNextPostListUseCase(postRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetNextPostListUseCase> create(DomainModule module,
      Provider<PostRepository> postRepositoryProvider) {
    return new DomainModule_ProvideNextPostListUseCaseFactory(module, postRepositoryProvider);
  }
}

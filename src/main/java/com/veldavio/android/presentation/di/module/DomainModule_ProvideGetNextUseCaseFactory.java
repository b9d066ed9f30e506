/*
 * Supplies a GetNextUseCase on demand as a Dagger Factory. Each get() pulls a PostRepository from
 * its provider, hands it to DomainModule.provideGetNextUseCase and rejects a null result.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.posts.GetNextUseCase;
import com.veldavio.android.domain.repository.PostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideGetNextUseCaseFactory implements Factory<GetNextUseCase> {
  private final DomainModule module;

  private final Provider<PostRepository> postRepositoryProvider;

  public DomainModule_ProvideGetNextUseCaseFactory(DomainModule module,
      Provider<PostRepository> postRepositoryProvider) {
    this.module = module;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public GetNextUseCase get() {
    // Nothing is cached here, so every get() asks the provider for a repository and calls the
    // module method again. A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetNextUseCase(postRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetNextUseCase> create(DomainModule module,
      Provider<PostRepository> postRepositoryProvider) {
    return new DomainModule_ProvideGetNextUseCaseFactory(module, postRepositoryProvider);
  }
}

/*
 * Supplies MarkReadUseCase to the Dagger graph by resolving a PostRepository from its provider and
 * handing it to DomainModule.providesMarkReadUseCase, which does the actual construction.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.posts.MarkReadUseCase;
import com.veldavio.android.domain.repository.PostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidesMarkReadUseCaseFactory implements Factory<MarkReadUseCase> {
  private final DomainModule module;

  private final Provider<PostRepository> repositoryProvider;

  public DomainModule_ProvidesMarkReadUseCaseFactory(DomainModule module,
      Provider<PostRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkReadUseCase get() {
    // The repository provider is asked again on every get() call, and this class keeps no cached
    // result; Preconditions.checkNotNull throws NullPointerException with this message if the
    // module method returns null.
    return Preconditions.checkNotNull(
        module.providesMarkReadUseCase(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MarkReadUseCase> create(DomainModule module,
      Provider<PostRepository> repositoryProvider) {
    return new DomainModule_ProvidesMarkReadUseCaseFactory(module, repositoryProvider);
  }
}

/*
 * Dagger factory for GetCommentsUseCase. It hands a CommentsDataRepository from its provider to
 * the module's provideGetCommentsUseCase on every get() and returns the use case built there,
 * failing with NullPointerException if the module returns null.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.CommentsDataRepository;
import com.veldavio.android.domain.comments.GetCommentsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideGetCommentsUseCaseFactory implements Factory<GetCommentsUseCase> {
  private final DomainModule module;

  private final Provider<CommentsDataRepository> commentsDataRepositoryProvider;

  public DomainModule_ProvideGetCommentsUseCaseFactory(DomainModule module,
      Provider<CommentsDataRepository> commentsDataRepositoryProvider) {
    this.module = module;
    this.commentsDataRepositoryProvider = commentsDataRepositoryProvider;
  }

  @Override
  public GetCommentsUseCase get() {
    return Preconditions.checkNotNull(
        module.provideGetCommentsUseCase(commentsDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator the component uses instead of calling the constructor directly.
   */
  public static Factory<GetCommentsUseCase> create(DomainModule module,
      Provider<CommentsDataRepository> commentsDataRepositoryProvider) {
    return new DomainModule_ProvideGetCommentsUseCaseFactory(module, commentsDataRepositoryProvider);
  }
}

/*
 * Dagger factory for GetCommentsForIdUseCase. Each get() draws a CommentsDataRepository from the
 * provider and asks the module's provideGetCommentsForIdUseCase to build the use case from it. The
 * module therefore decides how the use case is put together, and this class only supplies the
 * argument and checks the result for null.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.CommentsDataRepository;
import com.veldavio.android.domain.comments.GetCommentsForIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideGetCommentsForIdUseCaseFactory implements Factory<GetCommentsForIdUseCase> {
  private final DomainModule module;

  private final Provider<CommentsDataRepository> commentsDataRepositoryProvider;

  public DomainModule_ProvideGetCommentsForIdUseCaseFactory(DomainModule module,
      Provider<CommentsDataRepository> commentsDataRepositoryProvider) {
    this.module = module;
    this.commentsDataRepositoryProvider = commentsDataRepositoryProvider;
  }

  @Override
  public GetCommentsForIdUseCase get() {
    // A null from the module throws NullPointerException with the message below rather than being
    // returned.
    return Preconditions.checkNotNull(
        module.provideGetCommentsForIdUseCase(commentsDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetCommentsForIdUseCase> create(DomainModule module,
      Provider<CommentsDataRepository> commentsDataRepositoryProvider) {
    return new DomainModule_ProvideGetCommentsForIdUseCaseFactory(module, commentsDataRepositoryProvider);
  }
}

/*
 * Supplies a SendCommentUseCase by handing the CommentsDataRepository from its provider to
 * DomainModule.provideSendCommentsUseCase each time get() runs.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.CommentsDataRepository;
import com.veldavio.android.domain.comments.SendCommentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSendCommentsUseCaseFactory implements Factory<SendCommentUseCase> {
  private final DomainModule module;

  /**
   * Typed to the CommentsDataRepository class itself, not to the CommentsRepository type that the
   * like factory uses. The graph must therefore bind this exact class.
   */
  private final Provider<CommentsDataRepository> commentsDataRepositoryProvider;

  public DomainModule_ProvideSendCommentsUseCaseFactory(DomainModule module,
      Provider<CommentsDataRepository> commentsDataRepositoryProvider) {
    this.module = module;
    this.commentsDataRepositoryProvider = commentsDataRepositoryProvider;
  }

  @Override
  public SendCommentUseCase get() {
    // A null from the module method throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSendCommentsUseCase(commentsDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendCommentUseCase> create(DomainModule module,
      Provider<CommentsDataRepository> commentsDataRepositoryProvider) {
    return new DomainModule_ProvideSendCommentsUseCaseFactory(module, commentsDataRepositoryProvider);
  }
}

/*
 * Turns a CommentsRepository into a LikeCommentUseCase for injection. Each get() fetches the
 * repository, calls DomainModule.provideLikeUseCase with it and checks that the result is not
 * null; no instance is kept between calls.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.comments.LikeCommentUseCase;
import com.veldavio.android.domain.repository.CommentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideLikeUseCaseFactory implements Factory<LikeCommentUseCase> {
  private final DomainModule module;

  private final Provider<CommentsRepository> commentRepositoryProvider;

  public DomainModule_ProvideLikeUseCaseFactory(DomainModule module,
      Provider<CommentsRepository> commentRepositoryProvider) {
    this.module = module;
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public LikeCommentUseCase get() {
    return Preconditions.checkNotNull(
        module.provideLikeUseCase(commentRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor. The module and the provider are stored as given and used only
   * when get() runs.
   */
  public static Factory<LikeCommentUseCase> create(DomainModule module,
      Provider<CommentsRepository> commentRepositoryProvider) {
    return new DomainModule_ProvideLikeUseCaseFactory(module, commentRepositoryProvider);
  }
}

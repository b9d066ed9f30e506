/*
 * Dagger Factory that exposes DataModule.provideCommentsRepository. Each get() pulls a
 * CommentsDataRepository from commentsDataRepositoryProvider and passes it to the module method,
 * which returns it unchanged. The result is returned as a CommentsRepository after a null check.
 * The constructor and create only store the module and provider.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.CommentsDataRepository;
import com.veldavio.android.domain.repository.CommentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideCommentsRepositoryFactory implements Factory<CommentsRepository> {
  private final DataModule module;

  private final Provider<CommentsDataRepository> commentsDataRepositoryProvider;

  public DataModule_ProvideCommentsRepositoryFactory(DataModule module,
      Provider<CommentsDataRepository> commentsDataRepositoryProvider) {
    this.module = module;
    this.commentsDataRepositoryProvider = commentsDataRepositoryProvider;
  }

  @Override
  public CommentsRepository get() {
    // A null result is rejected with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideCommentsRepository(commentsDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsRepository> create(DataModule module,
      Provider<CommentsDataRepository> commentsDataRepositoryProvider) {
    return new DataModule_ProvideCommentsRepositoryFactory(module, commentsDataRepositoryProvider);
  }
}

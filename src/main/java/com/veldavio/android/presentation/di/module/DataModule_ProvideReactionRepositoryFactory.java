/*
 * Factory for ReactionRepository. Each get() asks reactionDataRepositoryProvider for a
 * ReactionDataRepository and hands it to DataModule.provideReactionRepository, which returns it
 * unchanged. The value is returned after a null check. create is a static shortcut for the
 * constructor, and both just store the module and provider.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.ReactionDataRepository;
import com.veldavio.android.domain.repository.ReactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideReactionRepositoryFactory implements Factory<ReactionRepository> {
  private final DataModule module;

  private final Provider<ReactionDataRepository> reactionDataRepositoryProvider;

  public DataModule_ProvideReactionRepositoryFactory(DataModule module,
      Provider<ReactionDataRepository> reactionDataRepositoryProvider) {
    this.module = module;
    this.reactionDataRepositoryProvider = reactionDataRepositoryProvider;
  }

  @Override
  public ReactionRepository get() {
    // A null return from the module method throws a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideReactionRepository(reactionDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReactionRepository> create(DataModule module,
      Provider<ReactionDataRepository> reactionDataRepositoryProvider) {
    return new DataModule_ProvideReactionRepositoryFactory(module, reactionDataRepositoryProvider);
  }
}

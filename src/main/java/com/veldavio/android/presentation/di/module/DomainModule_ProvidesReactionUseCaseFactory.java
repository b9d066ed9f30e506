/*
 * Supplies ReactionUseCase to the Dagger graph by taking a ReactionRepository from its provider
 * and passing it to DomainModule.providesReactionUseCase.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.reactions.ReactionUseCase;
import com.veldavio.android.domain.repository.ReactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and one provider; create() and the constructor are equivalent ways to
 * build it.
 */
public final class DomainModule_ProvidesReactionUseCaseFactory implements Factory<ReactionUseCase> {
  private final DomainModule module;

  private final Provider<ReactionRepository> reactionRepositoryProvider;

  public DomainModule_ProvidesReactionUseCaseFactory(DomainModule module,
      Provider<ReactionRepository> reactionRepositoryProvider) {
    this.module = module;
    this.reactionRepositoryProvider = reactionRepositoryProvider;
  }

  @Override
  public ReactionUseCase get() {
    // Each call to get() resolves the repository and calls the module method again; a null return
    // is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesReactionUseCase(reactionRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReactionUseCase> create(DomainModule module,
      Provider<ReactionRepository> reactionRepositoryProvider) {
    return new DomainModule_ProvidesReactionUseCaseFactory(module, reactionRepositoryProvider);
  }
}

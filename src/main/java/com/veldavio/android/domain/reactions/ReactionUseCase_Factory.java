/*
 * Supplies ReactionUseCase objects for dependency injection. Each get() call builds a new use case
 * from the repository that the provider returns, then passes it through the members injector so
 * its injected fields are set before it is handed out. The static create method builds the factory
 * from the same two dependencies.
 */
package com.veldavio.android.domain.reactions;

import com.veldavio.android.domain.repository.ReactionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReactionUseCase_Factory implements Factory<ReactionUseCase> {
  private final MembersInjector<ReactionUseCase> reactionUseCaseMembersInjector;

  private final Provider<ReactionRepository> reactionRepositoryProvider;

  public ReactionUseCase_Factory(
      MembersInjector<ReactionUseCase> reactionUseCaseMembersInjector,
      Provider<ReactionRepository> reactionRepositoryProvider) {
    this.reactionUseCaseMembersInjector = reactionUseCaseMembersInjector;
    this.reactionRepositoryProvider = reactionRepositoryProvider;
  }

  @Override
  public ReactionUseCase get() {
    // Construction comes first because the members injector needs an existing instance to fill;
    // nothing is cached, so each call yields a distinct object.
    return MembersInjectors.injectMembers(
        reactionUseCaseMembersInjector,
        new ReactionUseCase(reactionRepositoryProvider.get()));
  }

  public static Factory<ReactionUseCase> create(
      MembersInjector<ReactionUseCase> reactionUseCaseMembersInjector,
      Provider<ReactionRepository> reactionRepositoryProvider) {
    return new ReactionUseCase_Factory(reactionUseCaseMembersInjector, reactionRepositoryProvider);
  }
}

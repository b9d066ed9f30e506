/*
 * Dagger factory for IsNewPostsPresentUseCase. Each get() takes a PostRepository from its
 * provider, constructs a new use case, and then fills that use case's injectable fields through
 * the members injector. Whether callers share one instance is decided by whoever wraps this
 * factory, not here.
 */
package com.veldavio.android.domain.posts;

import com.veldavio.android.domain.repository.PostRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IsNewPostsPresentUseCase_Factory implements Factory<IsNewPostsPresentUseCase> {
  private final MembersInjector<IsNewPostsPresentUseCase> isNewPostsPresentUseCaseMembersInjector;

  private final Provider<PostRepository> postRepositoryProvider;

  public IsNewPostsPresentUseCase_Factory(
      MembersInjector<IsNewPostsPresentUseCase> isNewPostsPresentUseCaseMembersInjector,
      Provider<PostRepository> postRepositoryProvider) {
    this.isNewPostsPresentUseCaseMembersInjector = isNewPostsPresentUseCaseMembersInjector;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public IsNewPostsPresentUseCase get() {
    // The provider is consulted on every call, so each use case gets whatever PostRepository the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(isNewPostsPresentUseCaseMembersInjector, new IsNewPostsPresentUseCase(postRepositoryProvider.get()));
  }

  public static Factory<IsNewPostsPresentUseCase> create(
      MembersInjector<IsNewPostsPresentUseCase> isNewPostsPresentUseCaseMembersInjector,
      Provider<PostRepository> postRepositoryProvider) {
    return new IsNewPostsPresentUseCase_Factory(isNewPostsPresentUseCaseMembersInjector, postRepositoryProvider);
  }
}

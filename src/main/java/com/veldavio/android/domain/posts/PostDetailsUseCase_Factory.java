/*
 * Dagger factory for PostDetailsUseCase. get() creates a new use case from the PostRepository the
 * provider supplies and then runs member injection on it, so the object it returns has both its
 * constructor dependency and its @Inject fields set.
 */
package com.veldavio.android.domain.posts;

import com.veldavio.android.domain.repository.PostRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostDetailsUseCase_Factory implements Factory<PostDetailsUseCase> {
  private final MembersInjector<PostDetailsUseCase> postDetailsUseCaseMembersInjector;

  private final Provider<PostRepository> postRepositoryProvider;

  public PostDetailsUseCase_Factory(
      MembersInjector<PostDetailsUseCase> postDetailsUseCaseMembersInjector,
      Provider<PostRepository> postRepositoryProvider) {
    this.postDetailsUseCaseMembersInjector = postDetailsUseCaseMembersInjector;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public PostDetailsUseCase get() {
    return MembersInjectors.injectMembers(postDetailsUseCaseMembersInjector, new PostDetailsUseCase(postRepositoryProvider.get()));
  }

  /**
   * Static entry point the component uses to wire this factory with its injector and repository
   * provider.
   */
  public static Factory<PostDetailsUseCase> create(
      MembersInjector<PostDetailsUseCase> postDetailsUseCaseMembersInjector,
      Provider<PostRepository> postRepositoryProvider) {
    return new PostDetailsUseCase_Factory(postDetailsUseCaseMembersInjector, postRepositoryProvider);
  }
}

/*
 * Supplies GetSubscriptionDetailsUseCase objects for injection. get() asks the subscription
 * repository provider for a repository, constructs a new use case with it and runs the members
 * injector over that instance so its injected fields are set before use. Nothing is cached between
 * calls, and create builds the factory from the injector and the provider.
 */
package com.veldavio.android.domain.subscription;

import com.veldavio.android.domain.repository.SubscriptionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetSubscriptionDetailsUseCase_Factory
    implements Factory<GetSubscriptionDetailsUseCase> {
  private final MembersInjector<GetSubscriptionDetailsUseCase>
      getSubscriptionDetailsUseCaseMembersInjector;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public GetSubscriptionDetailsUseCase_Factory(
      MembersInjector<GetSubscriptionDetailsUseCase> getSubscriptionDetailsUseCaseMembersInjector,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.getSubscriptionDetailsUseCaseMembersInjector =
        getSubscriptionDetailsUseCaseMembersInjector;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public GetSubscriptionDetailsUseCase get() {
    // The repository is resolved at call time rather than in the constructor, so a provider that
    // hands out fresh repositories gives each use case its own.
    return MembersInjectors.injectMembers(
        getSubscriptionDetailsUseCaseMembersInjector,
        new GetSubscriptionDetailsUseCase(subscriptionRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor that hides the concrete factory type behind Factory.
   */
  public static Factory<GetSubscriptionDetailsUseCase> create(
      MembersInjector<GetSubscriptionDetailsUseCase> getSubscriptionDetailsUseCaseMembersInjector,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new GetSubscriptionDetailsUseCase_Factory(
        getSubscriptionDetailsUseCaseMembersInjector, subscriptionRepositoryProvider);
  }
}

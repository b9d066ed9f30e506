/*
 * Supplies GetSubscriptionsUseCase objects for injection. get() takes a SubscriptionRepository
 * from its provider, constructs a new use case around it and passes that instance through the
 * members injector before returning it. Every call produces a separate object, and create builds
 * the factory from the injector and the provider.
 */
package com.veldavio.android.domain.subscription;

import com.veldavio.android.domain.repository.SubscriptionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetSubscriptionsUseCase_Factory implements Factory<GetSubscriptionsUseCase> {
  private final MembersInjector<GetSubscriptionsUseCase> getSubscriptionsUseCaseMembersInjector;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public GetSubscriptionsUseCase_Factory(
      MembersInjector<GetSubscriptionsUseCase> getSubscriptionsUseCaseMembersInjector,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.getSubscriptionsUseCaseMembersInjector = getSubscriptionsUseCaseMembersInjector;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public GetSubscriptionsUseCase get() {
    // The object is constructed first, because the members injector can only fill fields on an
    // instance that already exists.
    return MembersInjectors.injectMembers(
        getSubscriptionsUseCaseMembersInjector,
        new GetSubscriptionsUseCase(subscriptionRepositoryProvider.get()));
  }

  public static Factory<GetSubscriptionsUseCase> create(
      MembersInjector<GetSubscriptionsUseCase> getSubscriptionsUseCaseMembersInjector,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new GetSubscriptionsUseCase_Factory(
        getSubscriptionsUseCaseMembersInjector, subscriptionRepositoryProvider);
  }
}

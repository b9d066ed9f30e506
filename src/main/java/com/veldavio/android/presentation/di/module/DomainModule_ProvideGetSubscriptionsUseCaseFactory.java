/*
 * Supplies GetSubscriptionsUseCase for injection. It passes the SubscriptionRepository from its
 * provider to DomainModule.provideGetSubscriptionsUseCase.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.repository.SubscriptionRepository;
import com.veldavio.android.domain.subscription.GetSubscriptionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideGetSubscriptionsUseCaseFactory implements Factory<GetSubscriptionsUseCase> {
  private final DomainModule module;

  private final Provider<SubscriptionRepository> repositoryProvider;

  public DomainModule_ProvideGetSubscriptionsUseCaseFactory(DomainModule module,
      Provider<SubscriptionRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the repository each time and builds a new use case per call, keeping no state besides
   * the module and provider. A null from the module throws a NullPointerException carrying the
   * message below.
   */
  @Override
  public GetSubscriptionsUseCase get() {
    return Preconditions.checkNotNull(
        module.provideGetSubscriptionsUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetSubscriptionsUseCase> create(DomainModule module,
      Provider<SubscriptionRepository> repositoryProvider) {
    return new DomainModule_ProvideGetSubscriptionsUseCaseFactory(module, repositoryProvider);
  }
}

/*
 * Builds a GetSubscriptionDetailsUseCase each time it is asked, by feeding the
 * SubscriptionRepository from its provider into DomainModule.provideGetSubscriptionDetailsUseCase.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.repository.SubscriptionRepository;
import com.veldavio.android.domain.subscription.GetSubscriptionDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideGetSubscriptionDetailsUseCaseFactory implements Factory<GetSubscriptionDetailsUseCase> {
  private final DomainModule module;

  /**
   * Read only inside get(), never in the constructor, so a repository is asked for only when a use
   * case is built.
   */
  private final Provider<SubscriptionRepository> repositoryProvider;

  public DomainModule_ProvideGetSubscriptionDetailsUseCaseFactory(DomainModule module,
      Provider<SubscriptionRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSubscriptionDetailsUseCase get() {
    // A null from the module method fails here with NullPointerException instead of reaching the
    // injected field.
    return Preconditions.checkNotNull(
        module.provideGetSubscriptionDetailsUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetSubscriptionDetailsUseCase> create(DomainModule module,
      Provider<SubscriptionRepository> repositoryProvider) {
    return new DomainModule_ProvideGetSubscriptionDetailsUseCaseFactory(module, repositoryProvider);
  }
}

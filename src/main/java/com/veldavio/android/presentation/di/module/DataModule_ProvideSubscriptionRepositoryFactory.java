/*
 * Factory for SubscriptionRepository built on DataModule.provideSubscriptionRepository. On each
 * get(), the stored provider supplies a SubscriptionDataRepository, the module method returns it
 * typed as the domain interface, and Preconditions rejects a null result. The factory holds only
 * the module and provider references, so instance sharing is decided by the provider passed to
 * create or the constructor.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.SubscriptionDataRepository;
import com.veldavio.android.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final DataModule module;

  private final Provider<SubscriptionDataRepository> subscriptionDataRepositoryProvider;

  public DataModule_ProvideSubscriptionRepositoryFactory(DataModule module,
      Provider<SubscriptionDataRepository> subscriptionDataRepositoryProvider) {
    this.module = module;
    this.subscriptionDataRepositoryProvider = subscriptionDataRepositoryProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // The null check throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSubscriptionRepository(subscriptionDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubscriptionRepository> create(DataModule module,
      Provider<SubscriptionDataRepository> subscriptionDataRepositoryProvider) {
    return new DataModule_ProvideSubscriptionRepositoryFactory(module, subscriptionDataRepositoryProvider);
  }
}

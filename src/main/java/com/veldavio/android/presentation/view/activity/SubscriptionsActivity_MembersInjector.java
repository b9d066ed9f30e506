/*
 * Fills the three injected fields of a SubscriptionsActivity (preferences and the two subscription
 * use cases) from providers that are passed in once and kept. The constructor and create only
 * store the providers, and nothing is fetched until injectMembers runs. That method asks each
 * provider for a value on every call, so whether the activity gets a shared or a fresh object
 * depends on what each provider hands out. The activity's fields are assigned directly, so they
 * must stay visible to this package.
 */
package com.veldavio.android.presentation.view.activity;

import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.domain.subscription.GetSubscriptionDetailsUseCase;
import com.veldavio.android.domain.subscription.GetSubscriptionsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionsActivity_MembersInjector
    implements MembersInjector<SubscriptionsActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider;

  private final Provider<GetSubscriptionDetailsUseCase> getSubscriptionDetailsUseCaseProvider;

  public SubscriptionsActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider,
      Provider<GetSubscriptionDetailsUseCase> getSubscriptionDetailsUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.getSubscriptionsUseCaseProvider = getSubscriptionsUseCaseProvider;
    this.getSubscriptionDetailsUseCaseProvider = getSubscriptionDetailsUseCaseProvider;
  }

  public static MembersInjector<SubscriptionsActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider,
      Provider<GetSubscriptionDetailsUseCase> getSubscriptionDetailsUseCaseProvider) {
    return new SubscriptionsActivity_MembersInjector(
        preferencesProvider, getSubscriptionsUseCaseProvider, getSubscriptionDetailsUseCaseProvider);
  }

  @Override
  public void injectMembers(SubscriptionsActivity instance) {
    // A null activity is rejected before any provider is asked, so no dependency is built for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are called in this order, one get each, so any object a provider builds is
    // created here during injection.
    instance.preferences = preferencesProvider.get();
    instance.getSubscriptionsUseCase = getSubscriptionsUseCaseProvider.get();
    instance.getSubscriptionDetailsUseCase = getSubscriptionDetailsUseCaseProvider.get();
  }
}

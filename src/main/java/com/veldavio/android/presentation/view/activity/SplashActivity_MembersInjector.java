/*
 * Sets SplashActivity's four lateinit fields from providers given at construction. Each
 * injectMembers call asks each provider once and assigns the value to the matching field in the
 * order shown. The injector keeps no reference to the activity, so one injector can serve any
 * number of instances.
 */
package com.veldavio.android.presentation.view.activity;

import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.domain.subscription.GetSubscriptionsUseCase;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.session.SessionTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<SessionTracker> sessionTrackerProvider;

  private final Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public SplashActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<SessionTracker> sessionTrackerProvider,
      Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.sessionTrackerProvider = sessionTrackerProvider;
    this.getSubscriptionsUseCaseProvider = getSubscriptionsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Null is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because a Kotlin lateinit property exposes its backing field with
    // the setter's visibility. Until this runs, reading any of these fields throws
    // UninitializedPropertyAccessException.
    instance.preferences = preferencesProvider.get();
    instance.sessionTracker = sessionTrackerProvider.get();
    instance.getSubscriptionsUseCase = getSubscriptionsUseCaseProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Static form of the constructor, with the providers in the same order.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<SessionTracker> sessionTrackerProvider,
      Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new SplashActivity_MembersInjector(
        preferencesProvider, sessionTrackerProvider, getSubscriptionsUseCaseProvider, analyticsProvider);
  }
}

/*
 * Dagger members injector that gives each RemoveAdView the Analytics its provider returns.
 */
package com.veldavio.android.presentation.custom;

import com.veldavio.android.presentation.anlytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveAdView_MembersInjector implements MembersInjector<RemoveAdView> {
  private final Provider<Analytics> analyticsProvider;

  public RemoveAdView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RemoveAdView> create(Provider<Analytics> analyticsProvider) {
    return new RemoveAdView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(RemoveAdView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private so this same-package injector can assign it without reflection.
    instance.analytics = analyticsProvider.get();
  }
}

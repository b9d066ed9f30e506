/*
 * Creates an InterstitialPresenter on each get. It passes values from three providers in the
 * constructor's order, then runs the members injector over the new object before returning it. The
 * presenter class is marked as a singleton, but this factory makes a new one on every get, so
 * keeping a single instance is left to whoever calls it.
 */
package com.veldavio.android.presentation.view.activity.main;

import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.domain.ad.GetNativeAdUseCase;
import com.veldavio.android.presentation.anlytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InterstitialPresenter_Factory implements Factory<InterstitialPresenter> {
  /**
   * Runs after construction to set any injected fields; it is not part of the constructor call.
   */
  private final MembersInjector<InterstitialPresenter> interstitialPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GetNativeAdUseCase> getNativeAdUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public InterstitialPresenter_Factory(
      MembersInjector<InterstitialPresenter> interstitialPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<GetNativeAdUseCase> getNativeAdUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.interstitialPresenterMembersInjector = interstitialPresenterMembersInjector;
    this.preferencesProvider = preferencesProvider;
    this.getNativeAdUseCaseProvider = getNativeAdUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public InterstitialPresenter get() {
    // Each get asks every provider again, so the presenter receives whatever instance each
    // provider hands out at that moment.
    return MembersInjectors.injectMembers(
        interstitialPresenterMembersInjector,
        new InterstitialPresenter(
            preferencesProvider.get(), getNativeAdUseCaseProvider.get(), analyticsProvider.get()));
  }

  /**
   * Equivalent to the constructor, but typed as Factory.
   */
  public static Factory<InterstitialPresenter> create(
      MembersInjector<InterstitialPresenter> interstitialPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<GetNativeAdUseCase> getNativeAdUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new InterstitialPresenter_Factory(
        interstitialPresenterMembersInjector,
        preferencesProvider,
        getNativeAdUseCaseProvider,
        analyticsProvider);
  }
}

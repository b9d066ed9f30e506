/*
 * Fills a FeedFragment's injected fields using Dagger's MembersInjector contract. The constructor
 * captures four providers but reads none of them. injectMembers then pulls one value from each and
 * writes it straight into the fragment's presenter, network receiver, analytics and preferences
 * fields. The static inject methods do the same for a single field each, so a caller can set one
 * dependency without the rest. These direct field writes need FeedFragment's four fields to stay
 * non-private and in this package.
 */
package com.veldavio.android.presentation.view.fragment.feed.view;

import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.receivers.NetworkStateChangeReceiver;
import com.veldavio.android.presentation.view.fragment.feed.presenter.FeedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedPresenter> feedPresenterProvider;

  private final Provider<NetworkStateChangeReceiver> networkStateChangeReceiverProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Only stores the providers; no get call happens here, so nothing is resolved until injection.
   */
  public FeedFragment_MembersInjector(
      Provider<FeedPresenter> feedPresenterProvider,
      Provider<NetworkStateChangeReceiver> networkStateChangeReceiverProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Preferences> preferencesProvider) {
    this.feedPresenterProvider = feedPresenterProvider;
    this.networkStateChangeReceiverProvider = networkStateChangeReceiverProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Null is rejected before any provider is asked, so no get call is made for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.feedPresenter = feedPresenterProvider.get();
    instance.networkStateChangeReceiver = networkStateChangeReceiverProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<FeedFragment> create(
      Provider<FeedPresenter> feedPresenterProvider,
      Provider<NetworkStateChangeReceiver> networkStateChangeReceiverProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Preferences> preferencesProvider) {
    return new FeedFragment_MembersInjector(feedPresenterProvider, networkStateChangeReceiverProvider, analyticsProvider, preferencesProvider);
  }

  /**
   * Does the same write as the first assignment in injectMembers, but on its own, with the
   * provider passed in on each call rather than held by an instance.
   */
  public static void injectFeedPresenter(
      FeedFragment instance, Provider<FeedPresenter> feedPresenterProvider) {
    instance.feedPresenter = feedPresenterProvider.get();
  }

  public static void injectNetworkStateChangeReceiver(
      FeedFragment instance, Provider<NetworkStateChangeReceiver> networkStateChangeReceiverProvider) {
    instance.networkStateChangeReceiver = networkStateChangeReceiverProvider.get();
  }

  public static void injectAnalytics(
      FeedFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPreferences(
      FeedFragment instance, Provider<Preferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}

/*
 * Fills a PostFragment's presenter, preferences, analytics, analytics preferences and network
 * receiver fields through Dagger's MembersInjector contract. The constructor or create stores the
 * five providers, and injectMembers reads each once, in declaration order, writing the value
 * straight into the field. There are no per-field static injectors, so only whole-object injection
 * is available. The direct writes need those fields to stay non-private and in this package.
 */
package com.veldavio.android.presentation.view.fragment.post.view;

import com.veldavio.android.data.preference.AnalyticsPreferences;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.receivers.NetworkStateChangeReceiver;
import com.veldavio.android.presentation.view.fragment.post.presenter.PostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostFragment_MembersInjector implements MembersInjector<PostFragment> {
  private final Provider<PostPresenter> postPresenterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AnalyticsPreferences> analyticsPreferencesProvider;

  private final Provider<NetworkStateChangeReceiver> networkStateChangeReceiverProvider;

  /**
   * Keeps references only; nothing is resolved until injectMembers.
   */
  public PostFragment_MembersInjector(
      Provider<PostPresenter> postPresenterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider,
      Provider<NetworkStateChangeReceiver> networkStateChangeReceiverProvider) {
    this.postPresenterProvider = postPresenterProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsPreferencesProvider = analyticsPreferencesProvider;
    this.networkStateChangeReceiverProvider = networkStateChangeReceiverProvider;
  }

  public static MembersInjector<PostFragment> create(
      Provider<PostPresenter> postPresenterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider,
      Provider<NetworkStateChangeReceiver> networkStateChangeReceiverProvider) {
    return new PostFragment_MembersInjector(postPresenterProvider, preferencesProvider, analyticsProvider, analyticsPreferencesProvider, networkStateChangeReceiverProvider);
  }

  @Override
  public void injectMembers(PostFragment instance) {
    // Null fails before any provider is read, so no get call happens for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws partway, the fields assigned before it keep their new values and the
    // later ones keep whatever they held.
    instance.postPresenter = postPresenterProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.analyticsPreferences = analyticsPreferencesProvider.get();
    instance.networkStateChangeReceiver = networkStateChangeReceiverProvider.get();
  }
}

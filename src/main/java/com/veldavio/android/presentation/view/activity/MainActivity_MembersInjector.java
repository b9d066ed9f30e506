/*
 * Fills the eight injected fields of a MainActivity from providers given at construction.
 * MainActivity calls the component's inject before super.onCreate, so BaseMainActivity can rely on
 * these fields once it builds the screen. Each injectMembers call asks every provider once, in the
 * order the fields are listed, and assigns the value directly.
 */
package com.veldavio.android.presentation.view.activity;

import com.veldavio.android.data.Device;
import com.veldavio.android.data.preference.AnalyticsPreferences;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.data.repository.RemoteConfigDataRepository;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.receivers.NetworkStateChangeReceiver;
import com.veldavio.android.presentation.view.activity.main.InterstitialPresenter;
import com.veldavio.android.presentation.view.activity.main.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers, not instances, are stored, so nothing is resolved until injectMembers runs, and one
   * injector can fill several activities.
   */
  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<InterstitialPresenter> interstitialPresenterProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<NetworkStateChangeReceiver> networkStateChangeReceiverProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AnalyticsPreferences> analyticsPreferencesProvider;

  private final Provider<RemoteConfigDataRepository> remoteConfigDataRepositoryProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<InterstitialPresenter> interstitialPresenterProvider,
      Provider<Device> deviceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NetworkStateChangeReceiver> networkStateChangeReceiverProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider,
      Provider<RemoteConfigDataRepository> remoteConfigDataRepositoryProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
    this.interstitialPresenterProvider = interstitialPresenterProvider;
    this.deviceProvider = deviceProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkStateChangeReceiverProvider = networkStateChangeReceiverProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsPreferencesProvider = analyticsPreferencesProvider;
    this.remoteConfigDataRepositoryProvider = remoteConfigDataRepositoryProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment means these fields cannot be private in MainActivity or BaseMainActivity.
    // If a provider throws, the fields assigned before it stay set and the later ones stay unset.
    instance.mainPresenter = mainPresenterProvider.get();
    instance.interstitialPresenter = interstitialPresenterProvider.get();
    instance.device = deviceProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.networkStateChangeReceiver = networkStateChangeReceiverProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.analyticsPreferences = analyticsPreferencesProvider.get();
    // Whether two activities receive the same object for a field depends on that provider, since
    // get() is called once per field on each injection.
    instance.remoteConfigDataRepository = remoteConfigDataRepositoryProvider.get();
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<InterstitialPresenter> interstitialPresenterProvider,
      Provider<Device> deviceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NetworkStateChangeReceiver> networkStateChangeReceiverProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider,
      Provider<RemoteConfigDataRepository> remoteConfigDataRepositoryProvider) {
    return new MainActivity_MembersInjector(
        mainPresenterProvider,
        interstitialPresenterProvider,
        deviceProvider,
        preferencesProvider,
        networkStateChangeReceiverProvider,
        analyticsProvider,
        analyticsPreferencesProvider,
        remoteConfigDataRepositoryProvider);
  }
}

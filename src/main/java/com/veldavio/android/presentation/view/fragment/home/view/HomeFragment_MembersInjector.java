/*
 * Sets a HomeFragment's presenter, analytics and remote config repository fields through Dagger's
 * MembersInjector contract. The constructor only keeps three providers, and injectMembers reads
 * each once and writes its value straight into the matching field. The static inject methods do
 * the same for one field at a time, with the provider supplied on each call. These direct writes
 * need the fields to stay non-private and in this package.
 */
package com.veldavio.android.presentation.view.fragment.home.view;

import com.veldavio.android.data.repository.RemoteConfigDataRepository;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.view.fragment.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RemoteConfigDataRepository> remoteConfigDataRepositoryProvider;

  public HomeFragment_MembersInjector(
      Provider<HomePresenter> homePresenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RemoteConfigDataRepository> remoteConfigDataRepositoryProvider) {
    this.homePresenterProvider = homePresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigDataRepositoryProvider = remoteConfigDataRepositoryProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Null is rejected before any provider is read, so no get call happens for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homePresenter = homePresenterProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.remoteConfigDataRepository = remoteConfigDataRepositoryProvider.get();
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> homePresenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RemoteConfigDataRepository> remoteConfigDataRepositoryProvider) {
    return new HomeFragment_MembersInjector(homePresenterProvider, analyticsProvider, remoteConfigDataRepositoryProvider);
  }

  /**
   * Gives the same result as the first assignment in injectMembers on its own, leaving analytics
   * and the repository as they were.
   */
  public static void injectHomePresenter(
      HomeFragment instance, Provider<HomePresenter> homePresenterProvider) {
    instance.homePresenter = homePresenterProvider.get();
  }

  public static void injectAnalytics(
      HomeFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectRemoteConfigDataRepository(
      HomeFragment instance, Provider<RemoteConfigDataRepository> remoteConfigDataRepositoryProvider) {
    instance.remoteConfigDataRepository = remoteConfigDataRepositoryProvider.get();
  }
}

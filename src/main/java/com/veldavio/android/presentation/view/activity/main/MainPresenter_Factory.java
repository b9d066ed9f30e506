/*
 * Produces a MainPresenter on each get call. The four providers supply the login use case, device,
 * preferences and remote config repository in the constructor's order. The members injector then
 * completes the new presenter before it is returned. Nothing is cached, so two calls give two
 * presenters.
 */
package com.veldavio.android.presentation.view.activity.main;

import com.veldavio.android.data.Device;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.domain.login.LoginFbUseCase;
import com.veldavio.android.domain.repository.RemoteConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Used after the constructor for field injection; the constructor arguments come only from the
   * providers below.
   */
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<LoginFbUseCase> loginFbUseCaseProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<LoginFbUseCase> loginFbUseCaseProvider,
      Provider<Device> deviceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.loginFbUseCaseProvider = loginFbUseCaseProvider;
    this.deviceProvider = deviceProvider;
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public MainPresenter get() {
    // If the MainPresenter constructor gains, loses or reorders a parameter, this call, the
    // fields, create and the constructor here must all follow.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(
            loginFbUseCaseProvider.get(),
            deviceProvider.get(),
            preferencesProvider.get(),
            remoteConfigRepositoryProvider.get()));
  }

  /**
   * Static shortcut that wraps the given providers in a new factory.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<LoginFbUseCase> loginFbUseCaseProvider,
      Provider<Device> deviceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector,
        loginFbUseCaseProvider,
        deviceProvider,
        preferencesProvider,
        remoteConfigRepositoryProvider);
  }
}

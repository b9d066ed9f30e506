/*
 * Dagger Factory producing UpdateChecker instances. Each get() resolves one ServerService and one
 * Preferences from its providers and passes both to the constructor.
 */
package com.veldavio.android.presentation.remote_config;

import com.veldavio.android.data.network.api.ServerService;
import com.veldavio.android.data.preference.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateChecker_Factory implements Factory<UpdateChecker> {
  private final Provider<ServerService> serverServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  public UpdateChecker_Factory(
      Provider<ServerService> serverServiceProvider, Provider<Preferences> preferencesProvider) {
    this.serverServiceProvider = serverServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UpdateChecker get() {
    // The factory itself caches nothing. Both providers are queried on every call, and each call
    // builds a new UpdateChecker.
    return new UpdateChecker(serverServiceProvider.get(), preferencesProvider.get());
  }

  public static Factory<UpdateChecker> create(
      Provider<ServerService> serverServiceProvider, Provider<Preferences> preferencesProvider) {
    return new UpdateChecker_Factory(serverServiceProvider, preferencesProvider);
  }
}

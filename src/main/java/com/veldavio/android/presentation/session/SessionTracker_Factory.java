/*
 * Dagger Factory that builds a new SessionTracker per get() call from the Preferences its provider
 * returns.
 */
package com.veldavio.android.presentation.session;

import com.veldavio.android.data.preference.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionTracker_Factory implements Factory<SessionTracker> {
  private final Provider<Preferences> preferencesProvider;

  public SessionTracker_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SessionTracker get() {
    // No caching happens here. Each call asks the provider again and constructs a fresh tracker,
    // which shares state with other trackers only through the Preferences it reads.
    return new SessionTracker(preferencesProvider.get());
  }

  public static Factory<SessionTracker> create(Provider<Preferences> preferencesProvider) {
    return new SessionTracker_Factory(preferencesProvider);
  }
}

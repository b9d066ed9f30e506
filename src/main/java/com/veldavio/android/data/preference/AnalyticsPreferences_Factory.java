/*
 * Dagger factory that builds a new AnalyticsPreferences on every get(), taking the Context from
 * the supplied Provider at that moment.
 */
package com.veldavio.android.data.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsPreferences_Factory implements Factory<AnalyticsPreferences> {
  private final Provider<Context> contextProvider;

  public AnalyticsPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsPreferences get() {
    return new AnalyticsPreferences(contextProvider.get());
  }

  /**
   * Wraps the provider in a factory; no Context is fetched until get() is called.
   */
  public static Factory<AnalyticsPreferences> create(Provider<Context> contextProvider) {
    return new AnalyticsPreferences_Factory(contextProvider);
  }
}

/*
 * Supplies AdRestStore objects to dependency injection by holding an Analytics provider and a
 * Context provider and drawing on both each time a store is requested.
 */
package com.veldavio.android.data.repository.datasource.ad;

import android.content.Context;

import com.veldavio.android.presentation.anlytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdRestStore_Factory implements Factory<AdRestStore> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  public AdRestStore_Factory(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdRestStore get() {
    // Both providers are queried on every call and a new store is built, so nothing is cached
    // here; analytics must stay first to match the constructor.
    return new AdRestStore(analyticsProvider.get(), contextProvider.get());
  }

  public static Factory<AdRestStore> create(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider) {
    return new AdRestStore_Factory(analyticsProvider, contextProvider);
  }
}

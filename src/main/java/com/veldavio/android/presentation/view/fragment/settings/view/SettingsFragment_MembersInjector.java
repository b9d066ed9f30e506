/*
 * Sets the four injected fields of SettingsFragment: the cache size and cache clearing use cases,
 * preferences and analytics. Values come straight from the providers passed to the constructor or
 * to create(). The fields are assigned directly, so they must be visible from this package.
 * injectMembers throws NullPointerException for a null fragment; otherwise it overwrites every
 * field on each call.
 */
package com.veldavio.android.presentation.view.fragment.settings.view;

import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.domain.settings.CacheSizeUseCase;
import com.veldavio.android.domain.settings.ClearCacheUseCase;
import com.veldavio.android.presentation.anlytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<CacheSizeUseCase> cacheSizeUseCaseProvider;

  private final Provider<ClearCacheUseCase> clearCacheUseCaseProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public SettingsFragment_MembersInjector(
      Provider<CacheSizeUseCase> cacheSizeUseCaseProvider,
      Provider<ClearCacheUseCase> clearCacheUseCaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Analytics> analyticsProvider) {
    this.cacheSizeUseCaseProvider = cacheSizeUseCaseProvider;
    this.clearCacheUseCaseProvider = clearCacheUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<CacheSizeUseCase> cacheSizeUseCaseProvider,
      Provider<ClearCacheUseCase> clearCacheUseCaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Analytics> analyticsProvider) {
    return new SettingsFragment_MembersInjector(
        cacheSizeUseCaseProvider, clearCacheUseCaseProvider, preferencesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      // Throws before any provider is called, so a null target never causes provider work.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in a fixed order; if a provider throws, the fields after it keep their
    // previous values.
    instance.cacheSizeUseCase = cacheSizeUseCaseProvider.get();
    instance.clearCacheUseCase = clearCacheUseCaseProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}

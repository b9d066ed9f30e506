/*
 * Factory for android.preference.Preference: get() resolves a Context and calls
 * DataModule.providePreference, which creates a new Preference from it.
 */
package com.veldavio.android.presentation.di.module;

import android.content.Context;
import android.preference.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePreferenceFactory implements Factory<Preference> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePreferenceFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Preference get() {
    // This factory stores no instance, so each get() builds another Preference. A single shared
    // instance exists only if the component wraps this factory according to the @Singleton scope.
    return Preconditions.checkNotNull(
        module.providePreference(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preference> create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvidePreferenceFactory(module, contextProvider);
  }
}

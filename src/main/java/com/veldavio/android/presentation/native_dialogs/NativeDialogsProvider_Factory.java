/*
 * Supplies NativeDialogsProvider instances for dependency injection. It holds Provider handles for
 * Preferences and Context and resolves both only when get() is called.
 */
package com.veldavio.android.presentation.native_dialogs;

import android.content.Context;

import com.veldavio.android.data.preference.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeDialogsProvider_Factory implements Factory<NativeDialogsProvider> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public NativeDialogsProvider_Factory(Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NativeDialogsProvider get() {
    // Every call builds a new provider and resolves both dependencies again; no instance is kept
    // here.
    return new NativeDialogsProvider(preferencesProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without resolving them.
   */
  public static Factory<NativeDialogsProvider> create(Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider) {
    return new NativeDialogsProvider_Factory(preferencesProvider, contextProvider);
  }
}

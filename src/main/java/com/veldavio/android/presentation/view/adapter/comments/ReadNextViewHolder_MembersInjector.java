/*
 * Supplies ReadNextViewHolder's preferences field from a Provider, asking the provider for a value
 * each time a holder is injected.
 */
package com.veldavio.android.presentation.view.adapter.comments;

import com.veldavio.android.data.preference.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadNextViewHolder_MembersInjector implements MembersInjector<ReadNextViewHolder> {
  private final Provider<Preferences> preferencesProvider;

  public ReadNextViewHolder_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ReadNextViewHolder> create(
      Provider<Preferences> preferencesProvider) {
    return new ReadNextViewHolder_MembersInjector(preferencesProvider);
  }

  /**
   * Static path that sets the field from any given provider, with no null check on the holder.
   */
  public static void injectPreferences(ReadNextViewHolder instance,
      Provider<Preferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  @Override
  public void injectMembers(ReadNextViewHolder instance) {
    // A null holder fails here rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}

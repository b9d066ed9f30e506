/*
 * Dagger members injector that sets the preferences field on a CommentViewHolder from its
 * provider. The holder calls it through the app component inside its constructor.
 */
package com.veldavio.android.presentation.view.adapter.comments;

import com.veldavio.android.data.preference.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentViewHolder_MembersInjector
    implements MembersInjector<CommentViewHolder> {
  private final Provider<Preferences> preferencesProvider;

  public CommentViewHolder_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(CommentViewHolder instance) {
    // Fails fast on a null holder instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<CommentViewHolder> create(
      Provider<Preferences> preferencesProvider) {
    return new CommentViewHolder_MembersInjector(preferencesProvider);
  }

  /**
   * Static form used by generated components to set only this field on a holder.
   */
  public static void injectPreferences(
      CommentViewHolder instance, Provider<Preferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}

/*
 * Gives NotificationView its Preferences by calling the provider on every injectMembers call and
 * writing the field directly. A null view is rejected with a NullPointerException first, and
 * create() only wraps the provider.
 */
package com.veldavio.android.presentation.view.notifications;

import com.veldavio.android.data.preference.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationView_MembersInjector implements MembersInjector<NotificationView> {
  private final Provider<Preferences> preferencesProvider;

  public NotificationView_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NotificationView> create(
      Provider<Preferences> preferencesProvider) {
    return new NotificationView_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(NotificationView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}

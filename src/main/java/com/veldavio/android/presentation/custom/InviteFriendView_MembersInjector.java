/*
 * Dagger members injector that sets InviteFriendView's analytics field from its provider on each
 * call to injectMembers.
 */
package com.veldavio.android.presentation.custom;

import com.veldavio.android.presentation.anlytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendView_MembersInjector implements MembersInjector<InviteFriendView> {
  private final Provider<Analytics> analyticsProvider;

  public InviteFriendView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<InviteFriendView> create(Provider<Analytics> analyticsProvider) {
    return new InviteFriendView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(InviteFriendView instance) {
    // A null target fails fast with a clear message rather than failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which works only because this injector shares the
    // view's package.
    instance.analytics = analyticsProvider.get();
  }
}

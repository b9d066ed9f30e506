/*
 * Assigns CommentsFragment's presenter, analytics and preferences fields from their providers.
 * injectMembers sets all three, reading each provider once per call. The static methods set one
 * field each. The fields must stay visible in this package for these direct assignments.
 */
package com.veldavio.android.presentation.view.fragment.comments;

import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.anlytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  private final Provider<CommentsPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Preferences> preferencesProvider;

  public CommentsFragment_MembersInjector(
      Provider<CommentsPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Preferences> preferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CommentsFragment> create(
      Provider<CommentsPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Preferences> preferencesProvider) {
    return new CommentsFragment_MembersInjector(presenterProvider, analyticsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    // A null fragment throws NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order: presenter, analytics, then preferences.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Sets only the presenter and leaves the other fields as they are.
   */
  public static void injectPresenter(
      CommentsFragment instance, Provider<CommentsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only analytics from its provider.
   */
  public static void injectAnalytics(CommentsFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets only preferences from its provider.
   */
  public static void injectPreferences(
      CommentsFragment instance, Provider<Preferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}

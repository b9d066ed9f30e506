/*
 * Fills the three injected fields of BookmarkFragment from providers. injectMembers sets all of
 * them in one call, reading each provider once per call. The static inject methods each set a
 * single field. Because the assignments are direct, those fields must stay visible from this
 * package.
 */
package com.veldavio.android.presentation.view.fragment.bookmark.view;

import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.view.fragment.bookmark.presenter.BookmarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkFragment_MembersInjector implements MembersInjector<BookmarkFragment> {
  private final Provider<BookmarkPresenter> bookmarkPresenterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public BookmarkFragment_MembersInjector(
      Provider<BookmarkPresenter> bookmarkPresenterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Analytics> analyticsProvider) {
    this.bookmarkPresenterProvider = bookmarkPresenterProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BookmarkFragment instance) {
    // A null fragment is rejected before any provider is read, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() returns whatever the provider's binding yields, whether a shared or a fresh
    // instance.
    instance.bookmarkPresenter = bookmarkPresenterProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * This is a shorthand for the constructor and adds no behaviour.
   */
  public static MembersInjector<BookmarkFragment> create(
      Provider<BookmarkPresenter> bookmarkPresenterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Analytics> analyticsProvider) {
    return new BookmarkFragment_MembersInjector(bookmarkPresenterProvider, preferencesProvider, analyticsProvider);
  }

  /**
   * These setters let a single field be assigned without touching the other two.
   */
  public static void injectBookmarkPresenter(
      BookmarkFragment instance, Provider<BookmarkPresenter> bookmarkPresenterProvider) {
    instance.bookmarkPresenter = bookmarkPresenterProvider.get();
  }

  public static void injectPreferences(
      BookmarkFragment instance, Provider<Preferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectAnalytics(
      BookmarkFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}

/*
 * Builds FeedPresenter instances for Dagger's object graph. The factory holds one Provider for
 * each presenter constructor dependency, plus a MembersInjector. On every get() call it pulls a
 * value from each provider, passes them to the FeedPresenter constructor, then runs member
 * injection on the new object and returns it. The static create method is the usual way to obtain
 * the factory and only forwards to the constructor; nothing here caches the presenter.
 */
package com.veldavio.android.presentation.view.fragment.feed.presenter;

import com.veldavio.android.data.network.request.RequestParamsBuilder;
import com.veldavio.android.data.preference.AnalyticsPreferences;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.domain.bookmarks.AddBookmarkUseCase;
import com.veldavio.android.domain.bookmarks.RemoveBookmarkUseCase;
import com.veldavio.android.domain.posts.GetFeedUseCase;
import com.veldavio.android.domain.posts.IsNewPostsPresentUseCase;
import com.veldavio.android.domain.posts.RefreshFeedUseCase;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.native_dialogs.NativeDialogsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedPresenter_Factory implements Factory<FeedPresenter> {
  /**
   * Applied after construction to fill FeedPresenter's injectable fields and methods, so those
   * members are only set once the constructor has finished.
   */
  private final MembersInjector<FeedPresenter> feedPresenterMembersInjector;

  /**
   * Each provider below is queried on every get() call, and the fields are kept in the same order
   * as the FeedPresenter constructor parameters.
   */
  private final Provider<GetFeedUseCase> getFeedUseCaseProvider;

  private final Provider<RefreshFeedUseCase> refreshFeedUseCaseProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AnalyticsPreferences> analyticsPreferencesProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private final Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider;

  private final Provider<RemoveBookmarkUseCase> removeBookmarkUseCaseProvider;

  private final Provider<IsNewPostsPresentUseCase> isNewPostsPresentUseCaseProvider;

  /**
   * This field is named without a Provider suffix, but it still holds a Provider whose get()
   * yields a NativeDialogsProvider.
   */
  private final Provider<NativeDialogsProvider> nativeDialogsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores the references unchecked, so a null provider only fails later with a
   * NullPointerException when get() calls it.
   */
  public FeedPresenter_Factory(
      MembersInjector<FeedPresenter> feedPresenterMembersInjector,
      Provider<GetFeedUseCase> getFeedUseCaseProvider,
      Provider<RefreshFeedUseCase> refreshFeedUseCaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider,
      Provider<RemoveBookmarkUseCase> removeBookmarkUseCaseProvider,
      Provider<IsNewPostsPresentUseCase> isNewPostsPresentUseCaseProvider,
      Provider<NativeDialogsProvider> nativeDialogsProvider,
      Provider<Analytics> analyticsProvider) {
    this.feedPresenterMembersInjector = feedPresenterMembersInjector;
    this.getFeedUseCaseProvider = getFeedUseCaseProvider;
    this.refreshFeedUseCaseProvider = refreshFeedUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsPreferencesProvider = analyticsPreferencesProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
    this.addBookmarkUseCaseProvider = addBookmarkUseCaseProvider;
    this.removeBookmarkUseCaseProvider = removeBookmarkUseCaseProvider;
    this.isNewPostsPresentUseCaseProvider = isNewPostsPresentUseCaseProvider;
    this.nativeDialogsProvider = nativeDialogsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FeedPresenter get() {
    // Constructor arguments are evaluated left to right, so the providers are asked in field
    // order. If any provider throws, no presenter is built and no member injection runs. The same
    // instance passes through injectMembers and is returned, so anything the constructor set can
    // be overwritten by injected members.
    return MembersInjectors.injectMembers(
        feedPresenterMembersInjector,
        new FeedPresenter(
            getFeedUseCaseProvider.get(),
            refreshFeedUseCaseProvider.get(),
            preferencesProvider.get(),
            analyticsPreferencesProvider.get(),
            requestParamsBuilderProvider.get(),
            addBookmarkUseCaseProvider.get(),
            removeBookmarkUseCaseProvider.get(),
            isNewPostsPresentUseCaseProvider.get(),
            nativeDialogsProvider.get(),
            analyticsProvider.get()));
  }

  /**
   * Returns the factory typed as Factory<FeedPresenter>, so callers depend only on the interface
   * and not on this class.
   */
  public static Factory<FeedPresenter> create(
      MembersInjector<FeedPresenter> feedPresenterMembersInjector,
      Provider<GetFeedUseCase> getFeedUseCaseProvider,
      Provider<RefreshFeedUseCase> refreshFeedUseCaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsPreferences> analyticsPreferencesProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider,
      Provider<RemoveBookmarkUseCase> removeBookmarkUseCaseProvider,
      Provider<IsNewPostsPresentUseCase> isNewPostsPresentUseCaseProvider,
      Provider<NativeDialogsProvider> nativeDialogsProvider,
      Provider<Analytics> analyticsProvider) {
    // The argument order must match the constructor's parameters. Every provider type differs, so
    // a swap would fail to compile rather than wire the wrong dependency.
    return new FeedPresenter_Factory(
        feedPresenterMembersInjector,
        getFeedUseCaseProvider,
        refreshFeedUseCaseProvider,
        preferencesProvider,
        analyticsPreferencesProvider,
        requestParamsBuilderProvider,
        addBookmarkUseCaseProvider,
        removeBookmarkUseCaseProvider,
        isNewPostsPresentUseCaseProvider,
        nativeDialogsProvider,
        analyticsProvider);
  }
}

/*
 * Fills the four injected fields of PostsPagerFragment from their providers. It assigns the
 * package-private fields directly, which works because this class is in the same package. A null
 * instance fails at once with a NullPointerException. Otherwise each call asks every provider
 * again and overwrites the fields, so injecting twice replaces the earlier objects.
 */
package com.veldavio.android.presentation.view.fragment.posts.view;

import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.view.fragment.posts.presenter.PostsPagerPresenter;
import com.veldavio.android.presentation.view.fragment.posts.presenter.SharePostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostsPagerFragment_MembersInjector implements MembersInjector<PostsPagerFragment> {
  private final Provider<PostsPagerPresenter> postsPagerPresenterProvider;

  private final Provider<SharePostPresenter> sharePostPresenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Preferences> preferencesProvider;

  public PostsPagerFragment_MembersInjector(
      Provider<PostsPagerPresenter> postsPagerPresenterProvider,
      Provider<SharePostPresenter> sharePostPresenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Preferences> preferencesProvider) {
    this.postsPagerPresenterProvider = postsPagerPresenterProvider;
    this.sharePostPresenterProvider = sharePostPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PostsPagerFragment> create(
      Provider<PostsPagerPresenter> postsPagerPresenterProvider,
      Provider<SharePostPresenter> sharePostPresenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Preferences> preferencesProvider) {
    return new PostsPagerFragment_MembersInjector(postsPagerPresenterProvider, sharePostPresenterProvider, analyticsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PostsPagerFragment instance) {
    if (instance == null) {
      // Checked before any provider runs, so a null target never triggers provider work.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned in a fixed order; if a provider throws, the fields after it keep their previous
    // values.
    instance.presenter = postsPagerPresenterProvider.get();
    instance.sharePostPresenter = sharePostPresenterProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}

/*
 * Sets the presenter and analytics fields of a GalleryActivity from two stored providers, asking
 * each provider anew every time injectMembers runs. The activity's onCreate relies on these fields
 * being set before it uses the presenter.
 */
package com.veldavio.android.presentation.view.activity.gallery;

import com.veldavio.android.presentation.anlytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<GalleryPresenter> galleryPresenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public GalleryActivity_MembersInjector(
      Provider<GalleryPresenter> galleryPresenterProvider, Provider<Analytics> analyticsProvider) {
    this.galleryPresenterProvider = galleryPresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      Provider<GalleryPresenter> galleryPresenterProvider, Provider<Analytics> analyticsProvider) {
    return new GalleryActivity_MembersInjector(galleryPresenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    // A null activity fails at once with a NullPointerException, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.galleryPresenter = galleryPresenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}

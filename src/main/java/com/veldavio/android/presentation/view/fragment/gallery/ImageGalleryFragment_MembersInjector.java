/*
 * Writes the preferences and analytics fields of an ImageGalleryFragment from two providers held
 * since construction, through Dagger's MembersInjector contract; the fields must stay non-private
 * in this package for the direct writes to compile.
 */
package com.veldavio.android.presentation.view.fragment.gallery;

import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.anlytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageGalleryFragment_MembersInjector
    implements MembersInjector<ImageGalleryFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public ImageGalleryFragment_MembersInjector(
      Provider<Preferences> preferencesProvider, Provider<Analytics> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static MembersInjector<ImageGalleryFragment> create(
      Provider<Preferences> preferencesProvider, Provider<Analytics> analyticsProvider) {
    return new ImageGalleryFragment_MembersInjector(preferencesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ImageGalleryFragment instance) {
    // Null fails before either provider is read, so no get call is spent on a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}

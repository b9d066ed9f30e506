/*
 * Creates a SharePostPresenter for Dagger by asking the analytics provider on every get(). No
 * members injector is involved, so the presenter is complete once constructed, and create() only
 * wraps the provider.
 */
package com.veldavio.android.presentation.view.fragment.posts.presenter;

import com.veldavio.android.presentation.anlytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePostPresenter_Factory implements Factory<SharePostPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public SharePostPresenter_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SharePostPresenter get() {
    return new SharePostPresenter(analyticsProvider.get());
  }

  public static Factory<SharePostPresenter> create(Provider<Analytics> analyticsProvider) {
    return new SharePostPresenter_Factory(analyticsProvider);
  }
}

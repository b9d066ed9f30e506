/*
 * Builds a GalleryPresenter each time get is called. It asks the four providers for the
 * constructor arguments in the constructor's parameter order, creates the presenter, then runs the
 * members injector on it before returning it. The factory keeps no instance, so each get yields a
 * new presenter.
 */
package com.veldavio.android.presentation.view.activity.gallery;

import com.veldavio.android.data.network.request.RequestParamsBuilder;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.domain.ad.GetNativeAdUseCase;
import com.veldavio.android.domain.posts.PostDetailsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GalleryPresenter_Factory implements Factory<GalleryPresenter> {
  /**
   * Applied after construction, for any fields the presenter receives by injection instead of
   * through its constructor.
   */
  private final MembersInjector<GalleryPresenter> galleryPresenterMembersInjector;

  private final Provider<PostDetailsUseCase> postDetailsUseCaseProvider;

  private final Provider<RequestParamsBuilder> paramsBuilderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GetNativeAdUseCase> getNativeAdUseCaseProvider;

  public GalleryPresenter_Factory(
      MembersInjector<GalleryPresenter> galleryPresenterMembersInjector,
      Provider<PostDetailsUseCase> postDetailsUseCaseProvider,
      Provider<RequestParamsBuilder> paramsBuilderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GetNativeAdUseCase> getNativeAdUseCaseProvider) {
    this.galleryPresenterMembersInjector = galleryPresenterMembersInjector;
    this.postDetailsUseCaseProvider = postDetailsUseCaseProvider;
    this.paramsBuilderProvider = paramsBuilderProvider;
    this.preferencesProvider = preferencesProvider;
    this.getNativeAdUseCaseProvider = getNativeAdUseCaseProvider;
  }

  @Override
  public GalleryPresenter get() {
    // The argument order must match GalleryPresenter's constructor. If that constructor changes,
    // this call, the fields and the parameters of both create and the constructor here have to
    // change with it.
    return MembersInjectors.injectMembers(
        galleryPresenterMembersInjector,
        new GalleryPresenter(
            postDetailsUseCaseProvider.get(),
            paramsBuilderProvider.get(),
            preferencesProvider.get(),
            getNativeAdUseCaseProvider.get()));
  }

  /**
   * This static entry point does the same as the constructor but returns the Factory interface, so
   * callers don't depend on this class.
   */
  public static Factory<GalleryPresenter> create(
      MembersInjector<GalleryPresenter> galleryPresenterMembersInjector,
      Provider<PostDetailsUseCase> postDetailsUseCaseProvider,
      Provider<RequestParamsBuilder> paramsBuilderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GetNativeAdUseCase> getNativeAdUseCaseProvider) {
    return new GalleryPresenter_Factory(
        galleryPresenterMembersInjector,
        postDetailsUseCaseProvider,
        paramsBuilderProvider,
        preferencesProvider,
        getNativeAdUseCaseProvider);
  }
}

/*
 * Builds PostPresenter instances for Dagger. The constructor and create only store a members
 * injector and thirteen providers, so nothing is resolved until get. get reads one value from
 * every provider, passes them all to the PostPresenter constructor, then runs the members injector
 * on the new object and returns it. Constructor arguments are therefore in place before any field
 * or method injection, and each get call yields a separate presenter.
 */
package com.veldavio.android.presentation.view.fragment.post.presenter;

import com.veldavio.android.data.network.request.RequestParamsBuilder;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.domain.ad.GetBannerAdUseCase;
import com.veldavio.android.domain.ad.GetNativeAdUseCase;
import com.veldavio.android.domain.bookmarks.AddBookmarkUseCase;
import com.veldavio.android.domain.bookmarks.RemoveBookmarkUseCase;
import com.veldavio.android.domain.pixel.PixelUseCase;
import com.veldavio.android.domain.posts.GetNextUseCase;
import com.veldavio.android.domain.posts.GetRecommendedUseCase;
import com.veldavio.android.domain.posts.MarkReadUseCase;
import com.veldavio.android.domain.posts.PostDetailsUseCase;
import com.veldavio.android.domain.reactions.ReactionUseCase;
import com.veldavio.android.presentation.anlytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostPresenter_Factory implements Factory<PostPresenter> {
  /**
   * Applied to the fresh presenter after construction, for whatever members PostPresenter marks
   * for injection outside its constructor.
   */
  private final MembersInjector<PostPresenter> postPresenterMembersInjector;

  /**
   * The thirteen providers below match the PostPresenter constructor's parameters one for one and
   * in the same order, which get relies on.
   */
  private final Provider<PostDetailsUseCase> postDetailsUseCaseProvider;

  private final Provider<GetNextUseCase> getNextUseCaseProvider;

  private final Provider<GetRecommendedUseCase> getRecommendedUseCaseProvider;

  private final Provider<GetBannerAdUseCase> getBannerAdUseCaseProvider;

  private final Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider;

  private final Provider<RemoveBookmarkUseCase> removeBookmarkUseCaseProvider;

  private final Provider<ReactionUseCase> reactionUseCaseProvider;

  private final Provider<GetNativeAdUseCase> getNativeAdUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MarkReadUseCase> markReadUseCaseProvider;

  /**
   * The request parameter builder is handled like the rest: read once per get, with nothing kept
   * between calls by this factory.
   */
  private final Provider<RequestParamsBuilder> paramsBuilderProvider;

  private final Provider<PixelUseCase> pixelUseCaseProvider;

  private final Provider<Preferences> preferencesProvider;

  public PostPresenter_Factory(
      MembersInjector<PostPresenter> postPresenterMembersInjector,
      Provider<PostDetailsUseCase> postDetailsUseCaseProvider,
      Provider<GetNextUseCase> getNextUseCaseProvider,
      Provider<GetRecommendedUseCase> getRecommendedUseCaseProvider,
      Provider<GetBannerAdUseCase> getBannerAdUseCaseProvider,
      Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider,
      Provider<RemoveBookmarkUseCase> removeBookmarkUseCaseProvider,
      Provider<ReactionUseCase> reactionUseCaseProvider,
      Provider<GetNativeAdUseCase> getNativeAdUseCaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MarkReadUseCase> markReadUseCaseProvider,
      Provider<RequestParamsBuilder> paramsBuilderProvider,
      Provider<PixelUseCase> pixelUseCaseProvider,
      Provider<Preferences> preferencesProvider) {
    // Stores references only; calling no get here defers any failure in a provider to the first
    // get.
    this.postPresenterMembersInjector = postPresenterMembersInjector;
    this.postDetailsUseCaseProvider = postDetailsUseCaseProvider;
    this.getNextUseCaseProvider = getNextUseCaseProvider;
    this.getRecommendedUseCaseProvider = getRecommendedUseCaseProvider;
    this.getBannerAdUseCaseProvider = getBannerAdUseCaseProvider;
    this.addBookmarkUseCaseProvider = addBookmarkUseCaseProvider;
    this.removeBookmarkUseCaseProvider = removeBookmarkUseCaseProvider;
    this.reactionUseCaseProvider = reactionUseCaseProvider;
    this.getNativeAdUseCaseProvider = getNativeAdUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.markReadUseCaseProvider = markReadUseCaseProvider;
    this.paramsBuilderProvider = paramsBuilderProvider;
    this.pixelUseCaseProvider = pixelUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The factory keeps no result between calls; whether two presenters share a use case depends
   * only on what each provider returns.
   */
  @Override
  public PostPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the instance and returns that same
    // instance, so the caller receives a presenter with both its constructor and member
    // dependencies set.
    return MembersInjectors.injectMembers(
        postPresenterMembersInjector,
        new PostPresenter(
            postDetailsUseCaseProvider.get(),
            getNextUseCaseProvider.get(),
            getRecommendedUseCaseProvider.get(),
            getBannerAdUseCaseProvider.get(),
            addBookmarkUseCaseProvider.get(),
            removeBookmarkUseCaseProvider.get(),
            reactionUseCaseProvider.get(),
            getNativeAdUseCaseProvider.get(),
            analyticsProvider.get(),
            markReadUseCaseProvider.get(),
            paramsBuilderProvider.get(),
            pixelUseCaseProvider.get(),
            preferencesProvider.get()));
  }

  /**
   * Static counterpart of the constructor, taking the same fourteen arguments in the same order;
   * it adds no checks or caching.
   */
  public static Factory<PostPresenter> create(
      MembersInjector<PostPresenter> postPresenterMembersInjector,
      Provider<PostDetailsUseCase> postDetailsUseCaseProvider,
      Provider<GetNextUseCase> getNextUseCaseProvider,
      Provider<GetRecommendedUseCase> getRecommendedUseCaseProvider,
      Provider<GetBannerAdUseCase> getBannerAdUseCaseProvider,
      Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider,
      Provider<RemoveBookmarkUseCase> removeBookmarkUseCaseProvider,
      Provider<ReactionUseCase> reactionUseCaseProvider,
      Provider<GetNativeAdUseCase> getNativeAdUseCaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MarkReadUseCase> markReadUseCaseProvider,
      Provider<RequestParamsBuilder> paramsBuilderProvider,
      Provider<PixelUseCase> pixelUseCaseProvider,
      Provider<Preferences> preferencesProvider) {
    return new PostPresenter_Factory(
        postPresenterMembersInjector,
        postDetailsUseCaseProvider,
        getNextUseCaseProvider,
        getRecommendedUseCaseProvider,
        getBannerAdUseCaseProvider,
        addBookmarkUseCaseProvider,
        removeBookmarkUseCaseProvider,
        reactionUseCaseProvider,
        getNativeAdUseCaseProvider,
        analyticsProvider,
        markReadUseCaseProvider,
        paramsBuilderProvider,
        pixelUseCaseProvider,
        preferencesProvider);
  }
}

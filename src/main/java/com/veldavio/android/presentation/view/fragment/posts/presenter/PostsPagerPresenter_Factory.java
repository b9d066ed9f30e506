/*
 * Builds a PostsPagerPresenter each time Dagger asks for one. get() takes a value from each of the
 * five providers, passes them to the presenter's constructor, and then runs the members injector
 * on the new object. Field injection therefore happens only after construction. The factory keeps
 * no state beyond the references given to create() or the constructor, so whether presenters or
 * their use cases are shared depends on how those providers are scoped.
 */
package com.veldavio.android.presentation.view.fragment.posts.presenter;

import com.veldavio.android.data.network.request.RequestParamsBuilder;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.domain.ad.GetBannerAdUseCase;
import com.veldavio.android.domain.posts.GetNextPostListUseCase;
import com.veldavio.android.domain.posts.PostDetailsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostsPagerPresenter_Factory implements Factory<PostsPagerPresenter> {
  /**
   * Runs after the constructor in get(), so any injected fields or methods on the presenter are
   * filled only once its constructor dependencies are already in place.
   */
  private final MembersInjector<PostsPagerPresenter> postsPagerPresenterMembersInjector;

  private final Provider<GetNextPostListUseCase> getNextPostListUseCaseProvider;

  private final Provider<PostDetailsUseCase> postDetailsUseCaseProvider;

  private final Provider<RequestParamsBuilder> paramsBuilderProvider;

  private final Provider<GetBannerAdUseCase> getBannerAdUseCaseProvider;

  private final Provider<Preferences> preferencesProvider;

  public PostsPagerPresenter_Factory(
      MembersInjector<PostsPagerPresenter> postsPagerPresenterMembersInjector,
      Provider<GetNextPostListUseCase> getNextPostListUseCaseProvider,
      Provider<PostDetailsUseCase> postDetailsUseCaseProvider,
      Provider<RequestParamsBuilder> paramsBuilderProvider,
      Provider<GetBannerAdUseCase> getBannerAdUseCaseProvider,
      Provider<Preferences> preferencesProvider) {
    this.postsPagerPresenterMembersInjector = postsPagerPresenterMembersInjector;
    this.getNextPostListUseCaseProvider = getNextPostListUseCaseProvider;
    this.postDetailsUseCaseProvider = postDetailsUseCaseProvider;
    this.paramsBuilderProvider = paramsBuilderProvider;
    this.getBannerAdUseCaseProvider = getBannerAdUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PostsPagerPresenter get() {
    // Every call asks each provider again, so an unscoped provider gives each presenter its own
    // use case. The presenter is constructed before members injection, so its constructor cannot
    // rely on injected fields. injectMembers hands back the same instance it was given.
    return MembersInjectors.injectMembers(
        postsPagerPresenterMembersInjector,
        new PostsPagerPresenter(
            getNextPostListUseCaseProvider.get(),
            postDetailsUseCaseProvider.get(),
            paramsBuilderProvider.get(),
            getBannerAdUseCaseProvider.get(),
            preferencesProvider.get()));
  }

  public static Factory<PostsPagerPresenter> create(
      MembersInjector<PostsPagerPresenter> postsPagerPresenterMembersInjector,
      Provider<GetNextPostListUseCase> getNextPostListUseCaseProvider,
      Provider<PostDetailsUseCase> postDetailsUseCaseProvider,
      Provider<RequestParamsBuilder> paramsBuilderProvider,
      Provider<GetBannerAdUseCase> getBannerAdUseCaseProvider,
      Provider<Preferences> preferencesProvider) {
    return new PostsPagerPresenter_Factory(
        postsPagerPresenterMembersInjector,
        getNextPostListUseCaseProvider,
        postDetailsUseCaseProvider,
        paramsBuilderProvider,
        getBannerAdUseCaseProvider,
        preferencesProvider);
  }
}

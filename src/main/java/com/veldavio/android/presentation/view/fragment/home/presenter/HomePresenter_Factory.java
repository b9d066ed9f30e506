/*
 * Builds HomePresenter instances for Dagger. get first reads a RemovedPostsUseCase and a
 * SelectedCategoriesUseCase from their providers and passes them to the constructor. It then hands
 * the new object to the members injector and returns that same object, so constructor arguments
 * are in place before any field or method injection runs.
 */
package com.veldavio.android.presentation.view.fragment.home.presenter;

import com.veldavio.android.domain.category.SelectedCategoriesUseCase;
import com.veldavio.android.domain.posts.RemovedPostsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<RemovedPostsUseCase> removedPostsUseCaseProvider;

  private final Provider<SelectedCategoriesUseCase> selectedCategoriesUseCaseProvider;

  /**
   * Keeps the three references only; the providers are read later, once per get call.
   */
  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<RemovedPostsUseCase> removedPostsUseCaseProvider,
      Provider<SelectedCategoriesUseCase> selectedCategoriesUseCaseProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.removedPostsUseCaseProvider = removedPostsUseCaseProvider;
    this.selectedCategoriesUseCaseProvider = selectedCategoriesUseCaseProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call builds a new HomePresenter; if a provider throws, no presenter is built and the
    // injector never runs.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(removedPostsUseCaseProvider.get(), selectedCategoriesUseCaseProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<RemovedPostsUseCase> removedPostsUseCaseProvider,
      Provider<SelectedCategoriesUseCase> selectedCategoriesUseCaseProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector, removedPostsUseCaseProvider, selectedCategoriesUseCaseProvider);
  }
}

/*
 * Dagger factory that builds a ManageCategoryAdapterPresenter. It pulls one select use case, one
 * position use case and one analytics object from their providers, in that order. It passes them
 * to the constructor, then runs the members injector on the new presenter. Each get call creates a
 * new presenter, and whether the dependencies are shared depends on the providers' own scopes.
 */
package com.veldavio.android.presentation.view.adapter.category.presenter;

import com.veldavio.android.domain.category.ChangeCategoryPositionUseCase;
import com.veldavio.android.domain.category.SelectCategoryUseCase;
import com.veldavio.android.presentation.anlytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManageCategoryAdapterPresenter_Factory
    implements Factory<ManageCategoryAdapterPresenter> {
  private final MembersInjector<ManageCategoryAdapterPresenter>
      manageCategoryAdapterPresenterMembersInjector;

  /**
   * Supplies the use case the presenter needs for switch toggles.
   */
  private final Provider<SelectCategoryUseCase> selectCategoryUseCaseProvider;

  /**
   * Supplies the use case the presenter needs for drag reordering.
   */
  private final Provider<ChangeCategoryPositionUseCase> changeCategoryPositionUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public ManageCategoryAdapterPresenter_Factory(
      MembersInjector<ManageCategoryAdapterPresenter>
          manageCategoryAdapterPresenterMembersInjector,
      Provider<SelectCategoryUseCase> selectCategoryUseCaseProvider,
      Provider<ChangeCategoryPositionUseCase> changeCategoryPositionUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.manageCategoryAdapterPresenterMembersInjector =
        manageCategoryAdapterPresenterMembersInjector;
    this.selectCategoryUseCaseProvider = selectCategoryUseCaseProvider;
    this.changeCategoryPositionUseCaseProvider = changeCategoryPositionUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ManageCategoryAdapterPresenter get() {
    // The arguments are fetched in constructor order: select use case, position use case,
    // analytics.
    return MembersInjectors.injectMembers(
        manageCategoryAdapterPresenterMembersInjector,
        new ManageCategoryAdapterPresenter(
            selectCategoryUseCaseProvider.get(),
            changeCategoryPositionUseCaseProvider.get(),
            analyticsProvider.get()));
  }

  /**
   * Static entry point used by the generated component to wire this factory from its injector and
   * three providers.
   */
  public static Factory<ManageCategoryAdapterPresenter> create(
      MembersInjector<ManageCategoryAdapterPresenter>
          manageCategoryAdapterPresenterMembersInjector,
      Provider<SelectCategoryUseCase> selectCategoryUseCaseProvider,
      Provider<ChangeCategoryPositionUseCase> changeCategoryPositionUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new ManageCategoryAdapterPresenter_Factory(
        manageCategoryAdapterPresenterMembersInjector,
        selectCategoryUseCaseProvider,
        changeCategoryPositionUseCaseProvider,
        analyticsProvider);
  }
}

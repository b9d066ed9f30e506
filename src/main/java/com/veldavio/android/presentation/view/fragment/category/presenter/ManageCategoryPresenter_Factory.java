/*
 * Builds a ManageCategoryPresenter on each get(). It takes a use case from its provider, passes it
 * to the constructor, then runs the members injector over the new object before returning it.
 * Constructor arguments therefore come first and field injection second.
 */
package com.veldavio.android.presentation.view.fragment.category.presenter;

import com.veldavio.android.domain.category.GetManageCategoriesUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManageCategoryPresenter_Factory implements Factory<ManageCategoryPresenter> {
  private final MembersInjector<ManageCategoryPresenter> manageCategoryPresenterMembersInjector;

  private final Provider<GetManageCategoriesUseCase> getManageCategoriesUseCaseProvider;

  public ManageCategoryPresenter_Factory(
      MembersInjector<ManageCategoryPresenter> manageCategoryPresenterMembersInjector,
      Provider<GetManageCategoriesUseCase> getManageCategoriesUseCaseProvider) {
    this.manageCategoryPresenterMembersInjector = manageCategoryPresenterMembersInjector;
    this.getManageCategoriesUseCaseProvider = getManageCategoriesUseCaseProvider;
  }

  @Override
  public ManageCategoryPresenter get() {
    // Injection runs only after construction, so injected fields are set by the time get returns
    // but are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        manageCategoryPresenterMembersInjector,
        new ManageCategoryPresenter(getManageCategoriesUseCaseProvider.get()));
  }

  /**
   * This wraps the constructor so callers can obtain the factory through its interface type.
   */
  public static Factory<ManageCategoryPresenter> create(
      MembersInjector<ManageCategoryPresenter> manageCategoryPresenterMembersInjector,
      Provider<GetManageCategoriesUseCase> getManageCategoriesUseCaseProvider) {
    return new ManageCategoryPresenter_Factory(
        manageCategoryPresenterMembersInjector, getManageCategoriesUseCaseProvider);
  }
}

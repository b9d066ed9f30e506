/*
 * Dagger factory that builds a new ManageCategoryAdapter on each get call. It takes the presenter
 * from its provider, passes it to the constructor, and then runs the members injector on the
 * result.
 */
package com.veldavio.android.presentation.view.adapter.category;

import com.veldavio.android.presentation.view.adapter.category.presenter.ManageCategoryAdapterPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManageCategoryAdapter_Factory implements Factory<ManageCategoryAdapter> {
  private final MembersInjector<ManageCategoryAdapter> manageCategoryAdapterMembersInjector;
  private final Provider<ManageCategoryAdapterPresenter> manageCategoryAdapterPresenterProvider;

  public ManageCategoryAdapter_Factory(
      MembersInjector<ManageCategoryAdapter> manageCategoryAdapterMembersInjector,
      Provider<ManageCategoryAdapterPresenter> manageCategoryAdapterPresenterProvider) {
    this.manageCategoryAdapterMembersInjector = manageCategoryAdapterMembersInjector;
    this.manageCategoryAdapterPresenterProvider = manageCategoryAdapterPresenterProvider;
  }

  @Override
  public ManageCategoryAdapter get() {
    // The constructor runs first, so the adapter is already registered with its presenter before
    // members are injected.
    return MembersInjectors.injectMembers(
        manageCategoryAdapterMembersInjector,
        new ManageCategoryAdapter(manageCategoryAdapterPresenterProvider.get()));
  }

  /**
   * Static entry point used by the generated component to wire this factory from its injector and
   * provider.
   */
  public static Factory<ManageCategoryAdapter> create(
      MembersInjector<ManageCategoryAdapter> manageCategoryAdapterMembersInjector,
      Provider<ManageCategoryAdapterPresenter> manageCategoryAdapterPresenterProvider) {
    return new ManageCategoryAdapter_Factory(
        manageCategoryAdapterMembersInjector, manageCategoryAdapterPresenterProvider);
  }
}

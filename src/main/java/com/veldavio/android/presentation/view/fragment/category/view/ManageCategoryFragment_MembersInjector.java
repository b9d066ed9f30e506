/*
 * Assigns the injected presenter and adapter of ManageCategoryFragment from their providers.
 * injectMembers sets both fields in one call. The static methods set each field on its own. Direct
 * assignment requires those fields to stay visible in this package.
 */
package com.veldavio.android.presentation.view.fragment.category.view;

import com.veldavio.android.presentation.view.adapter.category.ManageCategoryAdapter;
import com.veldavio.android.presentation.view.fragment.category.presenter.ManageCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageCategoryFragment_MembersInjector implements MembersInjector<ManageCategoryFragment> {
  private final Provider<ManageCategoryPresenter> manageCategoryPresenterProvider;

  private final Provider<ManageCategoryAdapter> manageCategoryAdapterProvider;

  public ManageCategoryFragment_MembersInjector(
      Provider<ManageCategoryPresenter> manageCategoryPresenterProvider,
      Provider<ManageCategoryAdapter> manageCategoryAdapterProvider) {
    this.manageCategoryPresenterProvider = manageCategoryPresenterProvider;
    this.manageCategoryAdapterProvider = manageCategoryAdapterProvider;
  }

  @Override
  public void injectMembers(ManageCategoryFragment instance) {
    // A null target fails fast with NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is drawn before the adapter, so if the adapter's provider throws, the
    // presenter field is already set.
    instance.manageCategoryPresenter = manageCategoryPresenterProvider.get();
    instance.manageCategoryAdapter = manageCategoryAdapterProvider.get();
  }

  /**
   * This is a thin wrapper over the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ManageCategoryFragment> create(
      Provider<ManageCategoryPresenter> manageCategoryPresenterProvider,
      Provider<ManageCategoryAdapter> manageCategoryAdapterProvider) {
    return new ManageCategoryFragment_MembersInjector(manageCategoryPresenterProvider, manageCategoryAdapterProvider);
  }

  /**
   * Each static method assigns one field from its provider and leaves the other field unchanged.
   */
  public static void injectManageCategoryPresenter(
      ManageCategoryFragment instance, Provider<ManageCategoryPresenter> manageCategoryPresenterProvider) {
    instance.manageCategoryPresenter = manageCategoryPresenterProvider.get();
  }

  public static void injectManageCategoryAdapter(
      ManageCategoryFragment instance, Provider<ManageCategoryAdapter> manageCategoryAdapterProvider) {
    instance.manageCategoryAdapter = manageCategoryAdapterProvider.get();
  }
}

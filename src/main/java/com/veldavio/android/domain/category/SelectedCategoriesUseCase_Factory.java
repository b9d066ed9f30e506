/*
 * Creates SelectedCategoriesUseCase objects for Dagger. Each get() asks the provider for a
 * CategoryRepository, hands it to the constructor, then passes the new object through the members
 * injector and returns it. The factory keeps no instance, so each call constructs and injects a
 * separate use case.
 */
package com.veldavio.android.domain.category;

import com.veldavio.android.domain.repository.CategoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectedCategoriesUseCase_Factory implements Factory<SelectedCategoriesUseCase> {
  private final MembersInjector<SelectedCategoriesUseCase> selectedCategoriesUseCaseMembersInjector;

  /**
   * Queried only within get(), so building the factory itself never touches a repository.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public SelectedCategoriesUseCase_Factory(
      MembersInjector<SelectedCategoriesUseCase> selectedCategoriesUseCaseMembersInjector,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.selectedCategoriesUseCaseMembersInjector = selectedCategoriesUseCaseMembersInjector;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public SelectedCategoriesUseCase get() {
    // The repository is supplied through the constructor, and member injection then completes that
    // same object before it is returned.
    return MembersInjectors.injectMembers(selectedCategoriesUseCaseMembersInjector, new SelectedCategoriesUseCase(categoryRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returning the factory through the Factory interface.
   */
  public static Factory<SelectedCategoriesUseCase> create(
      MembersInjector<SelectedCategoriesUseCase> selectedCategoriesUseCaseMembersInjector,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new SelectedCategoriesUseCase_Factory(selectedCategoriesUseCaseMembersInjector, categoryRepositoryProvider);
  }
}

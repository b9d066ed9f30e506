/*
 * Creates ChangeCategoryPositionUseCase objects for Dagger. Each get() asks the provider for a
 * CategoryRepository, builds the use case around it, then runs the members injector on the new
 * object and returns it. No instance is cached, so every call yields a distinct use case that
 * still depends on one repository obtained at construction time.
 */
package com.veldavio.android.domain.category;

import com.veldavio.android.domain.repository.CategoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeCategoryPositionUseCase_Factory implements Factory<ChangeCategoryPositionUseCase> {
  private final MembersInjector<ChangeCategoryPositionUseCase> changeCategoryPositionUseCaseMembersInjector;

  /**
   * Queried inside get() only, so the repository is looked up anew for each built use case.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public ChangeCategoryPositionUseCase_Factory(
      MembersInjector<ChangeCategoryPositionUseCase> changeCategoryPositionUseCaseMembersInjector,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.changeCategoryPositionUseCaseMembersInjector = changeCategoryPositionUseCaseMembersInjector;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public ChangeCategoryPositionUseCase get() {
    // The constructor receives the repository first; member injection then fills the remaining
    // injected members of that same object.
    return MembersInjectors.injectMembers(changeCategoryPositionUseCaseMembersInjector, new ChangeCategoryPositionUseCase(categoryRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor, exposing the factory through the Factory interface.
   */
  public static Factory<ChangeCategoryPositionUseCase> create(
      MembersInjector<ChangeCategoryPositionUseCase> changeCategoryPositionUseCaseMembersInjector,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new ChangeCategoryPositionUseCase_Factory(changeCategoryPositionUseCaseMembersInjector, categoryRepositoryProvider);
  }
}

/*
 * Creates GetManageCategoriesUseCase objects for Dagger. Every get() requests a CategoryRepository
 * from the provider, constructs the use case with it, then applies the members injector to that
 * object before returning it. No reference is kept, so each call produces a fresh use case and a
 * fresh provider lookup.
 */
package com.veldavio.android.domain.category;

import com.veldavio.android.domain.repository.CategoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetManageCategoriesUseCase_Factory implements Factory<GetManageCategoriesUseCase> {
  private final MembersInjector<GetManageCategoriesUseCase> getManageCategoriesUseCaseMembersInjector;

  /**
   * Deferred to get(): the factory stores only the provider, and a repository is obtained once per
   * use case built.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public GetManageCategoriesUseCase_Factory(
      MembersInjector<GetManageCategoriesUseCase> getManageCategoriesUseCaseMembersInjector,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.getManageCategoriesUseCaseMembersInjector = getManageCategoriesUseCaseMembersInjector;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public GetManageCategoriesUseCase get() {
    // The repository is passed to the constructor first; the members injector then works on the
    // already-built object.
    return MembersInjectors.injectMembers(getManageCategoriesUseCaseMembersInjector, new GetManageCategoriesUseCase(categoryRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returning the factory as a Factory.
   */
  public static Factory<GetManageCategoriesUseCase> create(
      MembersInjector<GetManageCategoriesUseCase> getManageCategoriesUseCaseMembersInjector,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new GetManageCategoriesUseCase_Factory(getManageCategoriesUseCaseMembersInjector, categoryRepositoryProvider);
  }
}

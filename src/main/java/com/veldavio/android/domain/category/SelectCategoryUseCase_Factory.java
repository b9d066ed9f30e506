/*
 * Creates SelectCategoryUseCase objects for Dagger. Each get() takes a CategoryRepository from the
 * provider, builds the use case with it, then runs member injection on it before returning it.
 * Nothing is retained between calls, so each call yields a new instance.
 */
package com.veldavio.android.domain.category;

import com.veldavio.android.domain.repository.CategoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCategoryUseCase_Factory implements Factory<SelectCategoryUseCase> {
  private final MembersInjector<SelectCategoryUseCase> selectCategoryUseCaseMembersInjector;

  /**
   * Consulted on every get() rather than once, so the repository is resolved at the time each use
   * case is built.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public SelectCategoryUseCase_Factory(
      MembersInjector<SelectCategoryUseCase> selectCategoryUseCaseMembersInjector,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.selectCategoryUseCaseMembersInjector = selectCategoryUseCaseMembersInjector;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public SelectCategoryUseCase get() {
    // Construction precedes member injection, so the constructor cannot rely on members the
    // injector sets.
    return MembersInjectors.injectMembers(selectCategoryUseCaseMembersInjector, new SelectCategoryUseCase(categoryRepositoryProvider.get()));
  }

  /**
   * Static shortcut giving the same factory as the constructor, typed as Factory.
   */
  public static Factory<SelectCategoryUseCase> create(
      MembersInjector<SelectCategoryUseCase> selectCategoryUseCaseMembersInjector,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new SelectCategoryUseCase_Factory(selectCategoryUseCaseMembersInjector, categoryRepositoryProvider);
  }
}

/*
 * Creates GetCategoriesUseCase objects for Dagger. Each get() pulls a CategoryRepository from its
 * provider, passes it to the new use case's constructor, then lets the members injector finish the
 * object. Because nothing is cached here, repeated calls return separate instances.
 */
package com.veldavio.android.domain.category;

import com.veldavio.android.domain.repository.CategoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetCategoriesUseCase_Factory implements Factory<GetCategoriesUseCase> {
  private final MembersInjector<GetCategoriesUseCase> getCategoriesUseCaseMembersInjector;

  /**
   * Read on every get(), so the factory holds only the provider and never a repository of its own.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public GetCategoriesUseCase_Factory(
      MembersInjector<GetCategoriesUseCase> getCategoriesUseCaseMembersInjector,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.getCategoriesUseCaseMembersInjector = getCategoriesUseCaseMembersInjector;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public GetCategoriesUseCase get() {
    // Constructor injection happens before member injection, and the injected object is the one
    // returned.
    return MembersInjectors.injectMembers(getCategoriesUseCaseMembersInjector, new GetCategoriesUseCase(categoryRepositoryProvider.get()));
  }

  /**
   * Convenience static method that yields the same factory as the constructor.
   */
  public static Factory<GetCategoriesUseCase> create(
      MembersInjector<GetCategoriesUseCase> getCategoriesUseCaseMembersInjector,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new GetCategoriesUseCase_Factory(getCategoriesUseCaseMembersInjector, categoryRepositoryProvider);
  }
}

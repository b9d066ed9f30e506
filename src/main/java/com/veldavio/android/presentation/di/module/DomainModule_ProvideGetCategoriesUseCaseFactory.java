/*
 * Supplies GetCategoriesUseCase for injection. It passes the CategoryRepository from its provider
 * to DomainModule.provideGetCategoriesUseCase.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.category.GetCategoriesUseCase;
import com.veldavio.android.domain.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideGetCategoriesUseCaseFactory implements Factory<GetCategoriesUseCase> {
  private final DomainModule module;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public DomainModule_ProvideGetCategoriesUseCaseFactory(DomainModule module,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.module = module;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  /**
   * Nothing is cached, so two calls give two separate use cases built on whatever the repository
   * provider returns at each call. A null result fails here with the message below.
   */
  @Override
  public GetCategoriesUseCase get() {
    return Preconditions.checkNotNull(
        module.provideGetCategoriesUseCase(categoryRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetCategoriesUseCase> create(DomainModule module,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new DomainModule_ProvideGetCategoriesUseCaseFactory(module, categoryRepositoryProvider);
  }
}

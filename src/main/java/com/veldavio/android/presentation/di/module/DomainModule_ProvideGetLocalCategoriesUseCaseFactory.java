/*
 * Dagger factory whose get() returns a GetManageCategoriesUseCase built by the module's
 * provideGetLocalCategoriesUseCase from a CategoryRepository drawn from the provider. The method
 * name and the returned type differ, and the binding is for the returned type.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.category.GetManageCategoriesUseCase;
import com.veldavio.android.domain.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideGetLocalCategoriesUseCaseFactory implements Factory<GetManageCategoriesUseCase> {
  private final DomainModule module;

  private final Provider<CategoryRepository> repositoryProvider;

  public DomainModule_ProvideGetLocalCategoriesUseCaseFactory(DomainModule module,
      Provider<CategoryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetManageCategoriesUseCase get() {
    // Each call reaches the module again, and a null result throws with the message below.
    return Preconditions.checkNotNull(
        module.provideGetLocalCategoriesUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetManageCategoriesUseCase> create(DomainModule module,
      Provider<CategoryRepository> repositoryProvider) {
    return new DomainModule_ProvideGetLocalCategoriesUseCaseFactory(module, repositoryProvider);
  }
}

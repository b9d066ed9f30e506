/*
 * Supplies a SelectCategoryUseCase built by DomainModule.provideSelectCategoryUseCase from a
 * CategoryRepository taken from its provider on each get().
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.category.SelectCategoryUseCase;
import com.veldavio.android.domain.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSelectCategoryUseCaseFactory implements Factory<SelectCategoryUseCase> {
  private final DomainModule module;

  /**
   * Same CategoryRepository type as the selected-categories factory uses. Whether both receive one
   * instance depends on the provider passed in.
   */
  private final Provider<CategoryRepository> repositoryProvider;

  public DomainModule_ProvideSelectCategoryUseCaseFactory(DomainModule module,
      Provider<CategoryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectCategoryUseCase get() {
    // A null result throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        module.provideSelectCategoryUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCategoryUseCase> create(DomainModule module,
      Provider<CategoryRepository> repositoryProvider) {
    return new DomainModule_ProvideSelectCategoryUseCaseFactory(module, repositoryProvider);
  }
}

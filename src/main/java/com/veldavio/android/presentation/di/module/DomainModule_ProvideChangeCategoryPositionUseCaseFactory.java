/*
 * Supplies ChangeCategoryPositionUseCase for injection. It does this by passing the
 * CategoryRepository from its provider to DomainModule.provideChangeCategoryPositionUseCase.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.category.ChangeCategoryPositionUseCase;
import com.veldavio.android.domain.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideChangeCategoryPositionUseCaseFactory implements Factory<ChangeCategoryPositionUseCase> {
  private final DomainModule module;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public DomainModule_ProvideChangeCategoryPositionUseCaseFactory(DomainModule module,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.module = module;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  /**
   * Resolves the repository each time it is called and keeps nothing between calls, so every
   * injection gets a fresh use case. A null from the module becomes a NullPointerException
   * carrying the message below.
   */
  @Override
  public ChangeCategoryPositionUseCase get() {
    return Preconditions.checkNotNull(
        module.provideChangeCategoryPositionUseCase(categoryRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeCategoryPositionUseCase> create(DomainModule module,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new DomainModule_ProvideChangeCategoryPositionUseCaseFactory(module, categoryRepositoryProvider);
  }
}

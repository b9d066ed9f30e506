/*
 * Supplies a SelectedCategoriesUseCase. On each get() it fetches a CategoryRepository, passes it
 * to DomainModule.provideSelectedCategoriesUseCase and returns the result after a null check.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.category.SelectedCategoriesUseCase;
import com.veldavio.android.domain.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSelectedCategoriesUseCaseFactory implements Factory<SelectedCategoriesUseCase> {
  private final DomainModule module;

  /**
   * Asked for a value only inside get(), never in the constructor.
   */
  private final Provider<CategoryRepository> repositoryProvider;

  public DomainModule_ProvideSelectedCategoriesUseCaseFactory(DomainModule module,
      Provider<CategoryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectedCategoriesUseCase get() {
    // Nothing is kept between calls, so every get() runs the module method again. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSelectedCategoriesUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectedCategoriesUseCase> create(DomainModule module,
      Provider<CategoryRepository> repositoryProvider) {
    return new DomainModule_ProvideSelectedCategoriesUseCaseFactory(module, repositoryProvider);
  }
}

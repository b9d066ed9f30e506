/*
 * Turns AppDependedDataModule.provideCategoryRepository into a Factory. Each get() asks the stored
 * provider for a CategoryDataRepository, hands it to the module, and returns the result typed as
 * CategoryRepository. Nothing is cached here, so repeated get() calls yield as many instances as
 * the CategoryDataRepository provider hands out.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.CategoryDataRepository;
import com.veldavio.android.domain.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDependedDataModule_ProvideCategoryRepositoryFactory implements Factory<CategoryRepository> {
  private final AppDependedDataModule module;

  private final Provider<CategoryDataRepository> categoryDataRepositoryProvider;

  public AppDependedDataModule_ProvideCategoryRepositoryFactory(AppDependedDataModule module,
      Provider<CategoryDataRepository> categoryDataRepositoryProvider) {
    this.module = module;
    this.categoryDataRepositoryProvider = categoryDataRepositoryProvider;
  }

  @Override
  public CategoryRepository get() {
    // A null from the module method raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCategoryRepository(categoryDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryRepository> create(AppDependedDataModule module,
      Provider<CategoryDataRepository> categoryDataRepositoryProvider) {
    return new AppDependedDataModule_ProvideCategoryRepositoryFactory(module, categoryDataRepositoryProvider);
  }
}

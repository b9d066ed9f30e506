/*
 * Dagger module that binds the domain CategoryRepository and PostRepository interfaces to their
 * data-layer implementations by returning the injected instance unchanged.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.CategoryDataRepository;
import com.veldavio.android.data.repository.PostDataRepository;
import com.veldavio.android.domain.repository.CategoryRepository;
import com.veldavio.android.domain.repository.PostRepository;

import dagger.Provides;

@dagger.Module public class AppDependedDataModule {

  /**
   * Returns the argument as is, so every CategoryRepository consumer receives whatever
   * CategoryDataRepository the graph builds.
   */
  @Provides CategoryRepository provideCategoryRepository(CategoryDataRepository categoryDataRepository) {
    return categoryDataRepository;
  }
  /**
   * Binds the general PostRepository interface to PostDataRepository, so every PostRepository
   * injection gets this implementation.
   */
  @Provides PostRepository providePostRepository(PostDataRepository postDataRepository) {
    return postDataRepository;
  }

}

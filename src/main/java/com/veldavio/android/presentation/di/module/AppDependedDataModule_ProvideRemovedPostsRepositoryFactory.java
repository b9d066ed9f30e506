package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.PostDataRepository;
import com.veldavio.android.domain.repository.PostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the PostRepository binding declared as provideRemovedPostsRepository; the field name
 * follows that method rather than the bound type.
 */
public final class AppDependedDataModule_ProvideRemovedPostsRepositoryFactory implements Factory<PostRepository> {
  private final AppDependedDataModule module;

  private final Provider<PostDataRepository> removedPostsDataRepositoryProvider;

  public AppDependedDataModule_ProvideRemovedPostsRepositoryFactory(AppDependedDataModule module,
      Provider<PostDataRepository> removedPostsDataRepositoryProvider) {
    this.module = module;
    this.removedPostsDataRepositoryProvider = removedPostsDataRepositoryProvider;
  }

  @Override
  public PostRepository get() {
    // The provided PostDataRepository is passed straight through; a null from the module fails
    // here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRemovedPostsRepository(removedPostsDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostRepository> create(AppDependedDataModule module,
      Provider<PostDataRepository> removedPostsDataRepositoryProvider) {
    return new AppDependedDataModule_ProvideRemovedPostsRepositoryFactory(module, removedPostsDataRepositoryProvider);
  }
}

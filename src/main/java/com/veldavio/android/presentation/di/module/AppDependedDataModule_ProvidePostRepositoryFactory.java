/*
 * Dagger factory that supplies the PostRepository binding by passing a PostDataRepository from its
 * provider to the module's providePostRepository. Each get() calls the module method again and
 * rejects a null result. Any caching across calls would have to come from a wrapper around this
 * factory.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.PostDataRepository;
import com.veldavio.android.domain.repository.PostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the PostRepository binding declared as providePostRepository.
 */
public final class AppDependedDataModule_ProvidePostRepositoryFactory implements Factory<PostRepository> {
  private final AppDependedDataModule module;

  private final Provider<PostDataRepository> postDataRepositoryProvider;

  public AppDependedDataModule_ProvidePostRepositoryFactory(AppDependedDataModule module,
      Provider<PostDataRepository> postDataRepositoryProvider) {
    this.module = module;
    this.postDataRepositoryProvider = postDataRepositoryProvider;
  }

  @Override
  public PostRepository get() {
    // A null return from the module method throws NullPointerException with this message instead
    // of injecting null into a non-nullable binding.
    return Preconditions.checkNotNull(
        module.providePostRepository(postDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called by the component to wire the module instance and repository provider into one factory.
   */
  public static Factory<PostRepository> create(AppDependedDataModule module,
      Provider<PostDataRepository> postDataRepositoryProvider) {
    return new AppDependedDataModule_ProvidePostRepositoryFactory(module, postDataRepositoryProvider);
  }
}

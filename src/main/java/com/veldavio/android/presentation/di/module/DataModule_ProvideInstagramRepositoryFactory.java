/*
 * Factory for InstagramRepository. On each get(), the stored repositoryProvider supplies an
 * InstagramDataRepository, DataModule.provideInstagramRepository returns it unchanged, and the
 * value is null-checked before being returned. No result is kept between calls.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.InstagramDataRepository;
import com.veldavio.android.domain.repository.InstagramRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideInstagramRepositoryFactory implements Factory<InstagramRepository> {
  private final DataModule module;

  private final Provider<InstagramDataRepository> repositoryProvider;

  public DataModule_ProvideInstagramRepositoryFactory(DataModule module,
      Provider<InstagramDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InstagramRepository get() {
    // The order is provider first, then the module method, then the null check. A null result
    // throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideInstagramRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstagramRepository> create(DataModule module,
      Provider<InstagramDataRepository> repositoryProvider) {
    return new DataModule_ProvideInstagramRepositoryFactory(module, repositoryProvider);
  }
}

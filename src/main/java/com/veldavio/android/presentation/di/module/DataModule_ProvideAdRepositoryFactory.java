/*
 * Adapts DataModule.provideAdRepository to Dagger's Factory interface. get() fetches an
 * AdDataRepository from the stored provider, passes it through the module, and returns it as an
 * AdRepository. Construction through create or the constructor just stores references.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.AdDataRepository;
import com.veldavio.android.domain.repository.AdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAdRepositoryFactory implements Factory<AdRepository> {
  private final DataModule module;

  private final Provider<AdDataRepository> repositoryProvider;

  public DataModule_ProvideAdRepositoryFactory(DataModule module,
      Provider<AdDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdRepository get() {
    // A null from the module method fails here with a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideAdRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdRepository> create(DataModule module,
      Provider<AdDataRepository> repositoryProvider) {
    return new DataModule_ProvideAdRepositoryFactory(module, repositoryProvider);
  }
}

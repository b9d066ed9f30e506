/*
 * Factory wrapping DataModule.provideConfigRepository: get() reads a ConfigDataRepository from
 * configRepositoryProvider and returns it typed as ConfigRepository, after checking it is not
 * null. create and the constructor only keep references, and the module method is called anew on
 * every get().
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.ConfigDataRepository;
import com.veldavio.android.domain.repository.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final DataModule module;

  private final Provider<ConfigDataRepository> configRepositoryProvider;

  public DataModule_ProvideConfigRepositoryFactory(DataModule module,
      Provider<ConfigDataRepository> configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ConfigRepository get() {
    // A null from provideConfigRepository becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideConfigRepository(configRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigRepository> create(DataModule module,
      Provider<ConfigDataRepository> configRepositoryProvider) {
    return new DataModule_ProvideConfigRepositoryFactory(module, configRepositoryProvider);
  }
}

/*
 * Supplies ConfigUseCase for injection. It does this by passing the ConfigRepository from its
 * provider to DomainModule.provideConfigUseCase.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.config.ConfigUseCase;
import com.veldavio.android.domain.repository.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideConfigUseCaseFactory implements Factory<ConfigUseCase> {
  private final DomainModule module;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public DomainModule_ProvideConfigUseCaseFactory(DomainModule module,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * Reads the repository only at call time and builds a new use case on each call. If the module
   * returns null, a NullPointerException with the message below is thrown.
   */
  @Override
  public ConfigUseCase get() {
    return Preconditions.checkNotNull(
        module.provideConfigUseCase(configRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigUseCase> create(DomainModule module,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new DomainModule_ProvideConfigUseCaseFactory(module, configRepositoryProvider);
  }
}

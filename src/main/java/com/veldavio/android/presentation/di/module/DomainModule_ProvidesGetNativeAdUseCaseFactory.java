/*
 * Supplies a GetNativeAdUseCase. Each get() pulls an AdRepository from its provider, calls
 * DomainModule.providesGetNativeAdUseCase with it and rejects a null result.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.ad.GetNativeAdUseCase;
import com.veldavio.android.domain.repository.AdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidesGetNativeAdUseCaseFactory implements Factory<GetNativeAdUseCase> {
  private final DomainModule module;

  private final Provider<AdRepository> adRepositoryProvider;

  public DomainModule_ProvidesGetNativeAdUseCaseFactory(DomainModule module,
      Provider<AdRepository> adRepositoryProvider) {
    this.module = module;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  @Override
  public GetNativeAdUseCase get() {
    // No instance is kept, so every get() fetches the repository and calls the module method. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesGetNativeAdUseCase(adRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Shortcut for the constructor, taking the same two arguments.
   */
  public static Factory<GetNativeAdUseCase> create(DomainModule module,
      Provider<AdRepository> adRepositoryProvider) {
    return new DomainModule_ProvidesGetNativeAdUseCaseFactory(module, adRepositoryProvider);
  }
}

/*
 * Supplies a GetBannerAdUseCase made by DomainModule.providesGetBannerAdUseCase from the
 * AdRepository its provider returns when get() is called.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.ad.GetBannerAdUseCase;
import com.veldavio.android.domain.repository.AdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidesGetBannerAdUseCaseFactory implements Factory<GetBannerAdUseCase> {
  private final DomainModule module;

  /**
   * The same AdRepository type feeds the native ad factory. Whether the two share an instance
   * depends on the provider given.
   */
  private final Provider<AdRepository> adRepositoryProvider;

  public DomainModule_ProvidesGetBannerAdUseCaseFactory(DomainModule module,
      Provider<AdRepository> adRepositoryProvider) {
    this.module = module;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  @Override
  public GetBannerAdUseCase get() {
    // Each call runs the module method again, and a null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesGetBannerAdUseCase(adRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetBannerAdUseCase> create(DomainModule module,
      Provider<AdRepository> adRepositoryProvider) {
    return new DomainModule_ProvidesGetBannerAdUseCaseFactory(module, adRepositoryProvider);
  }
}

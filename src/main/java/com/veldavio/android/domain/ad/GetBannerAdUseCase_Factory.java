/*
 * Builds GetBannerAdUseCase instances for Dagger. Each get() pulls an AdRepository from its
 * provider, constructs the use case with it, then runs the members injector on the new object
 * before returning it.
 */
package com.veldavio.android.domain.ad;

import com.veldavio.android.domain.repository.AdRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetBannerAdUseCase_Factory implements Factory<GetBannerAdUseCase> {
  private final MembersInjector<GetBannerAdUseCase> getBannerAdUseCaseMembersInjector;

  /**
   * Read on every get() rather than in the constructor, so the repository is resolved when each
   * instance is built.
   */
  private final Provider<AdRepository> adRepositoryProvider;

  public GetBannerAdUseCase_Factory(
      MembersInjector<GetBannerAdUseCase> getBannerAdUseCaseMembersInjector,
      Provider<AdRepository> adRepositoryProvider) {
    this.getBannerAdUseCaseMembersInjector = getBannerAdUseCaseMembersInjector;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  @Override
  public GetBannerAdUseCase get() {
    // No caching happens here: each call yields a new use case, and constructor injection runs
    // before member injection.
    return MembersInjectors.injectMembers(getBannerAdUseCaseMembersInjector, new GetBannerAdUseCase(adRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returning the factory typed as Factory.
   */
  public static Factory<GetBannerAdUseCase> create(
      MembersInjector<GetBannerAdUseCase> getBannerAdUseCaseMembersInjector,
      Provider<AdRepository> adRepositoryProvider) {
    return new GetBannerAdUseCase_Factory(getBannerAdUseCaseMembersInjector, adRepositoryProvider);
  }
}

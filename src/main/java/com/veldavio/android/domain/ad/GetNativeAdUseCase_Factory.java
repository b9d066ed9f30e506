/*
 * Builds GetNativeAdUseCase instances for Dagger. Each get() takes an AdRepository from the
 * provider, passes it to the constructor, then lets the members injector handle any injected
 * fields or methods of the new instance.
 */
package com.veldavio.android.domain.ad;

import com.veldavio.android.domain.repository.AdRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetNativeAdUseCase_Factory implements Factory<GetNativeAdUseCase> {
  private final MembersInjector<GetNativeAdUseCase> getNativeAdUseCaseMembersInjector;

  /**
   * Consulted on each get(), so every use case receives whatever repository the provider returns
   * at that moment.
   */
  private final Provider<AdRepository> adRepositoryProvider;

  public GetNativeAdUseCase_Factory(
      MembersInjector<GetNativeAdUseCase> getNativeAdUseCaseMembersInjector,
      Provider<AdRepository> adRepositoryProvider) {
    this.getNativeAdUseCaseMembersInjector = getNativeAdUseCaseMembersInjector;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  @Override
  public GetNativeAdUseCase get() {
    // Returns a fresh instance on every call, after member injection has run on it.
    return MembersInjectors.injectMembers(getNativeAdUseCaseMembersInjector, new GetNativeAdUseCase(adRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor, but typed as Factory.
   */
  public static Factory<GetNativeAdUseCase> create(
      MembersInjector<GetNativeAdUseCase> getNativeAdUseCaseMembersInjector,
      Provider<AdRepository> adRepositoryProvider) {
    return new GetNativeAdUseCase_Factory(getNativeAdUseCaseMembersInjector, adRepositoryProvider);
  }
}

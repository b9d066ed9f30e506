/*
 * Dagger factory for PixelUseCase. Every get() asks the provider for a PixelRepository, constructs
 * a new use case with it, and runs the members injector on that instance before returning it.
 */
package com.veldavio.android.domain.pixel;

import com.veldavio.android.domain.repository.PixelRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PixelUseCase_Factory implements Factory<PixelUseCase> {
  private final MembersInjector<PixelUseCase> pixelUseCaseMembersInjector;

  private final Provider<PixelRepository> pixelRepositoryProvider;

  public PixelUseCase_Factory(
      MembersInjector<PixelUseCase> pixelUseCaseMembersInjector,
      Provider<PixelRepository> pixelRepositoryProvider) {
    this.pixelUseCaseMembersInjector = pixelUseCaseMembersInjector;
    this.pixelRepositoryProvider = pixelRepositoryProvider;
  }

  @Override
  public PixelUseCase get() {
    // injectMembers applies the injector to the new instance and returns that same instance.
    return MembersInjectors.injectMembers(pixelUseCaseMembersInjector, new PixelUseCase(pixelRepositoryProvider.get()));
  }

  public static Factory<PixelUseCase> create(
      MembersInjector<PixelUseCase> pixelUseCaseMembersInjector,
      Provider<PixelRepository> pixelRepositoryProvider) {
    return new PixelUseCase_Factory(pixelUseCaseMembersInjector, pixelRepositoryProvider);
  }
}

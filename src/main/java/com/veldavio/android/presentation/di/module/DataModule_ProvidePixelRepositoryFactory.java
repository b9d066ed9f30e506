/*
 * Factory for PixelRepository built on DataModule.providePixelRepository. get() pulls a
 * PixelDataRepository from pixelDataRepositoryProvider and passes it through the module method,
 * which returns it as is. The result is null-checked before it is returned. The factory caches
 * nothing, so each get() repeats the provider call.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.PixelDataRepository;
import com.veldavio.android.domain.repository.PixelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePixelRepositoryFactory implements Factory<PixelRepository> {
  private final DataModule module;

  private final Provider<PixelDataRepository> pixelDataRepositoryProvider;

  public DataModule_ProvidePixelRepositoryFactory(DataModule module,
      Provider<PixelDataRepository> pixelDataRepositoryProvider) {
    this.module = module;
    this.pixelDataRepositoryProvider = pixelDataRepositoryProvider;
  }

  @Override
  public PixelRepository get() {
    // If the module returns null, Preconditions throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.providePixelRepository(pixelDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PixelRepository> create(DataModule module,
      Provider<PixelDataRepository> pixelDataRepositoryProvider) {
    return new DataModule_ProvidePixelRepositoryFactory(module, pixelDataRepositoryProvider);
  }
}

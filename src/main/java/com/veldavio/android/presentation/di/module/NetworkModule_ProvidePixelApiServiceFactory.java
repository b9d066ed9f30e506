/*
 * Creates the PixelApi binding by calling NetworkModule.providePixelApiService, which takes no
 * injected dependencies.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.network.api.PixelApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidePixelApiServiceFactory implements Factory<PixelApi> {
  private final NetworkModule module;

  public NetworkModule_ProvidePixelApiServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PixelApi get() {
    // Each call runs the module method again, building a new client and Retrofit; null throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePixelApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PixelApi> create(NetworkModule module) {
    return new NetworkModule_ProvidePixelApiServiceFactory(module);
  }
}

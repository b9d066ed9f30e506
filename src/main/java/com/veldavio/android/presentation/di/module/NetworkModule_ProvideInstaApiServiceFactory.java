/*
 * Creates the InstaApi binding by calling NetworkModule.provideInstaApiService, which needs no
 * injected dependencies.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.network.api.InstaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideInstaApiServiceFactory implements Factory<InstaApi> {
  private final NetworkModule module;

  public NetworkModule_ProvideInstaApiServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public InstaApi get() {
    // A new Retrofit instance and client are built on each call unless a scope wrapper caches the
    // result; null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideInstaApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstaApi> create(NetworkModule module) {
    return new NetworkModule_ProvideInstaApiServiceFactory(module);
  }
}

/*
 * Creates the YouTubeApi binding by calling NetworkModule.provideYoutubeApi, which needs no
 * injected dependencies.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.network.api.YouTubeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideYoutubeApiFactory implements Factory<YouTubeApi> {
  private final NetworkModule module;

  public NetworkModule_ProvideYoutubeApiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public YouTubeApi get() {
    // Each call builds a new 60-second-timeout client and Retrofit; null throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideYoutubeApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YouTubeApi> create(NetworkModule module) {
    return new NetworkModule_ProvideYoutubeApiFactory(module);
  }
}

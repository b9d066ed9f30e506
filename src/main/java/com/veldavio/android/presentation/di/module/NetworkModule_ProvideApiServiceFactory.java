/*
 * Creates the ServerService binding by pulling four dependencies from their providers and passing
 * them to NetworkModule.provideApiService. The OkHttpClient and Gson it receives are the module's
 * own singleton bindings, so this service shares their interceptors and PostAdapterFactory. The
 * remote config repository is read inside the module method to build the base URL.
 */
package com.veldavio.android.presentation.di.module;

import android.content.Context;

import com.veldavio.android.data.network.api.ServerService;
import com.veldavio.android.domain.repository.RemoteConfigRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApiServiceFactory implements Factory<ServerService> {
  private final NetworkModule module;

  /**
   * Each field is a provider rather than a value, so nothing is resolved until get() is called.
   */
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideApiServiceFactory(NetworkModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServerService get() {
    // Providers are resolved left to right on every call, then the module method builds the
    // Retrofit service; a null result raises NullPointerException with this message. Caching to
    // one instance is left to the @Singleton scope on the module method, not done here.
    return Preconditions.checkNotNull(
        module.provideApiService(remoteConfigRepositoryProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerService> create(NetworkModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, remoteConfigRepositoryProvider, okHttpClientProvider, gsonProvider, contextProvider);
  }
}

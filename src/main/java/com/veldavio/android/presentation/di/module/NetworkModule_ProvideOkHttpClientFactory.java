/*
 * Creates the shared OkHttpClient binding from the remote config repository, which the module
 * hands to HostSelectionInterceptor. The client it yields is the one ServerService is built on.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.module = module;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // The repository is resolved on every call and the module builds a fresh client; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(remoteConfigRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, remoteConfigRepositoryProvider);
  }
}

/*
 * Creates the CommentsService binding by resolving the remote config repository and the Android
 * Context and passing them to NetworkModule.provideCommentsApiService. That method builds its own
 * OkHttpClient, so no client or Gson provider is needed here.
 */
package com.veldavio.android.presentation.di.module;

import android.content.Context;

import com.veldavio.android.data.network.api.CommentsService;
import com.veldavio.android.domain.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCommentsApiServiceFactory implements Factory<CommentsService> {
  private final NetworkModule module;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCommentsApiServiceFactory(NetworkModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommentsService get() {
    // Both providers are resolved on each get(); the module then reads the comments domain
    // synchronously, so a slow or unready config repository delays this call. A null return
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCommentsApiService(remoteConfigRepositoryProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsService> create(NetworkModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCommentsApiServiceFactory(module, remoteConfigRepositoryProvider, contextProvider);
  }
}

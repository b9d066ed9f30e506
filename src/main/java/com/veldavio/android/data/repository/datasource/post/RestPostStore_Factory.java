/*
 * Supplies RestPostStore objects that combine the network ServerService with a PostRequestMapper,
 * both resolved from providers at request time.
 */
package com.veldavio.android.data.repository.datasource.post;

import com.veldavio.android.data.entity.mapper.PostRequestMapper;
import com.veldavio.android.data.network.api.ServerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestPostStore_Factory implements Factory<RestPostStore> {
  private final Provider<ServerService> serverServiceProvider;

  private final Provider<PostRequestMapper> postRequestMapperProvider;

  public RestPostStore_Factory(Provider<ServerService> serverServiceProvider,
      Provider<PostRequestMapper> postRequestMapperProvider) {
    this.serverServiceProvider = serverServiceProvider;
    this.postRequestMapperProvider = postRequestMapperProvider;
  }

  @Override
  public RestPostStore get() {
    // Service first, then mapper, matching the RestPostStore constructor; every call yields a new
    // store, while the service and mapper objects it receives are shared only if their providers
    // return shared ones.
    return new RestPostStore(serverServiceProvider.get(), postRequestMapperProvider.get());
  }

  /**
   * Returns the Factory interface so callers build through this method instead of naming the
   * concrete class.
   */
  public static Factory<RestPostStore> create(Provider<ServerService> serverServiceProvider,
      Provider<PostRequestMapper> postRequestMapperProvider) {
    return new RestPostStore_Factory(serverServiceProvider, postRequestMapperProvider);
  }
}

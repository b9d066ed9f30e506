/*
 * Creates RestConfigStore objects for injection from the ServerService held behind one provider,
 * the same service type the category and reaction stores use.
 */
package com.veldavio.android.data.repository.datasource.config;

import com.veldavio.android.data.network.api.ServerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestConfigStore_Factory implements Factory<RestConfigStore> {
  private final Provider<ServerService> serverServiceProvider;

  public RestConfigStore_Factory(Provider<ServerService> serverServiceProvider) {
    this.serverServiceProvider = serverServiceProvider;
  }

  @Override
  public RestConfigStore get() {
    // Nothing is memoised, so each call returns a new store.
    return new RestConfigStore(serverServiceProvider.get());
  }

  public static Factory<RestConfigStore> create(Provider<ServerService> serverServiceProvider) {
    return new RestConfigStore_Factory(serverServiceProvider);
  }
}

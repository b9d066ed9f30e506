/*
 * Creates RestReactionsStore objects for injection, each wrapping the ServerService drawn from its
 * single provider.
 */
package com.veldavio.android.data.repository.datasource.reactions;

import com.veldavio.android.data.network.api.ServerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestReactionsStore_Factory implements Factory<RestReactionsStore> {
  private final Provider<ServerService> serverServiceProvider;

  public RestReactionsStore_Factory(Provider<ServerService> serverServiceProvider) {
    this.serverServiceProvider = serverServiceProvider;
  }

  @Override
  public RestReactionsStore get() {
    // ServerService is pulled only when a store is needed, and a new RestReactionsStore is built
    // on every call.
    return new RestReactionsStore(serverServiceProvider.get());
  }

  public static Factory<RestReactionsStore> create(Provider<ServerService> serverServiceProvider) {
    return new RestReactionsStore_Factory(serverServiceProvider);
  }
}

/*
 * Produces RestCategoryStore objects for injection by passing the ServerService from its provider
 * into the store's constructor.
 */
package com.veldavio.android.data.repository.datasource.category;

import com.veldavio.android.data.network.api.ServerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestCategoryStore_Factory implements Factory<RestCategoryStore> {
  private final Provider<ServerService> serverServiceProvider;

  public RestCategoryStore_Factory(Provider<ServerService> serverServiceProvider) {
    this.serverServiceProvider = serverServiceProvider;
  }

  @Override
  public RestCategoryStore get() {
    // ServerService is resolved only when a store is requested, and every request constructs a
    // separate store object around it.
    return new RestCategoryStore(serverServiceProvider.get());
  }

  public static Factory<RestCategoryStore> create(Provider<ServerService> serverServiceProvider) {
    return new RestCategoryStore_Factory(serverServiceProvider);
  }
}

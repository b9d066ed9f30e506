/*
 * Dagger factory for ConfigDataRepository. Each get() fetches a RestConfigStore from the stored
 * provider and builds a new repository around it. The static create method builds the factory from
 * that provider.
 */
package com.veldavio.android.data.repository;

import com.veldavio.android.data.repository.datasource.config.RestConfigStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigDataRepository_Factory implements Factory<ConfigDataRepository> {
    private final Provider<RestConfigStore> restConfigStoreProvider;

    public ConfigDataRepository_Factory(Provider<RestConfigStore> restConfigStoreProvider) {
        this.restConfigStoreProvider = restConfigStoreProvider;
    }

    @Override
    public ConfigDataRepository get() {
        return new ConfigDataRepository(restConfigStoreProvider.get());
    }

    public static Factory<ConfigDataRepository> create(Provider<RestConfigStore> restConfigStoreProvider) {
        return new ConfigDataRepository_Factory(restConfigStoreProvider);
    }
}

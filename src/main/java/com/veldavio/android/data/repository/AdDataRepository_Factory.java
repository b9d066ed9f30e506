/*
 * Dagger factory for AdDataRepository. Each get() takes an AdRestStore from the stored provider
 * and passes it to a new repository, keeping nothing between calls. The static create method
 * builds the factory from that provider.
 */
package com.veldavio.android.data.repository;

import com.veldavio.android.data.repository.datasource.ad.AdRestStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdDataRepository_Factory implements Factory<AdDataRepository> {
    private final Provider<AdRestStore> adRestStoreProvider;

    public AdDataRepository_Factory(Provider<AdRestStore> adRestStoreProvider) {
        this.adRestStoreProvider = adRestStoreProvider;
    }

    @Override
    public AdDataRepository get() {
        return new AdDataRepository(adRestStoreProvider.get());
    }

    public static Factory<AdDataRepository> create(Provider<AdRestStore> adRestStoreProvider) {
        return new AdDataRepository_Factory(adRestStoreProvider);
    }
}

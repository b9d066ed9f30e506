/*
 * Dagger factory for InstagramDataRepository. Each get() takes an InstaApi from the stored
 * provider and builds a new repository with it. The static create method builds the factory from
 * that provider.
 */
package com.veldavio.android.data.repository;

import com.veldavio.android.data.network.api.InstaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstagramDataRepository_Factory implements Factory<InstagramDataRepository> {
    private final Provider<InstaApi> instaApiProvider;

    public InstagramDataRepository_Factory(Provider<InstaApi> instaApiProvider) {
        this.instaApiProvider = instaApiProvider;
    }

    @Override
    public InstagramDataRepository get() {
        return new InstagramDataRepository(instaApiProvider.get());
    }

    public static Factory<InstagramDataRepository> create(Provider<InstaApi> instaApiProvider) {
        return new InstagramDataRepository_Factory(instaApiProvider);
    }
}

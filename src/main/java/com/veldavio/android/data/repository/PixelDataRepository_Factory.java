/*
 * Dagger factory for PixelDataRepository. Despite the field's name, the provider supplies a
 * PixelApi, which each get() passes to a new repository. The static create method builds the
 * factory.
 */
package com.veldavio.android.data.repository;

import com.veldavio.android.data.network.api.PixelApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PixelDataRepository_Factory implements Factory<PixelDataRepository> {
    private final Provider<PixelApi> pixelServiceProvider;

    public PixelDataRepository_Factory(Provider<PixelApi> pixelServiceProvider) {
        this.pixelServiceProvider = pixelServiceProvider;
    }

    @Override
    public PixelDataRepository get() {
        return new PixelDataRepository(pixelServiceProvider.get());
    }

    public static Factory<PixelDataRepository> create(Provider<PixelApi> pixelServiceProvider) {
        return new PixelDataRepository_Factory(pixelServiceProvider);
    }
}

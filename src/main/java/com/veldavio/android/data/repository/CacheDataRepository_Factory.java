/*
 * Dagger factory for CacheDataRepository. Each get() takes a FileCache from the stored provider
 * and wraps it in a new repository. The static create method is the way to build the factory from
 * that provider.
 */
package com.veldavio.android.data.repository;

import com.veldavio.android.data.repository.datasource.filecache.FileCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheDataRepository_Factory implements Factory<CacheDataRepository> {
    private final Provider<FileCache> fileCacheProvider;

    public CacheDataRepository_Factory(Provider<FileCache> fileCacheProvider) {
        this.fileCacheProvider = fileCacheProvider;
    }

    @Override
    public CacheDataRepository get() {
        return new CacheDataRepository(fileCacheProvider.get());
    }

    public static Factory<CacheDataRepository> create(Provider<FileCache> fileCacheProvider) {
        return new CacheDataRepository_Factory(fileCacheProvider);
    }
}

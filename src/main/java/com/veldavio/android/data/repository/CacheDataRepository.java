/*
 * Implements CacheRepository by passing both operations to the injected FileCache. Its Either
 * results are returned unchanged, so a failure arrives as the Exception side and a success as a
 * Long.
 */
package com.veldavio.android.data.repository;

import com.veldavio.android.data.network.response.Either;
import com.veldavio.android.data.repository.datasource.filecache.FileCache;
import com.veldavio.android.domain.repository.CacheRepository;

import javax.inject.Inject;

public class CacheDataRepository implements CacheRepository {

    private final FileCache fileCache;

    @Inject
    public CacheDataRepository(FileCache fileCache) {
        this.fileCache = fileCache;
    }

    @Override
    public Either<Exception, Long> clearCache() {
        return fileCache.clearCache();
    }

    @Override
    public Either<Exception, Long> getCacheSize() {
        return fileCache.getCacheSize();
    }
}

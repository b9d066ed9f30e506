/*
 * Abstracts reading and clearing the cache, each returning an exception-or-Long result.
 */
package com.veldavio.android.domain.repository;

import com.veldavio.android.data.network.response.Either;

public interface CacheRepository {

    Either<Exception,Long> getCacheSize();

    Either<Exception,Long> clearCache();
}

/*
 * Reports the cache size as a Long by calling CacheRepository.getCacheSize inside the AsyncUseCase
 * asyncAwait helper. execute returns whatever asyncAwait yields for that lambda.
 */
package com.veldavio.android.domain.settings

import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.CacheRepository
import javax.inject.Inject

class CacheSizeUseCase @Inject constructor(private val cacheRepository: CacheRepository)
    : AsyncUseCase<Either<Exception, Long>>() {

    override suspend fun execute(): Either<Exception, Long> {
        return asyncAwait {
            cacheRepository.getCacheSize()
        }
    }
}

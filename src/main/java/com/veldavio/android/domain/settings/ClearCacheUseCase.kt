/*
 * Clears stored posts, bookmarks included, and then clears the cache, both inside one asyncAwait
 * block. The lambda's value, and so the Either<Exception, Long> that execute returns, comes from
 * clearCache because it is the last expression.
 */
package com.veldavio.android.domain.settings

import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.CacheRepository
import com.veldavio.android.domain.repository.PostRepository
import javax.inject.Inject

class ClearCacheUseCase @Inject constructor(
    private val cacheRepository: CacheRepository,
    private val postRepository: PostRepository
) : AsyncUseCase<Either<Exception, Long>>() {

    override suspend fun execute(): Either<Exception, Long> {
        return asyncAwait {
            // Runs before clearCache, and its Int result is discarded.
            postRepository.clearAll(shouldClearBookmarks = true)
            cacheRepository.clearCache()
        }
    }
}

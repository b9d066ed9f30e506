/*
 * Fetches Instagram data for one URL through the repository on the IO dispatcher and returns the
 * repository's Either of exception or value unchanged.
 */
package com.veldavio.android.domain.elements

import com.veldavio.android.data.entity.Instagram
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.InstagramRepository
import javax.inject.Inject

class InstagramUseCase @Inject constructor(
        private val instagramRepository: InstagramRepository
) : AsyncUseCase<Either<Exception, Instagram>>() {

    /**
     * Must be assigned before execute, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var url: String

    override suspend fun execute(): Either<Exception, Instagram> {
        return asyncAwait {
            instagramRepository.getInstagram(url)
        }
    }
}

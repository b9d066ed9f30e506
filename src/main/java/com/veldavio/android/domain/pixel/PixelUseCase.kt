/*
 * Asks the pixel repository on the IO dispatcher to load the pixel for one post id, and returns
 * nothing.
 */
package com.veldavio.android.domain.pixel

import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.PixelRepository
import javax.inject.Inject

class PixelUseCase @Inject constructor(
    private val pixelRepository: PixelRepository
): AsyncUseCase<Unit>(){

    /**
     * Defaults to 0 when a caller does not set it, and that 0 goes to the repository as is.
     */
    var postId: Int = 0

    override suspend fun execute() {
        asyncAwait {
            pixelRepository.loadPixel(postId = postId)
        }
    }


}

/*
 * Declares loadPixel, which takes a post id and returns no result to the caller.
 */
package com.veldavio.android.domain.repository

interface PixelRepository {
    fun loadPixel(postId: Int)
}

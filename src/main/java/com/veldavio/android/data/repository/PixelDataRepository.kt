/*
 * Requests a pixel for a post id with a blocking call and discards the response; an IOException is
 * swallowed, so the caller never learns of a failure.
 */
package com.veldavio.android.data.repository

import com.veldavio.android.data.network.api.PixelApi
import com.veldavio.android.domain.repository.PixelRepository
import java.io.IOException
import javax.inject.Inject

class PixelDataRepository @Inject constructor(
  val pixelService: PixelApi
) : PixelRepository {

  override fun loadPixel(postId: Int) {
    try {
      pixelService.getPixel(postId).execute()
    } catch (ioe: IOException) {
      // no-op
    }
  }

}

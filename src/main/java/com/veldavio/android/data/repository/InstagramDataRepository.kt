/*
 * Fetches an Instagram entity for a URL with a blocking Retrofit call and wraps the outcome in
 * Either.
 */
package com.veldavio.android.data.repository

import com.veldavio.android.data.entity.Instagram
import com.veldavio.android.data.network.api.InstaApi
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.Either.Error
import com.veldavio.android.domain.repository.InstagramRepository
import java.io.IOException
import javax.inject.Inject

class InstagramDataRepository @Inject constructor(
  private val instaApi: InstaApi
): InstagramRepository {

  override fun getInstagram(url: String): Either<Exception, Instagram> {

    return try{
      val response = instaApi.getInstagram(url).execute()

      val body = response.body()

      // A status below 300 with a body gives Value; any other status, a missing body or an
      // IOException gives a bare Exception carrying no status or cause.
      if (response.code() < 300 && body != null) {
        Either.Value(body)
      } else {
        Error(Exception())
      }
    } catch (e: IOException) {
      Error(Exception())
    }

  }


}

/*
 * Declares a lookup that takes a URL string and returns an Instagram entity wrapped in an Either.
 */
package com.veldavio.android.domain.repository

import com.veldavio.android.data.entity.Instagram
import com.veldavio.android.data.network.response.Either

interface InstagramRepository {
    fun getInstagram(url: String): Either<Exception, Instagram>
}

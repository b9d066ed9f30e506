/*
 * Declares account calls: loginFb yields a ProfileModel, while authorize and logout yield a
 * ServerResponse. Each is wrapped in an Either with an Exception on the left.
 */
package com.veldavio.android.domain.repository

import com.veldavio.android.data.network.request.CommentsAuthorizationRequest
import com.veldavio.android.data.network.request.LoginFbRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.ProfileModel
import com.veldavio.android.data.network.response.ServerResponse

interface UserRepository {
    fun loginFb(request: LoginFbRequest): Either<Exception, ProfileModel>

    fun authorize(request: CommentsAuthorizationRequest): Either<Exception, ServerResponse>

    /**
     * Takes only a request id string, where the other two calls take request objects.
     */
    fun logout(reqId: String): Either<Exception, ServerResponse>

}

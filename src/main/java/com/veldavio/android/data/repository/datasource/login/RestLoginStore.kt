/*
 * Wraps four blocking calls on the comments service (token exchange, profile fetch, push
 * registration and logout) and turns each outcome into an Either. Every method runs its call
 * synchronously with execute(), so callers must be off the main thread. A status below 300 with a
 * non-null body becomes Either.Value. Any other status, a null body or an IOException becomes
 * Either.Error holding a bare Exception. Only login reshapes the body, passing both the original
 * request and the response to LoginUserMapper; the others return the server body as it is.
 */
package com.veldavio.android.data.repository.datasource.login

import com.veldavio.android.data.entity.mapper.LoginUserMapper
import com.veldavio.android.data.network.api.CommentsService
import com.veldavio.android.data.network.request.CommentsAuthorizationRequest
import com.veldavio.android.data.network.request.LoginFbRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.ProfileModel
import com.veldavio.android.data.network.response.ServerProfile
import com.veldavio.android.data.network.response.ServerResponse
import com.veldavio.android.data.preference.Preferences

import java.io.IOException

import javax.inject.Inject

class RestLoginStore @Inject constructor(private val commentsApi: CommentsService, private val loginUserMapper: LoginUserMapper, private val preference: Preferences){
    fun login(request: LoginFbRequest): Either<Exception, ProfileModel> {
        try {
            // Only request.token is sent to the server; the whole request is handed to the mapper
            // afterwards together with the response.
            val result = commentsApi.getToken(request.token).execute()
            val loginResponse = result.body()
            // code() < 300 accepts any 1xx or 2xx status, but a 204 still fails here because
            // Retrofit gives a null body for it.
            return if (result.code() < 300 && loginResponse != null) {
                Either.Value(loginUserMapper.transform(request, loginResponse))
            } else Either.Error(Exception())
        } catch (exception: IOException) {
            // Network failures map to the same bare Exception as HTTP errors, so callers cannot
            // tell the two apart.
            return Either.Error(Exception())
        }
    }

    fun getProfile(token: String): Either<Exception, ServerProfile> {
        try {
            val result = commentsApi.getProfile(token).execute()
            val profile = result.body()
            return if (result.code() < 300 && profile != null) {
                Either.Value(profile)
            } else Either.Error(Exception())
        } catch (exception: IOException) {
            return Either.Error(Exception())
        }
    }

    fun authorize(request: CommentsAuthorizationRequest): Either<Exception, ServerResponse> {
        try {
            // The access token, device type and push token travel as three separate arguments
            // rather than as one request object.
            val result = commentsApi.registerPushes(request.accessToken, request.deviceType, request.pushToken).execute()
            val response = result.body()
            return if (result.code() < 300 && response != null) {
                Either.Value(response)
            } else Either.Error(Exception())
        } catch (exception: IOException) {
            return Either.Error(Exception())
        }
    }

    fun logout(regId: String?): Either<Exception, ServerResponse> {
        try {
            // regId may be null and is passed to the service unchanged.
            val result = commentsApi.logOut(regId).execute()
            val response = result.body()
            return if (result.code() < 300 && response != null) {
                Either.Value(response)
            } else Either.Error(Exception())
        } catch (exception: IOException) {
            return Either.Error(Exception())
        }
    }
}

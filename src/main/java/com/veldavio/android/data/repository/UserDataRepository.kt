/*
 * Serves the user repository by passing login, authorization and logout to the REST login store,
 * and keeps the profile cached in preferences. Facebook login writes the returned profile to
 * preferences. It then fetches the full profile by token, writes the mapped result, and answers
 * with whatever preferences then holds. Logout clears that cache.
 */
package com.veldavio.android.data.repository

import com.veldavio.android.data.entity.mapper.ProfileModelMapper
import com.veldavio.android.data.network.request.CommentsAuthorizationRequest
import com.veldavio.android.data.network.request.LoginFbRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.ProfileModel
import com.veldavio.android.data.network.response.ServerResponse
import com.veldavio.android.data.preference.Preferences
import com.veldavio.android.data.repository.datasource.login.RestLoginStore
import com.veldavio.android.domain.repository.UserRepository

import javax.inject.Inject

class UserDataRepository @Inject constructor(
        private val restLoginStore: RestLoginStore,
        private val preferences: Preferences,
        private val profileModelMapper: ProfileModelMapper
) : UserRepository {
    /**
     * The mapped profile is written to preferences as a side effect before it is returned.
     */
    private fun getUserProfileAndCache(token: String): Either<Exception, ProfileModel> =
            restLoginStore.getProfile(token)
                    .transform { profileModelMapper.transform(it).also { preferences.updateProfile(it) } }

    override fun authorize(request: CommentsAuthorizationRequest): Either<Exception, ServerResponse> =
            restLoginStore.authorize(request)

    override fun loginFb(request: LoginFbRequest): Either<Exception, ProfileModel> =
            restLoginStore.login(request)
                    .map {
                        preferences.updateProfile(it)
                        // The profile fetch only refreshes the cache; its outcome is not propagated
                        getUserProfileAndCache(it.userToken)
                        // Read back from preferences after both writes rather than taken from
                        // either response.
                        preferences.profile
                    }

    override fun logout(reqId: String): Either<Exception, ServerResponse> {
        // Cleared before the network call, so the local profile is gone even when the server
        // logout fails.
        preferences.removeProfile()
        return restLoginStore.logout(reqId)
    }
}

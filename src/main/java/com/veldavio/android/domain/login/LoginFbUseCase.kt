/*
 * Passes a login request to the user repository's loginFb call on the IO dispatcher and returns
 * its Either of exception or profile model unchanged.
 */
package com.veldavio.android.domain.login

import com.veldavio.android.data.network.request.AuthorizationRequest
import com.veldavio.android.data.network.request.LoginFbRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.ProfileModel
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.UserRepository
import javax.inject.Inject

class LoginFbUseCase @Inject constructor(
    private val userRepository: UserRepository
) : AsyncUseCase<Either<Exception, ProfileModel>>() {

    lateinit var authorizationRequest: AuthorizationRequest
    /**
     * Must be set before execute. It is read inside the IO block, so it has to stay assigned until
     * the repository call starts.
     */
    lateinit var request: LoginFbRequest

    override suspend fun execute(): Either<Exception, ProfileModel> {
        return asyncAwait {
            userRepository.loginFb(request)
        }
    }
}

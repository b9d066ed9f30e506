/*
 * Presenter for the main screen. Its init calls getRemoteConfig() on the repository, registers a
 * OneSignal callback that saves the id to preferences, and sends a OneSignal tag. Preferences is
 * the only profile source: resume, Facebook login success and logout each re-read it and push the
 * result to the view.
 */
package com.veldavio.android.presentation.view.activity.main

import com.veldavio.android.data.Device
import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.request.AuthorizationRequest
import com.veldavio.android.data.network.request.LoginFbRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.preference.Preferences
import com.veldavio.android.domain.login.LoginFbUseCase
import com.veldavio.android.domain.repository.RemoteConfigRepository
import com.veldavio.android.presentation.additional.FbUserInfo
import com.veldavio.android.presentation.core.presenter.BasePresenter
import com.onesignal.OneSignal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class MainPresenter @Inject constructor(
    private val loginFbUseCase: LoginFbUseCase,
    private val device: Device,
    private val preferences: Preferences,
    remoteConfigRepository: RemoteConfigRepository
) : BasePresenter<MainView>() {
    val posts: java.util.ArrayList<Post> = arrayListOf()

    init {
        remoteConfigRepository.getRemoteConfig()
        checkOneSignalId()
        setOneSignalTag()
    }

    private fun checkOneSignalId() {
        // The id is saved only when OneSignal invokes this callback, not synchronously inside
        // init.
        OneSignal.idsAvailable { userId, _ ->
            preferences.saveOneSignalId(userId)
        }
    }

    private fun setOneSignalTag() {
        OneSignal.sendTags(JSONObject(mapOf("userId" to "androidUser")))
    }

    private fun showProfile() {
        view?.showProfile(preferences.getProfile())
    }

    private val job = Job()
    /**
     * Main dispatcher, so view calls made after execute() resumes run on the main thread.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    public override fun onResume() {
        showProfile()
    }

    public override fun onPause() {
    }

    fun loginFb(fbUserInfo: FbUserInfo) {
        // Both request fields are set on the shared use case before launching, because execute()
        // reads them.
        loginFbUseCase.request = LoginFbRequest(fbUserInfo.token, fbUserInfo.userId)
        loginFbUseCase.authorizationRequest = AuthorizationRequest.Builder()
            .create(device)

        uiScope.launch {
            // An error is only printed and the view is not notified. On success the profile is
            // re-read from preferences and shown.
            when (val response = loginFbUseCase.execute()) {
                is Either.Error -> println("loginFbUseCase error ${response.error.message}")
                is Either.Value -> {
                    showProfile()
                }
            }
        }
    }

    fun logout() {
        // The profile is removed first, so the following showProfile() reads the emptied
        // preferences.
        preferences.removeProfile()
        showProfile()
    }
}

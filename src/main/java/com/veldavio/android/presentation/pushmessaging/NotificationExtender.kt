/*
 * Runs as OneSignal processes an incoming push and logs the post id from its extra data through
 * PushLogUseCase.
 */
package com.veldavio.android.presentation.pushmessaging

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.veldavio.android.debug_console.domain.interactor.PushLogUseCase
import com.onesignal.NotificationExtenderService
import com.onesignal.OSNotificationReceivedResult

class NotificationExtender : NotificationExtenderService() {

    override fun onNotificationProcessing(receivedResult: OSNotificationReceivedResult): Boolean {
        receivedResult.payload.additionalData?.let {
            PushLogUseCase().logPush(this, Gson().fromJson(it.toString(), NotificationPostId::class.java).id)
        }
        // Returning false leaves OneSignal to display its standard notification.
        return false
    }

    /**
     * This class also serves as the parse target for NotificationClickListener.
     */
    data class NotificationPostId(@SerializedName("id")val id:Int)

    companion object {
        private const val SHOW_CUSTOM_NOTIFICATION = true
        private const val SHOW_SYSTEM_NOTIFICATION = false
    }

}

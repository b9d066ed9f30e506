package com.veldavio.android.presentation.pushmessaging

import com.google.gson.annotations.SerializedName
import com.onesignal.NotificationExtenderService
import com.onesignal.OSNotificationReceivedResult

class NotificationExtender : NotificationExtenderService() {

    /**
     * Returning false lets OneSignal display its own notification. Returning true would suppress
     * it.
     */
    override fun onNotificationProcessing(receivedResult: OSNotificationReceivedResult): Boolean {
        return false
    }

    data class NotificationPostId(@SerializedName("id")val id:Int)

    companion object {
        private const val SHOW_CUSTOM_NOTIFICATION = true
        private const val SHOW_SYSTEM_NOTIFICATION = false
    }

}

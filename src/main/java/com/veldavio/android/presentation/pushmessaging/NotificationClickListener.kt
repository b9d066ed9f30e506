/*
 * Handles taps on OneSignal notifications by opening MainActivity with the post id taken from the
 * notification's extra data.
 */
package com.veldavio.android.presentation.pushmessaging

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.veldavio.android.presentation.view.activity.MainActivity
import com.google.gson.Gson
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal

class NotificationClickListener(val context: Context) : OneSignal.NotificationOpenedHandler {

    private val gson = Gson()

    override fun notificationOpened(result: OSNotificationOpenResult) {
        // A notification that carries no additional data is ignored, and nothing is launched.
        result.notification.payload.additionalData?.let {
            // The JSON payload is parsed with Gson into NotificationPostId, and only its integer
            // "id" field is used.
            val postId = gson.fromJson(it.toString(), NotificationExtender.NotificationPostId::class.java).id
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("post_id", postId)
            // NEW_TASK is set because the stored Context is not necessarily an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ContextCompat.startActivity(context, intent, null)
        }
    }

}

package com.veldavio.android.presentation.view.activity.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.veldavio.android.presentation.anlytics.Analytics
import com.veldavio.android.presentation.core.Extras
import com.google.android.gms.common.api.GoogleApiClient

/**
 * Turns a starting intent (push extras or a post link) or an invitation deep link into a call
 * on the callback.
 */
class LinkIntentHandler(private val activity: Activity, private val callBack: CallBack,
                        private val analytics: Analytics) {

    interface CallBack {
        fun onPostLink(postId: Int)
        fun onPostPush(postId: Int, commentId: Int)
        fun onCommentPush(commentId: Int, postId: Int)
    }

    fun handleIntent(intent: Intent?) {
        intent ?: return
        // A missing extra gives -1, and only positive ids count.
        val postId = intent.getIntExtra(Extras.EXTRA_POST_ID, -1)
        val commentId = intent.getIntExtra(Extras.EXTRA_COMMENT_ID, -1)
        when {
            // With both ids present, the comment push is the one opened.
            postId > 0 && commentId > 0 -> {
                analytics.sendAnalyticsEvent("push", "push", "push_open_comment", "")
                callBack.onCommentPush(commentId, postId)
            }
            postId > 0 -> {
                analytics.sendAnalyticsEvent("push", "push", "push_open_post", "")
                // commentId here is zero or below, for example -1 when the extra is absent.
                callBack.onPostPush(postId, commentId)
            }
            else -> handleLink(intent.data)
        }
    }

    // An invitation's deep link reaches the activity as its intent data; once the client has
    // connected it is opened, unless handleIntent already opened that same link.
    @Suppress("UNUSED_PARAMETER")
    fun handleDynamicLink(googleApiClient: GoogleApiClient) = handleLink(activity.intent?.data)

    private var handledLink: Uri? = null

    // A post link ends with the post id, optionally followed by "-slug": /news/1201-some-title.
    private fun handleLink(uri: Uri?) {
        // The same link is not opened twice, whether it came through handleIntent or
        // handleDynamicLink. A null uri equals the initial value and returns here.
        if (uri == handledLink) return
        // For example, "1201-some-title" gives 1201. A segment that does not start with a digit,
        // or a digit run too long for an Int, gives null, and nothing opens.
        val postId = uri?.lastPathSegment?.takeWhile { it.isDigit() }?.toIntOrNull() ?: return
        // It is recorded only after a post id parsed, so an unusable link does not block a later
        // one.
        handledLink = uri
        analytics.sendAnalyticsEvent("link", "link", "link_open_post", "")
        callBack.onPostLink(postId)
    }
}

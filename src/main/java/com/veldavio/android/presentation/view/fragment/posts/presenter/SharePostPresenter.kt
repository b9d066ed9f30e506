/*
 * Shares a post's title and public URL through an Android send intent and logs a share event for
 * each attempt. Callers set activity and post beforehand. Both methods return early when post is
 * null, and nothing opens when activity is null.
 */
package com.veldavio.android.presentation.view.fragment.posts.presenter

import android.app.Activity
import android.content.Intent
import com.veldavio.android.data.entity.Post
import com.veldavio.android.presentation.anlytics.Analytics
import javax.inject.Inject

class SharePostPresenter @Inject constructor(private val analytics: Analytics) {

    var activity: Activity? = null
    /**
     * Used as the event label only by sharePost; shareToFacebook always logs its own fixed label
     * instead.
     */
    var shareAction: String = "Share"
    var post: Post? = null

    fun sharePost() {
        val post = post ?: return
        analytics.sendAnalyticsEvent("news", "share", shareAction, post.id.toString())
        activity?.startActivity(Intent.createChooser(shareIntent(post), null))
    }

    fun shareToFacebook() {
        val post = post ?: return
        // Logged before the activity check, so the event is sent even when no share screen can be
        // opened.
        analytics.sendAnalyticsEvent("news", "share", "share_facebook", post.id.toString())
        // Aims the intent at one app package. If no activity in that package resolves it, the
        // package is cleared and a general chooser is shown instead, so sharing still works when
        // that app is not installed.
        val intent = shareIntent(post).setPackage("com.facebook.katana")
        val activity = activity ?: return
        activity.startActivity(if (intent.resolveActivity(activity.packageManager) != null) intent
                else Intent.createChooser(intent.setPackage(null), null))
    }

    private fun shareIntent(post: Post) = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, post.title)
            .putExtra(Intent.EXTRA_TEXT, post.title + "\n" + post.publicUrl)
}

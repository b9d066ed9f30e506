/*
 * Lists the entry points through which objects that Dagger does not construct receive their
 * dependencies. Activities, fragments, custom views, view holders, a broadcast receiver, the
 * update checker and the application itself call the matching inject overload, usually early in
 * their lifecycle. Dagger then fills their @Inject members from the graph. A separate provision
 * method hands out the database wrapper directly.
 */
package com.veldavio.android.presentation.di.component

import com.veldavio.android.presentation.core.CoreApplication
import com.veldavio.android.presentation.custom.InviteFriendView
import com.veldavio.android.presentation.custom.RemoveAdView
import com.veldavio.android.presentation.custom.YouTubeChannelView
import com.veldavio.android.presentation.custom.YouTubeThumbnailView
import com.veldavio.android.presentation.receivers.NetworkStateChangeReceiver
import com.veldavio.android.presentation.remote_config.UpdateChecker
import com.veldavio.android.presentation.view.activity.MainActivity
import com.veldavio.android.presentation.view.activity.SplashActivity
import com.veldavio.android.presentation.view.activity.SubscriptionsActivity
import com.veldavio.android.presentation.view.activity.gallery.GalleryActivity
import com.veldavio.android.presentation.view.adapter.comments.CommentViewHolder
import com.veldavio.android.presentation.view.adapter.comments.ReadNextViewHolder
import com.veldavio.android.presentation.view.fragment.bookmark.view.BookmarkFragment
import com.veldavio.android.presentation.view.fragment.category.view.ManageCategoryFragment
import com.veldavio.android.presentation.view.fragment.comments.CommentsFragment
import com.veldavio.android.presentation.view.fragment.feed.view.FeedFragment
import com.veldavio.android.presentation.view.fragment.gallery.ImageGalleryFragment
import com.veldavio.android.presentation.view.fragment.home.view.HomeFragment
import com.veldavio.android.presentation.view.fragment.post.view.PostFragment
import com.veldavio.android.presentation.view.fragment.posts.view.PostsPagerFragment
import com.veldavio.android.presentation.view.fragment.settings.view.SettingsFragment
import com.veldavio.android.presentation.view.notifications.NotificationView
import com.pushtorefresh.storio3.sqlite.StorIOSQLite

interface BaseAppComponent {
    /**
     * Dagger picks the overload by the static type of the argument. Passing a subclass through a
     * supertype overload injects only the supertype's members.
     */
    fun inject(coreApplication: CoreApplication)
    fun inject(inviteFriendView: InviteFriendView)
    fun inject(removeAdView: RemoveAdView)
    fun inject(youTubeChannelView: YouTubeChannelView)
    fun inject(youTubeThumbnailView: YouTubeThumbnailView)
    fun inject(networkStateChangeReceiver: NetworkStateChangeReceiver)
    fun inject(updateChecker: UpdateChecker)
    fun inject(mainActivity: MainActivity)
    fun inject(splashActivity: SplashActivity)
    fun inject(subscriptionsActivity: SubscriptionsActivity)
    fun inject(galleryActivity: GalleryActivity)
    /**
     * View holders are created by adapters, not by Dagger, so they must pull their dependencies
     * through this call.
     */
    fun inject(commentViewHolder: CommentViewHolder)
    fun inject(readNextViewHolder: ReadNextViewHolder)
    fun inject(bookmarkFragment: BookmarkFragment)
    fun inject(manageCategoryFragment: ManageCategoryFragment)
    fun inject(commentsFragment: CommentsFragment)
    fun inject(feedFragment: FeedFragment)
    fun inject(imageGalleryFragment: ImageGalleryFragment)
    fun inject(homeFragment: HomeFragment)
    fun inject(postFragment: PostFragment)
    fun inject(postsPagerFragment: PostsPagerFragment)
    fun inject(settingsFragment: SettingsFragment)
    fun inject(notificationView: NotificationView)

    fun storIOSQLite(): StorIOSQLite
}

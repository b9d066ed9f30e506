/*
 * Presenter for a single post screen: it loads the post, the following posts, recommended posts,
 * embedded tweets and several ad slots, and handles bookmarks, reactions and a tracking pixel.
 * Each result goes to the attached PostView through getView(), which may return null, so every
 * view call is null-safe. Almost every asynchronous step runs in uiScope, and those coroutines
 * start on the main dispatcher and share one Job that onDestroy cancels. A use case is set up by
 * assigning its request property and then calling execute; most results arrive as Either value or
 * error. Every ad loader returns early unless the stored subscription expiration value is exactly
 * -1.
 */
package com.veldavio.android.presentation.view.fragment.post.presenter

import android.content.Context
import com.veldavio.android.R
import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.entity.elements.AbstractElement
import com.veldavio.android.data.entity.elements.NativeAdElement
import com.veldavio.android.data.entity.elements.TwitterElement
import com.veldavio.android.data.entity.elements.UnderrecommendedNativeAdElement
import com.veldavio.android.data.network.request.BannerAdRequest
import com.veldavio.android.data.network.request.NativeAdRequest
import com.veldavio.android.data.network.request.PostsRequest
import com.veldavio.android.data.network.request.ReactionRequest
import com.veldavio.android.data.network.request.RecommendedRequest
import com.veldavio.android.data.network.request.RequestParamsBuilder
import com.veldavio.android.data.network.request.SinglePostRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.preference.Preferences
import com.veldavio.android.domain.ad.GetBannerAdUseCase
import com.veldavio.android.domain.ad.GetNativeAdUseCase
import com.veldavio.android.domain.bookmarks.AddBookmarkUseCase
import com.veldavio.android.domain.bookmarks.RemoveBookmarkUseCase
import com.veldavio.android.domain.pixel.PixelUseCase
import com.veldavio.android.domain.posts.GetNextUseCase
import com.veldavio.android.domain.posts.GetRecommendedUseCase
import com.veldavio.android.domain.posts.MarkReadUseCase
import com.veldavio.android.domain.posts.PostDetailsUseCase
import com.veldavio.android.domain.reactions.ReactionUseCase
import com.veldavio.android.presentation.anlytics.Analytics
import com.veldavio.android.presentation.core.presenter.BasePresenter
import com.veldavio.android.presentation.view.fragment.post.view.PostView
import com.mopub.mobileads.MoPubView
import com.mopub.nativeads.FacebookAdRenderer
import com.mopub.nativeads.FacebookAdRenderer.FacebookViewBinder
import com.mopub.nativeads.GooglePlayServicesAdRenderer
import com.mopub.nativeads.GooglePlayServicesViewBinder
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode
import com.mopub.nativeads.ViewBinder
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterApiClient
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Tweet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PostPresenter @Inject constructor(private val postDetailsUseCase: PostDetailsUseCase,
                                        private val getNextUseCase: GetNextUseCase,
                                        private val getRecommendedUseCase: GetRecommendedUseCase,
                                        private val getBannerAdUseCase: GetBannerAdUseCase,
                                        private val addBookmarkUseCase: AddBookmarkUseCase,
                                        private val removeBookmarkUseCase: RemoveBookmarkUseCase,
                                        private val reactionUseCase: ReactionUseCase,
                                        private val getNativeAdUseCase: GetNativeAdUseCase,
                                        private val analytics: Analytics,
                                        private val markReadUseCase: MarkReadUseCase,
                                        private val paramsBuilder: RequestParamsBuilder,
                                        private val pixelUseCase: PixelUseCase,
                                        private val preferences: Preferences) : BasePresenter<PostView>() {

    /**
     * Guards loadUnderrecommendedAd against repeat requests. This class only ever sets it to true,
     * so after the first accepted call every later call for this presenter returns early.
     */
    private var isUnderrecommendedLoading = false
    /**
     * Parent of every coroutine launched through uiScope. Cancelling it in onDestroy cancels all
     * of them at once.
     */
    private val job = Job()

    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    private val RECOMMENDED_POSTS_LIMIT = 5
    /**
     * Cleared and refilled on each successful recommended load, so it holds only the latest batch,
     * at most RECOMMENDED_POSTS_LIMIT posts as requested.
     */
    private val recommendedPosts = ArrayList<Post>()

    /**
     * Requests the posts that follow postId in the given category. The request is assigned to the
     * use case before the coroutine starts.
     */
    fun loadNextPost(postId: Int, categoryId: Int) {
        val params = PostsRequest(postId, 10, null, categoryId)
        getNextUseCase.postsRequest = params
        uiScope.launch {
            when (val result = getNextUseCase.execute()) {
                is Either.Value -> onNextPostsLoaded(result.value)
                is Either.Error -> {
                    // On failure the view still leaves its loading state, but no posts are
                    // inserted.
                    getView()?.showContent()
                }
            }
        }
    }

    fun loadToolbarAd(context: Context) {
        // Any stored value other than -1 skips the toolbar ad entirely, so no MoPub request is
        // made.
        if (preferences.subscriptionExpirationDate != -1L) return

        val viewBinder = ViewBinder.Builder(R.layout.ad_post_toolbar)
                .titleId(R.id.tv_title)
                .textId(R.id.tv_description)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .callToActionId(R.id.tv_call_to_action)
                .iconImageId(R.id.iv_icon)
                .build()

        val googleViewBinder = GooglePlayServicesViewBinder.Builder(R.layout.ad_post_toolbar_google)
                .titleId(R.id.tv_title)
                .textId(R.id.tv_description)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .callToActionId(R.id.tv_call_to_action)
                .mediaLayoutId(R.id.video_ad_media_layout)
                .build()

        val facebookViewBinder = FacebookViewBinder.Builder(R.layout.ad_post_toolbar_facebook)
                .titleId(R.id.tv_title)
                .textId(R.id.tv_description)
                .adChoicesRelativeLayoutId(R.id.native_ad_choices_icon_container)
                .callToActionId(R.id.tv_call_to_action)
                .mediaViewId(R.id.mediaView)
                .build()

        // Loads through the MoPub SDK directly rather than through a use case. A successful load
        // is passed straight to the view; a failure is ignored, so the toolbar stays without an
        // ad.
        val moPubNative = MoPubNative(context, "YOUR_TOOLBAR_AD_UNIT_ID", object : MoPubNative.MoPubNativeNetworkListener {
            override fun onNativeLoad(nativeAd: NativeAd) {
                getView()?.showToolbarAd(nativeAd)
            }

            override fun onNativeFail(errorCode: NativeErrorCode) {
            }
        })

        val localExtras: MutableMap<String, Any> = HashMap()
        // Passes the container id for the ad-choices icon to the ad adapters through MoPub local
        // extras.
        localExtras["ad_choices_container"] = R.id.native_ad_choices_icon_container
        moPubNative.setLocalExtras(localExtras)
        // MoPub renders each ad with a registered renderer that supports it, so Google and
        // Facebook ads get their own layouts and the static renderer covers the rest. Renderers
        // must be registered before makeRequest.
        moPubNative.registerAdRenderer(GooglePlayServicesAdRenderer(googleViewBinder))
        moPubNative.registerAdRenderer(FacebookAdRenderer(facebookViewBinder))
        moPubNative.registerAdRenderer(MoPubStaticNativeAdRenderer(viewBinder))
        moPubNative.makeRequest()
    }

    fun loadBanner(publicUrl: String) {
        if (preferences.subscriptionExpirationDate != -1L) return

        // The public URL of the post travels with the banner request alongside the banner ad unit
        // id.
        val bannerAdRequest = BannerAdRequest("YOUR_BANNER_AD_UNIT_ID", publicUrl)
        getBannerAdUseCase.adRequest = bannerAdRequest
        uiScope.launch {
            // The use case result is cast to MoPubView before it is handed to the view.
            getView()?.showBanner(getBannerAdUseCase.execute() as MoPubView)
        }
    }

    fun sendPostReaction(postId: Int, reactionKey: String) {
        // The reaction request is assigned inside the coroutine, just before execute. The result
        // is discarded, so the screen does not change either way.
        uiScope.launch {
            reactionUseCase.reactionRequest = ReactionRequest(postId, reactionKey)
            reactionUseCase.execute()
        }
    }

    /**
     * Same flow as loadUnderrecommendedAd, but with the in-text layouts, unit id and the "intext"
     * placement tag. It has no loading guard, so each call issues a new request.
     */
    fun loadIntextNativeAd(publicUrl: String) {

        if (preferences.subscriptionExpirationDate != -1L) return

        // The plain MoPub binder uses a main image here. The Google and Facebook binders reuse the
        // recommended-ad layouts.
        val viewBinder = ViewBinder.Builder(R.layout.holder_intext_ad)
                .titleId(R.id.tv_title)
                .textId(R.id.tv_description)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .callToActionId(R.id.tv_call_to_action)
                .mainImageId(R.id.iv_main)
                .build()

        val googleViewBinder = GooglePlayServicesViewBinder.Builder(R.layout.item_recommended_ad_google)
                .titleId(R.id.tv_title)
                .textId(R.id.tv_description)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .callToActionId(R.id.tv_call_to_action)
                .iconImageId(R.id.iv_icon)
                .mediaLayoutId(R.id.video_ad_media_layout)
                .build()

        val facebookViewBinder = FacebookViewBinder.Builder(R.layout.item_recommended_ad_facebook)
                .titleId(R.id.tv_title)
                .textId(R.id.tv_description)
                .adChoicesRelativeLayoutId(R.id.native_ad_choices_icon_container)
                .callToActionId(R.id.tv_call_to_action)
                .adIconViewId(R.id.iv_icon)
                .mediaViewId(R.id.mediaView)
                .build()

        val params = NativeAdRequest(viewBinder, googleViewBinder, facebookViewBinder, "YOUR_INTEXT_AD_UNIT_ID", "intext", publicUrl)

        uiScope.launch {
            // The view is read once, before the ad request. The ad is then delivered to that same
            // view object when the request completes.
            val postView = getView() ?: return@launch
            getNativeAdUseCase.nativeAdRequest = params
            // The use case result is cast to NativeAd and wrapped in an element the view can place
            // among the post content.
            val result = getNativeAdUseCase.execute() as NativeAd
            postView.showIntextAd(NativeAdElement(result))
        }
    }


    fun loadUnderrecommendedAd(publicUrl: String) {
        // Checked before any binder is built, so a repeat call or a call with a non -1
        // subscription value does no work.
        if (isUnderrecommendedLoading || preferences.subscriptionExpirationDate != -1L) return
        isUnderrecommendedLoading = true

        val viewBinder = ViewBinder.Builder(R.layout.item_recommended_ad)
                .titleId(R.id.tv_title)
                .textId(R.id.tv_description)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .callToActionId(R.id.tv_call_to_action)
                .iconImageId(R.id.iv_icon)
                .build()

        val googleViewBinder = GooglePlayServicesViewBinder.Builder(R.layout.item_recommended_ad_google)
                .titleId(R.id.tv_title)
                .textId(R.id.tv_description)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .callToActionId(R.id.tv_call_to_action)
                .iconImageId(R.id.iv_icon)
                .mediaLayoutId(R.id.video_ad_media_layout)
                .build()

        val facebookViewBinder = FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.item_recommended_ad_facebook)
                .titleId(R.id.tv_title)
                .textId(R.id.tv_description)
                .adChoicesRelativeLayoutId(R.id.native_ad_choices_icon_container)
                .callToActionId(R.id.tv_call_to_action)
                .adIconViewId(R.id.iv_icon)
                .mediaViewId(R.id.mediaView)
                .build()

        // Same unit-setup pattern as the in-text ad, with the "recommended" placement tag and the
        // post URL.
        val params = NativeAdRequest(viewBinder, googleViewBinder, facebookViewBinder, "YOUR_RECOMMENDED_AD_UNIT_ID", "recommended", publicUrl)

        uiScope.launch {
            val postView = getView() ?: return@launch
            getNativeAdUseCase.nativeAdRequest = params
            val result = getNativeAdUseCase.execute() as NativeAd
            postView.showUnderrecommendedAd(UnderrecommendedNativeAdElement(result))
        }
    }


    fun loadPixel(postId: Int) {
        uiScope.launch {
            // Sets the post id and fires the pixel request. The result is ignored.
            pixelUseCase.postId = postId
            pixelUseCase.execute()
        }
    }

    //loads post details
    fun loadPostDetail(postId: Int) {
        // Request parameters come from paramsBuilder at call time, before the coroutine runs.
        val params = SinglePostRequest(postId, paramsBuilder.buildSinglePostParams())
        uiScope.launch {
            postDetailsUseCase.request = params
            when (val result = postDetailsUseCase.execute()) {
                is Either.Value -> {
                    // On success the order is: analytics event, deliver the post, show content,
                    // then mark it read. The read mark uses the id from the loaded post, not the
                    // postId argument.
                    analytics.sendAnalyticsEvent("news", "open_news", "open_news_total_view", "")
                    getView()?.onPostLoaded(result.value)
                    getView()?.showContent()
                    markReadUseCase.setParams(result.value.id)
                    markReadUseCase.execute()
                }

                is Either.Error -> {
                    val message = result.error.message
                    // Only an error whose message is exactly "HTTP 404 Not Found" shows the
                    // no-content state. For example, a message of "HTTP 500 Internal Server Error"
                    // falls through to onError.
                    if (message == "HTTP 404 Not Found")
                        getView()?.showNoContentError()
                    else
                        getView()?.onError()
                }
            }
        }
    }


    // loads recommended posts
    fun loadRecommendedPosts(postId: Int, categoryId: Int) {
        // Asks for up to RECOMMENDED_POSTS_LIMIT (5) posts related to postId in categoryId.
        getRecommendedUseCase.request = RecommendedRequest(postId, RECOMMENDED_POSTS_LIMIT, categoryId)
        uiScope.launch {
            when (val response = getRecommendedUseCase.execute()) {
                is Either.Value -> {
                    val result = response.value
                    recommendedPosts.clear()
                    recommendedPosts.addAll(result)
                    getView()?.insertRecommendedPosts(result)
                }
                else -> {}
            }
        }
    }


    fun setBookmark(post: Post) {
        // Both use cases get the id up front; the coroutine then runs only one of them.
        removeBookmarkUseCase.postId = post.id
        addBookmarkUseCase.postId = post.id
        uiScope.launch {
            // A post with bookmarked == true is removed from bookmarks; false or null adds it. For
            // example, bookmarked = null calls addBookmarkUseCase.
            when (val result = if (post.bookmarked == true) removeBookmarkUseCase.execute() else addBookmarkUseCase.execute()) {
                is Either.Value -> {
                    // The value returned by the use case is treated as a post id and passed on to
                    // the view.
                    onBookmarkChanged(result.value)
                }
                else -> {}
            }
        }
    }


    //loads twitter widget if exist
    fun loadTwitterEmbeds(postElements: List<AbstractElement>) {
        // Each TwitterElement in the list gets its own download. Elements of other types are
        // skipped.
        for (i in 0 until postElements.size) {
            if (postElements[i] is TwitterElement) downloadTwitterItem(postElements[i] as TwitterElement)
        }
    }

    //callback on post loaded
    private fun onNextPostsLoaded(posts: List<Post>) {
        // An empty list leaves the view untouched; unlike the error path in loadNextPost,
        // showContent is not called here.
        if (posts.isNotEmpty()) getView()?.insertNextPosts(posts)
    }

    //callback on bookmark insertded or deleted
    private fun onBookmarkChanged(postId: Int) {
        getView()?.updateBookmark(postId)
    }

    //loads embed tweet item
    private fun downloadTwitterItem(twitterItem: TwitterElement) {
        // The catch covers IllegalStateException raised while obtaining the Twitter core or its
        // API client, in which case no tweet is requested. Exceptions thrown inside the launched
        // coroutine are outside this try.
        try {
            val twitterCore = TwitterCore.getInstance()
            val apiClient: TwitterApiClient = twitterCore.getApiClient()
            uiScope.launch {
                // The tweet id is parsed inside the coroutine; an element without a numeric id
                // is skipped.
                val id = twitterItem.getmId()?.toLongOrNull() ?: return@launch
                // The three trailing nulls leave the optional parameters of the statuses show call
                // unset.
                apiClient.statusesService.show(id, null, null, null)
                        .enqueue(object : Callback<Tweet>() {
                            // The fetched tweet is stored on the same element object, and the view
                            // is told that element changed so it can redraw it.
                            override fun success(result: Result<Tweet>) {
                                twitterItem.tweet = result.data
                                getView()?.onItemChanged(twitterItem)
                            }

                            // On failure the element keeps no tweet and the view is not notified.
                            override fun failure(e: TwitterException) {}
                        })
            }
        } catch (e: IllegalStateException) {

        }
    }

    /**
     * Nothing is paused here; launched coroutines keep running until onDestroy cancels the job.
     */
    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onDestroy() {
        // Cancelled before the base cleanup, so coroutines still running in uiScope are cancelled
        // and do not go on to call into the view.
        job.cancel()
        super.onDestroy()
    }

}

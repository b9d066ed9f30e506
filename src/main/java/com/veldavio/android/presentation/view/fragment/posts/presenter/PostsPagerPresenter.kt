/*
 * Feeds a posts pager with the IDs of posts to show and, for some users, a banner ad.
 * loadPostWithRelative builds a PostsRequest from the post, LIMIT and category, puts the requested
 * post first and passes the ID list to view.insertCompleted. On an error it falls back to
 * loadPost, which fetches just that post and reports a one-element list on success. Each use case
 * is configured by setting its request field before execute, and all coroutines share one Job that
 * onDestroy cancels.
 */
package com.veldavio.android.presentation.view.fragment.posts.presenter

import com.veldavio.android.data.network.request.BannerAdRequest
import com.veldavio.android.data.network.request.PostsRequest
import com.veldavio.android.data.network.request.RequestParamsBuilder
import com.veldavio.android.data.network.request.SinglePostRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.preference.Preferences
import com.veldavio.android.domain.ad.GetBannerAdUseCase
import com.veldavio.android.domain.posts.GetNextPostListUseCase
import com.veldavio.android.domain.posts.PostDetailsUseCase
import com.veldavio.android.presentation.core.presenter.BasePresenter
import com.veldavio.android.presentation.view.fragment.posts.view.PostsPagerView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PostsPagerPresenter @Inject constructor (private val getNextPostListUseCase: GetNextPostListUseCase, private val postDetailsUseCase: PostDetailsUseCase, private val paramsBuilder: RequestParamsBuilder, private val getBannerAdUseCase: GetBannerAdUseCase, private val preferences: Preferences) : BasePresenter<PostsPagerView>() {

    private val job = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Page size passed to PostsRequest in loadPostWithRelative.
     */
    private val LIMIT = 10

    override fun onResume() {

    }

    override fun onPause() {

    }

    fun loadAd () {
        // The ad is requested only when the stored expiration value equals -1; any other value
        // skips it.
        if (preferences.subscriptionExpirationDate == -1L) {
            getBannerAdUseCase.adRequest = BannerAdRequest("YOUR_AD_UNIT_ID","")
            uiScope.launch {
                // The view is checked before the suspending call, and read again after the ad
                // returns, so a view that detached meanwhile gets nothing.
                if (view != null) {
                    val ad = getBannerAdUseCase.execute()
                    view?.showAd(ad)
                }
            }
        }
    }

    fun loadPost (postId: Int, categoryId: Int) {
        val request = SinglePostRequest(postId, paramsBuilder.buildSinglePostParams())
        uiScope.launch {
            // The request is set inside the coroutine, just before execute, on the shared use case
            // instance.
            postDetailsUseCase.request = request
            val post = postDetailsUseCase.execute()
            if (post is Either.Value) {
                val postsIdList = arrayListOf<Int>()
                postsIdList.add(postId)
                view?.insertCompleted(categoryId, postsIdList)
            }
        }
    }

    fun loadPostWithRelative (categoryId: Int, postId: Int) {
        val request = PostsRequest(postId, LIMIT, null, categoryId)
        getNextPostListUseCase.postsRequest = request
        uiScope.launch {
            val posts = getNextPostListUseCase.execute()
            // If the list fails, the single-post fallback launches its own coroutine, and a
            // failure there reports nothing to the view.
            when (posts) {
                is Either.Value -> {

                    val postsIdList = arrayListOf<Int>()
                    postsIdList.add(postId)

                    // Skipping postId keeps it from appearing twice. With requested post 5,
                    // results 5, 6, 7 give [5, 6, 7], and results 6, 7 also give [5, 6, 7].
                    posts.value.forEach {
                        if (it.id != postId) {
                            postsIdList.add(it.id)
                        }
                    }

                    view?.insertCompleted(categoryId, postsIdList)

                }

                is Either.Error -> loadPost(postId, categoryId)
            }
        }
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()

    }
}

/*
 * Supplies the gallery with the images of a post. If the post already carries image elements, they
 * are shown at once. Otherwise the post is fetched by id in a main-thread scope, and its images
 * are shown when the request succeeds. All launched work belongs to one job that onDestroy
 * cancels, so a fetch still running when the activity goes never reaches it.
 */
package com.veldavio.android.presentation.view.activity.gallery

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.entity.elements.ImageElement
import com.veldavio.android.data.network.request.RequestParamsBuilder
import com.veldavio.android.data.network.request.SinglePostRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.preference.Preferences
import com.veldavio.android.domain.ad.GetNativeAdUseCase
import com.veldavio.android.domain.posts.PostDetailsUseCase
import com.veldavio.android.presentation.core.presenter.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GalleryPresenter @Inject constructor(private val postDetailsUseCase: PostDetailsUseCase,
                                           private val paramsBuilder: RequestParamsBuilder,
                                           private val preferences: Preferences,
                                           private val getNativeAdUseCase: GetNativeAdUseCase) : BasePresenter<GalleryActivity>() {

    /**
     * This job is the parent of every coroutine started here, so cancelling it in onDestroy
     * cancels them all, and anything launched after that is cancelled at once.
     */
    private val job = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Shows the images the post already holds; a post passed without its body is loaded first.
     */
    fun loadImages(post: Post) {
        // Only ImageElement items count, and a null element list is treated as empty, so a post
        // with no images falls through to the fetch.
        val images = post.contentElements.orEmpty().filterIsInstance<ImageElement>()
        if (images.isNotEmpty()) {
            getView()?.showImages(images)
            return
        }
        uiScope.launch {
            // The use case takes its input through a property, so the request must be set before
            // execute is called.
            postDetailsUseCase.request = SinglePostRequest(post.id, paramsBuilder.buildSinglePostParams())
            val result = postDetailsUseCase.execute()
            // Any result other than Either.Value shows nothing and leaves the pager empty, as does
            // a view that has already detached.
            if (result is Either.Value) {
                getView()?.showImages(result.value.contentElements.orEmpty().filterIsInstance<ImageElement>())
            }
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    public override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }
}

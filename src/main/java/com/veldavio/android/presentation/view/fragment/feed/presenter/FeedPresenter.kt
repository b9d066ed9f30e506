package com.veldavio.android.presentation.view.fragment.feed.presenter

import android.net.ConnectivityManager
import com.veldavio.android.data.entity.Category
import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.request.PostsRequest
import com.veldavio.android.data.network.request.RequestParamsBuilder
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.preference.AnalyticsPreferences
import com.veldavio.android.data.preference.Preferences
import com.veldavio.android.domain.bookmarks.AddBookmarkUseCase
import com.veldavio.android.domain.bookmarks.RemoveBookmarkUseCase
import com.veldavio.android.domain.posts.GetFeedUseCase
import com.veldavio.android.domain.posts.IsNewPostsPresentUseCase
import com.veldavio.android.domain.posts.RefreshFeedUseCase
import com.veldavio.android.presentation.anlytics.Analytics
import com.veldavio.android.presentation.core.LoadingState
import com.veldavio.android.presentation.core.presenter.BasePresenter
import com.veldavio.android.presentation.mapper.FeedAdapterPostEntityMapper
import com.veldavio.android.presentation.native_dialogs.NativeDialogsProvider
import com.veldavio.android.presentation.receivers.NetworkStateChangeReceiver
import com.veldavio.android.presentation.util.Utils
import com.veldavio.android.presentation.view.fragment.feed.view.FeedView
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Presents a paged post feed to a FeedView; each load path builds a PostsRequest, runs a use case
 * in uiScope and feeds the Either result back through the shared posts list, offsetPostId and
 * loadingState.
 */
class  FeedPresenter @Inject constructor(
    val getFeedUseCase: GetFeedUseCase,
    val refreshFeedUseCase: RefreshFeedUseCase,
    val preferences: Preferences,
    val analyticsPreferences: AnalyticsPreferences,
    val requestParamsBuilder: RequestParamsBuilder,
    val addBookmarkUseCase: AddBookmarkUseCase,
    val removeBookmarkUseCase: RemoveBookmarkUseCase,
    val isNewPostsPresentUseCase: IsNewPostsPresentUseCase,
    val nativeDialogsProvider: NativeDialogsProvider,
    val analytics: Analytics
) : BasePresenter<FeedView>(), NetworkStateChangeReceiver.NetworkChangeListener {

    private lateinit var category: Category
    private var newsLoadedCount: Int = 0
    /**
     * Paging cursor: the id of the last held post, sent as the offset of the next request, or 0 to
     * start from the top.
     */
    private var offsetPostId = 0
    /**
     * Guards paging: onLoadMore starts a request only from IDLE, and REFRESH or LOADING change how
     * the next result is merged.
     */
    private var loadingState = LoadingState.IDLE
    /**
     * False after an empty page, which stops onLoadMore until another page arrives or the
     * connectivity callback sets it back.
     */
    private var canLoadMore = true
    private var scrollDepth = 2
    private var newStories: MutableList<Post> = ArrayList()
    private val posts: ArrayList<Post> = ArrayList()
    private val job = Job()
    /**
     * Launches on the main dispatcher, so results are handled on the main thread, the same thread
     * the state fields are touched from.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Exposes the live backing list, not a copy, so later loads and updates show through it.
     */
    val allPosts: ArrayList<Post> get() = posts

    /**
     * Must run before onNewStoriesClick, which reads the lateinit category stored here; a null
     * category leaves everything unchanged.
     */
    fun loadPosts(category: Category?) {
        if (category == null ) {
            return
        }
        this.category = category
        loadingState = LoadingState.LOADING
        val newsRequest = createPostsRequest(category, offsetPostId)
        uiScope.launch {
            getFeedUseCase.postsRequest = newsRequest
            when (val result = getFeedUseCase.execute()) {
                is Either.Error -> onPostsFail(result.error)
                is Either.Value -> {
                    // Unlike the load-more path, the first load also asks whether newer posts
                    // exist, using the same request.
                    onPostsLoaded(result.value, newsRequest)
                }
            }
        }
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onChange(isConnected: Boolean) {
        canLoadMore = true
    }

    override fun onDestroy() {
        loadingState = LoadingState.IDLE
        // Cancels only the children, so the Job stays active and uiScope can still launch if the
        // presenter is reused.
        job.cancelChildren()
        super.onDestroy()
    }

    private fun onPostsLoaded(posts: List<Post>, postRequest: PostsRequest) {
        onPostsSuccessfulLoaded(posts)
        checkNewPostsButtonState(postRequest)
    }

    /**
     * Replaces the whole list with the fresh top page without deduplication, then moves the cursor
     * to its last post.
     */
    private fun onNewPostsLoaded(posts: List<Post>) {
        this.posts.clear()
        this.posts.addAll(posts)
        view?.clearData()
        view?.addUniqueData(FeedAdapterPostEntityMapper<Post>().transform(posts))
        offsetPostId = getLastPostId()
        loadingState = LoadingState.IDLE
    }

    private fun onPostsFail(e: java.lang.Exception) {
        onLoadPostsError(e)
    }

    /**
     * Returns the id of the last element, or 0 when the list is empty; for ids 7, 12, 30 the
     * reversed copy yields 30.
     */
    private fun getLastPostId(): Int {
        val reversePosts: MutableList<Post> = ArrayList(this.posts)
        Collections.reverse(reversePosts)
        for (postEntity in reversePosts) {
            return postEntity.id
        }
        return 0
    }

    private fun onPostsSuccessfulLoaded(posts: List<Post>) {
        // Counted before the view check, so pages that arrive with no view attached still add to
        // the total.
        newsLoadedCount += posts.size
        canLoadMore = !posts.isEmpty()
        if (view == null) {
            return
        }
        // A refresh swaps the whole feed, so old posts and rows go before the new page is added.
        if (loadingState == LoadingState.REFRESH) {
            this.posts.clear()
            view?.clearData()
        }
        // On a plain LOADING response, results are dropped once any posts are already held, so a
        // repeated initial load never appends a duplicate first page; paging may go on from IDLE.
        if (loadingState === LoadingState.LOADING && this.posts.size > 0) {
            loadingState = LoadingState.IDLE
            return
        }
        view?.notifyPostsLoaded()
        val postsCountBefore = this.posts.size
        // Drops posts already held, judged by Post equality; with ids 1, 2 held and 2, 3 received,
        // only 3 is added.
        val uniquePosts = getUniqueDataList(posts)
        view?.addUniqueData(FeedAdapterPostEntityMapper<Post>().transform(uniquePosts))
        if (canLoadMore) {
            view?.showProgressBar()
        }
        // The native dialog goes into the first page of the "latest" feed only, when nothing was
        // held before this page.
        if (postsCountBefore == 0 && "latest" == category.slug) {
            fillNativeDialogs()
        }
        this.posts.addAll(uniquePosts)
        // The cursor follows the held list, so a page emptied by deduplication leaves it where it
        // was.
        offsetPostId = getLastPostId()
        loadingState = LoadingState.IDLE
    }

    private fun getUniqueDataList(posts: List<Post>): List<Post> {
        val res: MutableList<Post> = ArrayList(posts)
        val iterator = res.iterator()
        while (iterator.hasNext()) {
            val postEntity = iterator.next()
            if (this.posts.contains(postEntity)) {
                iterator.remove()
            }
        }
        return res
    }

    private fun onLoadPostsError(e: Throwable) {
        view?.notifyPostsLoaded()
        // Errors show a message only on refresh or when the feed is empty; load-more failures over
        // shown posts stay silent, though the state still returns to IDLE.
        if (loadingState == LoadingState.REFRESH || posts.size == 0) {
            // Falls back to the generic connection error text when the exception has no message.
            view?.showMessage(e.message ?: view?.context?.getString(com.veldavio.android.R.string.error_internet_connection))
        }
        loadingState = LoadingState.IDLE
    }

    private fun fillNativeDialogs() {
        val adFeedAdapterEntity = nativeDialogsProvider.getNativeDialogEntity()
        if (adFeedAdapterEntity != null) {
            view?.showNativeDialog(adFeedAdapterEntity)
        }
    }

    fun reset() {
        offsetPostId = 0
    }

    private fun createPostsRequest(category: Category, offsetPostId: Int): PostsRequest {
        // Pages are 15 posts from the given offset; category supplies both slug and id.
        val newsRequest = PostsRequest(offsetPostId, 15, category.slug, category.id)
        newsRequest.isShowTrendings = true
        // Without a view there is no context for the connection check, so isShortPost and params
        // keep the request's defaults.
        if(view != null ) {
            // Full posts only on Wi-Fi and when preloading is enabled
            newsRequest.isShortPost = !(Utils.getConnectionType(view!!.context) == ConnectivityManager.TYPE_WIFI && preferences.getPreloadState())
            newsRequest.params = requestParamsBuilder.buildPostsListParams()
        }
        return newsRequest
    }

    private fun checkNewPostsButtonState(postRequest: PostsRequest) {
        isNewPostsPresentUseCase.request = postRequest
        uiScope.launch {
            // Failures are ignored, leaving the new-stories button as it was.
            when (val result = isNewPostsPresentUseCase.execute()) {
                is Either.Error -> return@launch
                is Either.Value ->
                    view?.showNewStoriesBtn(result.value)
            }
        }
    }

    fun onLoadMore(category: Category) {
        // Counted on every call, even when no request is started.
        scrollDepth++
        Timber.d("onLoadMore %s state= %s canLoadMore= %s", category, loadingState, canLoadMore)
        // Ignores calls while any other load runs or after an empty page, so scroll events cannot
        // stack requests.
        if (loadingState == LoadingState.IDLE &&
            canLoadMore) {
            loadingState = LoadingState.LOADING_MORE
            val newsRequest = createPostsRequest(category, offsetPostId)
            uiScope.launch {
                getFeedUseCase.postsRequest = newsRequest
                when (val result = getFeedUseCase.execute()) {
                    is Either.Error -> onLoadPostsError(result.error)
                    is Either.Value -> onPostsSuccessfulLoaded(result.value)
                }
            }
        }
    }

    fun onRefresh(category: Category) {
        // REFRESH must be set before the result arrives so onPostsSuccessfulLoaded clears the old
        // list instead of appending.
        loadingState = LoadingState.REFRESH
        view?.showNewStoriesBtn(false)
        newStories.clear()
        // Restarts paging from the top; the cursor is set again from the refreshed list.
        offsetPostId = 0
        refreshFeedUseCase.request = createPostsRequest(category, offsetPostId)
        uiScope.launch {
            when (val result = refreshFeedUseCase.execute()) {
                is Either.Error -> onLoadPostsError(result.error)
                is Either.Value ->
                    onPostsSuccessfulLoaded(result.value)
            }
        }
    }

    fun performBookmarkAction(postEntity: Post) {
        // A null bookmarked counts as false, so null becomes true and the post is added; true
        // becomes false and it is removed.
        postEntity.bookmarked = postEntity.bookmarked != true
        // The flag is flipped locally before the call and nothing resets it if the request fails.
        if (postEntity.bookmarked!!) {
            addBookmarkUseCase.postId = postEntity.id
            uiScope.launch {
                addBookmarkUseCase.execute()
            }
        } else {
            removeBookmarkUseCase.postId = postEntity.id
            uiScope.launch {
                removeBookmarkUseCase.execute()
            }
        }
    }

    fun onNewStoriesClick() {
        // LOADING here makes the error path show a message only when no posts are held.
        loadingState = LoadingState.LOADING
        // Offset 0 fetches the newest page, which onNewPostsLoaded uses to replace the list.
        val newsRequest = createPostsRequest(category, 0)
        view?.showNewStoriesBtn(false)
        uiScope.launch {
            getFeedUseCase.postsRequest = newsRequest
            when (val result = getFeedUseCase.execute()) {
                is Either.Error ->
                    onLoadPostsError(result.error)
                is Either.Value -> {
                    onNewPostsLoaded(result.value)
                }
            }
        }
    }

    fun updatePost(post: Post) {
        if (posts.size == 0) return

        // Replaces the last post with a matching id; nothing when none matches
        var updIndex = -1
        posts.forEachIndexed { index, it ->
            if (it.id == post.id) {
                updIndex = index
            }
        }
        // Changes only the presenter's list; the rows already handed to the view are left as they
        // are.
        if (updIndex != -1) posts[updIndex] = post
    }

}

/*
 * Runs the comment list for one post. It loads pages of comments through the use cases on a
 * main-thread coroutine scope and keeps them in `commentItems`, then pushes the whole list to the
 * view after each change. Likes, dislikes and new comments change local state first, show it, and
 * only then send the request. `setView` starts the first load, `onResume` and `onPause` attach and
 * detach the preference listener, and `onDestroy` cancels every pending request. A pending
 * `parentId` makes loads highlight the replied-to comment and scroll to it.
 */
package com.veldavio.android.presentation.view.fragment.comments

import android.text.TextUtils
import android.util.Pair
import com.veldavio.android.data.Device
import com.veldavio.android.data.Utils
import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.request.CommentsRequest
import com.veldavio.android.data.network.request.LikeCommentRequest
import com.veldavio.android.data.network.request.SendCommentRequest
import com.veldavio.android.data.network.response.CommentServerResponse
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.ProfileModel
import com.veldavio.android.data.network.response.ServerComment
import com.veldavio.android.data.network.response.ServerResponse
import com.veldavio.android.data.preference.CorePreferences
import com.veldavio.android.data.preference.Preferences
import com.veldavio.android.domain.comments.GetCommentsForIdUseCase
import com.veldavio.android.domain.comments.GetCommentsUseCase
import com.veldavio.android.domain.comments.LikeCommentUseCase
import com.veldavio.android.domain.comments.SendCommentUseCase
import com.veldavio.android.domain.posts.GetNextUseCase
import com.veldavio.android.presentation.anlytics.Analytics
import com.veldavio.android.presentation.core.LoadingState
import com.veldavio.android.presentation.core.presenter.BasePresenter
import com.veldavio.android.presentation.view.adapter.comments.CommentItem
import com.veldavio.android.presentation.view.adapter.comments.Listener
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommentsPresenter @Inject constructor(
        private val getCommentsUseCase: GetCommentsUseCase,
        private val getCommentsForIdUseCase: GetCommentsForIdUseCase,
        private val getNextUseCase: GetNextUseCase,
        private val sendCommentUseCase: SendCommentUseCase,
        private val likeCommentUseCase: LikeCommentUseCase,
        private val device: Device,
        private val preferences: Preferences,
        private val analytics: Analytics
) : BasePresenter<CommentsView>(), CorePreferences.PreferenceChangeListener, Listener {

    /**
     * Used in every request and in `setReadingCommentsForPost`, so it must be set before `setView`
     * or `onResume` run.
     */
    var postId: Int = 0
    var categoryId: Int = 0
    /**
     * Index 0 may hold a READ_NEXT item and every later item is a COMMENT, so list positions count
     * that header.
     */
    private val commentItems: ArrayList<CommentItem<*>> = ArrayList()
    /**
     * LOADING and REFRESH make `onCommentsLoaded` replace the list, while LOADING_MORE makes it
     * append; any state other than IDLE blocks `onLoadMore`.
     */
    private var loadingState = LoadingState.IDLE
    /**
     * True while the last page that came back was full.
     */
    private var canLoadMore = true
    private var profile: ProfileModel? = null
    /**
     * Comment being answered, set by `onReplyClick` and cleared by `onSendClick` after the new
     * comment is built.
     */
    private var parentComment: ServerComment? = null
    /**
     * Id of a comment to jump to, set by `setCommentId` or `onItemClick` and cleared only once
     * that comment is found in the list.
     */
    private var parentId: Int? = null
    private var nextPost: Post? = null
    private val job = Job()
    /**
     * Results resume on Main, so callbacks change `commentItems` and the view on the UI thread;
     * cancelling `job` drops all launched requests.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Needs a non-null `profile`, or the `!!` throws. The id -1 marks a comment not yet stored on
     * the server, and a recipient id of -1 means it is not a reply.
     */
    private fun buildOwnMessage(msg: String): ServerComment {
        val comment = ServerComment()

        comment.setCommentAuthor(if (!TextUtils.isEmpty(profile!!.name)) profile!!.name else "")
        comment.setAuthorId(profile!!.serverId)
        comment.setCommentContent(msg)
        comment.commentDate = Utils.getStringFromDateIso(Date())
        comment.commentId = -1
        comment.postId = postId
        comment.profilePhoto = if (!TextUtils.isEmpty(profile!!.pictureUrl)) profile!!.pictureUrl else ""
        comment.recipientCommentId = if (parentComment != null) parentComment!!.commentId else -1
        comment.recipientName = if (parentComment?.authorName != null) parentComment!!.authorName else null

        return comment
    }

    private fun checkConnection(): Boolean {
        val result  = device.hasConnection()
        if (!result) {
            showMessage(com.veldavio.android.R.string.error_internet_connection)
        }

        return result
    }

    /**
     * Counts as logged in only when a profile exists and its token is non-empty.
     */
    private fun checkLogin(): Boolean {
        return profile != null && !TextUtils.isEmpty(profile!!.userToken)
    }

    // Returns false for already reacted comments with POSITIVE or NEGATIVE marks.
    private fun checkReaction(comment: ServerComment): Boolean {
        if (comment.commentReactionStatus != ServerComment.CommentReactionStatus.POSITIVE &&
                comment.commentReactionStatus != ServerComment.CommentReactionStatus.NEGATIVE) {
            return true
        } else {
            showMessage(com.veldavio.android.R.string.user_has_voted_before)
            return false
        }
    }

    private fun dislike(comment: ServerComment) {
        // Connection and earlier-vote failures show a message, while a missing login returns
        // silently.
        if (!checkConnection() || !checkReaction(comment) || !checkLogin()) {
            return
        }

        // The counter changes and is shown before the server answers, and an Error result leaves
        // the local change in place.
        comment.commentReactionStatus = ServerComment.CommentReactionStatus.NEGATIVE
        comment.negative = comment.negative + 1
        showData()

        val commentId = comment.commentId
        val userToken = profile!!.userToken

        // The request is stored on the shared use case, which `execute` reads, so it must be set
        // before the launch.
        likeCommentUseCase.request =
                LikeCommentRequest(commentId, userToken, false)

        uiScope.launch {
            when(val result = likeCommentUseCase.execute()) {
                is Either.Value -> onLikeSuccessful(result.value)
                is Either.Error -> {}
            }
        }
    }

    /**
     * Scans only COMMENT items and returns the list index with the comment, or null if the id is
     * absent; with a READ_NEXT header, the first comment is at index 1.
     */
    private fun findComment(id: Int): Pair<Int, ServerComment>? {
        for (i in 0 until commentItems.size) {
            if (commentItems[i].itemType == CommentItem.ItemType.COMMENT &&
                    (commentItems[i].item as ServerComment).commentId == id) {

                return Pair(i, commentItems[i].item as ServerComment)
            }
        }
        return null
    }


    /**
     * The id of the bottom comment is the cursor for the next page; 0 when the list has no
     * comments, which is the same cursor `loadFirstPage` uses.
     */
    private fun getLastCommentId(): Int {
        for (i in commentItems.size - 1 downTo 0) {
            if (commentItems[i].itemType == CommentItem.ItemType.COMMENT) {
                return (commentItems[i].item as ServerComment).commentId
            }
        }
        return 0
    }

    /**
     * `status` 1 gives DELIVERED, otherwise `code` 12 gives DUPLICATE, and a null response or any
     * other pair gives FAILED.
     */
    private fun getStatus(commentServerResponse: CommentServerResponse?): ServerComment.CommentSendingStatus =
            if (commentServerResponse != null) {
                when {
                    commentServerResponse.status == 1 -> ServerComment.CommentSendingStatus.DELIVERED
                    commentServerResponse.code == 12 -> ServerComment.CommentSendingStatus.DUPLICATE
                    else -> ServerComment.CommentSendingStatus.FAILED
                }
            } else {
                ServerComment.CommentSendingStatus.FAILED
            }

    private fun hasReadNextItem(): Boolean {
        return commentItems.size > 0 && commentItems[0].itemType == CommentItem.ItemType.READ_NEXT
    }

    /**
     * Needs `parentId` to be non-null. It continues from the last shown comment, so its results
     * are appended when the state is LOADING_MORE.
     */
    private fun loadCommentsForId() {
        val request = CommentsRequest(COMMENTS_LIMIT, postId, getLastCommentId())

        getCommentsForIdUseCase.setCommentsRequest(request, parentId!!)

        uiScope.launch {
            when(val result = getCommentsForIdUseCase.execute()) {
                is Either.Value -> onCommentsLoaded(result.value)
                is Either.Error -> onCommentsLoadFailed(result.error)
            }
        }
    }

    private fun loadFirstPage() {
        getCommentsUseCase.commentsRequest =
                CommentsRequest(COMMENTS_LIMIT, postId, 0)
        uiScope.launch {
            when(val result = getCommentsUseCase.execute()) {
                is Either.Value -> onCommentsLoaded(result.value)
                is Either.Error -> onCommentsLoadFailed(result.error)
            }
        }
    }

    /**
     * The full-screen error shows only when nothing but an optional READ_NEXT item is on screen;
     * otherwise the list stays and the error text is shown as a message.
     */
    private fun onCommentsLoadFailed(e: Throwable) {
        setLoadingState(LoadingState.IDLE)
        updateLoadMoreBtn()

        if (commentItems.size < 1 || commentItems.size == 1 && hasReadNextItem()) {
            view?.showError(true)
        } else {
            view?.showError(false)
            view?.showMessage(e.message)
        }
    }

    private fun onCommentsLoaded(serverComments: List<ServerComment>) {
        // A first load or refresh replaces the old list rather than adding to it.
        if (loadingState == LoadingState.LOADING || loadingState == LoadingState.REFRESH) {
            commentItems.clear()
            if (nextPost != null) {
                commentItems.add(0, CommentItem(CommentItem.ItemType.READ_NEXT, nextPost))
            }
        }

        for (i in serverComments.indices) {
            commentItems.add(CommentItem(CommentItem.ItemType.COMMENT, serverComments[i]))
        }

        var needScroll : Int? = null

        // If the target is still absent after this page, `parentId` stays set and a later load can
        // still match it.
        if (parentId != null) {
            val result = findComment(parentId!!)
            if (result != null) {
                result.second.isHighlighted = true
                needScroll = result.first
                parentId = null
            }
        } else if (loadingState == LoadingState.LOADING_MORE && view != null) {
            // After a page is appended, the view scrolls to the new last item.
            needScroll = commentItems.size - 1
        }

        // A full page means more may exist: 10 results keeps the button available, while 7 hides
        // it.
        canLoadMore = serverComments.size >= COMMENTS_LIMIT

        showData()

        if (needScroll != null) {
            scrollView(needScroll)
        }

        // Reset after `showData` so that `updateLoadMoreBtn` sees IDLE.
        setLoadingState(LoadingState.IDLE)
        updateLoadMoreBtn()
    }

    private fun onLikeSuccessful(response: ServerResponse) {
        // Response code 17 shows the same already-voted message as `checkReaction`.
        if (response.code == 17) {
            showMessage(com.veldavio.android.R.string.user_has_voted_before)
        }
    }

    private fun performSendComment(comment: ServerComment) {
        val userToken = profile!!.userToken
        sendCommentUseCase.request = SendCommentRequest(userToken, comment)

        uiScope.launch {
            when(val result = sendCommentUseCase.execute()) {
                is Either.Value -> {
                    // A delivered or duplicate result still scrolls to the top, where
                    // `onSendClick` put the new comment.
                    setCommentState(comment, getStatus(result.value))
                    scrollView(0)
                }
                is Either.Error -> setCommentState(comment, ServerComment.CommentSendingStatus.FAILED)
            }
        }
    }

    private fun scrollView(pos: Int) {
        view?.scrollTo(pos)
    }

    private fun setCommentState(comment: ServerComment, state: ServerComment.CommentSendingStatus) {
        comment.commentSendingStatus = state
        showData()
    }

    private fun setLoadingState(state: LoadingState) {
        loadingState = state
        updateLoadingState()
    }

    private fun showData() {
        view?.showData(commentItems)
    }

    private fun showMessage(resId: Int) {
        view?.let {
            val msg = it.context?.getString(resId)
            it.showMessage(msg)
        }
    }

    /**
     * The button shows only when idle and the last page was full.
     */
    private fun updateLoadMoreBtn() = view?.showLoadPrevBtn(canLoadMore && (loadingState == LoadingState.IDLE))


    private fun updateLoadingState() {
        view?.showLoading(loadingState)
    }

    private fun updateLoginView() {
        profile = preferences.profile
        view?.updateUser(profile)
    }

    /**
     * Same flow as `dislike`, but `positive` is nullable here and the `!!` throws if it is null.
     */
    fun like(comment: ServerComment) {
        if (!checkConnection() || !checkReaction(comment) || !checkLogin()) {
            return
        }

        comment.commentReactionStatus = ServerComment.CommentReactionStatus.POSITIVE
        comment.positive = comment.positive!! + 1
        showData()
        val commentId = comment.commentId
        val userToken = profile!!.userToken
        likeCommentUseCase.request = LikeCommentRequest(commentId, userToken, true)

        uiScope.launch {
            when(val result = likeCommentUseCase.execute()) {
                is Either.Value -> onLikeSuccessful(result.value)
                is Either.Error -> {}
            }
        }
    }

    override fun onDisLikeClick(serverComment: ServerComment) = dislike(serverComment)

     /**
      * LOADING makes the reloaded first page replace whatever the list held.
      */
     fun onErrorClick() {
         view?.showError(false)
         setLoadingState(LoadingState.LOADING)
         loadFirstPage()
     }

    override fun onItemClick(serverComment: ServerComment) {
        // A recipient id of zero or below means the comment is not a reply, so nothing happens.
        parentId = serverComment.recipientCommentId.takeIf { it > 0 }

        if (parentId == null) {
            return
        }

        val result = findComment(parentId!!)
        if (result != null) {
            result.second.isHighlighted = true
            showData()
            scrollView(result.first)
            parentId = null

        } else {
            // When the target is not loaded, more pages are fetched and appended, and
            // `onCommentsLoaded` then highlights the target and scrolls to it.
            setLoadingState(LoadingState.LOADING_MORE)
            loadCommentsForId()
        }
    }

    override fun onLikeClick(serverComment: ServerComment) = like(serverComment)

    fun onLoadMore() {
        // Prevents overlapping loads, for example a second tap while a page is still in flight.
        if (loadingState != LoadingState.IDLE) {
            return
        }

        setLoadingState(LoadingState.LOADING_MORE)
        updateLoadMoreBtn()

        getCommentsUseCase.commentsRequest =
                CommentsRequest(COMMENTS_LIMIT, postId, getLastCommentId())

        uiScope.launch {
            when(val result = getCommentsUseCase.execute()) {
                is Either.Value -> onCommentsLoaded(result.value)
                is Either.Error -> onCommentsLoadFailed(result.error)
            }
        }
    }

    override fun onPause() {
        // Undoes `onResume`, and -1 marks that no post's comments are being read.
        preferences.removeListener(this)
        preferences.setReadingCommentsForPost(-1)
    }

    override fun onPropertyChanged(property: String) {
        // Only a token change reloads the profile, which also changes the result of `checkLogin`.
        if ("user_server_token" == property) {
            updateLoginView()
        }
    }

    fun onRefresh() {
        setLoadingState(LoadingState.REFRESH)
        loadFirstPage()
    }

    override fun onReplyClick(serverComment: ServerComment) {
        // Replies need a logged-in user. The input is prefilled with the author's name and
        // `parentComment` is kept until the next send.
        if (!checkLogin()) {
            return
        }
        parentComment = serverComment
        view?.setReplyText("${parentComment!!.authorName}, ")
        view?.showKeyboard()
    }

    override fun onResume() {
        updateLoginView()
        preferences.addListener(this)
        preferences.setReadingCommentsForPost(postId)
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onRetryClick(serverComment: ServerComment) {
        // `setCommentState` already redraws the list. The same comment object is re-sent, so its
        // list item updates in place when the result arrives.
        setCommentState(serverComment, ServerComment.CommentSendingStatus.SENDING)

        showData()
        performSendComment(serverComment)
    }

    fun onSendClick(comment: String) {
        if (!checkConnection()) {
            return
        }

        // Ignores input that has nothing left after trimming spaces and control characters.
        if (TextUtils.isEmpty(comment.trim { it <= ' ' })) {
            return
        }

        // `buildOwnMessage` reads `parentComment` here, so clearing it further down only affects
        // later sends.
        val serverComment = buildOwnMessage(comment)
        serverComment.commentSendingStatus = ServerComment.CommentSendingStatus.SENDING

        // Newest comments go on top, below the READ_NEXT header if one is present, so the item
        // lands at index 1 instead of 0.
        commentItems.add(
                if (hasReadNextItem()) 1 else 0, CommentItem(CommentItem.ItemType.COMMENT, serverComment))
        showData()
        performSendComment(serverComment)

        parentComment = null
        view?.setReplyText("")
        view?.hideKeyboard()
    }

    /**
     * Calling this before `setView` makes the first load a targeted one.
     */
    fun setCommentId(commentId: Int?) {
        parentId = commentId
    }

    override fun setView(view: CommentsView) {
        super.setView(view)

        // When the view is attached again, comments already held are shown without a new request.
        if (commentItems.isNotEmpty()) {
            showData()

        } else {
            setLoadingState(LoadingState.LOADING)

            if (parentId != null) {
                loadCommentsForId()
            } else {
                loadFirstPage()
            }
        }

        updateLoadMoreBtn()
    }

    companion object {
        /**
         * Page size for every request; `canLoadMore` compares each page's size to it.
         */
        private const val COMMENTS_LIMIT = 10
    }
}

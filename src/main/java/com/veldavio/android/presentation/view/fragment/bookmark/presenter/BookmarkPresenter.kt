/*
 * Loads the user's bookmarked posts into a local list and hands them to the view, and toggles or
 * replaces single posts. Loading and bookmark changes run as coroutines on the main thread.
 */
package com.veldavio.android.presentation.view.fragment.bookmark.presenter

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.bookmarks.AddBookmarkUseCase
import com.veldavio.android.domain.bookmarks.GetBookmarksUseCase
import com.veldavio.android.domain.bookmarks.RemoveBookmarkUseCase
import com.veldavio.android.presentation.core.presenter.BasePresenter
import com.veldavio.android.presentation.mapper.FeedAdapterPostEntityMapper
import com.veldavio.android.presentation.view.fragment.bookmark.view.BookmarkView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BookmarkPresenter @Inject constructor(private val addBookmarkUseCase: AddBookmarkUseCase,
                                            private val removeBookmarkUseCase: RemoveBookmarkUseCase,
                                            private val getBookmarksUseCase: GetBookmarksUseCase) : BasePresenter<BookmarkView>() {
    
    /**
     * Loaded posts build up here; getAllPosts returns this same list, so later loads and
     * updatePost calls show through it.
     */
    private val posts = ArrayList<Post>()
    private val job = Job()
    /**
     * Every coroutine launched here runs on the main dispatcher and is a child of job.
     */
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
    
    override fun onPause() {
    
    }
    
    override fun onResume() {
    
    }
    
    fun getAllPosts(): List<Post> {
        return posts
    }
    
    fun loadBookmarks() {
        uiScope.launch {
            val result = getBookmarksUseCase.execute()
            when (result) {
                is Either.Value -> {
                    // The view gets the whole accumulated list, mapped for the feed adapter, not
                    // only the newly loaded posts.
                    posts.addAll(result.value)
                    view?.addUniqueData(FeedAdapterPostEntityMapper<Post>().transform(posts))
                }
                is Either.Error -> {}
            }
            // Runs after both outcomes, so an error still removes the progress bar and reports
            // that loading is finished.
            view?.removeProgressBar()
            view?.onLoadedBookmarks()
        }
    }
    
    fun performBookmarkAction(postEntity: Post) {
        // A null flag counts as not bookmarked: null or false becomes true, and true becomes
        // false.
        postEntity.bookmarked = postEntity.bookmarked == null || !postEntity.bookmarked!!
        if (postEntity.bookmarked!!) {
            // The post id is set on the use case before execute is launched.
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
    
    /**
     * Matches by id. If several posts share the id, the last match is replaced; if none does,
     * nothing is.
     */
    fun updatePost(post: Post) {
        var index = -1
        posts.forEachIndexed { i, heldPost ->
            if(heldPost.id == post.id){
                index = i
            }
        }
        if (index != -1) posts[index] = post
    }
}

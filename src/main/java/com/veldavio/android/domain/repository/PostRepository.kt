/*
 * Declares post access: offset paging, new and next posts, feed refresh, single-post lookup and
 * recommendations, plus read-marking and clearing. Most calls return an Either with an Exception
 * on the left.
 */
package com.veldavio.android.domain.repository

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.request.PostsRequest
import com.veldavio.android.data.network.request.SinglePostRequest
import com.veldavio.android.data.network.response.Either

interface PostRepository {
    fun getPostsByOffset(postsRequest: PostsRequest): Either<Exception, List<Post>>

    fun getNewPosts(postsRequest: PostsRequest): Either<Exception, List<Post>>

    fun getNextPosts(postsRequest: PostsRequest): Either<Exception, List<Post>>

    fun refreshFeed(postsRequest: PostsRequest): Either<Exception, List<Post>>

    fun getPost(request: SinglePostRequest) : Either<Exception, Post>

    fun setRead(postId: Int)

    /**
     * Returns a bare Int instead of an Either; ClearCacheUseCase passes true and discards the
     * value.
     */
    fun clearAll(shouldClearBookmarks: Boolean): Int

    fun clearExpired(): Either<Exception, Int>

    fun isNewPostsPresent(postsRequest: PostsRequest): Either<Exception, Boolean>

    /**
     * Yields post ids as Ints, not Post entities.
     */
    fun removedPosts(): Either<Exception, List<Int>>

    fun getRecommendedPosts(postId: Int, categoryId: Int, limit: Int): Either<Exception, List<Post>>

}

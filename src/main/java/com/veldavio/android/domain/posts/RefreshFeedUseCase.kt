/*
 * Refreshes the feed through the post repository for a caller-set PostsRequest, yielding either an
 * exception or the posts.
 */
package com.veldavio.android.domain.posts

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.request.PostsRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.PostRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RefreshFeedUseCase @Inject constructor(
        private val postRepository: PostRepository
) : AsyncUseCase<Either<Exception, List<Post>>>() {

    /**
     * All callers of the singleton share this field, and execute reads it inside the asyncAwait
     * block, so assign it right before calling.
     */
    lateinit var request: PostsRequest

    override suspend fun execute(): Either<Exception, List<Post>> = asyncAwait {
        postRepository.refreshFeed(request)
    }
}

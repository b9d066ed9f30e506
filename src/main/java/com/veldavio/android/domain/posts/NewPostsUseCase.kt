/*
 * Fetches new posts from the post repository for a caller-set PostsRequest, returning either an
 * exception or the list of posts.
 */
package com.veldavio.android.domain.posts

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.request.PostsRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.PostRepository

import javax.inject.Inject

@Deprecated("pizdec")
class NewPostsUseCase @Inject constructor(
        val postRepository: PostRepository
) : AsyncUseCase<Either<Exception, List<Post>>>() {

    /**
     * Must be assigned before execute, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var request: PostsRequest

    override suspend fun execute(): Either<Exception, List<Post>> = asyncAwait {
        postRepository.getNewPosts(request)
    }

}

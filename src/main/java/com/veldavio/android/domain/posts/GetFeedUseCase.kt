package com.veldavio.android.domain.posts

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.request.PostsRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.PostRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * postsRequest is shared state: callers set it in their coroutine just before execute, which
 * copies it before the IO block, so overlapping loads each fetch their own request.
 */
@Singleton
class GetFeedUseCase @Inject constructor(
    val postRepository: PostRepository
) : AsyncUseCase<Either<Exception, List<Post>>>() {

    /**
     * Must be assigned before execute, or access throws.
     */
    lateinit var postsRequest: PostsRequest

    override suspend fun execute(): Either<Exception,List<Post>> {
        val request = postsRequest
        return asyncAwait { postRepository.getPostsByOffset(request) }
    }

}

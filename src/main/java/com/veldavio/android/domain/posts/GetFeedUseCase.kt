package com.veldavio.android.domain.posts

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.request.PostsRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.PostRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so postsRequest is shared state: concurrent callers setting it can
 * overwrite each other's request before execute reads it.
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
        return asyncAwait { postRepository.getPostsByOffset(postsRequest) }
    }

}

/*
 * Makes the same getNextPosts call as a singleton, so every injection point in one injector scope
 * shares a single postsRequest field.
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
class GetNextUseCase @Inject constructor(
    val postRepository: PostRepository
) : AsyncUseCase<Either<Exception, List<Post>>>() {

    /**
     * Read inside the IO block, so with a shared instance a caller that sets it while another load
     * is pending can change that load's request.
     */
    lateinit var postsRequest: PostsRequest

    override suspend fun execute(): Either<Exception,List<Post>> {
        return asyncAwait { postRepository.getNextPosts(postsRequest) }
    }
}

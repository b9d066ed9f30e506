/*
 * Calls the post repository's getNextPosts with the set request on the IO dispatcher and returns
 * its Either of exception or post list.
 */
package com.veldavio.android.domain.posts

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.request.PostsRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.PostRepository
import javax.inject.Inject

class GetNextPostListUseCase @Inject constructor(
        val postRepository: PostRepository
) : AsyncUseCase<Either<Exception, List<Post>>>() {

    /**
     * Read inside the IO block rather than copied first, so reassigning it before the block runs
     * changes which request is sent.
     */
    lateinit var postsRequest: PostsRequest

    override suspend fun execute(): Either<Exception, List<Post>> {
        return asyncAwait { postRepository.getNextPosts(postsRequest) }
    }
}

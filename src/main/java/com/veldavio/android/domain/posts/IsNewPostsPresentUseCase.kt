/*
 * Asks the post repository on the IO dispatcher whether new posts exist for a PostsRequest, and
 * returns its Either of exception or Boolean.
 */
package com.veldavio.android.domain.posts

import com.veldavio.android.data.network.request.PostsRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.PostRepository
import javax.inject.Inject

class IsNewPostsPresentUseCase @Inject constructor(
    val postRepository: PostRepository
) : AsyncUseCase<Either<Exception, Boolean>>() {

    /**
     * Must be assigned before execute, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var request: PostsRequest

    override suspend fun execute(): Either<Exception,Boolean> {
        return asyncAwait { postRepository.isNewPostsPresent(request ) }
    }

}

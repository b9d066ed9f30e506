/*
 * Fetches recommended posts on the IO dispatcher by unpacking a RecommendedRequest into the
 * repository's post id, category id and limit arguments, and returns its Either of exception or
 * post list.
 */
package com.veldavio.android.domain.posts

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.request.RecommendedRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.PostRepository
import javax.inject.Inject

class GetRecommendedUseCase @Inject constructor(
        val postRepository: PostRepository
) : AsyncUseCase<Either<Exception, List<Post>>>() {

    /**
     * Must be set before execute. Its three fields are read together inside the IO block.
     */
    lateinit var request: RecommendedRequest

    override suspend fun execute(): Either<Exception, List<Post>> {
        return asyncAwait {
            postRepository.getRecommendedPosts(
                    request.postId, request.categoryId, request.limit
            )
        }
    }
}

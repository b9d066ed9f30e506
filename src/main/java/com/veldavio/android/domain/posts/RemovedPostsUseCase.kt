/*
 * Fetches removed posts from the post repository as either an exception or a list of Int values;
 * it takes no parameters, so the singleton keeps no per-call state.
 */
package com.veldavio.android.domain.posts

import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.PostRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemovedPostsUseCase @Inject constructor(
        private val postRepository: PostRepository
) : AsyncUseCase<Either<Exception, List<Int>>>() {

    override suspend fun execute(): Either<Exception, List<Int>> = asyncAwait {
        postRepository.removedPosts()
    }
}

/*
 * Marks a post as read through the post repository, using the id stored by setParams.
 */
package com.veldavio.android.domain.posts

import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.PostRepository

class MarkReadUseCase(
        private val postRepository: PostRepository
) : AsyncUseCase<Unit>() {

    /**
     * Stays 0 if setParams is never called.
     */
    private var postId: Int = 0

    override suspend fun execute() = asyncAwait {
        postRepository.setRead(postId)
    }

    fun setParams(postId: Int) {
        this.postId = postId
    }
}

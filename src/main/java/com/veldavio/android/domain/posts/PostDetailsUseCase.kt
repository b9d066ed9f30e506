package com.veldavio.android.domain.posts

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.request.SinglePostRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.PostRepository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Only one instance is injected, so the request field is shared by every caller of this use case.
 */
@Singleton
class PostDetailsUseCase @Inject constructor(
        val postRepository: PostRepository
) : AsyncUseCase<Either<Exception, Post>>() {

    /**
     * Set this immediately before each execute, because another caller may replace it first;
     * execute() copies it before its work leaves the caller's thread.
     */
    lateinit var request: SinglePostRequest

    override suspend fun execute(): Either<Exception, Post> {
        val request = this.request
        return asyncAwait { postRepository.getPost(request) }
    }

}

/*
 * Sends a new comment described by the request that callers assign before execute(). The result is
 * either the server's comment response or an Exception.
 */
package com.veldavio.android.domain.comments

import com.veldavio.android.data.network.request.SendCommentRequest
import com.veldavio.android.data.network.response.CommentServerResponse
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.CommentsRepository
import javax.inject.Inject

class SendCommentUseCase @Inject constructor(private val commentsRepository: CommentsRepository)
    : AsyncUseCase<Either<Exception, CommentServerResponse>>() {

    lateinit var request: SendCommentRequest

    override suspend fun execute(): Either<Exception, CommentServerResponse> {
        // The request object is passed to the repository as given. Reading it while unassigned
        // throws UninitializedPropertyAccessException.
        return asyncAwait { commentsRepository.sendComment(request) }
    }
}

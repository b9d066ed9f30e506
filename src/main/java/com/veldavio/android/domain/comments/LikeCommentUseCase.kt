/*
 * Likes or unlikes a comment, depending on the request's isLike flag. Callers set request before
 * execute() and get back a ServerResponse or an Exception.
 */
package com.veldavio.android.domain.comments

import com.veldavio.android.data.network.request.LikeCommentRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.ServerResponse
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.CommentsRepository
import javax.inject.Inject

class LikeCommentUseCase @Inject constructor(private val commentsRepository: CommentsRepository)
    : AsyncUseCase<Either<Exception, ServerResponse>>() {

    lateinit var request: LikeCommentRequest

    override suspend fun execute(): Either<Exception, ServerResponse> {
        return asyncAwait {
            // For example, a request with isLike = true goes to likeComment and one with isLike =
            // false goes to unlikeComment, with the same request object passed in either case.
            if (request.isLike) commentsRepository.likeComment(request)
            else commentsRepository.unlikeComment(request)
        }
    }
}

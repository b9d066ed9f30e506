/*
 * Declares comment operations: fetching comments for a request, sending a new one, and liking or
 * unliking one. Each returns an Either with an Exception on the left and a server model on the
 * right.
 */
package com.veldavio.android.domain.repository

import com.veldavio.android.data.network.request.CommentsRequest
import com.veldavio.android.data.network.request.LikeCommentRequest
import com.veldavio.android.data.network.request.SendCommentRequest
import com.veldavio.android.data.network.response.CommentServerResponse
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.ServerComment
import com.veldavio.android.data.network.response.ServerResponse

interface CommentsRepository {
    fun getComments(commentsRequest: CommentsRequest): Either<Exception, List<ServerComment>>
    fun sendComment(commentRequest: SendCommentRequest): Either<Exception, CommentServerResponse>
    /**
     * Liking and unliking take the same LikeCommentRequest type and both yield a plain
     * ServerResponse.
     */
    fun likeComment(request: LikeCommentRequest) : Either<Exception, ServerResponse>
    fun unlikeComment(request: LikeCommentRequest) : Either<Exception, ServerResponse>
}

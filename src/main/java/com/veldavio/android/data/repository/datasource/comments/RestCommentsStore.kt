/*
 * Implements CommentsRepository over CommentsService, and each method runs a synchronous Retrofit
 * call and folds the result into Either. Every method follows the same pattern: a status below 300
 * with a non-null body gives a Value, and any other response or an IOException gives an Error that
 * carries an empty Exception. Exceptions other than IOException are not caught and reach the
 * caller.
 */
package com.veldavio.android.data.repository.datasource.comments

import com.veldavio.android.data.network.api.CommentsService
import com.veldavio.android.data.network.request.CommentsRequest
import com.veldavio.android.data.network.request.LikeCommentRequest
import com.veldavio.android.data.network.request.SendCommentRequest
import com.veldavio.android.data.network.response.CommentServerResponse
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.ServerComment
import com.veldavio.android.data.network.response.ServerResponse
import com.veldavio.android.domain.repository.CommentsRepository
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RestCommentsStore
@Inject constructor(
        private val commentsService: CommentsService
) : CommentsRepository {

    override fun getComments(commentsRequest: CommentsRequest): Either<Exception, List<ServerComment>> {
        return try {
            // A positive commentOffsetId selects getPreviousComments, which also receives that id,
            // while zero or a negative id uses getComments with no offset. For example, offset 0
            // calls getComments with the post id and limit, and offset 42 passes 42 along as well.
            // Both calls ask for "desc" order.
            val call = if (commentsRequest.commentOffsetId > 0) {
                commentsService.getPreviousComments(commentsRequest.postId, commentsRequest.commentOffsetId, commentsRequest.limit, "desc").execute()
            } else {
                commentsService.getComments(commentsRequest.postId, commentsRequest.limit, "desc").execute()
            }
            val body = call.body()
            if (call.code() < 300 && body != null) {
                Either.Value(body)
            } else {
                Either.Error(Exception())
            }
        } catch (ex: IOException) {
            Either.Error(Exception())
        }
    }

    override fun likeComment(request: LikeCommentRequest): Either<Exception, ServerResponse> {
        return try {
            // The like is sent with the request's access token alongside the comment id.
            val call = commentsService.sendCommentLiked(request.commentId, request.accessToken).execute()
            val body = call.body()
            if (call.code() < 300 && body != null) {
                Either.Value(body)
            } else {
                Either.Error(Exception())
            }
        } catch (ex: IOException) {
            Either.Error(Exception())
        }
    }

    override fun sendComment(commentRequest: SendCommentRequest): Either<Exception, CommentServerResponse> {
        return try {
            // The post id, recipient comment id and content all come from the nested
            // serverComment, while the token comes from the request itself.
            val call = commentsService.sendComment(commentRequest.serverComment.postId, commentRequest.accessToken, commentRequest.serverComment.recipientCommentId, commentRequest.serverComment.content).execute()
            val body = call.body()
            if (call.code() < 300 && body != null) {
                Either.Value(body)
            } else {
                Either.Error(Exception())
            }
        } catch (ex: IOException) {
            Either.Error(Exception())
        }
    }

    override fun unlikeComment(request: LikeCommentRequest): Either<Exception, ServerResponse> {
        return try {
            // Mirrors likeComment but calls the disliked endpoint with the same comment id and
            // token.
            val call = commentsService.sendCommentDisliked(request.commentId, request.accessToken).execute()
            val body = call.body()
            if (call.code() < 300 && body != null) {
                Either.Value(body)
            } else {
                Either.Error(Exception())
            }
        } catch (ex: IOException) {
            Either.Error(Exception())
        }
    }
}

/*
 * Passes comment requests straight to the REST comments store as a singleton: fetching comments,
 * sending a comment, and liking or unliking one. Each call returns the store's Either unchanged,
 * so errors arrive exactly as the store builds them, and nothing is cached or retried here. Like
 * and unlike take the same LikeCommentRequest type and differ only in the store method they call.
 */
package com.veldavio.android.data.repository

import com.veldavio.android.data.network.request.CommentsRequest
import com.veldavio.android.data.network.request.LikeCommentRequest
import com.veldavio.android.data.network.request.SendCommentRequest
import com.veldavio.android.data.network.response.CommentServerResponse
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.ServerComment
import com.veldavio.android.data.network.response.ServerResponse
import com.veldavio.android.data.repository.datasource.comments.RestCommentsStore
import com.veldavio.android.domain.repository.CommentsRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommentsDataRepository @Inject constructor(
  private val restCommentsStore: RestCommentsStore
) : CommentsRepository {

  override fun getComments(commentsRequest: CommentsRequest)
      : Either<Exception, List<ServerComment>> {
    return restCommentsStore.getComments(commentsRequest)
  }

  override fun sendComment(commentRequest: SendCommentRequest)
      : Either<Exception, CommentServerResponse> {
    return restCommentsStore.sendComment(commentRequest)
  }

  override fun likeComment(request: LikeCommentRequest)
      : Either<Exception, ServerResponse> {
    return restCommentsStore.likeComment(request)
  }

  override fun unlikeComment(request: LikeCommentRequest)
      : Either<Exception, ServerResponse> {
    return restCommentsStore.unlikeComment(request)
  }

}

/*
 * Loads comments for the request in commentsRequest, which must be assigned before execute(). The
 * result is either the server's comment list or an Exception.
 */
package com.veldavio.android.domain.comments

import com.veldavio.android.data.network.request.CommentsRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.ServerComment
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.CommentsRepository
import javax.inject.Inject

class GetCommentsUseCase @Inject constructor(private val commentsRepository: CommentsRepository)
    : AsyncUseCase<Either<Exception, List<ServerComment>>>() {

    lateinit var commentsRequest: CommentsRequest

    override suspend fun execute(): Either<Exception, List<ServerComment>> {
        // commentsRequest is read inside the block rather than copied into a local first, unlike
        // ChangeCategoryPositionUseCase.
        return asyncAwait { commentsRepository.getComments(commentsRequest) }
    }
}

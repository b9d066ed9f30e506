/*
 * Fetches comments from the comments repository. setCommentsRequest stores the request along with
 * a parent id, but execute() passes only the request on and returns either the comment list or an
 * Exception.
 */
package com.veldavio.android.domain.comments

import com.veldavio.android.data.network.request.CommentsRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.ServerComment
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.CommentsRepository
import javax.inject.Inject

class GetCommentsForIdUseCase @Inject constructor(private val commentsRepository: CommentsRepository)
    : AsyncUseCase<Either<Exception, List<ServerComment>>>() {

    private var parentId: Int = 0
    lateinit var commentsRequest: CommentsRequest

    override suspend fun execute(): Either<Exception, List<ServerComment>> {
        return asyncAwait { commentsRepository.getComments(commentsRequest) }
    }

    /**
     * Sets both fields in one call. Either this call or a direct assignment of commentsRequest
     * must happen before execute().
     */
    fun setCommentsRequest(commentsRequest: CommentsRequest, parentId: Int) {
        this.commentsRequest = commentsRequest
        this.parentId = parentId
    }
}

package com.veldavio.android.domain.reactions

import com.veldavio.android.data.network.request.ReactionRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.ReactionRepository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The single injected instance is shared, so reactionRequest holds whatever the last caller set;
 * execute() copies it before its work leaves the caller's thread.
 */
@Singleton
class ReactionUseCase @Inject constructor(
        private val reactionRepository: ReactionRepository
) : AsyncUseCase<Either<Exception, Any>>() {

    lateinit var reactionRequest: ReactionRequest

    /**
     * Only postId and reactionKey are passed on from the request. Assign reactionRequest first,
     * because reading an unassigned lateinit property throws.
     */
    override suspend fun execute(): Either<Exception, Any> {
        val request = reactionRequest
        return asyncAwait { reactionRepository.sendReaction(request.postId, request.reactionKey) }
    }
}

/*
 * Sends a post reaction through the network store and only records it in the local store once that
 * call returns a Value. The network result is returned as is, so on failure the caller gets the
 * error and local state is untouched.
 */
package com.veldavio.android.data.repository

import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.Either.Value
import com.veldavio.android.data.repository.datasource.reactions.LocalReactionStore
import com.veldavio.android.data.repository.datasource.reactions.RestReactionsStore
import com.veldavio.android.domain.repository.ReactionRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReactionDataRepository @Inject constructor(
        private val restReactionsStore: RestReactionsStore,
        private val localReactionStore: LocalReactionStore
) : ReactionRepository {

    override fun sendReaction(postId: Int, reactionKey: String): Either<Exception, Any> {
        val send = restReactionsStore.sendReaction(postId, reactionKey)
        if (send is Value) {
            localReactionStore.sendReaction(postId, reactionKey)
        }
        return send
    }
}

/*
 * Declares sending a reaction key string for a post id, with an untyped Any on success.
 */
package com.veldavio.android.domain.repository

import com.veldavio.android.data.network.response.Either

interface ReactionRepository {
    fun sendReaction(postId: Int, reactionKey: String): Either<Exception, Any>
}

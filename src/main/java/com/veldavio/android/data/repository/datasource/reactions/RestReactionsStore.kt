/*
 * Sends a reaction to the server in a blocking call and wraps the outcome in an Either, so an
 * IOException reaches callers only as an Error.
 */
package com.veldavio.android.data.repository.datasource.reactions

import com.veldavio.android.data.network.api.ServerService
import com.veldavio.android.data.network.response.Either
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RestReactionsStore @Inject constructor(private val serverService: ServerService) {

    fun sendReaction(postId: Int, reactionKey: String): Either<Exception, Any> {
        try {
            val response = serverService.sendReactionToServer(postId, reactionKey).execute()
            // Any status below 300 counts as success: 204 gives a Value and 404 an Error. The
            // response body is not read.
            return if (response.code() < 300) {
                Either.Value(Any())
            } else {
                Either.Error(Exception())
            }
        } catch (ioe: IOException) {
            return Either.Error(Exception())
        }
    }

}

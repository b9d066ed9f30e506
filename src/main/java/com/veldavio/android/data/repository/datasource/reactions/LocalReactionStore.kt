/*
 * Records a user's reaction on a locally cached post. It loads the PostTable row by id, sets
 * userReaction on it and writes the object back through StorIO, blocking the caller.
 */
package com.veldavio.android.data.repository.datasource.reactions

import com.veldavio.android.data.entity.Post
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalReactionStore @Inject constructor(private val storIOSQLite: StorIOSQLite) {

    private fun getSinglePost(postId: Int): Post? {
        return storIOSQLite
          .get()
          .`object`(Post::class.java)
          .withQuery(Query.builder()
              .table("PostTable")
              .where("id = $postId")
              .build())
          .prepare()
          .executeAsBlocking()
    }

    /**
     * If no row matches postId, getSinglePost returns null and nothing is written.
     */
    fun sendReaction(postId: Int, reactionKey: String) {
        getSinglePost(postId)?.let {
            it.userReaction = reactionKey
            storIOSQLite
              .put()
              .`object`(it)
              .prepare()
              .executeAsBlocking()
        }
    }

}

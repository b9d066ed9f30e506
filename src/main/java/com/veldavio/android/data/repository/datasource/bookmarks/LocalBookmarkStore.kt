/*
 * Adds and removes bookmark rows by post id with raw SQL run synchronously through StorIO. StorIO
 * failures come back as Either.Error, and success comes back as Either.Value carrying the same
 * post id.
 */
package com.veldavio.android.data.repository.datasource.bookmarks

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.response.Either
import com.pushtorefresh.storio3.StorIOException
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.RawQuery

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalBookmarkStore @Inject constructor(
        private val storIOSQLite: StorIOSQLite
) {
    fun getBookmarks(): Either<Exception, List<Post>> {
        return Either.Error(Exception())
    }

    fun addBookmark(postId: Int): Either<Exception, Int> {
        try {
            // executeAsBlocking blocks the calling thread until the insert finishes.
            storIOSQLite.executeSQL()
                    .withQuery(RawQuery.builder()
                            .query("INSERT INTO BookmarkTable (post_id) VALUES ($postId)")
                            .build())
                    .prepare()
                    .executeAsBlocking()
        } catch (e: StorIOException){ return Either.Error(e) }

        return  Either.Value(postId)
    }

    fun removeBookmark(postId: Int): Either<Exception, Int> {
        try {
            storIOSQLite.executeSQL()
                    .withQuery(RawQuery.builder()
                            .query("DELETE FROM BookmarkTable WHERE post_id=$postId")
                            .build())
                    .prepare()
                    .executeAsBlocking()
        } catch (e: StorIOException){ return Either.Error(e) }

        // Success is reported even when no row matched, since the delete's affected-row count is
        // not checked.
        return Either.Value(postId)
    }
}

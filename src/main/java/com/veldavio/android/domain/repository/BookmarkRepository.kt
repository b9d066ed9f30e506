/*
 * Declares adding, removing and listing bookmarks by post id, each returning an Either with an
 * Exception on the left.
 */
package com.veldavio.android.domain.repository

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.response.Either

interface BookmarkRepository {
    fun addBookmark(postId: Int): Either<Exception, Int>

    fun removeBookmark(postId: Int): Either<Exception, Int>

    fun getBookmarks(): Either<Exception, List<Post>>
}

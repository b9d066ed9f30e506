/*
 * Adds a bookmark for postId by running the repository call inside asyncAwait. postId defaults to
 * 0, so callers assign it before execute.
 */
package com.veldavio.android.domain.bookmarks

import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.BookmarkRepository
import javax.inject.Inject

class AddBookmarkUseCase @Inject constructor(val bookmarksRepository: BookmarkRepository) :
    AsyncUseCase<Either<Exception, Int>>() {

    var postId: Int = 0

    override suspend fun execute() = asyncAwait {
        bookmarksRepository.addBookmark(postId)
    }

}

/*
 * Removes the bookmark for postId through BookmarkRepository inside asyncAwait. postId starts at
 * 0, so callers set it before execute runs.
 */
package com.veldavio.android.domain.bookmarks

import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.BookmarkRepository
import javax.inject.Inject

class RemoveBookmarkUseCase @Inject constructor(val bookmarksRepository: BookmarkRepository) :
    AsyncUseCase<Either<Exception, Int>>() {

    var postId: Int = 0

    override suspend fun execute() = asyncAwait {
        bookmarksRepository.removeBookmark(postId)
    }

}

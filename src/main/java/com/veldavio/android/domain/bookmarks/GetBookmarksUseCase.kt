/*
 * Loads all bookmarked posts from BookmarkRepository inside asyncAwait. It returns an Either that
 * holds either an exception or the list of posts.
 */
package com.veldavio.android.domain.bookmarks

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.BookmarkRepository
import javax.inject.Inject

class GetBookmarksUseCase @Inject constructor(private val bookmarksRepository: BookmarkRepository) :
    AsyncUseCase<Either<Exception, List<Post>>>() {

    override suspend fun execute() = asyncAwait {
        bookmarksRepository.getBookmarks()
    }

}

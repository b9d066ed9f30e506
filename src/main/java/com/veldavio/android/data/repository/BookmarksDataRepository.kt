/*
 * Adds and removes bookmarks by post id through the bookmark store, while the bookmarked posts
 * themselves come from the post store, so the two stores must agree on which ids are bookmarked.
 */
package com.veldavio.android.data.repository

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.Either.Value
import com.veldavio.android.data.repository.datasource.bookmarks.LocalBookmarkStore
import com.veldavio.android.data.repository.datasource.post.LocalPostStore
import com.veldavio.android.domain.repository.BookmarkRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BookmarksDataRepository @Inject constructor(
  private val localBookmarkStore: LocalBookmarkStore,
  private val localPostStore: LocalPostStore
) : BookmarkRepository {

  override fun addBookmark(postId: Int): Either<Exception, Int> {
    return localBookmarkStore.addBookmark(postId)
  }

  override fun getBookmarks(): Either<Exception, List<Post>> {
    // The post store's list is wrapped in Value, so this read never returns an Error here; an
    // empty list means no bookmarks.
    return Value(localPostStore.getBookmarkedPosts())
  }

  override fun removeBookmark(postId: Int): Either<Exception, Int> {
    return localBookmarkStore.removeBookmark(postId)
  }

}

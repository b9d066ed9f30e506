/*
 * Caches posts in a local SQLite database through StorIO and builds raw SQL to page through them
 * by category. Posts live in PostTable and their category membership in CategoryPostTable.
 * Bookmark, visit and trending flags come from left joins on BookmarkTable, VisitedTable and
 * TrendingTable, turned into 0/1 columns. Paging is keyed on a post: a request names the last
 * shown post, getSinglePost loads it, and the next query keeps only rows with an older
 * publish_date. Every operation runs with executeAsBlocking, and savePosts writes posts and their
 * category links before reading the stored rows back.
 */
package com.veldavio.android.data.repository.datasource.post

import android.database.sqlite.SQLiteException
import android.text.TextUtils

import com.veldavio.android.data.Utils
import com.veldavio.android.data.entity.CategoryPost
import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.request.PostsRequest
import com.veldavio.android.data.network.request.SinglePostRequest
import com.veldavio.android.data.preference.Preferences
import com.pushtorefresh.storio3.StorIOException
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.RawQuery

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalPostStore @Inject constructor(private val storIOSQLite: StorIOSQLite, private val preferences: Preferences) {
    /**
     * Ids are joined with commas into an IN list, e.g. [3, 7] gives "in (3,7)"; only PostTable
     * rows are removed, and category links and bookmarks stay.
     */
    fun deletePosts(postIds: List<Int>) {
        storIOSQLite.executeSQL()
                .withQuery(RawQuery.builder()
                        .query("delete from PostTable where id in (${TextUtils.join(",", postIds)})")
                        .build())
                .prepare()
                .executeAsBlocking()
    }

    fun setRead(postId: Int) {
        // The insert supplies one value by position, which fits VisitedTable only while its single
        // column is the post_id the read queries join on.
        val query = "INSERT INTO VisitedTable VALUES ($postId)"
        try {
            // The insert is run through StorIO's get() path with a raw query; any StorIOException
            // is swallowed, so a failed insert never reaches the caller.
            storIOSQLite.get()
                    .listOfObjects(Post::class.java)
                    .withQuery(RawQuery.builder().query(query).build())
                    .prepare()
                    .executeAsBlocking()
        } catch (e: StorIOException) {

        }
    }

    fun getRecommendedPosts(postId: Int, categoryId: Int, limit: Int): List<Post> {
        // The current post's publish date becomes the cut-off, so recommendations are older than
        // it; if the id is not cached, no date filter is added.
        val recommendedPostsQuery = getRecommendedPostsQuery(getSinglePost(postId), categoryId, limit)
        return storIOSQLite.get()
                .listOfObjects(Post::class.java)
                .withQuery(RawQuery.builder().query(recommendedPostsQuery).build())
                .prepare()
                .executeAsBlocking() ?: emptyList()
    }

    /**
     * For categoryId 5 and limit 3 the query ends "WHERE (pc.CATEGORY_ID = 5 AND publish_date < t
     * AND is_visited = 0) ORDER BY publish_date DESC LIMIT 3", where t is the anchor post's
     * date.time. A categoryId of 0 or less matches every category through "is not null".
     * is_visited is the CASE alias, so posts already in VisitedTable are left out.
     */
    private fun getRecommendedPostsQuery(post: Post?, categoryId: Int, limit: Int): String {
        val builder = StringBuilder()
        builder.append("SELECT p.*, ")
                .append("CASE WHEN b.post_id IS NULL THEN 0 ELSE 1 END AS ").append("is_bookmarked, ")
                .append("CASE WHEN v.post_id IS NULL THEN 0 ELSE 1 END AS ").append("is_visited ")
                .append("FROM ").append("CategoryPostTable pc ")
                .append("JOIN ").append("PostTable").append(" p ON pc.POST_ID = p.id ")
                .append("LEFT JOIN ").append("BookmarkTable b ON pc.POST_ID = b.post_id ")
                .append("LEFT JOIN ").append("VisitedTable v ON pc.POST_ID = v.post_id ")
                .append("WHERE (pc.CATEGORY_ID")
                .append(if (categoryId > 0) " = $categoryId" else " is not null")
                .append(if (post == null) "" else {
                    // publish_date is compared with date.time, so the stored column must use the
                    // same numeric unit for the bound to hold.
                    val date = Utils.getDate(post.publishDate)
                    " AND publish_date < " + date.time
                })
                .append(" AND is_visited = 0)")
                .append(" ORDER BY ").append("publish_date").append(" DESC")
                .append(" LIMIT ").append(limit)

        return builder.toString()
    }

    fun getNextPosts(postsRequest: PostsRequest): List<Post> {
        // offsetPostId names the last post already shown, and its publish date becomes the upper
        // bound for the next page.
        val post = getSinglePost(postsRequest.offsetPostId)
        val query = postsByCategoryQuery(postsRequest.categoryId)
        // Appending works because postsByCategoryQuery ends inside its WHERE clause, so the extra
        // condition joins it with AND.
        val query1 = query.plus(
                if (post == null) "" else {
                    val date = Utils.getDate(post.publishDate)
                    " AND publish_date < " + date.time
                })
        // "group by id" collapses duplicates when one post is linked to several categories, as
        // with categoryId 0 where any category matches; ORDER_BY then breaks date ties by
        // ascending id.
        return storIOSQLite.get()
                .listOfObjects(Post::class.java)
                .withQuery(RawQuery.builder()
                        .query(query1.plus(" group by id")
                                .plus(" ORDER BY $ORDER_BY LIMIT ${postsRequest.perPage}"))
                        .build())
                .prepare()
                .executeAsBlocking() ?: emptyList()
    }

    /**
     * offsetPostId 0 with the category "latest" (in any case) lists trending posts first.
     * offsetPostId 0 with any other category sorts by date only. A positive offsetPostId pages
     * below that post's publish date.
     */
    fun getPostsByOffset(postsRequest: PostsRequest): List<Post> {
        val query = if ("latest".equals(postsRequest.category, ignoreCase = true) && postsRequest.offsetPostId == 0) {
            postsByCategoryWithTrendingsQuery(postsRequest)
        } else ""
        val query1 = if (!"latest".equals(postsRequest.category, ignoreCase = true) && postsRequest.offsetPostId == 0) {
            postsByCategoryWithoutTrendingsQuery(postsRequest)
        } else query
        val query2 = if (postsRequest.offsetPostId > 0) {
            val post = getSinglePost(postsRequest.offsetPostId)
            postsByCategoryWithoutTrendingsQueryAfterSomeDate(postsRequest, post)
        } else query1

        // An SQLiteException from the raw query yields an empty list instead of propagating to the
        // caller.
        return try {
            storIOSQLite.get()
                    .listOfObjects(Post::class.java)
                    .withQuery(RawQuery.builder().query(query2).build())
                    .prepare()
                    .executeAsBlocking() ?: emptyList()
        } catch (e: SQLiteException) {
            mutableListOf()
        }


    }

    /**
     * Unlike the other builders, this one leaves WHERE open and adds no ORDER BY or LIMIT, so
     * getNextPosts can append conditions; only unvisited posts are selected and is_bookmarked is
     * not computed.
     */
    private fun postsByCategoryQuery(category: Int): String {
        val builder = StringBuilder()
        builder.append("SELECT p.*, ")
                .append("CASE WHEN v.post_id IS NULL THEN 0 ELSE 1 END AS ").append("is_visited ")
                .append("FROM ").append("CategoryPostTable" + " AS pc ")
                .append(" JOIN ").append("PostTable" + " As p").append(" ON pc.POST_ID = p.id ")
                .append("LEFT JOIN ").append("VisitedTable As v ON pc.POST_ID = v.post_id")
                .append(" WHERE is_visited = 0 AND pc.CATEGORY_ID")
                .append(if (category > 0) " = $category" else " is not null")
        return builder.toString()
    }

    /**
     * Return isTrending as well
     */
    private fun postsByCategoryWithTrendingsQuery(postsRequest: PostsRequest): String {
        // is_trending is 1 when TrendingTable holds the post. Sorting by it DESC puts trending
        // posts before the rest, each group newest first, and perPage 20 caps the page at 20 rows.
        val builder = StringBuilder()
        builder.append("SELECT p.*, ")
                .append("CASE WHEN b.post_id IS NULL THEN 0 ELSE 1 END AS ").append("is_bookmarked, ")
                .append("CASE WHEN t.post_id IS NULL THEN 0 ELSE 1 END AS ").append("is_trending ")
                .append("FROM ").append("CategoryPostTable" + " pc ")
                .append(" JOIN ").append("PostTable" + " p").append(" ON pc.POST_ID = p.id ")
                .append("LEFT JOIN ").append("BookmarkTable b ON pc.POST_ID = b.post_id ")
                .append("LEFT JOIN ").append("TrendingTable t ON pc.POST_ID = t.post_id ")
                .append("WHERE pc.CATEGORY_ID")
                .append(if (postsRequest.categoryId > 0) " = ${postsRequest.categoryId}" else " is not null")
                .append(" ORDER BY ").append("is_trending").append(" DESC, ").append("publish_date").append(" DESC")
                .append(" LIMIT ").append(postsRequest.perPage)
        return builder.toString()
    }

    /**
     * Has the same shape as the trending query but without the TrendingTable join, so is_trending
     * is absent and posts are ordered by publish_date alone.
     */
    private fun postsByCategoryWithoutTrendingsQuery(postsRequest: PostsRequest): String {
        val builder = StringBuilder()
        builder.append("SELECT p.*, ")
                .append("CASE WHEN b.post_id IS NULL THEN 0 ELSE 1 END AS ").append("is_bookmarked ")
                .append("FROM ").append("CategoryPostTable" + " pc ")
                .append(" JOIN ").append("PostTable" + " p").append(" ON pc.POST_ID = p.id ")
                .append("LEFT JOIN ").append("BookmarkTable b ON pc.POST_ID = b.post_id ")
                .append("WHERE pc.CATEGORY_ID")
                .append(if (postsRequest.categoryId > 0) " = ${postsRequest.categoryId}" else " is not null")
                .append(" ORDER BY ").append("publish_date").append(" DESC")
                .append(" LIMIT ").append(postsRequest.perPage)

        return builder.toString()
    }

    /**
     * post is null when offsetPostId matches no cached post; then no date bound is added and the
     * first page comes back again.
     */
    private fun postsByCategoryWithoutTrendingsQueryAfterSomeDate(postsRequest: PostsRequest, post: Post?): String {
        val builder = StringBuilder()
        builder.append("SELECT p.*, ")
                .append("CASE WHEN b.post_id IS NULL THEN 0 ELSE 1 END AS ").append("is_bookmarked ")
                .append("FROM ").append("CategoryPostTable" + " pc ")
                .append(" JOIN ").append("PostTable" + " p").append(" ON pc.POST_ID = p.id ")
                .append("LEFT JOIN ").append("BookmarkTable b ON pc.POST_ID = b.post_id ")
                .append("WHERE pc.CATEGORY_ID")
                .append(if (postsRequest.categoryId > 0) " = ${postsRequest.categoryId}" else " is not null")
                .append(if (post == null) "" else {
                    val date = Utils.getDate(post.publishDate)
                    " AND publish_date < " + date.time
                })
                .append(" ORDER BY publish_date DESC")
                .append(" LIMIT ${postsRequest.perPage}")
        return builder.toString()
    }

    fun clearExpired(): Int {
        return cleanExpiredPosts()
    }

    /**
     * A DeleteQuery with no where clause removes every PostTable row, and the count comes from
     * StorIO's delete result.
     */
    fun clearAll(shouldClearBookmarks: Boolean): Int {
        var deletedCount = 0
        val deleteQuery = DeleteQuery.builder()
                .table("PostTable")
        val result = storIOSQLite.delete()
                .byQuery(deleteQuery.build())
                .prepare()
                .executeAsBlocking()
        deletedCount += result.numberOfRowsDeleted()


        return deletedCount
    }

    fun getPost(request: SinglePostRequest): Post? {
        return getSinglePost(request.postId)
    }

    /**
     * Returns null when no row has the id; is_bookmarked is computed here but is_visited is not.
     */
    private fun getSinglePost(postId: Int): Post? {
        return storIOSQLite.get()
                .`object`(Post::class.java)
                .withQuery(RawQuery.builder()
                        .query("SELECT p.*, " +
                                "CASE WHEN b.post_id IS NULL THEN 0 ELSE 1 END AS is_bookmarked " +
                                "FROM PostTable p " +
                                "LEFT JOIN BookmarkTable b ON p.id = b.post_id " +
                                "WHERE p.id = $postId")
                        .build())
                .prepare()
                .executeAsBlocking()
    }

    /**
     * The inner join keeps only bookmarked posts, and the query selects no is_bookmarked column,
     * so the flag is set on each mapped object in code.
     */
    fun getBookmarkedPosts(): List<Post> {
        return storIOSQLite.get()
                .listOfObjects(Post::class.java)
                .withQuery(RawQuery.builder()
                        .query("SELECT p.* FROM PostTable p " +
                                "INNER JOIN BookmarkTable b ON p.id = b.post_id"
                        ).build())
                .prepare()
                .executeAsBlocking()?.asSequence()?.map {
                    it.bookmarked = true
                    it
                }?.toList() ?: listOf()
    }

    private fun cleanExpiredPosts(): Int {

        return 0
    }

    /**
     * Posts are written first, then linked to categoryId, then read back by id so the caller gets
     * rows as stored; e.g. posts 4 and 9 are read with "id in (4,9)". The read-back uses plain
     * select *, so the bookmark and visit columns are not computed.
     */
    fun savePosts(posts: List<Post>, categoryId: Int): List<Post> {
        storIOSQLite.put()
                .objects(posts)
                .prepare()
                .executeAsBlocking()
        saveCategoryPosts(posts, categoryId)
        cleanExpiredPosts()
        return storIOSQLite.get()
                .listOfObjects(Post::class.java)
                .withQuery(RawQuery.builder().query(
                        "select * from PostTable where id in (${TextUtils.join(",", posts.map { it.id })})").build())
                .prepare().executeAsBlocking() ?: emptyList()
    }

    /**
     * Each post gets a CategoryPost(categoryId, id) link row, so a post saved under two categories
     * has two links; this is why getNextPosts groups by id.
     */
    private fun saveCategoryPosts(posts: List<Post>, categoryId: Int) {
        storIOSQLite.put()
                .objects(posts.map { CategoryPost(categoryId, it.id) })
                .prepare()
                .executeAsBlocking()
    }

    companion object {
        /**
         * Newest first, with id breaking ties among posts that share a publish_date.
         */
        private val ORDER_BY = "publish_date DESC, id ASC"
        val ONE_WEEK = 604800000

    }
}

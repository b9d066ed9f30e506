/*
 * Keeps the ids of trending posts in TrendingTable and reads them back joined with their PostTable
 * rows, newest publish_date first. putFrom records the ids of posts flagged trending, and
 * clearTrendings empties the table. Both getters set trending on every returned post in memory.
 * All calls block the calling thread.
 */
package com.veldavio.android.data.repository.datasource.post

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.entity.TrendingEntity
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrendingPostStore @Inject constructor(val storIOSQLite: StorIOSQLite) {

    fun clearTrendings() {
        storIOSQLite.delete().byQuery(
          DeleteQuery.builder()
            .table("TrendingTable")
            .build()
        ).prepare().executeAsBlocking()
    }

    /**
     * Keeps only joined rows whose is_read is not 1, so a null or 0 is kept, and turns a null
     * query result into an empty list.
     */
    fun getRecommendedPosts(): List<Post> {
        val posts = storIOSQLite
          .get()
          .listOfObjects(Post::class.java)
          .withQuery(RawQuery.builder()
            .query("select * from TrendingTable as t join PostTable as p on t.post_id = p.id where is_read is not 1 order by publish_date DESC")
            .build())
          .prepare()
          .executeAsBlocking()

        posts?.apply {
            for (post in posts){
                post.trending = true
            }
        }
        return posts?.toList() ?: emptyList()
    }

    /**
     * Uses the same join as getRecommendedPosts but also keeps posts that are already read.
     */
    fun getTrendingPosts(): List<Post> {
        val posts = storIOSQLite
          .get()
          .listOfObjects(Post::class.java)
          .withQuery(RawQuery.builder()
            .query("select * from TrendingTable as t join PostTable as p on t.post_id = p.id order by publish_date DESC")
            .build())
          .prepare()
          .executeAsBlocking()

        posts?.apply {
            for (p in posts){
                p.trending = true
            }
        }
        return posts?.toList() ?: emptyList()
    }

    fun putFrom(posts:List<Post>) {
        // Only posts whose trending is exactly true are stored, so a null flag is skipped. For
        // example, posts flagged true, false and null give one entity.
        val trendingEntities = posts.filter { it.trending == true }.map { TrendingEntity.newEntity(it.id) }
        storIOSQLite
          .put()
          .objects(trendingEntities)
          .prepare()
          .executeAsBlocking()
    }


}

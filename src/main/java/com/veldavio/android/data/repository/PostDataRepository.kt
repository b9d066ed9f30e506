/*
 * Keeps posts in sync between a network store, a local store and a trending store, and records a
 * per-category load time in RepositoryPreferences. A successful network fetch records that load
 * time, may replace the trending posts when the category is "latest", saves the posts locally and
 * then returns the page read back from the local store. Local reads such as next pages and
 * recommendations never touch the network. isNewPostsPresent fetches only when the stored load
 * time for the category is more than one minute old. Network failures are passed back unchanged
 * and leave local data as it was.
 */
package com.veldavio.android.data.repository

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.network.request.PostsRequest
import com.veldavio.android.data.network.request.SinglePostRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.Either.Value
import com.veldavio.android.data.preference.RepositoryPreferences
import com.veldavio.android.data.repository.datasource.post.LocalPostStore
import com.veldavio.android.data.repository.datasource.post.RestPostStore
import com.veldavio.android.data.repository.datasource.post.TrendingPostStore
import com.veldavio.android.domain.repository.BookmarkRepository
import com.veldavio.android.domain.repository.CategoryRepository
import com.veldavio.android.domain.repository.PostRepository
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PostDataRepository @Inject constructor(
        private val restPostStore: RestPostStore,
        private val localPostStore: LocalPostStore,
        private val trendingPostStore: TrendingPostStore,
        private val repositoryPreferences: RepositoryPreferences,
        private val categoryRepository: CategoryRepository,
        private val bookmarkRepository: BookmarkRepository
) : PostRepository {

    /**
     * Minimum time in milliseconds between network fetches for a category, checked by
     * shouldUpdatePosts.
     */
    private val updatePeriod: Long

    init {
        // One minute gives 60,000 ms.
        updatePeriod = TimeUnit.MINUTES.toMillis(1)
    }

    /**
     * Returns true only when all of these hold: the update period has passed, the category is
     * "latest", the local first page is not empty, and a fresh fetch gives a different id
     * sequence. Every other path, including a failed fetch, gives Value(false).
     */
    override fun isNewPostsPresent(postsRequest: PostsRequest): Either<Exception, Boolean> {

        if (!shouldUpdatePosts(postsRequest.category)) {
            return Value(false)
        }

        if (isLatestCategory(postsRequest)) {
            // This page is read before getNewPosts saves anything, so the check compares the
            // stored page before and after the fetch.
            val postsOnTop = localPostStore.getPostsByOffset(postsRequest)
            if (postsOnTop.isEmpty()) {
                return Value(false)
            }

            // This is not a dry run: it saves the posts, updates the load time and may replace
            // trendings, so the next call within a minute returns false.
            val nonSaved = getNewPosts(postsRequest)
            if (nonSaved is Value) {
                // Example: stored ids [5,4,3] and fetched ids [6,5,4] have the same size but
                // differ at index 0, so new posts are reported.
                return Value(!isListEquals(postsOnTop, nonSaved.value))
            }
        }

        return Value(false)
    }

    override fun getNextPosts(postsRequest: PostsRequest): Either<Exception, List<Post>> {
        // Reads only from the local store and never fails.
        val posts = localPostStore.getNextPosts(postsRequest)
        return Value(posts)
    }

    override fun getNewPosts(postsRequest: PostsRequest): Either<Exception, List<Post>> = getNetworkPostsAndSave(postsRequest)

    override fun getRecommendedPosts(postId: Int, categoryId: Int, limit: Int): Either<Exception, List<Post>> {
        return Value(localPostStore.getRecommendedPosts(postId, categoryId, limit))
    }

    override fun getPost(request: SinglePostRequest): Either<Exception, Post> {
        val localPost = localPostStore.getPost(request)

        // A stored post whose content is empty counts as missing, so the full post is loaded from
        // the network.
        if (localPost != null && !localPost.isContentEmpty) return Value(localPost)

        return loadPostFromNetwork(request)
    }

    /**
     * First page uses local first policy, further pages are loaded from network
     */
    override fun getPostsByOffset(postsRequest: PostsRequest): Either<Exception, List<Post>> {
        // A negative offset also takes the local-first path. If that path falls back to the
        // network, trendings are not replaced, because the check there is offsetPostId == 0.
        return if (postsRequest.offsetPostId <= 0) {
            getPostsByOffsetLocalFirst(postsRequest)
        } else {
            getNetworkPostsAndSave(postsRequest)
        }
    }

    override fun removedPosts(): Either<Exception, List<Int>> {
        val result = restPostStore.removedPosts()
        // Local posts are deleted only when the network call succeeds. The result is returned in
        // either case.
        if (result is Value) {
            val deletedIds = result.value
            localPostStore.deletePosts(deletedIds)
        }
        return result
    }

    override fun setRead(postId: Int) {
        localPostStore.setRead(postId)
    }

    /**
     * Loads network posts and saves them; for the latest category trendings are replaced regardless of offset
     */
    override fun refreshFeed(postsRequest: PostsRequest): Either<Exception, List<Post>> {
        // Unlike getPostsByOffset, this skips the local-first check and always asks the network.
        val postsPromise = restPostStore.getPostsByOffset(postsRequest)
        if (postsPromise is Value) {
            val networkPosts = postsPromise.value

            // The load time is stored before the posts are saved, so a later save failure still
            // counts as a load for shouldUpdatePosts.
            saveUpdateTime(category = postsRequest.category)

            if (isLatestCategory(postsRequest)) {
                // Clearing first stops trendings from an earlier feed from staying next to the new
                // ones.
                trendingPostStore.clearTrendings()
                trendingPostStore.putFrom(networkPosts)
            }

            localPostStore.savePosts(networkPosts, postsRequest.categoryId)
            // The page is read back from the local store, so the caller gets posts as stored
            // rather than the raw network objects.
            return Value(localPostStore.getPostsByOffset(postsRequest = postsRequest))
        }

        return postsPromise
    }

    override fun clearExpired(): Either.Value<Int> = Value(localPostStore.clearExpired())

    override fun clearAll(shouldClearBookmarks: Boolean): Int {
        // Whether bookmarked posts are removed is passed straight through to the local store.
        return localPostStore.clearAll(shouldClearBookmarks)
    }

    private fun loadPostFromNetwork(request: SinglePostRequest): Either<Exception, Post> {
        val networkPostPromise = restPostStore.getPost(request)
        if (networkPostPromise is Value) {
            val networkPost = networkPostPromise.value
            // savePosts is given a one-item list, and element 0 of its result is that post as
            // saved.
            return Value(localPostStore.savePosts(listOf(networkPost), request.categoryId)[0])
        }

        return networkPostPromise
    }

    /**
     * If local posts list is empty - loads network posts and save locally
     */
    private fun getPostsByOffsetLocalFirst(postsRequest: PostsRequest): Either<Exception, List<Post>> {
        val localPosts = localPostStore.getPostsByOffset(postsRequest)
        // An empty local page is treated as a first load and triggers a network fetch; a non-empty
        // one is returned without any network call.
        if (localPosts.isEmpty()) {
            //we need to load for the first time network posts
            return getNetworkPostsAndSave(postsRequest)
        }

        return Value(value = localPosts)
    }

    private fun getNetworkPostsAndSave(postsRequest: PostsRequest): Either<Exception, List<Post>> {
        val postsPromise = restPostStore.getPostsByOffset(postsRequest)
        if (postsPromise is Value) {
            val networkPosts = postsPromise.value

            saveUpdateTime(category = postsRequest.category)

            if (isLatestCategory(postsRequest)) {

                /** Save as trending for the first page */
                if (postsRequest.offsetPostId == 0) {
                    trendingPostStore.clearTrendings()
                    trendingPostStore.putFrom(networkPosts)
                }
            }

            localPostStore.savePosts(networkPosts, postsRequest.categoryId)
            return Value(localPostStore.getPostsByOffset(postsRequest = postsRequest))
        }

        return postsPromise
    }

    /**
     * Load times are kept per category string, so each category has its own update period.
     */
    private fun saveUpdateTime(category: String) = repositoryPreferences.setNewsLoadTime(System.currentTimeMillis(), category)

    /**
     * The match ignores case, so "Latest" and "LATEST" both count.
     */
    private fun isLatestCategory(postsRequest: PostsRequest) = "latest".equals(postsRequest.category, ignoreCase = true)

    private fun shouldUpdatePosts(category: String): Boolean {
        val newsLoadTime = repositoryPreferences.getNewsLoadTime(category)
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - newsLoadTime
        Timber.d("shouldUpdatePosts category= %s loadTime= %s diff= %s updatePeriod= %s", category, newsLoadTime, diff, updatePeriod)
        // Example: a load at 1,000,000 ms and a check at 1,030,000 ms give a diff of 30,000, which
        // is not greater than 60,000, so no update. A diff of exactly 60,000 is also no update.
        return diff > updatePeriod
    }

    private fun isTrending(posts: List<Post>, id: Int) = posts.any { it.id == id }

    /**
     * Compares the lists by post ids in order
     */
    private fun isListEquals(localPosts: List<Post>, nonSaved: List<Post>): Boolean {
        // Different sizes mean a change, and returning here also keeps nonSaved[index] below in
        // range.
        if (localPosts.size != nonSaved.size) return false

        localPosts.forEachIndexed { index, post ->
            if (post.id != nonSaved[index].id) {
                return false
            }
        }

        return true
    }
}

/*
 * Fetches posts from the server through ServerService with blocking execute() calls and wraps each
 * outcome in an Either. Request fields go into a parameter map built by PostRequestMapper, with
 * boolean flags sent as "1" or "0". A status below 300 with a non-null body gives Either.Value,
 * and anything else gives Either.Error. getPost alone keeps the response inside an HttpException
 * on an HTTP failure; the other methods, and every IOException, give a bare Exception.
 */
package com.veldavio.android.data.repository.datasource.post

import com.veldavio.android.data.entity.Post
import com.veldavio.android.data.entity.mapper.PostRequestMapper
import com.veldavio.android.data.network.api.ServerService
import com.veldavio.android.data.network.request.PostsRequest
import com.veldavio.android.data.network.request.SinglePostRequest
import com.veldavio.android.data.network.response.Either

import java.io.IOException

import javax.inject.Inject

class RestPostStore @Inject constructor(val serverService: ServerService, val postRequestMapper: PostRequestMapper) {
    fun getPostsByOffset(postsRequest: PostsRequest): Either<Exception, List<Post>> {
        // The mapper's map is extended in place with paging and display keys; e.g. perPage 20,
        // offsetPostId 0 and isShortPost true add "20", "0" and "1".
        val map = postRequestMapper.transform(postsRequest.params)
        map.put(ServerService.CATEGORY, postsRequest.category)
        map.put(ServerService.PER_PAGE, postsRequest.perPage.toString())
        map.put(ServerService.OFFSET_POST_ID, postsRequest.offsetPostId.toString())
        map.put(ServerService.SHORT, (if (postsRequest.isShortPost) 1 else 0).toString())
        map.put(ServerService.SHOW_TRENDING, (if (postsRequest.isShowTrendings) 1 else 0).toString())

        try {
            val result = serverService.getPosts(map).execute()
            val postsResponse = result.body()
            return if (result.code() < 300 && postsResponse != null) {
                // Only postEntities is returned, and any other fields of the response are dropped.
                Either.Value(postsResponse.postEntities)
            } else Either.Error(Exception())

        } catch (exception: IOException) {
            // Network failures carry no cause, so callers cannot tell them apart from HTTP errors.
            return Either.Error(Exception())
        }

    }

    fun removedPosts(): Either<Exception, List<Int>> {
        try {
            val result = serverService.getDeletedPosts().execute()
            val postsResponse = result.body()
            return if (result.code() < 300 && postsResponse != null) {
                Either.Value(postsResponse)
            } else Either.Error(Exception())
        } catch (e: IOException) {
            return Either.Error(Exception())
        }
    }

    fun getNewPosts(postsRequest: PostsRequest): Either<Exception, List<Post>> {
        // Delegates unchanged, so new posts and paged posts share the same endpoint and
        // parameters.
        return getPostsByOffset(postsRequest)
    }

    fun getPost(request: SinglePostRequest): Either<Exception, Post> {
        val singlePostRequest = postRequestMapper.transform(request.params)
        singlePostRequest.put(ServerService.ID, request.postId.toString())
        try {
            val result = serverService.getPostById(singlePostRequest).execute()
            val postsResponse = result.body()
            // An HTTP failure keeps the Response inside an HttpException, so callers can read its
            // status code, e.g. 404 for a missing post.
            return if (result.code() < 300 && postsResponse != null) {
                Either.Value(postsResponse)
            } else Either.Error(retrofit2.HttpException(result))

        } catch (exception: IOException) {
            return Either.Error(Exception())
        }
    }
}

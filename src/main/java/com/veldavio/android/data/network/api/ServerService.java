/*
 * Retrofit interface for the news API. Read calls fetch a page of posts, one post, the ids of
 * deleted posts and the categories, and one form POST sends a reaction. The constant strings are
 * query keys that callers put into the maps for getPosts and getPostById.
 */
package com.veldavio.android.data.network.api;

import com.veldavio.android.data.entity.Category;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.network.response.PostsResponse;
import com.veldavio.android.data.network.response.ServerResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The news API: posts, single post, deleted posts, categories and reactions.
 */
public interface ServerService {
    String CATEGORY = "category";
    String PER_PAGE = "per_page";
    String OFFSET_POST_ID = "offset_post_id";
    String SHORT = "short";
    String SHOW_TRENDING = "show_trending";
    String ID = "id";

    /**
     * Each map entry becomes one query parameter, keyed by constants above such as per_page and
     * offset_post_id.
     */
    @GET("/posts")
    Call<PostsResponse> getPosts(@QueryMap Map<String, String> params);

    @GET("/posts/deleted")
    Call<List<Integer>> getDeletedPosts();

    @GET("/post")
    Call<Post> getPostById(@QueryMap Map<String, String> params);

    @GET("/categories")
    Call<List<Category>> getCategories();

    /**
     * The reaction goes as the form field reaction, and the post id is placed in the path.
     */
    @FormUrlEncoded
    @POST("/post/{id}/reaction")
    Call<ServerResponse> sendReactionToServer(@Path("id") int postId, @Field("reaction") String reaction);
}

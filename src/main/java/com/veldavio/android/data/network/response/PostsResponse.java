/*
 * Gson fills postEntities from the JSON "posts" array, and the getter returns that parsed list,
 * which is null when the key is absent.
 */
package com.veldavio.android.data.network.response;

import com.veldavio.android.data.entity.Post;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of posts.
 */
public class PostsResponse {

    @SerializedName("posts")
    private List<Post> postEntities;

    public List<Post> getPostEntities() {
        return postEntities;
    }
}

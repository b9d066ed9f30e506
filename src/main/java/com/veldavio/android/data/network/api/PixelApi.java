package com.veldavio.android.data.network.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Counts one view of a post.
 */
public interface PixelApi {
    /**
     * The path starts with a slash, so it replaces any path in the base url.
     */
    @GET("/pixel/{post_id}")
    Call<ResponseBody> getPixel(@Path("post_id") int postId);
}

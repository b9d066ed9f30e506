package com.veldavio.android.data.network.api;

import com.veldavio.android.data.entity.YouTubeVideo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * YouTube oEmbed: title, author and thumbnail of a video url.
 */
public interface YouTubeApi {
    /**
     * The video url goes in the query string, encoded by Retrofit.
     */
    @GET("/oembed")
    Call<YouTubeVideo> getVideoInfo(@Query("url") String url);
}

/*
 * Retrofit call to an /oembed endpoint, passing a post URL as the url query parameter.
 */
package com.veldavio.android.data.network.api;

import com.veldavio.android.data.entity.Instagram;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InstaApi {
    @GET("/oembed")
    Call<Instagram> getInstagram(@Query("url") String url);
}

// Stand-in for Twitter Kit's StatusesService: show() reads GET /tweet/{id} of the server stand-in.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.Tweet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StatusesService {
    /**
     * The id goes in the path, not in Twitter Kit's id query parameter.
     */
    @GET("tweet/{id}")
    Call<Tweet> show(@Path("id") Long id, @Query("trim_user") Boolean trimUser,
                     @Query("include_my_retweet") Boolean includeMyRetweet,
                     @Query("include_entities") Boolean includeEntities);
}

// Stand-in for Twitter Kit's TwitterApiClient: Retrofit over OkHttp against TwitterCore.BASE_URL; callbacks run
// on the main thread.
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.services.StatusesService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TwitterApiClient {
    private final StatusesService statusesService;

    public TwitterApiClient() {
        Handler main = new Handler(Looper.getMainLooper());
        // No session or OAuth signing is added; Twitter Kit's client signs each request.
        statusesService = new Retrofit.Builder()
                .baseUrl(TwitterCore.BASE_URL + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(StatusesService.class);
    }

    public StatusesService getStatusesService() {
        return statusesService;
    }
}

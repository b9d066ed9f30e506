// Stand-in for Twitter Kit's TwitterCore (Twitter Kit is not served): its API client loads tweets from the
// server stand-in (stubs/server/server.py) instead of Twitter.
package com.twitter.sdk.android.core;

public class TwitterCore {
    /** The server stand-in, which serves GET /tweet/{id}. */
    static final String BASE_URL = "http://127.0.0.1:8089";
    private static TwitterCore instance;
    private TwitterApiClient apiClient;

    /**
     * Needs no Twitter.initialize first, unlike Twitter Kit, whose getInstance throws without it.
     */
    public static synchronized TwitterCore getInstance() {
        if (instance == null) instance = new TwitterCore();
        return instance;
    }

    public synchronized TwitterApiClient getApiClient() {
        if (apiClient == null) apiClient = new TwitterApiClient();
        return apiClient;
    }
}

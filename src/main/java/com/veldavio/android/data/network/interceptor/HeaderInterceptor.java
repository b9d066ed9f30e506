/*
 * OkHttp interceptor that adds the main client's User-agent header, carrying the Android OS
 * release, to each request.
 */
package com.veldavio.android.data.network.interceptor;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private final String USER_AGENT = "User-agent";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Built on every request from Build.VERSION.RELEASE, e.g. on release 13 the value ends in
        // Android/13.
        String userAgentValue = "Tuko/9.1.22 Android/" + Build.VERSION.RELEASE;
        // addHeader appends, so any User-agent already on the request stays alongside this one.
        return chain.proceed(chain.request().newBuilder()
                .addHeader(USER_AGENT, userAgentValue)
                .build());
    }
}

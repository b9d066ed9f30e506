/*
 * OkHttp interceptor that moves each request to the host returned by
 * RemoteConfigRepository.getRemoteConfigSync, changing only the host. When that returns null, the
 * request passes through unchanged.
 */
package com.veldavio.android.data.network.interceptor;

import com.veldavio.android.domain.repository.RemoteConfigRepository;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostSelectionInterceptor implements Interceptor {

    private volatile RemoteConfigRepository remoteConfigRepository;

    public HostSelectionInterceptor(RemoteConfigRepository remoteConfigRepository) {
        this.remoteConfigRepository = remoteConfigRepository;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Read on every request on the thread running the call, so a new host applies from the
        // next request without rebuilding the client.
        String host = remoteConfigRepository.getRemoteConfigSync();
        if (host != null) {
            // Scheme, port, path and query stay as they were; an invalid host string makes
            // HttpUrl.Builder.host throw IllegalArgumentException.
            HttpUrl newUrl = request.url().newBuilder()
                    .host(host)
                    .build();

            request = request.newBuilder()
                    .url(newUrl)
                    .build();
        }

        return chain.proceed(request);
    }
}

/*
 * Builds the Retrofit service interfaces and OkHttp clients the data layer uses, each bound as a
 * Dagger singleton. ServerService reuses the shared OkHttpClient and the Gson that carries
 * PostAdapterFactory. CommentsService builds its own client with comment-specific header and
 * host-selection interceptors. Both read their base host synchronously from RemoteConfigRepository
 * when first created, so remote config must already answer at that point. The Instagram, Pixel and
 * YouTube services use fixed BuildConfig URLs and private clients with none of the header or host
 * interceptors.
 */
package com.veldavio.android.presentation.di.module;

import android.content.Context;

import com.veldavio.android.BuildConfig;
import com.veldavio.android.R;
import com.veldavio.android.data.network.api.CommentsService;
import com.veldavio.android.data.network.api.InstaApi;
import com.veldavio.android.data.network.api.PixelApi;
import com.veldavio.android.data.network.api.ServerService;
import com.veldavio.android.data.network.api.YouTubeApi;
import com.veldavio.android.data.network.interceptor.CommentsHeaderInterceptor;
import com.veldavio.android.data.network.interceptor.CommentsHostSelectionInterceptor;
import com.veldavio.android.data.network.interceptor.HeaderInterceptor;
import com.veldavio.android.data.network.interceptor.HostSelectionInterceptor;
import com.veldavio.android.data.parsing.PostAdapterFactory;
import com.veldavio.android.domain.repository.RemoteConfigRepository;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {

  @Provides
  @Singleton
  CommentsService provideCommentsApiService(RemoteConfigRepository remoteConfigRepository, Context context) {

    // Application interceptors run in the order added, so the comments headers are set before the
    // host-selection step runs; Stetho, as a network interceptor, sees the request as it goes out.
    // Connect and write time out after 10 seconds, reads after 30.
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .addInterceptor(new CommentsHeaderInterceptor())
        .addInterceptor(new CommentsHostSelectionInterceptor(remoteConfigRepository))
        .addNetworkInterceptor(new StethoInterceptor())
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addNetworkInterceptor(new StethoInterceptor())
        .build();

    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(context.getString(R.string.url_scheme, remoteConfigRepository.getRemoteCommentsDomainSync()))
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build();

    return retrofit.create(CommentsService.class);
  }

  @Provides
  @Singleton
  ServerService provideApiService(RemoteConfigRepository remoteConfigRepository,
                                  OkHttpClient okHttpClient,
                                  Gson gson,
                                  Context context) {
    // Uses the injected shared client and Gson, so calls pass through HeaderInterceptor and
    // HostSelectionInterceptor and responses are parsed with PostAdapterFactory; the base host
    // comes from getRemoteConfigSync at creation.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(context.getString(R.string.url_scheme, remoteConfigRepository.getRemoteConfigSync()))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build();
    return retrofit.create(ServerService.class);
  }

  @Provides
  @Singleton
  Gson provideGson() {
    // Gson asks PostAdapterFactory for an adapter for each type it handles; only services built
    // with this injected instance get that behaviour.
    return new GsonBuilder().registerTypeAdapterFactory(new PostAdapterFactory()).create();
  }

  @Provides
  @Singleton
  InstaApi provideInstaApiService() {

    // No interceptors are added, so neither app headers nor host rewriting touch Instagram calls.
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build();

    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(BuildConfig.INSTAGRAM_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build();

    return retrofit.create(InstaApi.class);
  }

  @Provides
  @Singleton
  OkHttpClient provideOkHttpClient(RemoteConfigRepository remoteConfigRepository) {
    // Injected into provideApiService; HeaderInterceptor runs before HostSelectionInterceptor
    // because OkHttp runs application interceptors in insertion order.
    return new OkHttpClient.Builder()
        .addInterceptor(new HeaderInterceptor())
        .addInterceptor(new HostSelectionInterceptor(remoteConfigRepository))
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addNetworkInterceptor(new StethoInterceptor())
        .build();
  }

  @Provides
  @Singleton
  PixelApi providePixelApiService() {
    // No read timeout is set here, so OkHttp's default of 10 seconds applies to reads.
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .addNetworkInterceptor(new StethoInterceptor())
        .build();

    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(BuildConfig.PIXEL_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build();

    return retrofit.create(PixelApi.class);
  }

  @Provides
  @Singleton
  YouTubeApi provideYoutubeApi() {

    // All three timeouts are 60 seconds, longer than any other client in this module.
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addNetworkInterceptor(new StethoInterceptor())
        .build();

    // A Gson with no custom adapters, the same in effect as the default converter used by the
    // other fixed-URL services.
    Gson gson = new GsonBuilder()
        .create();

    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(BuildConfig.YOUTUBE_URL)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build();

    return retrofit.create(YouTubeApi.class);
  }


}

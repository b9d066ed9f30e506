/*
 * Provides RestCommentsStore objects to the injection graph, each one wrapping the CommentsService
 * obtained from a single provider.
 */
package com.veldavio.android.data.repository.datasource.comments;

import com.veldavio.android.data.network.api.CommentsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestCommentsStore_Factory implements Factory<RestCommentsStore> {
  private final Provider<CommentsService> commentsServiceProvider;

  public RestCommentsStore_Factory(Provider<CommentsService> commentsServiceProvider) {
    this.commentsServiceProvider = commentsServiceProvider;
  }

  @Override
  public RestCommentsStore get() {
    // A fresh store is built on every call; a null provider passed to create would fail here with
    // a NullPointerException.
    return new RestCommentsStore(commentsServiceProvider.get());
  }

  public static Factory<RestCommentsStore> create(
      Provider<CommentsService> commentsServiceProvider) {
    return new RestCommentsStore_Factory(commentsServiceProvider);
  }
}

/*
 * Dagger members injector that fills the youTubeApi field of an already created
 * YouTubeThumbnailView from a provider, either through its constructor or through the static
 * create factory.
 */
package com.veldavio.android.presentation.custom;

import com.veldavio.android.data.network.api.YouTubeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouTubeThumbnailView_MembersInjector
    implements MembersInjector<YouTubeThumbnailView> {
  private final Provider<YouTubeApi> youTubeApiProvider;

  public YouTubeThumbnailView_MembersInjector(Provider<YouTubeApi> youTubeApiProvider) {
    this.youTubeApiProvider = youTubeApiProvider;
  }

  public static MembersInjector<YouTubeThumbnailView> create(
      Provider<YouTubeApi> youTubeApiProvider) {
    return new YouTubeThumbnailView_MembersInjector(youTubeApiProvider);
  }

  @Override
  public void injectMembers(YouTubeThumbnailView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so instance sharing follows the binding's scope.
    instance.youTubeApi = youTubeApiProvider.get();
  }
}

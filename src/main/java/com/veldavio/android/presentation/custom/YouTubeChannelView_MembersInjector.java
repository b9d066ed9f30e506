/*
 * Dagger members injector that sets the remoteConfigDataRepository field of an existing
 * YouTubeChannelView from a provider given at construction.
 */
package com.veldavio.android.presentation.custom;

import com.veldavio.android.data.repository.RemoteConfigDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouTubeChannelView_MembersInjector implements MembersInjector<YouTubeChannelView> {
  private final Provider<RemoteConfigDataRepository> remoteConfigDataRepositoryProvider;

  public YouTubeChannelView_MembersInjector(
      Provider<RemoteConfigDataRepository> remoteConfigDataRepositoryProvider) {
    this.remoteConfigDataRepositoryProvider = remoteConfigDataRepositoryProvider;
  }

  public static MembersInjector<YouTubeChannelView> create(
      Provider<RemoteConfigDataRepository> remoteConfigDataRepositoryProvider) {
    return new YouTubeChannelView_MembersInjector(remoteConfigDataRepositoryProvider);
  }

  @Override
  public void injectMembers(YouTubeChannelView instance) {
    // A null target fails at once rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so whether views share one repository depends on
    // how that binding is scoped.
    instance.remoteConfigDataRepository = remoteConfigDataRepositoryProvider.get();
  }
}

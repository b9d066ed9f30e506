/*
 * Creates the RemoteConfigRepository binding by resolving a FirebaseRemoteConfig and passing it to
 * RemoteConfigModule.provideRemoteConfigRepository. That repository is the input NetworkModule
 * uses for base URLs and host-selection interceptors, so it sits upstream of every server-facing
 * service.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.repository.RemoteConfigRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigModule_ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final RemoteConfigModule module;

  private final Provider<FirebaseRemoteConfig> configProvider;

  public RemoteConfigModule_ProvideRemoteConfigRepositoryFactory(RemoteConfigModule module,
      Provider<FirebaseRemoteConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // The Firebase config provider is resolved on each call before the module builds the
    // repository; a null repository throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRemoteConfigRepository(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteConfigRepository> create(RemoteConfigModule module,
      Provider<FirebaseRemoteConfig> configProvider) {
    return new RemoteConfigModule_ProvideRemoteConfigRepositoryFactory(module, configProvider);
  }
}

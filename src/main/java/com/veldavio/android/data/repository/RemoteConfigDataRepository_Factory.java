/*
 * Dagger factory for RemoteConfigDataRepository. Each get() takes a FirebaseRemoteConfig from the
 * stored provider and wraps it in a new repository. The static create method builds the factory
 * from that provider.
 */
package com.veldavio.android.data.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigDataRepository_Factory implements Factory<RemoteConfigDataRepository> {
    private final Provider<FirebaseRemoteConfig> configProvider;

    public RemoteConfigDataRepository_Factory(Provider<FirebaseRemoteConfig> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public RemoteConfigDataRepository get() {
        return new RemoteConfigDataRepository(configProvider.get());
    }

    public static Factory<RemoteConfigDataRepository> create(Provider<FirebaseRemoteConfig> configProvider) {
        return new RemoteConfigDataRepository_Factory(configProvider);
    }
}

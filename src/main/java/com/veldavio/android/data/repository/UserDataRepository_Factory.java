/*
 * Dagger factory for UserDataRepository. It keeps providers for a RestLoginStore, Preferences and
 * a ProfileModelMapper. Each get() fetches one of each and builds a new repository from them, so
 * the repository receives its login store, stored settings and mapper together.
 */
package com.veldavio.android.data.repository;

import com.veldavio.android.data.entity.mapper.ProfileModelMapper;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.data.repository.datasource.login.RestLoginStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
    private final Provider<RestLoginStore> restLoginStoreProvider;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<ProfileModelMapper> profileModelMapperProvider;

    public UserDataRepository_Factory(Provider<RestLoginStore> restLoginStoreProvider,
                                      Provider<Preferences> preferencesProvider,
                                      Provider<ProfileModelMapper> profileModelMapperProvider) {
        this.restLoginStoreProvider = restLoginStoreProvider;
        this.preferencesProvider = preferencesProvider;
        this.profileModelMapperProvider = profileModelMapperProvider;
    }

    @Override
    public UserDataRepository get() {
        // The arguments follow the constructor's order: login store, preferences, mapper. The
        // providers are called in that order on every get(), and the resulting repository is not
        // kept by this factory.
        return new UserDataRepository(restLoginStoreProvider.get(),
                preferencesProvider.get(),
                profileModelMapperProvider.get());
    }

    /**
     * Only saves the three providers. Nothing is fetched or constructed until get() runs.
     */
    public static Factory<UserDataRepository> create(Provider<RestLoginStore> restLoginStoreProvider,
                                                     Provider<Preferences> preferencesProvider,
                                                     Provider<ProfileModelMapper> profileModelMapperProvider) {
        return new UserDataRepository_Factory(restLoginStoreProvider,
                preferencesProvider,
                profileModelMapperProvider);
    }
}

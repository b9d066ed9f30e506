/*
 * Dagger factory for CategoryDataRepository. It holds providers for a local category store, a REST
 * category store and Preferences, and each get() asks all three for an instance and passes them to
 * a new repository.
 */
package com.veldavio.android.data.repository;

import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.data.repository.datasource.category.LocalCategoryStore;
import com.veldavio.android.data.repository.datasource.category.RestCategoryStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryDataRepository_Factory implements Factory<CategoryDataRepository> {
    private final Provider<LocalCategoryStore> localCategoryStoreProvider;
    private final Provider<RestCategoryStore> restCategoryStoreProvider;
    private final Provider<Preferences> preferencesProvider;

    public CategoryDataRepository_Factory(Provider<LocalCategoryStore> localCategoryStoreProvider, Provider<RestCategoryStore> restCategoryStoreProvider, Provider<Preferences> preferencesProvider) {
        this.localCategoryStoreProvider = localCategoryStoreProvider;
        this.restCategoryStoreProvider = restCategoryStoreProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public CategoryDataRepository get() {
        // The argument order must match the CategoryDataRepository constructor: local store, then
        // REST store, then Preferences. Each provider is called once per get(), so the repository
        // receives whatever instances those providers return at that moment.
        return new CategoryDataRepository(localCategoryStoreProvider.get(), restCategoryStoreProvider.get(), preferencesProvider.get());
    }

    /**
     * Only saves the three providers; nothing is fetched from them until get() is called.
     */
    public static Factory<CategoryDataRepository> create(Provider<LocalCategoryStore> localCategoryStoreProvider, Provider<RestCategoryStore> restCategoryStoreProvider, Provider<Preferences> preferencesProvider) {
        return new CategoryDataRepository_Factory(localCategoryStoreProvider, restCategoryStoreProvider, preferencesProvider);
    }
}

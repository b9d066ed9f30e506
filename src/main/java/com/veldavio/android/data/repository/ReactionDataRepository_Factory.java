/*
 * Dagger factory for ReactionDataRepository. It keeps providers for a REST reactions store and a
 * local reaction store, and each get() fetches one of each and builds a new repository.
 */
package com.veldavio.android.data.repository;

import com.veldavio.android.data.repository.datasource.reactions.LocalReactionStore;
import com.veldavio.android.data.repository.datasource.reactions.RestReactionsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionDataRepository_Factory implements Factory<ReactionDataRepository> {
    private final Provider<RestReactionsStore> restReactionsStoreProvider;
    private final Provider<LocalReactionStore> localReactionStoreProvider;

    public ReactionDataRepository_Factory(Provider<RestReactionsStore> restReactionsStoreProvider, Provider<LocalReactionStore> localReactionStoreProvider) {
        this.restReactionsStoreProvider = restReactionsStoreProvider;
        this.localReactionStoreProvider = localReactionStoreProvider;
    }

    @Override
    public ReactionDataRepository get() {
        // The REST store is passed first and the local store second, matching the constructor.
        // Both providers are called on every get(), and no repository is cached here.
        return new ReactionDataRepository(restReactionsStoreProvider.get(), localReactionStoreProvider.get());
    }

    public static Factory<ReactionDataRepository> create(Provider<RestReactionsStore> restReactionsStoreProvider, Provider<LocalReactionStore> localReactionStoreProvider) {
        return new ReactionDataRepository_Factory(restReactionsStoreProvider, localReactionStoreProvider);
    }
}

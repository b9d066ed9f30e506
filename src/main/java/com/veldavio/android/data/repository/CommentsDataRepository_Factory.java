/*
 * Dagger factory for CommentsDataRepository. It keeps a RestCommentsStore provider, and each get()
 * fetches a store from it and wraps it in a new repository. The static create method builds the
 * factory from that provider.
 */
package com.veldavio.android.data.repository;

import com.veldavio.android.data.repository.datasource.comments.RestCommentsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsDataRepository_Factory implements Factory<CommentsDataRepository> {
    private final Provider<RestCommentsStore> restCommentsStoreProvider;

    public CommentsDataRepository_Factory(Provider<RestCommentsStore> restCommentsStoreProvider) {
        this.restCommentsStoreProvider = restCommentsStoreProvider;
    }

    @Override
    public CommentsDataRepository get() {
        return new CommentsDataRepository(restCommentsStoreProvider.get());
    }

    public static Factory<CommentsDataRepository> create(Provider<RestCommentsStore> restCommentsStoreProvider) {
        return new CommentsDataRepository_Factory(restCommentsStoreProvider);
    }
}

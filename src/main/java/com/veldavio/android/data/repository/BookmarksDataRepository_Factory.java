/*
 * Dagger factory that builds a BookmarksDataRepository from a LocalBookmarkStore and a
 * LocalPostStore. Both are fetched from their own providers each time get() runs, and only the two
 * providers are kept between calls.
 */
package com.veldavio.android.data.repository;

import com.veldavio.android.data.repository.datasource.bookmarks.LocalBookmarkStore;
import com.veldavio.android.data.repository.datasource.post.LocalPostStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarksDataRepository_Factory implements Factory<BookmarksDataRepository> {
    private final Provider<LocalBookmarkStore> localBookmarkStoreProvider;
    private final Provider<LocalPostStore> localPostStoreProvider;

    public BookmarksDataRepository_Factory(
            Provider<LocalBookmarkStore> localBookmarkStoreProvider,
            Provider<LocalPostStore> localPostStoreProvider) {
        this.localBookmarkStoreProvider = localBookmarkStoreProvider;
        this.localPostStoreProvider = localPostStoreProvider;
    }

    @Override
    public BookmarksDataRepository get() {
        // The providers are queried in constructor-argument order, bookmark store first. Whether
        // they hand back new or shared instances depends on the providers given to create.
        return new BookmarksDataRepository(localBookmarkStoreProvider.get(), localPostStoreProvider.get());
    }

    public static Factory<BookmarksDataRepository> create(Provider<LocalBookmarkStore> localBookmarkStoreProvider, Provider<LocalPostStore> localPostStoreProvider) {
        return new BookmarksDataRepository_Factory(localBookmarkStoreProvider, localPostStoreProvider);
    }
}

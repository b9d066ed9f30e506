/*
 * Dagger factory that assembles a PostDataRepository from six dependencies: three post stores
 * (REST, local and trending), RepositoryPreferences, and the category and bookmark repositories.
 * It stores only the providers, and every get() asks each provider for an instance and passes them
 * to a new repository. The repository depends on the domain CategoryRepository and
 * BookmarkRepository interfaces, not on concrete classes, so the providers decide which
 * implementations it receives.
 */
package com.veldavio.android.data.repository;

import com.veldavio.android.data.preference.RepositoryPreferences;
import com.veldavio.android.data.repository.datasource.post.LocalPostStore;
import com.veldavio.android.data.repository.datasource.post.RestPostStore;
import com.veldavio.android.data.repository.datasource.post.TrendingPostStore;
import com.veldavio.android.domain.repository.BookmarkRepository;
import com.veldavio.android.domain.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDataRepository_Factory implements Factory<PostDataRepository> {
    private final Provider<RestPostStore> restPostStoreProvider;
    private final Provider<LocalPostStore> localPostStoreProvider;
    private final Provider<TrendingPostStore> trendingPostStoreProvider;
    /**
     * Supplies the RepositoryPreferences from which the repository can read and write per-key load
     * times.
     */
    private final Provider<RepositoryPreferences> repositoryPreferencesProvider;
    /**
     * Typed as the domain interface; the concrete repository comes from whatever provider is bound
     * to it.
     */
    private final Provider<CategoryRepository> categoryRepositoryProvider;
    private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

    public PostDataRepository_Factory(Provider<RestPostStore> restPostStoreProvider, Provider<LocalPostStore> localPostStoreProvider, Provider<TrendingPostStore> trendingPostStoreProvider, Provider<RepositoryPreferences> repositoryPreferencesProvider, Provider<CategoryRepository> categoryRepositoryProvider, Provider<BookmarkRepository> bookmarkRepositoryProvider) {
        this.restPostStoreProvider = restPostStoreProvider;
        this.localPostStoreProvider = localPostStoreProvider;
        this.trendingPostStoreProvider = trendingPostStoreProvider;
        this.repositoryPreferencesProvider = repositoryPreferencesProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    }

    @Override
    public PostDataRepository get() {
        // Arguments are passed in the PostDataRepository constructor's order, and the providers
        // are called left to right. Reordering them here without changing the constructor would
        // not compile if the types differ, but the six types are all distinct, so a wrong order
        // fails at build time rather than at run time.
        return new PostDataRepository(restPostStoreProvider.get(), localPostStoreProvider.get(), trendingPostStoreProvider.get(), repositoryPreferencesProvider.get(), categoryRepositoryProvider.get(), bookmarkRepositoryProvider.get());
    }

    /**
     * Only saves the six providers. Nothing is constructed until get() is called.
     */
    public static Factory<PostDataRepository> create(Provider<RestPostStore> restPostStoreProvider, Provider<LocalPostStore> localPostStoreProvider, Provider<TrendingPostStore> trendingPostStoreProvider, Provider<RepositoryPreferences> repositoryPreferencesProvider, Provider<CategoryRepository> categoryRepositoryProvider, Provider<BookmarkRepository> bookmarkRepositoryProvider) {
        return new PostDataRepository_Factory(restPostStoreProvider, localPostStoreProvider, trendingPostStoreProvider, repositoryPreferencesProvider, categoryRepositoryProvider, bookmarkRepositoryProvider);
    }
}

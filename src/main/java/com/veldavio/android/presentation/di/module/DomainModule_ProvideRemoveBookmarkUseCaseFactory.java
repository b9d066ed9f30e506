/*
 * Supplies a RemoveBookmarkUseCase. Each get() resolves a BookmarkRepository from its provider,
 * passes it to DomainModule.provideRemoveBookmarkUseCase and returns the result only if it is not
 * null.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.bookmarks.RemoveBookmarkUseCase;
import com.veldavio.android.domain.repository.BookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideRemoveBookmarkUseCaseFactory implements Factory<RemoveBookmarkUseCase> {
  private final DomainModule module;

  /**
   * Held as a Provider, so the repository is fetched when a use case is built, not when this
   * factory is created.
   */
  private final Provider<BookmarkRepository> bookmarksRepositoryProvider;

  public DomainModule_ProvideRemoveBookmarkUseCaseFactory(DomainModule module,
      Provider<BookmarkRepository> bookmarksRepositoryProvider) {
    this.module = module;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
  }

  @Override
  public RemoveBookmarkUseCase get() {
    // Throws NullPointerException with the message below on a null result.
    return Preconditions.checkNotNull(
        module.provideRemoveBookmarkUseCase(bookmarksRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoveBookmarkUseCase> create(DomainModule module,
      Provider<BookmarkRepository> bookmarksRepositoryProvider) {
    return new DomainModule_ProvideRemoveBookmarkUseCaseFactory(module, bookmarksRepositoryProvider);
  }
}

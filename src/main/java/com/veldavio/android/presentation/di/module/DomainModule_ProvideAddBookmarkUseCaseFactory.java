/*
 * Supplies AddBookmarkUseCase for injection by passing a BookmarkRepository to
 * DomainModule.provideAddBookmarkUseCase. The repository is read from its provider each time get()
 * runs.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.bookmarks.AddBookmarkUseCase;
import com.veldavio.android.domain.repository.BookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAddBookmarkUseCaseFactory implements Factory<AddBookmarkUseCase> {
  private final DomainModule module;

  private final Provider<BookmarkRepository> bookmarksRepositoryProvider;

  public DomainModule_ProvideAddBookmarkUseCaseFactory(DomainModule module,
      Provider<BookmarkRepository> bookmarksRepositoryProvider) {
    this.module = module;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
  }

  /**
   * Keeps no instance, so every call builds a new use case. If the module returns null, a
   * NullPointerException with the message below is thrown here.
   */
  @Override
  public AddBookmarkUseCase get() {
    return Preconditions.checkNotNull(
        module.provideAddBookmarkUseCase(bookmarksRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddBookmarkUseCase> create(DomainModule module,
      Provider<BookmarkRepository> bookmarksRepositoryProvider) {
    return new DomainModule_ProvideAddBookmarkUseCaseFactory(module, bookmarksRepositoryProvider);
  }
}

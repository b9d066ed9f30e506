/*
 * Supplies GetBookmarksUseCase through DomainModule.provideBookmarkReceiveUseCase. This class is
 * named after that method, not after the type it returns.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.domain.bookmarks.GetBookmarksUseCase;
import com.veldavio.android.domain.repository.BookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideBookmarkReceiveUseCaseFactory implements Factory<GetBookmarksUseCase> {
  private final DomainModule module;

  private final Provider<BookmarkRepository> bookmarksRepositoryProvider;

  public DomainModule_ProvideBookmarkReceiveUseCaseFactory(DomainModule module,
      Provider<BookmarkRepository> bookmarksRepositoryProvider) {
    this.module = module;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
  }

  /**
   * Reads the BookmarkRepository at call time and builds a new use case on each call. A null from
   * the module becomes a NullPointerException with the message below.
   */
  @Override
  public GetBookmarksUseCase get() {
    return Preconditions.checkNotNull(
        module.provideBookmarkReceiveUseCase(bookmarksRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetBookmarksUseCase> create(DomainModule module,
      Provider<BookmarkRepository> bookmarksRepositoryProvider) {
    return new DomainModule_ProvideBookmarkReceiveUseCaseFactory(module, bookmarksRepositoryProvider);
  }
}

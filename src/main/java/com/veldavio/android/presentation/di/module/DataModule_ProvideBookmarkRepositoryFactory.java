/*
 * Factory for BookmarkRepository backed by DataModule.provideBookmarkRepository. Each get() call
 * asks bookmarksDataRepositoryProvider for an instance, runs it through the module method and
 * null-checks the result. The factory holds no instance of its own, so whether callers share one
 * repository depends on the provider it was created with.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.BookmarksDataRepository;
import com.veldavio.android.domain.repository.BookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideBookmarkRepositoryFactory implements Factory<BookmarkRepository> {
  private final DataModule module;

  private final Provider<BookmarksDataRepository> bookmarksDataRepositoryProvider;

  public DataModule_ProvideBookmarkRepositoryFactory(DataModule module,
      Provider<BookmarksDataRepository> bookmarksDataRepositoryProvider) {
    this.module = module;
    this.bookmarksDataRepositoryProvider = bookmarksDataRepositoryProvider;
  }

  @Override
  public BookmarkRepository get() {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideBookmarkRepository(bookmarksDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookmarkRepository> create(DataModule module,
      Provider<BookmarksDataRepository> bookmarksDataRepositoryProvider) {
    return new DataModule_ProvideBookmarkRepositoryFactory(module, bookmarksDataRepositoryProvider);
  }
}

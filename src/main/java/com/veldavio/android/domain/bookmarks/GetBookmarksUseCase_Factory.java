/*
 * Supplies GetBookmarksUseCase objects to Dagger. Every get() asks the provider for a
 * BookmarkRepository, constructs a new use case with it, then runs the members injector on that
 * object before returning it. Nothing is stored between calls.
 */
package com.veldavio.android.domain.bookmarks;

import com.veldavio.android.domain.repository.BookmarkRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetBookmarksUseCase_Factory implements Factory<GetBookmarksUseCase> {
  private final MembersInjector<GetBookmarksUseCase> getBookmarksUseCaseMembersInjector;

  /**
   * Resolved lazily inside get(), so creating this factory does not itself obtain a repository.
   */
  private final Provider<BookmarkRepository> bookmarksRepositoryProvider;

  public GetBookmarksUseCase_Factory(
      MembersInjector<GetBookmarksUseCase> getBookmarksUseCaseMembersInjector,
      Provider<BookmarkRepository> bookmarksRepositoryProvider) {
    this.getBookmarksUseCaseMembersInjector = getBookmarksUseCaseMembersInjector;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
  }

  @Override
  public GetBookmarksUseCase get() {
    // The repository goes in through the constructor; member injection then completes the same
    // object, which is what get() returns.
    return MembersInjectors.injectMembers(getBookmarksUseCaseMembersInjector, new GetBookmarksUseCase(bookmarksRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returned through the Factory interface.
   */
  public static Factory<GetBookmarksUseCase> create(
      MembersInjector<GetBookmarksUseCase> getBookmarksUseCaseMembersInjector,
      Provider<BookmarkRepository> bookmarksRepositoryProvider) {
    return new GetBookmarksUseCase_Factory(getBookmarksUseCaseMembersInjector, bookmarksRepositoryProvider);
  }
}

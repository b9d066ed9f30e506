/*
 * Supplies AddBookmarkUseCase objects to Dagger. get() fetches a BookmarkRepository from its
 * provider, builds the use case around it, then applies member injection before handing the object
 * back. Nothing is cached, so each call creates a new use case.
 */
package com.veldavio.android.domain.bookmarks;

import com.veldavio.android.domain.repository.BookmarkRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddBookmarkUseCase_Factory implements Factory<AddBookmarkUseCase> {
  private final MembersInjector<AddBookmarkUseCase> addBookmarkUseCaseMembersInjector;

  /**
   * The provider is queried once per get(), not when the factory is built, so the repository
   * lookup is deferred until an instance is needed.
   */
  private final Provider<BookmarkRepository> bookmarksRepositoryProvider;

  public AddBookmarkUseCase_Factory(
      MembersInjector<AddBookmarkUseCase> addBookmarkUseCaseMembersInjector,
      Provider<BookmarkRepository> bookmarksRepositoryProvider) {
    this.addBookmarkUseCaseMembersInjector = addBookmarkUseCaseMembersInjector;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
  }

  @Override
  public AddBookmarkUseCase get() {
    // Constructor injection comes first; the members injector then acts on the already-constructed
    // object.
    return MembersInjectors.injectMembers(addBookmarkUseCaseMembersInjector, new AddBookmarkUseCase(bookmarksRepositoryProvider.get()));
  }

  /**
   * Static shortcut producing the same factory as the constructor.
   */
  public static Factory<AddBookmarkUseCase> create(
      MembersInjector<AddBookmarkUseCase> addBookmarkUseCaseMembersInjector,
      Provider<BookmarkRepository> bookmarksRepositoryProvider) {
    return new AddBookmarkUseCase_Factory(addBookmarkUseCaseMembersInjector, bookmarksRepositoryProvider);
  }
}

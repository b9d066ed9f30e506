/*
 * Supplies RemoveBookmarkUseCase objects to Dagger. Each get() obtains a BookmarkRepository from
 * the provider, constructs the use case with it, and passes the result through the members
 * injector before returning it. Because no instance is kept, repeated calls produce separate use
 * cases.
 */
package com.veldavio.android.domain.bookmarks;

import com.veldavio.android.domain.repository.BookmarkRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RemoveBookmarkUseCase_Factory implements Factory<RemoveBookmarkUseCase> {
  private final MembersInjector<RemoveBookmarkUseCase> removeBookmarkUseCaseMembersInjector;

  /**
   * Asked for a repository on each get() call, never in the constructor, so that lookup happens
   * per built instance.
   */
  private final Provider<BookmarkRepository> bookmarksRepositoryProvider;

  public RemoveBookmarkUseCase_Factory(
      MembersInjector<RemoveBookmarkUseCase> removeBookmarkUseCaseMembersInjector,
      Provider<BookmarkRepository> bookmarksRepositoryProvider) {
    this.removeBookmarkUseCaseMembersInjector = removeBookmarkUseCaseMembersInjector;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
  }

  @Override
  public RemoveBookmarkUseCase get() {
    // Construction happens before member injection, so injected members are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(removeBookmarkUseCaseMembersInjector, new RemoveBookmarkUseCase(bookmarksRepositoryProvider.get()));
  }

  /**
   * Returns the same factory the constructor would, typed as Factory.
   */
  public static Factory<RemoveBookmarkUseCase> create(
      MembersInjector<RemoveBookmarkUseCase> removeBookmarkUseCaseMembersInjector,
      Provider<BookmarkRepository> bookmarksRepositoryProvider) {
    return new RemoveBookmarkUseCase_Factory(removeBookmarkUseCaseMembersInjector, bookmarksRepositoryProvider);
  }
}

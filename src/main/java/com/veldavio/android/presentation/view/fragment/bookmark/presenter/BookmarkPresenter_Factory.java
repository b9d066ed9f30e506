/*
 * Creates a BookmarkPresenter on each get. It takes the add, remove and get bookmark use cases
 * from their providers and passes them to the constructor in that order. It then runs the members
 * injector on the result before returning it. No instance is kept between calls.
 */
package com.veldavio.android.presentation.view.fragment.bookmark.presenter;

import com.veldavio.android.domain.bookmarks.AddBookmarkUseCase;
import com.veldavio.android.domain.bookmarks.GetBookmarksUseCase;
import com.veldavio.android.domain.bookmarks.RemoveBookmarkUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookmarkPresenter_Factory implements Factory<BookmarkPresenter> {
  /**
   * Applied to the already constructed presenter for any injected fields.
   */
  private final MembersInjector<BookmarkPresenter> bookmarkPresenterMembersInjector;

  private final Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider;

  private final Provider<RemoveBookmarkUseCase> removeBookmarkUseCaseProvider;

  private final Provider<GetBookmarksUseCase> getBookmarksUseCaseProvider;

  public BookmarkPresenter_Factory(
      MembersInjector<BookmarkPresenter> bookmarkPresenterMembersInjector,
      Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider,
      Provider<RemoveBookmarkUseCase> removeBookmarkUseCaseProvider,
      Provider<GetBookmarksUseCase> getBookmarksUseCaseProvider) {
    this.bookmarkPresenterMembersInjector = bookmarkPresenterMembersInjector;
    this.addBookmarkUseCaseProvider = addBookmarkUseCaseProvider;
    this.removeBookmarkUseCaseProvider = removeBookmarkUseCaseProvider;
    this.getBookmarksUseCaseProvider = getBookmarksUseCaseProvider;
  }

  @Override
  public BookmarkPresenter get() {
    // Every get calls all three providers again, so whether presenters share use cases depends on
    // what those providers return. The argument order mirrors the constructor and must change with
    // it.
    return MembersInjectors.injectMembers(
        bookmarkPresenterMembersInjector,
        new BookmarkPresenter(
            addBookmarkUseCaseProvider.get(),
            removeBookmarkUseCaseProvider.get(),
            getBookmarksUseCaseProvider.get()));
  }

  /**
   * Static form of the constructor that returns the Factory interface.
   */
  public static Factory<BookmarkPresenter> create(
      MembersInjector<BookmarkPresenter> bookmarkPresenterMembersInjector,
      Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider,
      Provider<RemoveBookmarkUseCase> removeBookmarkUseCaseProvider,
      Provider<GetBookmarksUseCase> getBookmarksUseCaseProvider) {
    return new BookmarkPresenter_Factory(
        bookmarkPresenterMembersInjector,
        addBookmarkUseCaseProvider,
        removeBookmarkUseCaseProvider,
        getBookmarksUseCaseProvider);
  }
}

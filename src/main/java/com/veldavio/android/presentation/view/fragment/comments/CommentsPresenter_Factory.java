/*
 * Builds CommentsPresenter from eight constructor dependencies plus a members injector. Each get()
 * draws every dependency from its provider, passes them to the constructor in a fixed order, then
 * runs field injection on the new object. Nothing is cached here, so each call yields a separate
 * presenter.
 */
package com.veldavio.android.presentation.view.fragment.comments;

import com.veldavio.android.data.Device;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.domain.comments.GetCommentsForIdUseCase;
import com.veldavio.android.domain.comments.GetCommentsUseCase;
import com.veldavio.android.domain.comments.LikeCommentUseCase;
import com.veldavio.android.domain.comments.SendCommentUseCase;
import com.veldavio.android.domain.posts.GetNextUseCase;
import com.veldavio.android.presentation.anlytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentsPresenter_Factory implements Factory<CommentsPresenter> {
  /**
   * This injector is applied to each presenter after construction, never before.
   */
  private final MembersInjector<CommentsPresenter> commentsPresenterMembersInjector;

  /**
   * The provider fields follow the order of the constructor parameters, which get() relies on when
   * passing them positionally.
   */
  private final Provider<GetCommentsUseCase> getCommentsUseCaseProvider;

  private final Provider<GetCommentsForIdUseCase> getCommentsForIdUseCaseProvider;

  private final Provider<GetNextUseCase> getNextUseCaseProvider;

  private final Provider<SendCommentUseCase> sendCommentUseCaseProvider;

  private final Provider<LikeCommentUseCase> likeCommentUseCaseProvider;

  /**
   * Device, Preferences and Analytics are passed to the presenter after the five use cases.
   */
  private final Provider<Device> deviceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public CommentsPresenter_Factory(
      MembersInjector<CommentsPresenter> commentsPresenterMembersInjector,
      Provider<GetCommentsUseCase> getCommentsUseCaseProvider,
      Provider<GetCommentsForIdUseCase> getCommentsForIdUseCaseProvider,
      Provider<GetNextUseCase> getNextUseCaseProvider,
      Provider<SendCommentUseCase> sendCommentUseCaseProvider,
      Provider<LikeCommentUseCase> likeCommentUseCaseProvider,
      Provider<Device> deviceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Analytics> analyticsProvider) {
    this.commentsPresenterMembersInjector = commentsPresenterMembersInjector;
    this.getCommentsUseCaseProvider = getCommentsUseCaseProvider;
    this.getCommentsForIdUseCaseProvider = getCommentsForIdUseCaseProvider;
    this.getNextUseCaseProvider = getNextUseCaseProvider;
    this.sendCommentUseCaseProvider = sendCommentUseCaseProvider;
    this.likeCommentUseCaseProvider = likeCommentUseCaseProvider;
    this.deviceProvider = deviceProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Providers are read in argument order. If one throws, no presenter is built and the injector
   * does not run.
   */
  @Override
  public CommentsPresenter get() {
    return MembersInjectors.injectMembers(
        commentsPresenterMembersInjector,
        new CommentsPresenter(
            getCommentsUseCaseProvider.get(),
            getCommentsForIdUseCaseProvider.get(),
            getNextUseCaseProvider.get(),
            sendCommentUseCaseProvider.get(),
            likeCommentUseCaseProvider.get(),
            deviceProvider.get(),
            preferencesProvider.get(),
            analyticsProvider.get()));
  }

  /**
   * Mirrors the constructor, with the arguments in the same order, and returns the result as a
   * Factory.
   */
  public static Factory<CommentsPresenter> create(
      MembersInjector<CommentsPresenter> commentsPresenterMembersInjector,
      Provider<GetCommentsUseCase> getCommentsUseCaseProvider,
      Provider<GetCommentsForIdUseCase> getCommentsForIdUseCaseProvider,
      Provider<GetNextUseCase> getNextUseCaseProvider,
      Provider<SendCommentUseCase> sendCommentUseCaseProvider,
      Provider<LikeCommentUseCase> likeCommentUseCaseProvider,
      Provider<Device> deviceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Analytics> analyticsProvider) {
    return new CommentsPresenter_Factory(
        commentsPresenterMembersInjector,
        getCommentsUseCaseProvider,
        getCommentsForIdUseCaseProvider,
        getNextUseCaseProvider,
        sendCommentUseCaseProvider,
        likeCommentUseCaseProvider,
        deviceProvider,
        preferencesProvider,
        analyticsProvider);
  }
}

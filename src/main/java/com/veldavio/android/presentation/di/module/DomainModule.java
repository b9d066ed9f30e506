/*
 * Binds each domain use case to the repository interfaces it is built from, so that presentation
 * code can inject use cases without knowing how they are made. Every method just passes its
 * injected repositories to the use case constructor. No method is scoped, so Dagger calls the
 * method again for each injection request and the use case instances are not shared. The
 * repositories themselves must be bound elsewhere in the component.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.CommentsDataRepository;
import com.veldavio.android.domain.ad.GetBannerAdUseCase;
import com.veldavio.android.domain.ad.GetNativeAdUseCase;
import com.veldavio.android.domain.bookmarks.AddBookmarkUseCase;
import com.veldavio.android.domain.bookmarks.GetBookmarksUseCase;
import com.veldavio.android.domain.bookmarks.RemoveBookmarkUseCase;
import com.veldavio.android.domain.category.ChangeCategoryPositionUseCase;
import com.veldavio.android.domain.category.GetCategoriesUseCase;
import com.veldavio.android.domain.category.GetManageCategoriesUseCase;
import com.veldavio.android.domain.category.SelectCategoryUseCase;
import com.veldavio.android.domain.category.SelectedCategoriesUseCase;
import com.veldavio.android.domain.comments.GetCommentsForIdUseCase;
import com.veldavio.android.domain.comments.GetCommentsUseCase;
import com.veldavio.android.domain.comments.LikeCommentUseCase;
import com.veldavio.android.domain.comments.SendCommentUseCase;
import com.veldavio.android.domain.config.ConfigUseCase;
import com.veldavio.android.domain.elements.InstagramUseCase;
import com.veldavio.android.domain.posts.GetFeedUseCase;
import com.veldavio.android.domain.posts.GetNextPostListUseCase;
import com.veldavio.android.domain.posts.GetNextUseCase;
import com.veldavio.android.domain.posts.GetRecommendedUseCase;
import com.veldavio.android.domain.posts.MarkReadUseCase;
import com.veldavio.android.domain.posts.NewPostsUseCase;
import com.veldavio.android.domain.posts.RefreshFeedUseCase;
import com.veldavio.android.domain.posts.RemovedPostsUseCase;
import com.veldavio.android.domain.reactions.ReactionUseCase;
import com.veldavio.android.domain.repository.AdRepository;
import com.veldavio.android.domain.repository.BookmarkRepository;
import com.veldavio.android.domain.repository.CacheRepository;
import com.veldavio.android.domain.repository.CategoryRepository;
import com.veldavio.android.domain.repository.CommentsRepository;
import com.veldavio.android.domain.repository.ConfigRepository;
import com.veldavio.android.domain.repository.InstagramRepository;
import com.veldavio.android.domain.repository.PostRepository;
import com.veldavio.android.domain.repository.ReactionRepository;
import com.veldavio.android.domain.repository.SubscriptionRepository;
import com.veldavio.android.domain.settings.CacheSizeUseCase;
import com.veldavio.android.domain.settings.ClearCacheUseCase;
import com.veldavio.android.domain.subscription.GetSubscriptionDetailsUseCase;
import com.veldavio.android.domain.subscription.GetSubscriptionsUseCase;

import dagger.Provides;

/**
 * Has no state or constructor arguments. Each method depends only on its parameters.
 */
@dagger.Module
public class DomainModule {
  @Provides GetSubscriptionsUseCase provideGetSubscriptionsUseCase(
      SubscriptionRepository repository) {
    return new GetSubscriptionsUseCase(repository);
  }

  @Provides AddBookmarkUseCase provideAddBookmarkUseCase(BookmarkRepository bookmarksRepository) {
    return new AddBookmarkUseCase(bookmarksRepository);
  }

  /**
   * The method name and the returned type differ. Only the return type matters to injection, but
   * the name of the matching factory class follows the method name.
   */
  @Provides GetBookmarksUseCase provideBookmarkReceiveUseCase(
      BookmarkRepository bookmarksRepository) {
    return new GetBookmarksUseCase(bookmarksRepository);
  }

  @Provides CacheSizeUseCase provideCacheSizeUseCase(CacheRepository cacheRepository) {
    return new CacheSizeUseCase(cacheRepository);
  }

  @Provides ChangeCategoryPositionUseCase provideChangeCategoryPositionUseCase(
      CategoryRepository repository) {
    return new ChangeCategoryPositionUseCase(repository);
  }

  /**
   * This is the one use case here that needs two repositories, the cache and the post repository.
   * Both bindings must therefore exist for it to be injected.
   */
  @Provides ClearCacheUseCase provideClearCacheUseCase(CacheRepository cacheRepository,
      PostRepository postRepository) {
    return new ClearCacheUseCase(cacheRepository, postRepository);
  }

  @Provides ConfigUseCase provideConfigUseCase(ConfigRepository repository) {
    return new ConfigUseCase(repository);
  }

  @Provides GetCategoriesUseCase provideGetCategoriesUseCase(CategoryRepository repository) {
    return new GetCategoriesUseCase(repository);
  }

  /**
   * This method asks for the concrete CommentsDataRepository, not the CommentsRepository
   * interface. The component therefore needs a binding for that class itself.
   */
  @Provides GetCommentsForIdUseCase provideGetCommentsForIdUseCase(
      CommentsDataRepository commentsDataRepository) {
    return new GetCommentsForIdUseCase(commentsDataRepository);
  }

  @Provides GetCommentsUseCase provideGetCommentsUseCase(
      CommentsDataRepository commentsDataRepository) {
    return new GetCommentsUseCase(commentsDataRepository);
  }

  /**
   * The method name says local, but it returns GetManageCategoriesUseCase built from the same
   * CategoryRepository that the other category use cases use.
   */
  @Provides GetManageCategoriesUseCase provideGetLocalCategoriesUseCase(
      CategoryRepository repository) {
    return new GetManageCategoriesUseCase(repository);
  }

  @Provides GetSubscriptionDetailsUseCase provideGetSubscriptionDetailsUseCase(
      SubscriptionRepository repository) {
    return new GetSubscriptionDetailsUseCase(repository);
  }

  /**
   * Unlike the other three comment use cases, this one depends on the CommentsRepository
   * interface. Replacing the comments implementation therefore affects it through a different
   * binding.
   */
  @Provides LikeCommentUseCase provideLikeUseCase(CommentsRepository commentRepository) {
    return new LikeCommentUseCase(commentRepository);
  }

  @Provides NewPostsUseCase provideNewPostsUseCase(PostRepository postRepository) {
    return new NewPostsUseCase(postRepository);
  }

  @Provides GetNextUseCase provideGetNextUseCase(PostRepository postRepository) {
    return new GetNextUseCase(postRepository);
  }

  /**
   * GetNextUseCase and GetNextPostListUseCase are separate types. Both are built from the same
   * PostRepository binding.
   */
  @Provides GetNextPostListUseCase provideNextPostListUseCase(PostRepository postRepository) {
    return new GetNextPostListUseCase(postRepository);
  }

  /**
   * The method name mentions a post list, but it supplies GetFeedUseCase. The matching factory
   * class takes its name from this method.
   */
  @Provides GetFeedUseCase providePostListUseCase(PostRepository repository) {
    return new GetFeedUseCase(repository);
  }

  @Provides GetRecommendedUseCase provideRecommendedUseCase(PostRepository postRepository) {
    return new GetRecommendedUseCase(postRepository);
  }

  @Provides RefreshFeedUseCase provideRefreshFeedUseCase(PostRepository repository) {
    return new RefreshFeedUseCase(repository);
  }

  @Provides RemoveBookmarkUseCase provideRemoveBookmarkUseCase(
      BookmarkRepository bookmarksRepository) {
    return new RemoveBookmarkUseCase(bookmarksRepository);
  }

  @Provides RemovedPostsUseCase provideRemovedPostsUseCase(PostRepository postRepository) {
    return new RemovedPostsUseCase(postRepository);
  }

  @Provides SelectCategoryUseCase provideSelectCategoryUseCase(CategoryRepository repository) {
    return new SelectCategoryUseCase(repository);
  }

  @Provides SelectedCategoriesUseCase provideSelectedCategoriesUseCase(
      CategoryRepository repository) {
    return new SelectedCategoriesUseCase(repository);
  }

  /**
   * Like the two getters above, this method is built on the concrete CommentsDataRepository.
   */
  @Provides SendCommentUseCase provideSendCommentsUseCase(
      CommentsDataRepository commentsDataRepository) {
    return new SendCommentUseCase(commentsDataRepository);
  }

  /**
   * The banner and native ad use cases share one AdRepository binding. Each injection still gets
   * its own use case instance.
   */
  @Provides GetBannerAdUseCase providesGetBannerAdUseCase(AdRepository adRepository) {
    return new GetBannerAdUseCase(adRepository);
  }

  @Provides GetNativeAdUseCase providesGetNativeAdUseCase(AdRepository adRepository) {
    return new GetNativeAdUseCase(adRepository);
  }

  @Provides InstagramUseCase providesInstaUseCase(InstagramRepository instagramRepository) {
    return new InstagramUseCase(instagramRepository);
  }

  @Provides MarkReadUseCase providesMarkReadUseCase(PostRepository postRepository) {
    return new MarkReadUseCase(postRepository);
  }

  @Provides ReactionUseCase providesReactionUseCase(ReactionRepository reactionRepository) {
    return new ReactionUseCase(reactionRepository);
  }
}

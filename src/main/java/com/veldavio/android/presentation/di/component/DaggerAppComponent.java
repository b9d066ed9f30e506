/*
 * Builds and holds the application's dependency graph. A caller fills a Builder with module
 * objects; AppModule is required and the other seven get no-argument defaults. The caller then
 * calls build, whose private constructor runs initialize. initialize assigns one Provider or
 * MembersInjector field per binding, each made from providers assigned before it. The inject
 * methods later pass a screen, view or application object to the matching members injector, which
 * sets that object's fields from those providers, and storIOSQLite hands out the database wrapper
 * directly. Providers wrapped in DoubleCheck keep one instance per component, created on the first
 * get; the rest go back to their factory on every request.
 */
package com.veldavio.android.presentation.di.component;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.veldavio.android.data.Device;
import com.veldavio.android.data.Device_Factory;
import com.veldavio.android.data.entity.mapper.LoginUserMapper;
import com.veldavio.android.data.entity.mapper.LoginUserMapper_Factory;
import com.veldavio.android.data.entity.mapper.PostRequestMapper_Factory;
import com.veldavio.android.data.entity.mapper.ProfileModelMapper_Factory;
import com.veldavio.android.data.network.api.CommentsService;
import com.veldavio.android.data.network.api.PixelApi;
import com.veldavio.android.data.network.api.ServerService;
import com.veldavio.android.data.network.api.YouTubeApi;
import com.veldavio.android.data.network.request.RequestParamsBuilder;
import com.veldavio.android.data.network.request.RequestParamsBuilder_Factory;
import com.veldavio.android.data.preference.AnalyticsPreferences;
import com.veldavio.android.data.preference.AnalyticsPreferences_Factory;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.data.preference.Preferences_Factory;
import com.veldavio.android.data.preference.RepositoryPreferences;
import com.veldavio.android.data.preference.RepositoryPreferences_Factory;
import com.veldavio.android.data.repository.AdDataRepository;
import com.veldavio.android.data.repository.AdDataRepository_Factory;
import com.veldavio.android.data.repository.BookmarksDataRepository;
import com.veldavio.android.data.repository.BookmarksDataRepository_Factory;
import com.veldavio.android.data.repository.CategoryDataRepository;
import com.veldavio.android.data.repository.CategoryDataRepository_Factory;
import com.veldavio.android.data.repository.CommentsDataRepository;
import com.veldavio.android.data.repository.CommentsDataRepository_Factory;
import com.veldavio.android.data.repository.PixelDataRepository;
import com.veldavio.android.data.repository.PixelDataRepository_Factory;
import com.veldavio.android.data.repository.PostDataRepository;
import com.veldavio.android.data.repository.PostDataRepository_Factory;
import com.veldavio.android.data.repository.ReactionDataRepository;
import com.veldavio.android.data.repository.ReactionDataRepository_Factory;
import com.veldavio.android.data.repository.RemoteConfigDataRepository;
import com.veldavio.android.data.repository.RemoteConfigDataRepository_Factory;
import com.veldavio.android.data.repository.SubscriptionDataRepository;
import com.veldavio.android.data.repository.SubscriptionDataRepository_Factory;
import com.veldavio.android.data.repository.UserDataRepository;
import com.veldavio.android.data.repository.UserDataRepository_Factory;
import com.veldavio.android.data.repository.datasource.ad.AdRestStore;
import com.veldavio.android.data.repository.datasource.ad.AdRestStore_Factory;
import com.veldavio.android.data.repository.datasource.bookmarks.LocalBookmarkStore;
import com.veldavio.android.data.repository.datasource.bookmarks.LocalBookmarkStore_Factory;
import com.veldavio.android.data.repository.datasource.category.LocalCategoryStore;
import com.veldavio.android.data.repository.datasource.category.LocalCategoryStore_Factory;
import com.veldavio.android.data.repository.datasource.category.RestCategoryStore;
import com.veldavio.android.data.repository.datasource.category.RestCategoryStore_Factory;
import com.veldavio.android.data.repository.datasource.comments.RestCommentsStore;
import com.veldavio.android.data.repository.datasource.comments.RestCommentsStore_Factory;
import com.veldavio.android.data.repository.datasource.login.RestLoginStore;
import com.veldavio.android.data.repository.datasource.login.RestLoginStore_Factory;
import com.veldavio.android.data.repository.datasource.post.LocalPostStore;
import com.veldavio.android.data.repository.datasource.post.RestPostStore;
import com.veldavio.android.data.repository.datasource.post.RestPostStore_Factory;
import com.veldavio.android.data.repository.datasource.post.TrendingPostStore;
import com.veldavio.android.data.repository.datasource.post.TrendingPostStore_Factory;
import com.veldavio.android.data.repository.datasource.reactions.LocalReactionStore;
import com.veldavio.android.data.repository.datasource.reactions.LocalReactionStore_Factory;
import com.veldavio.android.data.repository.datasource.reactions.RestReactionsStore;
import com.veldavio.android.data.repository.datasource.reactions.RestReactionsStore_Factory;
import com.veldavio.android.domain.ad.GetBannerAdUseCase;
import com.veldavio.android.domain.ad.GetNativeAdUseCase;
import com.veldavio.android.domain.bookmarks.AddBookmarkUseCase;
import com.veldavio.android.domain.bookmarks.GetBookmarksUseCase;
import com.veldavio.android.domain.bookmarks.RemoveBookmarkUseCase;
import com.veldavio.android.domain.category.ChangeCategoryPositionUseCase;
import com.veldavio.android.domain.category.GetManageCategoriesUseCase;
import com.veldavio.android.domain.category.SelectCategoryUseCase;
import com.veldavio.android.domain.category.SelectedCategoriesUseCase;
import com.veldavio.android.domain.comments.GetCommentsForIdUseCase;
import com.veldavio.android.domain.comments.GetCommentsUseCase;
import com.veldavio.android.domain.comments.LikeCommentUseCase;
import com.veldavio.android.domain.comments.SendCommentUseCase;
import com.veldavio.android.domain.login.LoginFbUseCase;
import com.veldavio.android.domain.login.LoginFbUseCase_Factory;
import com.veldavio.android.domain.pixel.PixelUseCase;
import com.veldavio.android.domain.pixel.PixelUseCase_Factory;
import com.veldavio.android.domain.posts.GetFeedUseCase;
import com.veldavio.android.domain.posts.GetNextPostListUseCase;
import com.veldavio.android.domain.posts.GetNextUseCase;
import com.veldavio.android.domain.posts.GetRecommendedUseCase;
import com.veldavio.android.domain.posts.IsNewPostsPresentUseCase;
import com.veldavio.android.domain.posts.IsNewPostsPresentUseCase_Factory;
import com.veldavio.android.domain.posts.MarkReadUseCase;
import com.veldavio.android.domain.posts.PostDetailsUseCase;
import com.veldavio.android.domain.posts.PostDetailsUseCase_Factory;
import com.veldavio.android.domain.posts.RefreshFeedUseCase;
import com.veldavio.android.domain.posts.RemovedPostsUseCase;
import com.veldavio.android.domain.reactions.ReactionUseCase;
import com.veldavio.android.domain.repository.AdRepository;
import com.veldavio.android.domain.repository.BookmarkRepository;
import com.veldavio.android.domain.repository.CacheRepository;
import com.veldavio.android.domain.repository.CategoryRepository;
import com.veldavio.android.domain.repository.CommentsRepository;
import com.veldavio.android.domain.repository.PixelRepository;
import com.veldavio.android.domain.repository.PostRepository;
import com.veldavio.android.domain.repository.ReactionRepository;
import com.veldavio.android.domain.repository.RemoteConfigRepository;
import com.veldavio.android.domain.repository.SubscriptionRepository;
import com.veldavio.android.domain.repository.UserRepository;
import com.veldavio.android.domain.settings.CacheSizeUseCase;
import com.veldavio.android.domain.settings.ClearCacheUseCase;
import com.veldavio.android.domain.subscription.GetSubscriptionDetailsUseCase;
import com.veldavio.android.domain.subscription.GetSubscriptionsUseCase;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.core.CoreApplication;
import com.veldavio.android.presentation.core.CoreApplication_MembersInjector;
import com.veldavio.android.presentation.custom.InviteFriendView;
import com.veldavio.android.presentation.custom.InviteFriendView_MembersInjector;
import com.veldavio.android.presentation.custom.RemoveAdView;
import com.veldavio.android.presentation.custom.RemoveAdView_MembersInjector;
import com.veldavio.android.presentation.custom.YouTubeChannelView;
import com.veldavio.android.presentation.custom.YouTubeChannelView_MembersInjector;
import com.veldavio.android.presentation.custom.YouTubeThumbnailView;
import com.veldavio.android.presentation.custom.YouTubeThumbnailView_MembersInjector;
import com.veldavio.android.presentation.di.module.AnalyticsModule;
import com.veldavio.android.presentation.di.module.AnalyticsModule_ProvideAnalyticsFactory;
import com.veldavio.android.presentation.di.module.AppDependedDataModule;
import com.veldavio.android.presentation.di.module.AppDependedDataModule_ProvideCategoryRepositoryFactory;
import com.veldavio.android.presentation.di.module.AppDependedDataModule_ProvidePostRepositoryFactory;
import com.veldavio.android.presentation.di.module.AppModule;
import com.veldavio.android.presentation.di.module.AppModule_ProvideContextFactory;
import com.veldavio.android.presentation.di.module.DataModule;
import com.veldavio.android.presentation.di.module.DataModule_ProvideAdRepositoryFactory;
import com.veldavio.android.presentation.di.module.DataModule_ProvideBookmarkRepositoryFactory;
import com.veldavio.android.presentation.di.module.DataModule_ProvideCacheRepositoryFactory;
import com.veldavio.android.presentation.di.module.DataModule_ProvideCommentsRepositoryFactory;
import com.veldavio.android.presentation.di.module.DataModule_ProvideLocalPostStoreFactory;
import com.veldavio.android.presentation.di.module.DataModule_ProvidePixelRepositoryFactory;
import com.veldavio.android.presentation.di.module.DataModule_ProvideReactionRepositoryFactory;
import com.veldavio.android.presentation.di.module.DataModule_ProvideSubscriptionRepositoryFactory;
import com.veldavio.android.presentation.di.module.DataModule_ProvideUserRepositoryFactory;
import com.veldavio.android.presentation.di.module.DbModule;
import com.veldavio.android.presentation.di.module.DbModule_ProvideSQLiteOpenHelperFactory;
import com.veldavio.android.presentation.di.module.DbModule_ProvideStorIOSQLiteFactory;
import com.veldavio.android.presentation.di.module.DomainModule;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideGetSubscriptionsUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideAddBookmarkUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideBookmarkReceiveUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideCacheSizeUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideChangeCategoryPositionUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideClearCacheUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideGetCommentsForIdUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideGetCommentsUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideGetLocalCategoriesUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideGetSubscriptionDetailsUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideLikeUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideGetNextUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideNextPostListUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvidePostListUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideRecommendedUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideRefreshFeedUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideRemoveBookmarkUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideRemovedPostsUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideSelectCategoryUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideSelectedCategoriesUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvideSendCommentsUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvidesGetBannerAdUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvidesGetNativeAdUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvidesMarkReadUseCaseFactory;
import com.veldavio.android.presentation.di.module.DomainModule_ProvidesReactionUseCaseFactory;
import com.veldavio.android.presentation.di.module.NetworkModule;
import com.veldavio.android.presentation.di.module.NetworkModule_ProvideApiServiceFactory;
import com.veldavio.android.presentation.di.module.NetworkModule_ProvideCommentsApiServiceFactory;
import com.veldavio.android.presentation.di.module.NetworkModule_ProvideGsonFactory;
import com.veldavio.android.presentation.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.veldavio.android.presentation.di.module.NetworkModule_ProvidePixelApiServiceFactory;
import com.veldavio.android.presentation.di.module.NetworkModule_ProvideYoutubeApiFactory;
import com.veldavio.android.presentation.di.module.RemoteConfigModule;
import com.veldavio.android.presentation.di.module.RemoteConfigModule_ProvideRemoteConfigFactory;
import com.veldavio.android.presentation.di.module.RemoteConfigModule_ProvideRemoteConfigRepositoryFactory;
import com.veldavio.android.presentation.native_dialogs.NativeDialogsProvider;
import com.veldavio.android.presentation.native_dialogs.NativeDialogsProvider_Factory;
import com.veldavio.android.presentation.receivers.NetworkStateChangeReceiver;
import com.veldavio.android.presentation.receivers.NetworkStateChangeReceiver_Factory;
import com.veldavio.android.presentation.remote_config.UpdateChecker;
import com.veldavio.android.presentation.session.SessionTracker;
import com.veldavio.android.presentation.session.SessionTracker_Factory;
import com.veldavio.android.presentation.view.activity.MainActivity;
import com.veldavio.android.presentation.view.activity.MainActivity_MembersInjector;
import com.veldavio.android.presentation.view.activity.SplashActivity;
import com.veldavio.android.presentation.view.activity.SplashActivity_MembersInjector;
import com.veldavio.android.presentation.view.activity.SubscriptionsActivity;
import com.veldavio.android.presentation.view.activity.SubscriptionsActivity_MembersInjector;
import com.veldavio.android.presentation.view.activity.gallery.GalleryActivity;
import com.veldavio.android.presentation.view.activity.gallery.GalleryActivity_MembersInjector;
import com.veldavio.android.presentation.view.activity.gallery.GalleryPresenter;
import com.veldavio.android.presentation.view.activity.gallery.GalleryPresenter_Factory;
import com.veldavio.android.presentation.view.activity.main.InterstitialPresenter;
import com.veldavio.android.presentation.view.activity.main.InterstitialPresenter_Factory;
import com.veldavio.android.presentation.view.activity.main.MainPresenter;
import com.veldavio.android.presentation.view.activity.main.MainPresenter_Factory;
import com.veldavio.android.presentation.view.adapter.category.ManageCategoryAdapter;
import com.veldavio.android.presentation.view.adapter.category.ManageCategoryAdapter_Factory;
import com.veldavio.android.presentation.view.adapter.category.presenter.ManageCategoryAdapterPresenter;
import com.veldavio.android.presentation.view.adapter.category.presenter.ManageCategoryAdapterPresenter_Factory;
import com.veldavio.android.presentation.view.adapter.comments.CommentViewHolder;
import com.veldavio.android.presentation.view.adapter.comments.CommentViewHolder_MembersInjector;
import com.veldavio.android.presentation.view.adapter.comments.ReadNextViewHolder;
import com.veldavio.android.presentation.view.adapter.comments.ReadNextViewHolder_MembersInjector;
import com.veldavio.android.presentation.view.fragment.bookmark.presenter.BookmarkPresenter;
import com.veldavio.android.presentation.view.fragment.bookmark.presenter.BookmarkPresenter_Factory;
import com.veldavio.android.presentation.view.fragment.bookmark.view.BookmarkFragment;
import com.veldavio.android.presentation.view.fragment.bookmark.view.BookmarkFragment_MembersInjector;
import com.veldavio.android.presentation.view.fragment.category.presenter.ManageCategoryPresenter;
import com.veldavio.android.presentation.view.fragment.category.presenter.ManageCategoryPresenter_Factory;
import com.veldavio.android.presentation.view.fragment.category.view.ManageCategoryFragment;
import com.veldavio.android.presentation.view.fragment.category.view.ManageCategoryFragment_MembersInjector;
import com.veldavio.android.presentation.view.fragment.comments.CommentsFragment;
import com.veldavio.android.presentation.view.fragment.comments.CommentsFragment_MembersInjector;
import com.veldavio.android.presentation.view.fragment.comments.CommentsPresenter;
import com.veldavio.android.presentation.view.fragment.comments.CommentsPresenter_Factory;
import com.veldavio.android.presentation.view.fragment.feed.presenter.FeedPresenter;
import com.veldavio.android.presentation.view.fragment.feed.presenter.FeedPresenter_Factory;
import com.veldavio.android.presentation.view.fragment.feed.view.FeedFragment;
import com.veldavio.android.presentation.view.fragment.feed.view.FeedFragment_MembersInjector;
import com.veldavio.android.presentation.view.fragment.gallery.ImageGalleryFragment;
import com.veldavio.android.presentation.view.fragment.gallery.ImageGalleryFragment_MembersInjector;
import com.veldavio.android.presentation.view.fragment.home.presenter.HomePresenter;
import com.veldavio.android.presentation.view.fragment.home.presenter.HomePresenter_Factory;
import com.veldavio.android.presentation.view.fragment.home.view.HomeFragment;
import com.veldavio.android.presentation.view.fragment.home.view.HomeFragment_MembersInjector;
import com.veldavio.android.presentation.view.fragment.post.presenter.PostPresenter;
import com.veldavio.android.presentation.view.fragment.post.presenter.PostPresenter_Factory;
import com.veldavio.android.presentation.view.fragment.post.view.PostFragment;
import com.veldavio.android.presentation.view.fragment.post.view.PostFragment_MembersInjector;
import com.veldavio.android.presentation.view.fragment.posts.presenter.PostsPagerPresenter;
import com.veldavio.android.presentation.view.fragment.posts.presenter.PostsPagerPresenter_Factory;
import com.veldavio.android.presentation.view.fragment.posts.presenter.SharePostPresenter;
import com.veldavio.android.presentation.view.fragment.posts.presenter.SharePostPresenter_Factory;
import com.veldavio.android.presentation.view.fragment.posts.view.PostsPagerFragment;
import com.veldavio.android.presentation.view.fragment.posts.view.PostsPagerFragment_MembersInjector;
import com.veldavio.android.presentation.view.fragment.settings.view.SettingsFragment;
import com.veldavio.android.presentation.view.fragment.settings.view.SettingsFragment_MembersInjector;
import com.veldavio.android.presentation.view.notifications.NotificationView;
import com.veldavio.android.presentation.view.notifications.NotificationView_MembersInjector;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.pushtorefresh.storio3.sqlite.StorIOSQLite;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Instances exist only through Builder.build, because the constructor is private. Every field
 * below is written only inside initialize, which the constructor calls once. The fields are
 * therefore complete before any inject or storIOSQLite call can reach them, even though they are
 * not final.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of most Android-facing bindings. It is scoped, so every provider that takes a Context
   * shares the single value from AppModule. It can never be built from a null module, because
   * build refuses to run without one.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Scoped, so the first get creates the helper and later gets reuse it. Within this component its
   * only consumer is the StorIOSQLite provider.
   */
  private Provider<SQLiteOpenHelper> provideSQLiteOpenHelperProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Not wrapped in DoubleCheck, so each get runs Preferences_Factory again and nothing is cached
   * at this level. It is the most widely passed provider here: splash, main, feed, bookmark,
   * settings, post, pager, subscriptions, comments, gallery, view holders, notification view,
   * application, several presenters and stores.
   */
  private Provider<Preferences> preferencesProvider;

  /**
   * Unscoped, and read only by the splash activity injector.
   */
  private Provider<SessionTracker> sessionTrackerProvider;

  private Provider<LoginFbUseCase> loginFbUseCaseProvider;

  private Provider<Device> deviceProvider;

  /**
   * Unscoped. Each MainActivity injection asks MainPresenter_Factory for its presenter, so two
   * activity instances do not share one through this field.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Unlike the main presenter, this one is scoped. Every MainActivity injected by this component
   * receives the same InterstitialPresenter.
   */
  private Provider<InterstitialPresenter> interstitialPresenterProvider;

  /**
   * Scoped. MainActivity, FeedFragment and PostFragment injections all receive the one receiver
   * instance this component creates on first use.
   */
  private Provider<NetworkStateChangeReceiver> networkStateChangeReceiverProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<FeedPresenter> feedPresenterProvider;

  private Provider<BookmarkPresenter> bookmarkPresenterProvider;

  private Provider<ManageCategoryPresenter> manageCategoryPresenterProvider;

  private Provider<ManageCategoryAdapter> manageCategoryAdapterProvider;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private Provider<PostPresenter> postPresenterProvider;

  private Provider<PostsPagerPresenter> postsPagerPresenterProvider;

  /**
   * Assigned early in initialize because the splash injector needs it. The subscriptions activity
   * injector reads the same provider later.
   */
  private Provider<GetSubscriptionsUseCase> provideGetSubscriptionsUseCaseProvider;

  private Provider<GetSubscriptionDetailsUseCase> provideGetSubscriptionDetailsUseCaseProvider;

  private Provider<CommentsPresenter> commentsPresenterProvider;

  private Provider<GalleryPresenter> galleryPresenterProvider;

  /**
   * Besides the comments store, the login store at the RestLoginStore line also talks to the
   * server through this comments service rather than through ServerService.
   */
  private Provider<CommentsService> provideCommentsApiServiceProvider;

  private MembersInjector<CoreApplication> coreApplicationMembersInjector;

  /**
   * Scoped and read only by the YouTube thumbnail view injector. It is assigned on the
   * second-to-last line of initialize, just before that injector.
   */
  private Provider<YouTubeApi> provideYoutubeApiProvider;

  /**
   * Scoped. MainActivity, FeedPresenter and PostFragment therefore share one AnalyticsPreferences
   * per component.
   */
  private Provider<AnalyticsPreferences> analyticsPreferencesProvider;

  private Provider<GetFeedUseCase> providePostListUseCaseProvider;

  private Provider<RefreshFeedUseCase> provideRefreshFeedUseCaseProvider;

  /**
   * Not wrapped in DoubleCheck. Whether PostPresenter and CommentsPresenter receive the same
   * GetNextUseCase object therefore depends on what DomainModule returns, not on this component.
   */
  private Provider<GetNextUseCase> provideGetNextUseCaseProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<Gson> provideGsonProvider;

  /**
   * Scoped, and the only database access object in the graph. The local post, trending, category,
   * bookmark and reaction stores all receive this one instance, and storIOSQLite returns it too.
   */
  private Provider<StorIOSQLite> provideStorIOSQLiteProvider;

  private Provider<LocalBookmarkStore> localBookmarkStoreProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Scoped main API service, consumed by the REST post, category and reaction stores. Comments and
   * login use provideCommentsApiServiceProvider instead.
   */
  private Provider<ServerService> provideApiServiceProvider;

  private Provider<RestPostStore> restPostStoreProvider;

  /**
   * Unscoped. Both the bookmarks repository and the post data repository take this provider and
   * each pulls its own value from DataModule.
   */
  private Provider<LocalPostStore> provideLocalPostStoreProvider;

  private Provider<TrendingPostStore> trendingPostStoreProvider;

  private Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private Provider<LocalCategoryStore> localCategoryStoreProvider;

  private Provider<RestCategoryStore> restCategoryStoreProvider;

  private Provider<CategoryDataRepository> categoryDataRepositoryProvider;

  /**
   * Interface binding over categoryDataRepositoryProvider. Neither provider is scoped, so each get
   * goes through AppDependedDataModule and CategoryDataRepository_Factory again.
   */
  private Provider<CategoryRepository> provideCategoryRepositoryProvider;

  private Provider<BookmarksDataRepository> bookmarksDataRepositoryProvider;

  /**
   * Interface binding over the scoped bookmarks data repository. Whatever DataModule returns is
   * built from that single BookmarksDataRepository.
   */
  private Provider<BookmarkRepository> provideBookmarkRepositoryProvider;

  private Provider<PostDataRepository> postDataRepositoryProvider;

  private Provider<RemoteConfigDataRepository> remoteConfigDataRepositoryProvider;

  /**
   * Consumed only by the two remote config repository providers.
   */
  private Provider<FirebaseRemoteConfig> provideRemoteConfigProvider;

  private Provider<RemoteConfigRepository> provideRemoteConfigRepositoryProvider;

  private Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private Provider<AddBookmarkUseCase> provideAddBookmarkUseCaseProvider;

  private Provider<RemoveBookmarkUseCase> provideRemoveBookmarkUseCaseProvider;

  /**
   * Read only by FeedPresenter.
   */
  private Provider<IsNewPostsPresentUseCase> isNewPostsPresentUseCaseProvider;

  /**
   * The provider field whose value type is itself named NativeDialogsProvider. A get on this field
   * yields a NativeDialogsProvider object built from preferences and context. Only FeedPresenter
   * receives it.
   */
  private Provider<NativeDialogsProvider> nativeDialogsProvider;

  private MembersInjector<FeedFragment> feedFragmentMembersInjector;

  private Provider<GetBookmarksUseCase> provideBookmarkReceiveUseCaseProvider;

  private Provider<SelectCategoryUseCase> provideSelectCategoryUseCaseProvider;

  private Provider<ChangeCategoryPositionUseCase> provideChangeCategoryPositionUseCaseProvider;

  /**
   * Unscoped, like the adapter that wraps it. Each adapter built by manageCategoryAdapterProvider
   * asks this factory for its own presenter.
   */
  private Provider<ManageCategoryAdapterPresenter> manageCategoryAdapterPresenterProvider;

  private MembersInjector<BookmarkFragment> bookmarkFragmentMembersInjector;

  private Provider<GetManageCategoriesUseCase> provideGetLocalCategoriesUseCaseProvider;

  private MembersInjector<ManageCategoryFragment> manageCategoryFragmentMembersInjector;

  /**
   * Built from context alone. The clear-cache use case pairs it with the post repository, and the
   * cache-size use case uses it alone.
   */
  private Provider<CacheRepository> provideCacheRepositoryProvider;

  private Provider<CacheSizeUseCase> provideCacheSizeUseCaseProvider;

  private Provider<ClearCacheUseCase> provideClearCacheUseCaseProvider;

  /**
   * Scoped. PostPresenter, PostsPagerPresenter and GalleryPresenter therefore share one
   * PostDetailsUseCase per component, so state kept inside it is visible to all three.
   */
  private Provider<PostDetailsUseCase> postDetailsUseCaseProvider;

  private Provider<GetRecommendedUseCase> provideRecommendedUseCaseProvider;

  private Provider<GetBannerAdUseCase> providesGetBannerAdUseCaseProvider;

  private Provider<RestReactionsStore> restReactionsStoreProvider;

  private Provider<LocalReactionStore> localReactionStoreProvider;

  /**
   * Scoped repository over two scoped stores. One REST store and one local reaction store serve
   * every ReactionUseCase built through DomainModule.
   */
  private Provider<ReactionDataRepository> reactionDataRepositoryProvider;

  private Provider<ReactionRepository> provideReactionRepositoryProvider;

  private Provider<ReactionUseCase> providesReactionUseCaseProvider;

  private Provider<MarkReadUseCase> providesMarkReadUseCaseProvider;

  private Provider<PixelDataRepository> pixelDataRepositoryProvider;

  /**
   * Scoped, and built from networkModule alone. Unlike ServerService, it is not handed the OkHttp
   * client, Gson or the remote config repository here.
   */
  private Provider<PixelApi> providePixelApiServiceProvider;

  private Provider<PixelRepository> providePixelRepositoryProvider;

  private Provider<PixelUseCase> pixelUseCaseProvider;

  private Provider<SharePostPresenter> sharePostPresenterProvider;

  private MembersInjector<PostFragment> postFragmentMembersInjector;

  private Provider<GetNextPostListUseCase> provideNextPostListUseCaseProvider;

  private Provider<GetNativeAdUseCase> providesGetNativeAdUseCaseProvider;

  private MembersInjector<PostsPagerFragment> postsPagerFragmentMembersInjector;

  private MembersInjector<SubscriptionsActivity> subscriptionsActivityMembersInjector;

  private Provider<RestCommentsStore> restCommentsStoreProvider;

  /**
   * Scoped. All four comment use cases are made from this single repository, three directly and
   * the like use case through provideCommentsRepositoryProvider.
   */
  private Provider<CommentsDataRepository> commentsDataRepositoryProvider;

  private Provider<GetCommentsUseCase> provideGetCommentsUseCaseProvider;

  private Provider<GetCommentsForIdUseCase> provideGetCommentsForIdUseCaseProvider;

  private Provider<SendCommentUseCase> provideSendCommentsUseCaseProvider;

  private Provider<CommentsRepository> provideCommentsRepositoryProvider;

  private Provider<LikeCommentUseCase> provideLikeUseCaseProvider;

  private MembersInjector<CommentsFragment> commentsFragmentMembersInjector;

  private MembersInjector<GalleryActivity> galleryActivityMembersInjector;

  private MembersInjector<ImageGalleryFragment> imageGalleryFragmentMembersInjector;

  private MembersInjector<CommentViewHolder> commentViewHolderMembersInjector;

  private MembersInjector<NotificationView> notificationViewMembersInjector;

  private MembersInjector<ReadNextViewHolder> readNextViewHolderMembersInjector;

  private Provider<RestLoginStore> restLoginStoreProvider;

  /**
   * Scoped mapper with no inputs, used only by the login store.
   */
  private Provider<LoginUserMapper> loginUserMapperProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<AdRestStore> adRestStoreProvider;

  /**
   * Unscoped repository over an unscoped REST store. The store takes Analytics, so this chain can
   * only be assigned after provideAnalyticsProvider.
   */
  private Provider<AdDataRepository> adDataRepositoryProvider;

  private Provider<AdRepository> provideAdRepositoryProvider;

  /**
   * Scoped. It is assigned near the top of initialize because the subscriptions use case read by
   * the splash injector depends on it.
   */
  private Provider<SubscriptionDataRepository> subscriptionDataRepositoryProvider;

  private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

  private MembersInjector<InviteFriendView> inviteFriendViewMembersInjector;

  private MembersInjector<RemoveAdView> removeAdViewMembersInjector;

  private MembersInjector<YouTubeChannelView> youTubeChannelViewMembersInjector;

  private MembersInjector<YouTubeThumbnailView> youTubeThumbnailViewMembersInjector;

  /**
   * Declared last but assigned midway through initialize. Removed-posts, feed, refresh, new-posts
   * check, clear-cache, post details, next, recommended, mark-read and next-list all read it, so
   * each of those lines must stay below its assignment.
   */
  private Provider<PostRepository> providePostRepositoryProvider;

  private Provider<RemovedPostsUseCase> provideRemovedPostsUseCaseProvider;

  private Provider<SelectedCategoriesUseCase> provideSelectedCategoriesUseCaseProvider;

  /**
   * Each call returns a new Builder with all eight module fields null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. Each statement passes the current value of earlier fields
   * into a factory, so a line moved above the line that assigns a field it reads would receive
   * null at that moment, not a later value. DoubleCheck wrappers create nothing here; the first
   * get on them builds the object, and later gets return it.
   */
  private void initialize(final Builder builder) {
    // First, because nearly every later Android-facing binding takes the context.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // The helper needs the context from the line above. StorIOSQLite needs both this helper and
    // Gson, so both lines come before it.
    this.provideSQLiteOpenHelperProvider = DoubleCheck.provider(DbModule_ProvideSQLiteOpenHelperFactory.create(builder.dbModule, this.provideContextProvider));
    // Scoped Gson from networkModule. The StorIOSQLite provider and the main API service both
    // receive this one instance.
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    this.provideStorIOSQLiteProvider = DoubleCheck.provider(DbModule_ProvideStorIOSQLiteFactory.create(builder.dbModule, this.provideSQLiteOpenHelperProvider, this.provideGsonProvider));
    // The noOp members injector means the factory performs no field injection on the new
    // Preferences after construction.
    this.preferencesProvider = Preferences_Factory.create(MembersInjectors.<Preferences>noOp(), this.provideContextProvider);
    this.sessionTrackerProvider = SessionTracker_Factory.create(this.preferencesProvider);
    // Takes preferencesProvider, so it must follow the Preferences line.
    this.subscriptionDataRepositoryProvider = DoubleCheck.provider(SubscriptionDataRepository_Factory.create(this.provideContextProvider, preferencesProvider));
    this.provideSubscriptionRepositoryProvider = DataModule_ProvideSubscriptionRepositoryFactory.create(builder.dataModule, subscriptionDataRepositoryProvider);
    // Built this early because the splash injector two statements down reads it.
    this.provideGetSubscriptionsUseCaseProvider = DomainModule_ProvideGetSubscriptionsUseCaseFactory.create(builder.domainModule, provideSubscriptionRepositoryProvider);
    // This line also assigns provideRemoteConfigProvider inside the argument. The scoped
    // FirebaseRemoteConfig provider is therefore set before RemoteConfigDataRepository captures
    // it, and before provideRemoteConfigRepositoryProvider reuses it below. Moving that assignment
    // below that line would hand a null provider to the remote config repository factory.
    this.remoteConfigDataRepositoryProvider = RemoteConfigDataRepository_Factory.create(provideRemoteConfigProvider = DoubleCheck.provider(RemoteConfigModule_ProvideRemoteConfigFactory.create(builder.remoteConfigModule)));
    // Analytics reads remote config through remoteConfigDataRepositoryProvider, so it must come
    // after it. It is scoped, so all screens log through one Analytics instance.
    this.provideAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(builder.analyticsModule, provideContextProvider, this.remoteConfigDataRepositoryProvider));
    // Every provider passed here is assigned above: preferences, session tracker, subscriptions
    // use case and analytics.
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(this.preferencesProvider, this.sessionTrackerProvider, this.provideGetSubscriptionsUseCaseProvider, this.provideAnalyticsProvider);
    // Reuses the same scoped FirebaseRemoteConfig set above. This repository and
    // RemoteConfigDataRepository therefore read one shared config object.
    this.provideRemoteConfigRepositoryProvider = DoubleCheck.provider(RemoteConfigModule_ProvideRemoteConfigRepositoryFactory.create(builder.remoteConfigModule, provideRemoteConfigProvider));
    // The comments API service depends on the remote config repository, so the order of these two
    // lines must be kept. The OkHttp client and the main API service further down depend on it
    // as well.
    this.provideCommentsApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideCommentsApiServiceFactory.create(builder.networkModule, provideRemoteConfigRepositoryProvider, provideContextProvider));
    // The empty create call reflects a mapper with no dependencies. It is still scoped, so one
    // mapper serves all logins.
    this.loginUserMapperProvider = DoubleCheck.provider(LoginUserMapper_Factory.create());
    // Reads provideCommentsApiServiceProvider, which is assigned just above. Login traffic
    // therefore uses the comments service.
    this.restLoginStoreProvider = RestLoginStore_Factory.create(this.provideCommentsApiServiceProvider, loginUserMapperProvider, preferencesProvider);
    // ProfileModelMapper_Factory is created inline and kept in no field, so no other binding
    // shares this mapper provider.
    this.userDataRepositoryProvider = UserDataRepository_Factory.create(this.restLoginStoreProvider, preferencesProvider, ProfileModelMapper_Factory.create());
    this.provideUserRepositoryProvider = DataModule_ProvideUserRepositoryFactory.create(builder.dataModule, userDataRepositoryProvider);
    // Chain for the login use case: comments service, then login store, then user data repository,
    // then DataModule's UserRepository binding, then this use case.
    this.loginFbUseCaseProvider = LoginFbUseCase_Factory.create(MembersInjectors.<LoginFbUseCase>noOp(), provideUserRepositoryProvider);
    // Scoped device helper from context. The main presenter, network receiver, MainActivity and
    // CommentsPresenter all receive this one instance.
    this.deviceProvider = DoubleCheck.provider(Device_Factory.create(provideContextProvider));
    // Takes provideRemoteConfigRepositoryProvider, which is assigned above, along with the login
    // use case, device and preferences.
    this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), this.loginFbUseCaseProvider, deviceProvider, preferencesProvider, provideRemoteConfigRepositoryProvider);
    // Takes provideAnalyticsProvider, so it must stay after the Analytics line.
    this.adRestStoreProvider = AdRestStore_Factory.create(this.provideAnalyticsProvider, provideContextProvider);
    this.adDataRepositoryProvider = AdDataRepository_Factory.create(this.adRestStoreProvider);
    this.provideAdRepositoryProvider = DataModule_ProvideAdRepositoryFactory.create(builder.dataModule, adDataRepositoryProvider);
    this.providesGetNativeAdUseCaseProvider = DomainModule_ProvidesGetNativeAdUseCaseFactory.create(builder.domainModule, provideAdRepositoryProvider);
    // The interstitial presenter uses the native ad use case, so the ad chain on the lines above
    // must be built first.
    this.interstitialPresenterProvider = DoubleCheck.provider(InterstitialPresenter_Factory.create(MembersInjectors.<InterstitialPresenter>noOp(), preferencesProvider, providesGetNativeAdUseCaseProvider, provideAnalyticsProvider));
    // Depends only on the scoped device, so it can sit anywhere after the Device line.
    this.networkStateChangeReceiverProvider = DoubleCheck.provider(NetworkStateChangeReceiver_Factory.create(MembersInjectors.<NetworkStateChangeReceiver>noOp(), deviceProvider));
    // Scoped. It must be assigned before MainActivity's injector on the next line and before
    // FeedPresenter further down.
    this.analyticsPreferencesProvider = DoubleCheck.provider(AnalyticsPreferences_Factory.create(provideContextProvider));
    // Eight providers, all assigned above. It receives remoteConfigDataRepositoryProvider, the
    // data class, rather than the RemoteConfigRepository interface used by the presenter.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(this.mainPresenterProvider, this.interstitialPresenterProvider, deviceProvider, preferencesProvider, this.networkStateChangeReceiverProvider, this.provideAnalyticsProvider, this.analyticsPreferencesProvider, remoteConfigDataRepositoryProvider);
    // The HTTP client is configured from remote config, so it comes after its repository.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, provideRemoteConfigRepositoryProvider));
    // Scoped main API service. It needs the remote config repository, the OkHttp client, the Gson
    // from near the top of this method and the context, so it follows all four.
    this.provideApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideApiServiceFactory.create(builder.networkModule, provideRemoteConfigRepositoryProvider, provideOkHttpClientProvider, provideGsonProvider, provideContextProvider));
    // PostRequestMapper_Factory is created inline with no dependencies and shared with no other
    // binding.
    this.restPostStoreProvider = RestPostStore_Factory.create(this.provideApiServiceProvider, PostRequestMapper_Factory.create());
    // DataModule builds LocalPostStore from the shared StorIOSQLite and preferences. The result is
    // not wrapped, so each get asks the module again.
    this.provideLocalPostStoreProvider = DataModule_ProvideLocalPostStoreFactory.create(builder.dataModule, provideStorIOSQLiteProvider, preferencesProvider);
    // Scoped trending store over the same StorIOSQLite.
    this.trendingPostStoreProvider = DoubleCheck.provider(TrendingPostStore_Factory.create(provideStorIOSQLiteProvider));
    // Scoped, and read only by the post data repository.
    this.repositoryPreferencesProvider = DoubleCheck.provider(RepositoryPreferences_Factory.create(provideContextProvider));
    // Local category store is unscoped, while the REST category store on the next line is scoped
    // over the main API service.
    this.localCategoryStoreProvider = LocalCategoryStore_Factory.create(provideStorIOSQLiteProvider);
    this.restCategoryStoreProvider = DoubleCheck.provider(RestCategoryStore_Factory.create(this.provideApiServiceProvider));
    // Unscoped. Each get combines a fresh local store from LocalCategoryStore_Factory, the shared
    // REST store and preferences.
    this.categoryDataRepositoryProvider = CategoryDataRepository_Factory.create(localCategoryStoreProvider, this.restCategoryStoreProvider, preferencesProvider);
    // The category binding comes from AppDependedDataModule, not DataModule, as does the post
    // binding further down.
    this.provideCategoryRepositoryProvider = AppDependedDataModule_ProvideCategoryRepositoryFactory.create(builder.appDependedDataModule, categoryDataRepositoryProvider);
    this.localBookmarkStoreProvider = DoubleCheck.provider(LocalBookmarkStore_Factory.create(provideStorIOSQLiteProvider));
    // Scoped, and takes the unscoped local post store provider. It captures the provider, not one
    // store instance.
    this.bookmarksDataRepositoryProvider = DoubleCheck.provider(BookmarksDataRepository_Factory.create(this.localBookmarkStoreProvider, provideLocalPostStoreProvider));
    this.provideBookmarkRepositoryProvider = DataModule_ProvideBookmarkRepositoryFactory.create(builder.dataModule, bookmarksDataRepositoryProvider);
    // Needs the category and bookmark repositories, so the lines that build them must run first.
    this.postDataRepositoryProvider = PostDataRepository_Factory.create(this.restPostStoreProvider, provideLocalPostStoreProvider, trendingPostStoreProvider, repositoryPreferencesProvider, provideCategoryRepositoryProvider, provideBookmarkRepositoryProvider);
    // Wraps postDataRepositoryProvider, which is unscoped, so each consumer's get goes through
    // PostDataRepository_Factory.
    this.providePostRepositoryProvider = AppDependedDataModule_ProvidePostRepositoryFactory.create(builder.appDependedDataModule, postDataRepositoryProvider);
    this.provideRemovedPostsUseCaseProvider = DomainModule_ProvideRemovedPostsUseCaseFactory.create(builder.domainModule, providePostRepositoryProvider);
    this.provideSelectedCategoriesUseCaseProvider = DomainModule_ProvideSelectedCategoriesUseCaseFactory.create(builder.domainModule, provideCategoryRepositoryProvider);
    // Needs the removed-posts and selected-categories use cases from the two lines above.
    this.homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), provideRemovedPostsUseCaseProvider, provideSelectedCategoriesUseCaseProvider);
    // HomeFragment gets its presenter, the shared Analytics and the remote config data repository.
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(this.homePresenterProvider, this.provideAnalyticsProvider, remoteConfigDataRepositoryProvider);
    // GetFeedUseCase is stored in a field named for a post list, and FeedPresenter is its only
    // consumer.
    this.providePostListUseCaseProvider = DomainModule_ProvidePostListUseCaseFactory.create(builder.domainModule, providePostRepositoryProvider);
    this.provideRefreshFeedUseCaseProvider = DomainModule_ProvideRefreshFeedUseCaseFactory.create(builder.domainModule, providePostRepositoryProvider);
    // Unscoped builder from context. Feed, post, pager and gallery presenters each read this
    // provider.
    this.requestParamsBuilderProvider = RequestParamsBuilder_Factory.create(provideContextProvider);
    // The add and remove bookmark providers are passed to FeedPresenter, BookmarkPresenter and
    // PostPresenter.
    this.provideAddBookmarkUseCaseProvider = DomainModule_ProvideAddBookmarkUseCaseFactory.create(builder.domainModule, provideBookmarkRepositoryProvider);
    this.provideRemoveBookmarkUseCaseProvider = DomainModule_ProvideRemoveBookmarkUseCaseFactory.create(builder.domainModule, provideBookmarkRepositoryProvider);
    this.isNewPostsPresentUseCaseProvider = IsNewPostsPresentUseCase_Factory.create(MembersInjectors.<IsNewPostsPresentUseCase>noOp(), providePostRepositoryProvider);
    this.nativeDialogsProvider = NativeDialogsProvider_Factory.create(preferencesProvider, provideContextProvider);
    // Ten providers after the noOp injector. Each one, including nativeDialogsProvider and
    // isNewPostsPresentUseCaseProvider from the lines just above, must already be assigned.
    this.feedPresenterProvider = FeedPresenter_Factory.create(MembersInjectors.<FeedPresenter>noOp(), providePostListUseCaseProvider, provideRefreshFeedUseCaseProvider, preferencesProvider, analyticsPreferencesProvider, requestParamsBuilderProvider, provideAddBookmarkUseCaseProvider, provideRemoveBookmarkUseCaseProvider, isNewPostsPresentUseCaseProvider, nativeDialogsProvider, provideAnalyticsProvider);
    // FeedFragment shares the scoped network receiver with MainActivity and PostFragment.
    this.feedFragmentMembersInjector = FeedFragment_MembersInjector.create(this.feedPresenterProvider, this.networkStateChangeReceiverProvider, this.provideAnalyticsProvider, preferencesProvider);
    // GetBookmarksUseCase is held in a field named for receiving bookmarks. BookmarkPresenter is
    // its only consumer.
    this.provideBookmarkReceiveUseCaseProvider = DomainModule_ProvideBookmarkReceiveUseCaseFactory.create(builder.domainModule, provideBookmarkRepositoryProvider);
    this.bookmarkPresenterProvider = BookmarkPresenter_Factory.create(MembersInjectors.<BookmarkPresenter>noOp(), provideAddBookmarkUseCaseProvider, provideRemoveBookmarkUseCaseProvider, provideBookmarkReceiveUseCaseProvider);
    this.bookmarkFragmentMembersInjector = BookmarkFragment_MembersInjector.create(this.bookmarkPresenterProvider, preferencesProvider, this.provideAnalyticsProvider);
    this.provideSelectCategoryUseCaseProvider = DomainModule_ProvideSelectCategoryUseCaseFactory.create(builder.domainModule, provideCategoryRepositoryProvider);
    this.provideChangeCategoryPositionUseCaseProvider = DomainModule_ProvideChangeCategoryPositionUseCaseFactory.create(builder.domainModule, provideCategoryRepositoryProvider);
    this.manageCategoryAdapterPresenterProvider = ManageCategoryAdapterPresenter_Factory.create(MembersInjectors.<ManageCategoryAdapterPresenter>noOp(), provideSelectCategoryUseCaseProvider, provideChangeCategoryPositionUseCaseProvider, provideAnalyticsProvider);
    // The adapter wraps the adapter presenter provider from the line above. ManageCategoryFragment
    // receives both the adapter and its own presenter.
    this.manageCategoryAdapterProvider = ManageCategoryAdapter_Factory.create(MembersInjectors.<ManageCategoryAdapter>noOp(), manageCategoryAdapterPresenterProvider);
    this.provideGetLocalCategoriesUseCaseProvider = DomainModule_ProvideGetLocalCategoriesUseCaseFactory.create(builder.domainModule, provideCategoryRepositoryProvider);
    // Needs the local-categories use case from the line above, itself built over the unscoped
    // category repository binding.
    this.manageCategoryPresenterProvider = ManageCategoryPresenter_Factory.create(MembersInjectors.<ManageCategoryPresenter>noOp(), provideGetLocalCategoriesUseCaseProvider);
    this.manageCategoryFragmentMembersInjector = ManageCategoryFragment_MembersInjector.create(this.manageCategoryPresenterProvider, this.manageCategoryAdapterProvider);
    this.provideCacheRepositoryProvider = DataModule_ProvideCacheRepositoryFactory.create(builder.dataModule, provideContextProvider);
    this.provideCacheSizeUseCaseProvider = DomainModule_ProvideCacheSizeUseCaseFactory.create(builder.domainModule, provideCacheRepositoryProvider);
    // Clear-cache takes both the cache repository and the post repository, so it must follow both
    // assignments.
    this.provideClearCacheUseCaseProvider = DomainModule_ProvideClearCacheUseCaseFactory.create(builder.domainModule, provideCacheRepositoryProvider, providePostRepositoryProvider);
    // The first two arguments are the two cache use cases, followed by preferences and Analytics.
    this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(provideCacheSizeUseCaseProvider, provideClearCacheUseCaseProvider, preferencesProvider, this.provideAnalyticsProvider);
    // Scoped, so the three presenters that take it share one instance, as noted at its field.
    this.postDetailsUseCaseProvider = DoubleCheck.provider(PostDetailsUseCase_Factory.create(MembersInjectors.<PostDetailsUseCase>noOp(), providePostRepositoryProvider));
    this.provideGetNextUseCaseProvider = DomainModule_ProvideGetNextUseCaseFactory.create(builder.domainModule, providePostRepositoryProvider);
    this.provideRecommendedUseCaseProvider = DomainModule_ProvideRecommendedUseCaseFactory.create(builder.domainModule, providePostRepositoryProvider);
    this.providesGetBannerAdUseCaseProvider = DomainModule_ProvidesGetBannerAdUseCaseFactory.create(builder.domainModule, provideAdRepositoryProvider);
    // Scoped REST reactions store on the main API service. The local reaction store on the next
    // line is scoped over StorIOSQLite.
    this.restReactionsStoreProvider = DoubleCheck.provider(RestReactionsStore_Factory.create(this.provideApiServiceProvider));
    this.localReactionStoreProvider = DoubleCheck.provider(LocalReactionStore_Factory.create(provideStorIOSQLiteProvider));
    this.reactionDataRepositoryProvider = DoubleCheck.provider(ReactionDataRepository_Factory.create(this.restReactionsStoreProvider, this.localReactionStoreProvider));
    this.provideReactionRepositoryProvider = DataModule_ProvideReactionRepositoryFactory.create(builder.dataModule, reactionDataRepositoryProvider);
    this.providesReactionUseCaseProvider = DomainModule_ProvidesReactionUseCaseFactory.create(builder.domainModule, provideReactionRepositoryProvider);
    this.providesMarkReadUseCaseProvider = DomainModule_ProvidesMarkReadUseCaseFactory.create(builder.domainModule, providePostRepositoryProvider);
    // The pixel chain runs API, data repository, DataModule binding and use case. It must be
    // complete before PostPresenter, its only consumer.
    this.providePixelApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvidePixelApiServiceFactory.create(builder.networkModule));
    this.pixelDataRepositoryProvider = PixelDataRepository_Factory.create(this.providePixelApiServiceProvider);
    this.providePixelRepositoryProvider = DataModule_ProvidePixelRepositoryFactory.create(builder.dataModule, pixelDataRepositoryProvider);
    this.pixelUseCaseProvider = PixelUseCase_Factory.create(MembersInjectors.<PixelUseCase>noOp(), providePixelRepositoryProvider);
    // Thirteen providers after the noOp injector: post details, next, recommended, banner ad, add
    // and remove bookmark, reaction, native ad, Analytics, mark-read, request params, pixel and
    // preferences. It sits after the pixel chain because it is the last of these to be assigned.
    this.postPresenterProvider = PostPresenter_Factory.create(MembersInjectors.<PostPresenter>noOp(), postDetailsUseCaseProvider, provideGetNextUseCaseProvider, provideRecommendedUseCaseProvider, providesGetBannerAdUseCaseProvider, provideAddBookmarkUseCaseProvider, provideRemoveBookmarkUseCaseProvider, providesReactionUseCaseProvider, providesGetNativeAdUseCaseProvider, provideAnalyticsProvider, providesMarkReadUseCaseProvider, requestParamsBuilderProvider, pixelUseCaseProvider, preferencesProvider);
    // PostFragment shares the scoped analytics preferences and network receiver with other
    // screens.
    this.postFragmentMembersInjector = PostFragment_MembersInjector.create(this.postPresenterProvider, preferencesProvider, this.provideAnalyticsProvider, this.analyticsPreferencesProvider, this.networkStateChangeReceiverProvider);
    this.provideNextPostListUseCaseProvider = DomainModule_ProvideNextPostListUseCaseFactory.create(builder.domainModule, providePostRepositoryProvider);
    // The pager presenter reuses the scoped post details use case and the unscoped banner ad use
    // case also given to PostPresenter.
    this.postsPagerPresenterProvider = PostsPagerPresenter_Factory.create(MembersInjectors.<PostsPagerPresenter>noOp(), provideNextPostListUseCaseProvider, postDetailsUseCaseProvider, requestParamsBuilderProvider, providesGetBannerAdUseCaseProvider, preferencesProvider);
    // Unlike most presenter factories here, this create takes no members injector, only Analytics.
    this.sharePostPresenterProvider = SharePostPresenter_Factory.create(this.provideAnalyticsProvider);
    this.postsPagerFragmentMembersInjector = PostsPagerFragment_MembersInjector.create(this.postsPagerPresenterProvider, this.sharePostPresenterProvider, this.provideAnalyticsProvider, preferencesProvider);
    this.provideGetSubscriptionDetailsUseCaseProvider = DomainModule_ProvideGetSubscriptionDetailsUseCaseFactory.create(builder.domainModule, provideSubscriptionRepositoryProvider);
    // Reuses the subscriptions use case provider built for the splash screen and adds the details
    // use case from the line above.
    this.subscriptionsActivityMembersInjector = SubscriptionsActivity_MembersInjector.create(preferencesProvider, this.provideGetSubscriptionsUseCaseProvider, provideGetSubscriptionDetailsUseCaseProvider);
    // Comments data uses provideCommentsApiServiceProvider, not the main ServerService.
    this.restCommentsStoreProvider = DoubleCheck.provider(RestCommentsStore_Factory.create(provideCommentsApiServiceProvider));
    // Scoped repository over the scoped comments store, so every comment use case reads through
    // one repository.
    this.commentsDataRepositoryProvider = DoubleCheck.provider(CommentsDataRepository_Factory.create(this.restCommentsStoreProvider));
    this.provideGetCommentsUseCaseProvider = DomainModule_ProvideGetCommentsUseCaseFactory.create(builder.domainModule, commentsDataRepositoryProvider);
    this.provideGetCommentsForIdUseCaseProvider = DomainModule_ProvideGetCommentsForIdUseCaseFactory.create(builder.domainModule, commentsDataRepositoryProvider);
    this.provideSendCommentsUseCaseProvider = DomainModule_ProvideSendCommentsUseCaseFactory.create(builder.domainModule, commentsDataRepositoryProvider);
    // Only the like use case goes through this interface binding. Get, get-for-id and send take
    // commentsDataRepositoryProvider directly.
    this.provideCommentsRepositoryProvider = DataModule_ProvideCommentsRepositoryFactory.create(builder.dataModule, commentsDataRepositoryProvider);
    this.provideLikeUseCaseProvider = DomainModule_ProvideLikeUseCaseFactory.create(builder.domainModule, provideCommentsRepositoryProvider);
    // CommentsPresenter reuses the GetNextUseCase provider built above for PostPresenter. Keep the
    // argument order in step with CommentsPresenter_Factory.create.
    this.commentsPresenterProvider = CommentsPresenter_Factory.create(MembersInjectors.<CommentsPresenter>noOp(), provideGetCommentsUseCaseProvider, provideGetCommentsForIdUseCaseProvider, provideGetNextUseCaseProvider, provideSendCommentsUseCaseProvider, provideLikeUseCaseProvider, deviceProvider, preferencesProvider, this.provideAnalyticsProvider);
    // The comments fragment gets the presenter, the shared Analytics and preferences.
    this.commentsFragmentMembersInjector = CommentsFragment_MembersInjector.create(this.commentsPresenterProvider, this.provideAnalyticsProvider, preferencesProvider);
    // Shares the scoped post details use case with the post and pager presenters, and takes the
    // native ad use case that the interstitial presenter also uses.
    this.galleryPresenterProvider = GalleryPresenter_Factory.create(MembersInjectors.<GalleryPresenter>noOp(), postDetailsUseCaseProvider, requestParamsBuilderProvider, preferencesProvider, providesGetNativeAdUseCaseProvider);
    this.galleryActivityMembersInjector = GalleryActivity_MembersInjector.create(this.galleryPresenterProvider, this.provideAnalyticsProvider);
    // The image gallery fragment needs only preferences and Analytics, not a presenter.
    this.imageGalleryFragmentMembersInjector = ImageGalleryFragment_MembersInjector.create(preferencesProvider, this.provideAnalyticsProvider);
    // Each of these four injectors needs only preferences, so their order among themselves does
    // not matter.
    this.commentViewHolderMembersInjector = CommentViewHolder_MembersInjector.create(preferencesProvider);
    this.notificationViewMembersInjector = NotificationView_MembersInjector.create(preferencesProvider);
    this.coreApplicationMembersInjector = CoreApplication_MembersInjector.create(preferencesProvider);
    this.readNextViewHolderMembersInjector = ReadNextViewHolder_MembersInjector.create(preferencesProvider);
    // These two views need only the shared Analytics.
    this.inviteFriendViewMembersInjector = InviteFriendView_MembersInjector.create(this.provideAnalyticsProvider);
    this.removeAdViewMembersInjector = RemoveAdView_MembersInjector.create(this.provideAnalyticsProvider);
    // The YouTube channel view reads the remote config data repository and nothing else.
    this.youTubeChannelViewMembersInjector = YouTubeChannelView_MembersInjector.create(remoteConfigDataRepositoryProvider);
    // Assigned just before its only consumer on the next line.
    this.provideYoutubeApiProvider = DoubleCheck.provider(NetworkModule_ProvideYoutubeApiFactory.create(builder.networkModule));
    this.youTubeThumbnailViewMembersInjector = YouTubeThumbnailView_MembersInjector.create(provideYoutubeApiProvider);
  }

  @Override
  public void inject(NetworkStateChangeReceiver networkStateChangeReceiver) {
    // No members are injected. The call is kept only so the interface method has a body. Fields
    // the receiver needs come from its factory in initialize, not from this method.
    MembersInjectors.<NetworkStateChangeReceiver>noOp().injectMembers(networkStateChangeReceiver);
  }

  /**
   * The first call triggers creation of the context, SQLite helper, Gson and StorIOSQLite through
   * their DoubleCheck wrappers. Later calls return that same StorIOSQLite, the one the database
   * stores use.
   */
  @Override
  public StorIOSQLite storIOSQLite() {
    return provideStorIOSQLiteProvider.get();
  }

  /**
   * Reached only from Builder.build, after build has filled in every module. initialize therefore
   * never sees a null module field.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The no-op injector sets nothing, so the checker passed in leaves unchanged.
   */
  @Override
  public void inject(UpdateChecker updateChecker) {
    MembersInjectors.<UpdateChecker>noOp().injectMembers(updateChecker);
  }

  /**
   * Sets the activity's preferences, session tracker, subscriptions use case and Analytics,
   * drawing each from its provider at this moment.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  /**
   * MainActivity gets a presenter from the unscoped factory, but the interstitial presenter,
   * network receiver, device, analytics preferences and Analytics are the component's shared
   * instances.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The HomeFragment's presenter comes from the unscoped HomePresenter factory on each injection.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  /**
   * Each FeedFragment injection builds a FeedPresenter through its factory, which pulls the ten
   * providers listed at its assignment.
   */
  @Override
  public void inject(FeedFragment feedFragment) {
    feedFragmentMembersInjector.injectMembers(feedFragment);
  }

  @Override
  public void inject(BookmarkFragment bookmarkFragment) {
    bookmarkFragmentMembersInjector.injectMembers(bookmarkFragment);
  }

  /**
   * Sets both the presenter and the adapter; the adapter carries its own adapter presenter.
   */
  @Override
  public void inject(ManageCategoryFragment manageCategoryFragment) {
    manageCategoryFragmentMembersInjector.injectMembers(manageCategoryFragment);
  }

  /**
   * Sets the two cache use cases, preferences and Analytics.
   */
  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  /**
   * The injected PostPresenter pulls thirteen providers. Its post details use case is the same
   * scoped object the pager and gallery presenters see.
   */
  @Override
  public void inject(PostFragment postFragment) {
    postFragmentMembersInjector.injectMembers(postFragment);
  }

  /**
   * Sets the pager presenter and a SharePostPresenter built from Analytics only.
   */
  @Override
  public void inject(PostsPagerFragment postsPagerFragment) {
    postsPagerFragmentMembersInjector.injectMembers(postsPagerFragment);
  }

  @Override
  public void inject(SubscriptionsActivity subscriptionsActivity) {
    subscriptionsActivityMembersInjector.injectMembers(subscriptionsActivity);
  }

  /**
   * The CommentsPresenter set here reads its repository through the scoped comments repository.
   */
  @Override
  public void inject(CommentsFragment commentsFragment) {
    commentsFragmentMembersInjector.injectMembers(commentsFragment);
  }

  /**
   * The gallery presenter shares the scoped post details use case with the post screens.
   */
  @Override
  public void inject(GalleryActivity galleryActivity) {
    galleryActivityMembersInjector.injectMembers(galleryActivity);
  }

  @Override
  public void inject(ImageGalleryFragment imageGalleryFragment) {
    imageGalleryFragmentMembersInjector.injectMembers(imageGalleryFragment);
  }

  /**
   * The view holders, notification view and application below each receive only preferences.
   */
  @Override
  public void inject(CommentViewHolder commentViewHolder) {
    commentViewHolderMembersInjector.injectMembers(commentViewHolder);
  }

  @Override
  public void inject(NotificationView notificationView) {
    notificationViewMembersInjector.injectMembers(notificationView);
  }

  @Override
  public void inject(CoreApplication coreApplication) {
    coreApplicationMembersInjector.injectMembers(coreApplication);
  }

  @Override
  public void inject(ReadNextViewHolder readNextViewHolder) {
    readNextViewHolderMembersInjector.injectMembers(readNextViewHolder);
  }

  @Override
  public void inject(InviteFriendView inviteFriendView) {
    inviteFriendViewMembersInjector.injectMembers(inviteFriendView);
  }

  @Override
  public void inject(RemoveAdView removeAdView) {
    removeAdViewMembersInjector.injectMembers(removeAdView);
  }

  @Override
  public void inject(YouTubeChannelView youTubeChannelView) {
    youTubeChannelViewMembersInjector.injectMembers(youTubeChannelView);
  }

  /**
   * The thumbnail view receives the scoped YouTube API. The first such injection creates it
   * through NetworkModule.
   */
  @Override
  public void inject(YouTubeThumbnailView youTubeThumbnailView) {
    youTubeThumbnailViewMembersInjector.injectMembers(youTubeThumbnailView);
  }

  /**
   * Collects the eight module objects that initialize reads through builder.appModule and the
   * other fields. Setters return the builder for chaining, and a second call to the same setter
   * replaces the earlier module.
   */
  public static final class Builder {
    /**
     * The one module with no default. build throws if it is still null.
     */
    private AppModule appModule;

    private DbModule dbModule;

    private NetworkModule networkModule;

    private DataModule dataModule;

    private DomainModule domainModule;

    private RemoteConfigModule remoteConfigModule;

    private AnalyticsModule analyticsModule;

    private AppDependedDataModule appDependedDataModule;

    private Builder() {
    }

    /**
     * Only the application module is mandatory. With only appModule set, the seven checks below
     * each construct a default, so all eight fields are non-null before the constructor runs. A
     * second build on the same builder reuses those module objects, but the new component gets its
     * own DoubleCheck providers and so its own singletons.
     */
    public AppComponent build() {
      if (appModule == null) {
        // The message is the module's canonical class name followed by " must be set". build
        // throws before any provider is created.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults come from each module's no-argument constructor. A module set earlier through its
      // setter is kept as given.
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      if (remoteConfigModule == null) {
        this.remoteConfigModule = new RemoteConfigModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (appDependedDataModule == null) {
        this.appDependedDataModule = new AppDependedDataModule();
      }
      // The builder itself is passed in. initialize reads its module fields once, and the
      // component keeps no reference to the builder afterward.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException for null, so null cannot clear a
     * module. To get the required module set, this setter must be called before build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Replacing DbModule changes where the SQLite helper and StorIOSQLite come from, and with them
     * every database-backed store.
     */
    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    /**
     * NetworkModule supplies Gson, the OkHttp client and the main, comments, pixel and YouTube
     * services, so a replacement affects all network paths.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * DataModule supplies most repository interface bindings and the local post store.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * DomainModule supplies most use cases. A few use cases have their own factories and bypass
     * it.
     */
    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    /**
     * RemoteConfigModule supplies the FirebaseRemoteConfig and the RemoteConfigRepository, which
     * the network services also depend on.
     */
    public Builder remoteConfigModule(RemoteConfigModule remoteConfigModule) {
      this.remoteConfigModule = Preconditions.checkNotNull(remoteConfigModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * This module supplies only the category and post repository bindings.
     */
    public Builder appDependedDataModule(AppDependedDataModule appDependedDataModule) {
      this.appDependedDataModule = Preconditions.checkNotNull(appDependedDataModule);
      return this;
    }
  }
}

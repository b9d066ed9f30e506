/*
 * Builds the app's data layer by hand for Robolectric tests, from the network services up to the
 * post, category and bookmark repositories. Field initializers run in declaration order, so each
 * object is built from fields declared above it. The generated module factories are called
 * directly, with lambdas as their providers. The two static helpers run a use case to completion
 * on the calling thread and unwrap its Either result.
 */
package com.veldavio.android.data;

import android.content.Context;

import com.veldavio.android.BuildConfig;
import com.veldavio.android.data.entity.mapper.PostRequestMapper;
import com.veldavio.android.data.network.api.CommentsService;
import com.veldavio.android.data.network.api.PixelApi;
import com.veldavio.android.data.network.api.ServerService;
import com.veldavio.android.data.network.response.Either;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.data.preference.RepositoryPreferences;
import com.veldavio.android.data.repository.BookmarksDataRepository;
import com.veldavio.android.data.repository.CategoryDataRepository;
import com.veldavio.android.data.repository.PostDataRepository;
import com.veldavio.android.data.repository.datasource.bookmarks.LocalBookmarkStore;
import com.veldavio.android.data.repository.datasource.category.LocalCategoryStore;
import com.veldavio.android.data.repository.datasource.category.RestCategoryStore;
import com.veldavio.android.data.repository.datasource.post.LocalPostStore;
import com.veldavio.android.data.repository.datasource.post.RestPostStore;
import com.veldavio.android.data.repository.datasource.post.TrendingPostStore;
import com.veldavio.android.domain.core.AsyncUseCase;
import com.veldavio.android.domain.repository.RemoteConfigRepository;
import com.veldavio.android.presentation.di.module.DbModule;
import com.veldavio.android.presentation.di.module.NetworkModule;
import com.veldavio.android.presentation.di.module.NetworkModule_ProvideApiServiceFactory;
import com.veldavio.android.presentation.di.module.NetworkModule_ProvideCommentsApiServiceFactory;
import com.veldavio.android.presentation.di.module.NetworkModule_ProvideGsonFactory;
import com.veldavio.android.presentation.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.veldavio.android.presentation.di.module.NetworkModule_ProvidePixelApiServiceFactory;
import com.google.gson.Gson;
import com.pushtorefresh.storio3.sqlite.StorIOSQLite;

import org.robolectric.RuntimeEnvironment;

import javax.inject.Provider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The data layer wired as the app's Dagger graph wires it, on a real database and the server stand-in. */
class TestGraph {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Answers the two domain lookups from BuildConfig so the services point at the build's API and
     * comments domains; every other config string is empty and getRemoteConfig does nothing.
     */
    final RemoteConfigRepository remoteConfig = new RemoteConfigRepository() {
        @Override public void getRemoteConfig() { }
        @Override public String getRemoteConfigSync() { return BuildConfig.API_DOMAIN; }
        @Override public String getRemoteCommentsDomainSync() { return BuildConfig.COMMENTS_DOMAIN; }
        @Override public String getHardUpdateVersion() { return ""; }
        @Override public String getSoftUpdateVersion() { return ""; }
        @Override public String getCommentMessage() { return ""; }
        @Override public String getRemoveAdIcon() { return ""; }
        @Override public String getNativeButtonConfig() { return ""; }
    };
    final NetworkModule module = new NetworkModule();
    /**
     * Each lambda hands out the same instance on every get(), so every factory given these
     * providers shares one config and one context.
     */
    final Provider<RemoteConfigRepository> configProvider = () -> remoteConfig;
    final Provider<Context> contextProvider = () -> context;
    /**
     * One Gson instance serves both the API service (through the lambda below) and the database,
     * so both parse JSON with the same settings.
     */
    final Gson gson = NetworkModule_ProvideGsonFactory.create(module).get();
    /**
     * The OkHttp factory is passed without calling get(); the API service factory asks it for the
     * client when it builds the service.
     */
    final ServerService serverService = NetworkModule_ProvideApiServiceFactory.create(module, configProvider,
            NetworkModule_ProvideOkHttpClientFactory.create(module, configProvider), () -> gson, contextProvider).get();
    final CommentsService commentsService =
            NetworkModule_ProvideCommentsApiServiceFactory.create(module, configProvider, contextProvider).get();
    final PixelApi pixelApi = NetworkModule_ProvidePixelApiServiceFactory.create(module).get();
    final DbModule dbModule = new DbModule();
    /**
     * The open helper is built on the Robolectric application context, and the same gson is handed
     * to StorIO.
     */
    final StorIOSQLite db = dbModule.provideStorIOSQLite(dbModule.provideSQLiteOpenHelper(context), gson);
    final Preferences preferences = new Preferences(context);
    /**
     * Both the bookmarks repository and the post repository get this one store, so they read and
     * write the same local posts.
     */
    final LocalPostStore localPosts = new LocalPostStore(db, preferences);
    final BookmarksDataRepository bookmarks = new BookmarksDataRepository(new LocalBookmarkStore(db), localPosts);
    final LocalCategoryStore localCategories = new LocalCategoryStore(db);
    final CategoryDataRepository categories =
            new CategoryDataRepository(localCategories, new RestCategoryStore(serverService), preferences);
    /**
     * Needs categories and bookmarks, which is why it is the last field: moving it above them
     * would pass nulls.
     */
    final PostDataRepository posts = new PostDataRepository(new RestPostStore(serverService, new PostRequestMapper()),
            localPosts, new TrendingPostStore(db), new RepositoryPreferences(context), categories, bookmarks);

    /**
     * Unchecked cast: the call throws ClassCastException when the result is not an Either.Value,
     * so a test fails there instead of reading a wrong case.
     */
    @SuppressWarnings("unchecked")
    static <T> T value(Object either) {
        return ((Either.Value<T>) either).getValue();
    }

    /**
     * runBlocking with an empty context blocks the calling thread until the suspending execute
     * finishes, and returns its result, ready to be passed to value.
     */
    static Object run(AsyncUseCase<?> useCase) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> useCase.execute(continuation));
    }
}

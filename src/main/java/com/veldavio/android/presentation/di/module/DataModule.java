/*
 * Dagger module for the data layer. Most methods are plain interface bindings that return the
 * injected data repository unchanged, so each domain repository type resolves to one data class.
 * Two methods build objects directly: provideCacheRepository wraps the Context in a new FileCache,
 * and provideLocalPostStore combines a StorIOSQLite handle with Preferences. providePreference is
 * marked @Singleton and @NonNull, so any component using this module must carry the same scope.
 */
package com.veldavio.android.presentation.di.module;

import android.content.Context;
import android.preference.Preference;

import androidx.annotation.NonNull;

import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.data.repository.AdDataRepository;
import com.veldavio.android.data.repository.BookmarksDataRepository;
import com.veldavio.android.data.repository.CommentsDataRepository;
import com.veldavio.android.data.repository.ConfigDataRepository;
import com.veldavio.android.data.repository.InstagramDataRepository;
import com.veldavio.android.data.repository.PixelDataRepository;
import com.veldavio.android.data.repository.ReactionDataRepository;
import com.veldavio.android.data.repository.SubscriptionDataRepository;
import com.veldavio.android.data.repository.UserDataRepository;
import com.veldavio.android.data.repository.datasource.filecache.FileCache;
import com.veldavio.android.data.repository.datasource.post.LocalPostStore;
import com.veldavio.android.domain.repository.AdRepository;
import com.veldavio.android.domain.repository.BookmarkRepository;
import com.veldavio.android.domain.repository.CacheRepository;
import com.veldavio.android.domain.repository.CommentsRepository;
import com.veldavio.android.domain.repository.ConfigRepository;
import com.veldavio.android.domain.repository.InstagramRepository;
import com.veldavio.android.domain.repository.PixelRepository;
import com.veldavio.android.domain.repository.ReactionRepository;
import com.veldavio.android.domain.repository.SubscriptionRepository;
import com.veldavio.android.domain.repository.UserRepository;
import com.pushtorefresh.storio3.sqlite.StorIOSQLite;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DataModule {

  /**
   * Unscoped: each request builds a fresh FileCache from the given Context, so no two injection
   * sites share a cache object through this binding.
   */
  @Provides CacheRepository provideCacheRepository(Context context) {
    return new FileCache(context);
  }
  /**
   * Also unscoped, so every injection of LocalPostStore gets a new store. Each new store wraps
   * whatever StorIOSQLite and Preferences instances the graph supplies at that moment.
   */
  @Provides LocalPostStore provideLocalPostStore(StorIOSQLite storIOSQLite, Preferences preferences)  {
    return new LocalPostStore(storIOSQLite, preferences);
  }
  /**
   * This is the only singleton in the module: one android.preference.Preference is kept per
   * component, built from the first Context it receives.
   */
  @NonNull @Singleton @Provides public Preference providePreference(@NonNull final Context context) {
    // Returns a new Preference on every call. Reuse of one instance comes from the @Singleton
    // scope on this binding, not from this method body.
    return new Preference(context);
  }

  /**
   * These one-line bindings add no logic. Each returns its parameter typed as the domain
   * interface, so the choice of implementation class for an interface is made by the parameter
   * type on the matching line.
   */
  @Provides AdRepository provideAdRepository(AdDataRepository adDataRepository) {return adDataRepository;}
  @Provides BookmarkRepository provideBookmarkRepository(BookmarksDataRepository bookmarksDataRepository) {return bookmarksDataRepository;}
  @Provides CommentsRepository provideCommentsRepository(CommentsDataRepository commentsDataRepository) {return commentsDataRepository;}
  @Provides ConfigRepository provideConfigRepository(ConfigDataRepository configDataRepository) {return configDataRepository;}
  @Provides InstagramRepository provideInstagramRepository(InstagramDataRepository instagramDataRepository) {return instagramDataRepository;}
  @Provides PixelRepository providePixelRepository(PixelDataRepository pixelDataRepository) {return pixelDataRepository;}
  @Provides ReactionRepository provideReactionRepository(ReactionDataRepository reactionDataRepository) {return reactionDataRepository;}
  @Provides SubscriptionRepository provideSubscriptionRepository(SubscriptionDataRepository subscriptionDataRepository) {return subscriptionDataRepository;}
  @Provides UserRepository provideUserRepository(UserDataRepository userDataRepository) {return userDataRepository;}
}

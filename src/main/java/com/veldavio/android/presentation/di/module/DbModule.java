/*
 * Supplies the app's SQLite access layer to the Dagger graph. It provides one SQLiteOpenHelper
 * built from a Context, and one StorIOSQLite built around that helper with put, get and delete
 * resolvers registered for five entity classes. The StorIOSQLite method takes the helper as a
 * parameter, so Dagger resolves the helper first. Both methods are @Singleton, so every consumer
 * in the component shares the same helper and the same StorIOSQLite.
 */
package com.veldavio.android.presentation.di.module;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.veldavio.android.data.db.DbOpenHelper;
import com.veldavio.android.data.db.resolver.category.CategoryDeleteResolver;
import com.veldavio.android.data.db.resolver.category.CategoryGetResolver;
import com.veldavio.android.data.db.resolver.category.CategoryPutResolver;
import com.veldavio.android.data.db.resolver.post.PostEntityDeleteResolver;
import com.veldavio.android.data.db.resolver.post.PostEntityGetResolver;
import com.veldavio.android.data.db.resolver.post.PostEntityPutResolver;
import com.veldavio.android.data.entity.AuthorizationEntity;
import com.veldavio.android.data.entity.AuthorizationEntityDeleteResolver;
import com.veldavio.android.data.entity.AuthorizationEntityGetResolver;
import com.veldavio.android.data.entity.AuthorizationEntityPutResolver;
import com.veldavio.android.data.entity.Category;
import com.veldavio.android.data.entity.CategoryPost;
import com.veldavio.android.data.entity.CategoryPostDeleteResolver;
import com.veldavio.android.data.entity.CategoryPostGetResolver;
import com.veldavio.android.data.entity.CategoryPostPutResolver;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.entity.TrendingEntity;
import com.veldavio.android.data.entity.TrendingEntityDeleteResolver;
import com.veldavio.android.data.entity.TrendingEntityGetResolver;
import com.veldavio.android.data.entity.TrendingEntityPutResolver;
import com.google.gson.Gson;
import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;
import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.impl.DefaultStorIOSQLite;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Holds no fields and takes no constructor arguments. The Context that the helper needs must be
 * bound by some other module in the same component.
 */
@dagger.Module
public class DbModule {
  @Provides @Singleton @NonNull public SQLiteOpenHelper provideSQLiteOpenHelper(
      @NonNull Context context) {
    return new DbOpenHelper(context);
  }

  /**
   * Builds the StorIOSQLite on the shared helper. Because it is a singleton, the type mappings
   * registered below are the only ones that instance ever has.
   */
  @Provides @Singleton @NonNull
  public StorIOSQLite provideStorIOSQLite(@NonNull SQLiteOpenHelper sqLiteOpenHelper, Gson gson) {
    // Each addTypeMapping ties one entity class to its put, get and delete resolvers. StorIO finds
    // these by the object's class whenever an operation is not given resolvers of its own, so a
    // new entity class needs a mapping here to be handled that way.
    return DefaultStorIOSQLite.builder()
        .sqliteOpenHelper(sqLiteOpenHelper)
        .addTypeMapping(AuthorizationEntity.class, SQLiteTypeMapping.<AuthorizationEntity>builder()
            .putResolver(new AuthorizationEntityPutResolver())
            .getResolver(new AuthorizationEntityGetResolver())
            .deleteResolver(new AuthorizationEntityDeleteResolver())
            .build())
        .addTypeMapping(Post.class, SQLiteTypeMapping.<Post>builder()
            .putResolver(new PostEntityPutResolver())
            .getResolver(new PostEntityGetResolver())
            .deleteResolver(new PostEntityDeleteResolver())
            .build())
        .addTypeMapping(Category.class, SQLiteTypeMapping.<Category>builder()
            .putResolver(new CategoryPutResolver())
            .getResolver(new CategoryGetResolver())
            .deleteResolver(new CategoryDeleteResolver())
            .build())
        .addTypeMapping(CategoryPost.class, SQLiteTypeMapping.<CategoryPost>builder()
            .putResolver(new CategoryPostPutResolver())
            .getResolver(new CategoryPostGetResolver())
            .deleteResolver(new CategoryPostDeleteResolver())
            .build())
        .addTypeMapping(TrendingEntity.class, SQLiteTypeMapping.<TrendingEntity>builder()
            .putResolver(new TrendingEntityPutResolver())
            .getResolver(new TrendingEntityGetResolver())
            .deleteResolver(new TrendingEntityDeleteResolver())
            .build())
        .build();
  }
}

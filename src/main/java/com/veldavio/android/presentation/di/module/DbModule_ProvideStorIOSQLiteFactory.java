/*
 * Builds StorIOSQLite values for injection by calling DbModule.provideStorIOSQLite with a helper
 * and a Gson. Both are taken from their providers only when get() runs, not when this factory is
 * constructed.
 */
package com.veldavio.android.presentation.di.module;

import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.pushtorefresh.storio3.sqlite.StorIOSQLite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideStorIOSQLiteFactory implements Factory<StorIOSQLite> {
  private final DbModule module;

  private final Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider;

  private final Provider<Gson> gsonProvider;

  public DbModule_ProvideStorIOSQLiteFactory(DbModule module,
      Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.sqLiteOpenHelperProvider = sqLiteOpenHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The arguments are read in parameter order, helper first and Gson second. Nothing is cached
   * here. A null from the module is turned into a NullPointerException carrying the message below.
   */
  @Override
  public StorIOSQLite get() {
    return Preconditions.checkNotNull(
        module.provideStorIOSQLite(sqLiteOpenHelperProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorIOSQLite> create(DbModule module,
      Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider, Provider<Gson> gsonProvider) {
    return new DbModule_ProvideStorIOSQLiteFactory(module, sqLiteOpenHelperProvider, gsonProvider);
  }
}

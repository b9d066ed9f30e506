/*
 * Hands DbModule's SQLiteOpenHelper to the injection graph. Each call to get() asks the Context
 * provider for a value and passes it to the module method.
 */
package com.veldavio.android.presentation.di.module;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideSQLiteOpenHelperFactory implements Factory<SQLiteOpenHelper> {
  private final DbModule module;

  private final Provider<Context> contextProvider;

  public DbModule_ProvideSQLiteOpenHelperFactory(DbModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Keeps no instance of its own. A null result fails here with a NullPointerException that
   * carries the message below.
   */
  @Override
  public SQLiteOpenHelper get() {
    return Preconditions.checkNotNull(
        module.provideSQLiteOpenHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteOpenHelper> create(DbModule module,
      Provider<Context> contextProvider) {
    return new DbModule_ProvideSQLiteOpenHelperFactory(module, contextProvider);
  }
}

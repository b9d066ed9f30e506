/*
 * Supplies FileCache objects built from the Android Context delivered by its one provider.
 */
package com.veldavio.android.data.repository.datasource.filecache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileCache_Factory implements Factory<FileCache> {
  private final Provider<Context> contextProvider;

  public FileCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileCache get() {
    // Context is fetched lazily per call and every call constructs a separate FileCache.
    return new FileCache(contextProvider.get());
  }

  public static Factory<FileCache> create(Provider<Context> contextProvider) {
    return new FileCache_Factory(contextProvider);
  }
}

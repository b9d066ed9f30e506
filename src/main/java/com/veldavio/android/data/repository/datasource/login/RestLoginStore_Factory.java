/*
 * Assembles RestLoginStore objects from three providers: a CommentsService, a LoginUserMapper that
 * converts login users, and the app's Preferences. The providers are captured by create or the
 * constructor and stay untouched until get runs, when all three are resolved together and passed
 * to one new store.
 */
package com.veldavio.android.data.repository.datasource.login;

import com.veldavio.android.data.entity.mapper.LoginUserMapper;
import com.veldavio.android.data.network.api.CommentsService;
import com.veldavio.android.data.preference.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestLoginStore_Factory implements Factory<RestLoginStore> {
  /**
   * Despite the "Api" in its name, this field holds the CommentsService provider, whose value
   * becomes the store's first constructor argument.
   */
  private final Provider<CommentsService> commentsApiProvider;

  private final Provider<LoginUserMapper> loginUserMapperProvider;

  private final Provider<Preferences> preferenceProvider;

  public RestLoginStore_Factory(Provider<CommentsService> commentsApiProvider,
      Provider<LoginUserMapper> loginUserMapperProvider,
      Provider<Preferences> preferenceProvider) {
    this.commentsApiProvider = commentsApiProvider;
    this.loginUserMapperProvider = loginUserMapperProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public RestLoginStore get() {
    // Argument order is service, mapper, preferences and must track the RestLoginStore
    // constructor; each call builds a new store.
    return new RestLoginStore(commentsApiProvider.get(), loginUserMapperProvider.get(), preferenceProvider.get());
  }

  public static Factory<RestLoginStore> create(Provider<CommentsService> commentsApiProvider,
      Provider<LoginUserMapper> loginUserMapperProvider,
      Provider<Preferences> preferenceProvider) {
    // Callers receive the Factory interface, so they depend on the supplier contract rather than
    // this concrete class.
    return new RestLoginStore_Factory(commentsApiProvider, loginUserMapperProvider, preferenceProvider);
  }
}

/*
 * Dagger factory for LoginFbUseCase. Each get() builds a new use case around a UserRepository
 * taken from the provider, then passes it through the members injector so that any @Inject fields
 * are filled before it is returned.
 */
package com.veldavio.android.domain.login;

import com.veldavio.android.domain.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginFbUseCase_Factory implements Factory<LoginFbUseCase> {
  private final MembersInjector<LoginFbUseCase> loginFbUseCaseMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginFbUseCase_Factory(
      MembersInjector<LoginFbUseCase> loginFbUseCaseMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    this.loginFbUseCaseMembersInjector = loginFbUseCaseMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginFbUseCase get() {
    // The constructor argument comes first and the field injection second, so the fields are set
    // on a fully constructed object.
    return MembersInjectors.injectMembers(loginFbUseCaseMembersInjector, new LoginFbUseCase(userRepositoryProvider.get()));
  }

  public static Factory<LoginFbUseCase> create(
      MembersInjector<LoginFbUseCase> loginFbUseCaseMembersInjector,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginFbUseCase_Factory(loginFbUseCaseMembersInjector, userRepositoryProvider);
  }
}

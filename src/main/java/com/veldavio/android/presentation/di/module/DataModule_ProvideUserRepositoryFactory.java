/*
 * Dagger factory for the UserRepository binding. get() takes a UserDataRepository from its
 * provider, passes it through the module's provideUserRepository, and returns the result. Both
 * steps run again on every call, and a null result is refused.
 */
package com.veldavio.android.presentation.di.module;

import com.veldavio.android.data.repository.UserDataRepository;
import com.veldavio.android.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final DataModule module;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public DataModule_ProvideUserRepositoryFactory(DataModule module,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.module = module;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // The module's result is checked here so a null never reaches code that injects
    // UserRepository.
    return Preconditions.checkNotNull(
        module.provideUserRepository(userDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(DataModule module,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new DataModule_ProvideUserRepositoryFactory(module, userDataRepositoryProvider);
  }
}

/*
 * Builds an Analytics instance on each get() call by pulling a Context and a
 * RemoteConfigDataRepository from their providers and passing both to
 * AnalyticsModule.provideAnalytics. The static create method and the constructor only store the
 * module and the two providers. No work happens until get(), and the factory keeps no result
 * between calls.
 */
package com.veldavio.android.presentation.di.module;

import android.content.Context;

import com.veldavio.android.data.repository.RemoteConfigDataRepository;
import com.veldavio.android.presentation.anlytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigDataRepository> remoteConfigRepositoryProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<RemoteConfigDataRepository> remoteConfigRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public Analytics get() {
    // Java evaluates arguments left to right, so contextProvider is asked before
    // remoteConfigRepositoryProvider. If provideAnalytics returns null, the call throws a
    // NullPointerException with the message below instead of handing null to the injection site.
    return Preconditions.checkNotNull(
        module.provideAnalytics(contextProvider.get(), remoteConfigRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Analytics> create(AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<RemoteConfigDataRepository> remoteConfigRepositoryProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, contextProvider, remoteConfigRepositoryProvider);
  }
}

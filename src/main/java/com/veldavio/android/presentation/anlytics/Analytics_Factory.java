/*
 * Dagger factory that builds Analytics. It holds one Provider for each constructor argument and
 * calls each of them every time get() runs.
 */
package com.veldavio.android.presentation.anlytics;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.veldavio.android.data.repository.RemoteConfigDataRepository;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The five providers match the Analytics constructor parameters one for one, in the same order.
 */
public final class Analytics_Factory implements Factory<Analytics> {
	private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

	private final Provider<AppEventsLogger> loggerProvider;

	private final Provider<AppsFlyerLib> appsFlyerLibProvider;

	private final Provider<Context> contextProvider;

	private final Provider<RemoteConfigDataRepository> remoteConfigDataRepositoryProvider;

	public Analytics_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<AppEventsLogger> loggerProvider, Provider<AppsFlyerLib> appsFlyerLibProvider, Provider<Context> contextProvider, Provider<RemoteConfigDataRepository> remoteConfigDataRepositoryProvider) {
		this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
		this.loggerProvider = loggerProvider;
		this.appsFlyerLibProvider = appsFlyerLibProvider;
		this.contextProvider = contextProvider;
		this.remoteConfigDataRepositoryProvider = remoteConfigDataRepositoryProvider;
	}

	/**
	 * Returns a new Analytics on each call. The Providers are queried in constructor order:
	 * Firebase, Facebook logger, AppsFlyer, Context, then remote config.
	 */
	@Override
	public Analytics get() {
		return new Analytics(firebaseAnalyticsProvider.get(), loggerProvider.get(), appsFlyerLibProvider.get(), contextProvider.get(), remoteConfigDataRepositoryProvider.get());
	}

	/**
	 * Static wrapper over the constructor that takes the same five providers.
	 */
	public static Factory<Analytics> create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<AppEventsLogger> loggerProvider, Provider<AppsFlyerLib> appsFlyerLibProvider, Provider<Context> contextProvider, Provider<RemoteConfigDataRepository> remoteConfigDataRepositoryProvider) {
		return new Analytics_Factory(firebaseAnalyticsProvider, loggerProvider, appsFlyerLibProvider, contextProvider, remoteConfigDataRepositoryProvider);
	}
}

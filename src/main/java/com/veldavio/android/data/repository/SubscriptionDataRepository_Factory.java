/*
 * Dagger factory for SubscriptionDataRepository. It keeps providers for a Context and for
 * Preferences, and each get() fetches both and passes them, Context first, to a new repository. No
 * instance is cached between calls.
 */
package com.veldavio.android.data.repository;

import android.content.Context;

import com.veldavio.android.data.preference.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionDataRepository_Factory implements Factory<SubscriptionDataRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<Preferences> preferencesProvider;

    public SubscriptionDataRepository_Factory(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public SubscriptionDataRepository get() {
        // Each provider is called once per get(). With the Preferences_Factory in this document,
        // that provider builds a new Preferences on every call.
        return new SubscriptionDataRepository(contextProvider.get(), preferencesProvider.get());
    }

    public static Factory<SubscriptionDataRepository> create(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
        return new SubscriptionDataRepository_Factory(contextProvider, preferencesProvider);
    }
}

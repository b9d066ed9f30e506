/*
 * Dagger factory for RepositoryPreferences. get() does no caching of its own, so each call takes a
 * Context from the provider and builds a new instance that opens the preferences file again.
 */
package com.veldavio.android.data.preference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryPreferences_Factory implements Factory<RepositoryPreferences> {
    private final Provider<Context> contextProvider;

    public RepositoryPreferences_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RepositoryPreferences get() {
        return new RepositoryPreferences(contextProvider.get());
    }

    public static Factory<RepositoryPreferences> create(Provider<Context> contextProvider) {
        return new RepositoryPreferences_Factory(contextProvider);
    }
}

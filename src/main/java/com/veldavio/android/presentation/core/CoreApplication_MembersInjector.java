/*
 * Dagger members injector for CoreApplication. It sets the package-visible preferences field from
 * a Provider, one get() per call.
 */
package com.veldavio.android.presentation.core;

import com.veldavio.android.data.preference.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoreApplication_MembersInjector implements MembersInjector<CoreApplication> {
	private final Provider<Preferences> preferencesProvider;

	public CoreApplication_MembersInjector(Provider<Preferences> preferencesProvider) {
		this.preferencesProvider = preferencesProvider;
	}

	/**
	 * Throws NullPointerException on a null instance. Otherwise it assigns preferences from a
	 * fresh provider call.
	 */
	@Override
	public void injectMembers(CoreApplication instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.preferences = preferencesProvider.get();
	}

	public static MembersInjector<CoreApplication> create(Provider<Preferences> preferencesProvider) {
		return new CoreApplication_MembersInjector(preferencesProvider);
	}

	/**
	 * Static form of the same assignment, without the null check on instance.
	 */
	public static void injectPreferences(CoreApplication instance, Provider<Preferences> preferencesProvider) {
		instance.preferences = preferencesProvider.get();
	}
}

/*
 * Dagger factory that builds a new Device on each get() from whatever Context its provider
 * returns; create() wraps a provider in such a factory.
 */
package com.veldavio.android.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Device_Factory implements Factory<Device> {
  private final Provider<Context> contextProvider;

  public Device_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Device get() {
    return new Device(contextProvider.get());
  }

  public static Factory<Device> create(Provider<Context> contextProvider) {
    return new Device_Factory(contextProvider);
  }
}

/*
 * Supplies RequestParamsBuilder instances to Dagger. Each get() call pulls a Context from the
 * provider and builds a new builder, so no instance is cached here; create wraps a provider in a
 * new factory.
 */
package com.veldavio.android.data.network.request;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestParamsBuilder_Factory implements Factory<RequestParamsBuilder> {
  private final Provider<Context> contextProvider;

  public RequestParamsBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestParamsBuilder get() {
    return new RequestParamsBuilder(contextProvider.get());
  }

  public static Factory<RequestParamsBuilder> create(Provider<Context> contextProvider) {
    return new RequestParamsBuilder_Factory(contextProvider);
  }
}

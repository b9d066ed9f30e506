/*
 * Dagger factory held as a single enum constant; create returns that constant, and each get call
 * builds a new AuthorizationRequestMapper.
 */
package com.veldavio.android.data.entity.mapper;

import dagger.internal.Factory;

public enum AuthorizationRequestMapper_Factory implements Factory<AuthorizationRequestMapper> {
    INSTANCE;

    public static Factory<AuthorizationRequestMapper> create() {
        return INSTANCE;
    }

    @Override
    public AuthorizationRequestMapper get() {
        return new AuthorizationRequestMapper();
    }
}

/*
 * Dagger factory held as a single enum constant; create returns that constant, and each get call
 * builds a new AuthorizationEntityMapper.
 */
package com.veldavio.android.data.entity.mapper;

import dagger.internal.Factory;

public enum AuthorizationEntityMapper_Factory implements Factory<AuthorizationEntityMapper> {
    INSTANCE;

    public static Factory<AuthorizationEntityMapper> create() {
        return INSTANCE;
    }

    @Override
    public AuthorizationEntityMapper get() {
        return new AuthorizationEntityMapper();
    }
}

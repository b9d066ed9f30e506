/*
 * Dagger factory held as one enum constant; create returns it, and each get builds a new
 * LoginUserMapper.
 */
package com.veldavio.android.data.entity.mapper;

import dagger.internal.Factory;

public enum LoginUserMapper_Factory implements Factory<LoginUserMapper> {
    INSTANCE;

    public static Factory<LoginUserMapper> create() {
        return INSTANCE;
    }

    @Override
    public LoginUserMapper get() {
        return new LoginUserMapper();
    }
}

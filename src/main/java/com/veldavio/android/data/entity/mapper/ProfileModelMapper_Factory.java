/*
 * Dagger factory held as one enum constant; create returns it, and each get builds a new
 * ProfileModelMapper.
 */
package com.veldavio.android.data.entity.mapper;

import dagger.internal.Factory;

public enum ProfileModelMapper_Factory implements Factory<ProfileModelMapper> {
    INSTANCE;

    public static Factory<ProfileModelMapper> create() {
        return INSTANCE;
    }

    @Override
    public ProfileModelMapper get() {
        return new ProfileModelMapper();
    }
}

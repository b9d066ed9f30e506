/*
 * Dagger factory held as one enum constant; create returns it, and each get builds a new
 * PostRequestMapper.
 */
package com.veldavio.android.data.entity.mapper;

import dagger.internal.Factory;

public enum  PostRequestMapper_Factory implements Factory<PostRequestMapper> {
    INSTANCE;

    public static Factory<PostRequestMapper> create() {
        return INSTANCE;
    }

    @Override
    public PostRequestMapper get() {
        return new PostRequestMapper();
    }

}

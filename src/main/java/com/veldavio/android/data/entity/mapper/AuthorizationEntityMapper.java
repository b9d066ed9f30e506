/*
 * Builds an AuthorizationEntity from an AuthorizationRequest, copying only the push token from the
 * request and filling the id and registration date itself.
 */
package com.veldavio.android.data.entity.mapper;

import com.veldavio.android.data.entity.AuthorizationEntity;
import com.veldavio.android.data.network.request.AuthorizationRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuthorizationEntityMapper {

    @Inject
    public AuthorizationEntityMapper() {
    }

    public AuthorizationEntity transform(AuthorizationRequest request) {
        AuthorizationEntity entity = new AuthorizationEntity();
        // Every entity from this mapper gets id 0.
        entity.setId(0);
        entity.setPushToken(request.getPushToken());
        // Stamped at mapping time in epoch milliseconds, so two transforms of the same request
        // give different dates.
        entity.setRegistrationDate(System.currentTimeMillis());

        return entity;
    }
}

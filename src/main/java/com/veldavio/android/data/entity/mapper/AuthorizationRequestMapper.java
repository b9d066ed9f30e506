/*
 * Turns an AuthorizationRequest into a string map of request parameters, one key per request
 * getter: token, time_zone and lang.
 */
package com.veldavio.android.data.entity.mapper;

import com.veldavio.android.data.network.request.AuthorizationRequest;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AuthorizationRequestMapper {

    @Inject
    public AuthorizationRequestMapper() {
    }

    public Map<String, String> transform(AuthorizationRequest request) {
        // HashMap accepts null values, so a null getter result is stored under its key rather than
        // dropped.
        Map<String, String> map = new HashMap<>();
        map.put("token", request.getPushToken());
        map.put("time_zone", request.getTimeZone());
        map.put("lang", request.getLang());
        return map;
    }
}

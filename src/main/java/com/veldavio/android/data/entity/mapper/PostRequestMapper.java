/*
 * Turns PostRequestParams into a string map of screen height, screen width and connection values
 * for a request.
 */
package com.veldavio.android.data.entity.mapper;

import com.veldavio.android.data.network.request.PostRequestParams;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PostRequestMapper {

    @Inject
    public PostRequestMapper() {
    }

    public Map<String, String> transform(PostRequestParams requestParams) {
        HashMap<String, String> map = new HashMap<>();
        // A null params object yields an empty map instead of throwing, so the result is never
        // null.
        if (requestParams == null) {
            return map;
        }
        // String.valueOf renders each value as text, e.g. a height of 1920 is stored as "1920".
        map.put("screenHeight", String.valueOf(requestParams.getScreenHeight()));
        map.put("screenWidth", String.valueOf(requestParams.getScreenWidth()));
        map.put("connection", String.valueOf(requestParams.getConnection()));
        return map;
    }
}

/*
 * Builds a ProfileModel holding only the user token from a login response; every other profile
 * field keeps its default.
 */
package com.veldavio.android.data.entity.mapper;

import com.veldavio.android.data.network.request.LoginFbRequest;
import com.veldavio.android.data.network.response.LoginResponse;
import com.veldavio.android.data.network.response.ProfileModel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LoginUserMapper {
    @Inject
    public LoginUserMapper() {
    }

    public ProfileModel transform(LoginFbRequest request, LoginResponse response) {
        ProfileModel result = new ProfileModel();

        // Throws if the response or its data is null, since both are dereferenced with no check.
        result.setUserToken(response.getData().getToken());

        return result;
    }
}

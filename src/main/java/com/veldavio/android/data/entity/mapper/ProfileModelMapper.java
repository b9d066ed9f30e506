/*
 * Copies a ServerProfile into a new ProfileModel field by field: server id, picture URL, karma and
 * name.
 */
package com.veldavio.android.data.entity.mapper;

import com.veldavio.android.data.network.response.ProfileModel;
import com.veldavio.android.data.network.response.ServerProfile;

import javax.inject.Inject;

public class ProfileModelMapper {

    @Inject
    public ProfileModelMapper() {
    }

    /**
     * A null serverProfile throws before any field is set.
     */
    public ProfileModel transform(ServerProfile serverProfile) {
        ProfileModel result = new ProfileModel();

        // Fields not copied here, such as the user token, keep their ProfileModel defaults.
        result.setServerId(serverProfile.getUserId());
        result.setPictureUrl(serverProfile.getPictureUrl());
        result.setKarma(serverProfile.getKarma());
        result.setName(serverProfile.getName());

        return result;
    }
}

/*
 * Singleton that receives a ServerService and Preferences through constructor injection and keeps
 * them in final fields, with no methods that use them.
 */
package com.veldavio.android.presentation.remote_config;

import com.veldavio.android.data.network.api.ServerService;
import com.veldavio.android.data.preference.Preferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UpdateChecker {

    private final ServerService serverService;
    private final Preferences preferences;

    @Inject
    public UpdateChecker(ServerService serverService, Preferences preferences) {
        this.serverService = serverService;
        this.preferences = preferences;
    }
}

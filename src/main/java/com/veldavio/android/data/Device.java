/*
 * Wraps the injected Context for two device queries: whether any network is connected, through
 * Connectivity, and the Android ID from secure settings.
 */
package com.veldavio.android.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Connection state and identity of this device.
 */
@Singleton
public class Device {
    private final Context context;

    @Inject
    public Device(Context context) {
        this.context = context;
    }

    /**
     * True for Wi-Fi or any mobile generation; false only when Connectivity reports NONE.
     */
    public boolean hasConnection() {
        return Connectivity.getGeneration(context) != Connectivity.Generation.NONE;
    }

    @SuppressLint("HardwareIds")
    public String getHardwareId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

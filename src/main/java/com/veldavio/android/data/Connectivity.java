/*
 * Classifies the device's active network as none, Wi-Fi or a mobile generation. It asks the system
 * ConnectivityManager for the active network and, for mobile links, maps the telephony subtype to
 * a generation.
 */
package com.veldavio.android.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Kind of the active network connection.
 */
public class Connectivity {

    /**
     * NONE means no connected network, WIFI covers every non-mobile link type, and G2 to G4 are
     * mobile generations.
     */
    public enum Generation { NONE, WIFI, G2, G3, G4 }

    /**
     * Returns NONE when the service is missing, there is no active network, or that network is not
     * connected; any non-mobile type counts as WIFI.
     */
    public static Generation getGeneration(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return Generation.NONE;
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return Generation.WIFI;
        // Only the five listed subtypes give G2 and only LTE gives G4; every other subtype,
        // unknown ones included, falls to G3.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return Generation.G2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return Generation.G4;
            default:
                return Generation.G3;
        }
    }
}

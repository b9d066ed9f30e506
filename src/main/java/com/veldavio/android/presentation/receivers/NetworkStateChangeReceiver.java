/*
 * Broadcast receiver that, on each broadcast delivered to it, asks the injected Device for the
 * current connection state and passes that boolean to every registered listener in the order they
 * were added. Listeners join and leave through the two registration methods, and the intent's
 * contents are never read.
 */
package com.veldavio.android.presentation.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldavio.android.data.Device;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class NetworkStateChangeReceiver extends BroadcastReceiver {

    private final Device device;

    private List<NetworkChangeListener> networkChangeListeners = new ArrayList<>();

    @Inject
    public NetworkStateChangeReceiver(Device device) {
        this.device = device;
    }

    @Override public void onReceive(Context context, Intent intent) {
        // The state comes from Device, not the intent, so listeners get the connection state at
        // the moment of delivery, whichever broadcast triggered it.
        boolean hasConnection = device.hasConnection();
        Timber.d("onReceive %s", hasConnection);

        for (NetworkChangeListener networkChangeListener : networkChangeListeners) {
            networkChangeListener.onChange(hasConnection);
        }
    }

    /**
     * Null is ignored, but a listener added twice is stored twice and notified twice per
     * broadcast.
     */
    public void addNetworkStateListener(NetworkChangeListener networkChangeListener) {
        if (networkChangeListener != null) {
            networkChangeListeners.add(networkChangeListener);
        }
    }

    /**
     * List.remove drops only the first matching entry, so a listener added twice needs two
     * removals.
     */
    public void removeNetworkStateListener(NetworkChangeListener networkChangeListener) {
        if (networkChangeListener != null) {
            networkChangeListeners.remove(networkChangeListener);
        }
    }

    public interface NetworkChangeListener {
        void onChange(boolean hasConnection);
    }
}

// Stand-in for the Tapjoy SDK's Tapjoy (not served). No ad service here: it tracks nothing.
package com.tapjoy;

import android.app.Activity;

public final class Tapjoy {
    private Tapjoy() {
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }
}

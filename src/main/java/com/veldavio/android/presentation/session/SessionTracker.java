/*
 * Reads and advances the app-launch count stored in Preferences, treating that count as the
 * session number.
 */
package com.veldavio.android.presentation.session;

import androidx.annotation.NonNull;

import com.veldavio.android.data.preference.Preferences;

import javax.inject.Inject;

public class SessionTracker {

    private Preferences preferences;
    private static final int FIRST_SESSION = 1;

    @Inject
    public SessionTracker(@NonNull Preferences preferences){
        this.preferences = preferences;
    }

    public long getSessionCounter(){
        return preferences.getAppLaunchedCount();
    }

    public void increaseSessionCounter(){
        preferences.incrementAppLaunchedCount();
    }

    /**
     * A stored count of 1 gives true, while 0 or 2 give false. FIRST_SESSION is an int widened to
     * long for the comparison.
     */
    public boolean isFirstSession(){
        return FIRST_SESSION == getSessionCounter();
    }
}

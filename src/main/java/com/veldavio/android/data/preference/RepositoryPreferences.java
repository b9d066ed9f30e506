/*
 * Saves and reads per-key load timestamps as longs in a private SharedPreferences file that this
 * class opens in its constructor.
 */
package com.veldavio.android.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RepositoryPreferences {

    private final Context context;
    private final SharedPreferences preferences;

    @Inject
    public RepositoryPreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("REPOSITORY_TUKO_PREF", Context.MODE_PRIVATE);
    }

    public long getNewsLoadTime(String key) {
        // Returns 0 when nothing has been saved for this key. The stored name is LOADTIME followed
        // by key, so "main" reads "loadtimemain".
        return preferences.getLong(PreferenceConstants.LOADTIME + key, 0);
    }

    public void setNewsLoadTime(long loadTime, String key) {
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a
        // following get sees the new time.
        preferences.edit().putLong(PreferenceConstants.LOADTIME + key, loadTime).apply();
    }
}

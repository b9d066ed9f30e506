/*
 * Adds language lookup to CorePreferences. getCurrentLanguage reads the LANGUAGE key from the
 * inherited preferences store, uses "en" when it is missing, and maps the string to an AppLanguage
 * constant.
 */
package com.veldavio.android.data.preference;

import android.content.Context;

import com.veldavio.android.R;

import javax.inject.Inject;

public class Preferences extends CorePreferences {

    public static final String LANGUAGE_EN = "en";

    @Inject
    public Preferences(Context context) {
        super(context);
    }

    public AppLanguage getCurrentLanguage() {
        // A missing key and an unrecognised saved string both end up as EN. The default "en"
        // matches EN's locale, and getLanguage returns EN when nothing matches.
        return AppLanguage.getLanguage(preferences.getString(PreferenceConstants.LANGUAGE, Preferences.LANGUAGE_EN));
    }

    /**
     * Each constant holds a locale code, a server parameter and a string resource id for a
     * readable name. EN is the only constant.
     */
    public enum AppLanguage {
        EN(LANGUAGE_EN, "0", R.string.lang_english);

        private String mLocale;
        private String mServerParam;
        private int mReadableLang;

        AppLanguage(String locale, String serverParam, int readableLang) {
            this.mLocale = locale;
            this.mServerParam = serverParam;
            this.mReadableLang = readableLang;
        }

        /**
         * Scans values() in order and calls equals on each constant's locale, so a null argument
         * matches nothing and returns EN instead of throwing.
         */
        static AppLanguage getLanguage(String l) {
            for (AppLanguage lang : AppLanguage.values()) {
                if (lang.getLocale().equals(l)) {
                    return lang;
                }
            }
            return EN;
        }

        public String getLocale() {
            return mLocale;
        }

        public int getReadableLang() {
            return mReadableLang;
        }

        public String getServerParam() {
            return mServerParam;
        }
    }

}

package com.veldavio.android.data.entity;

/**
 * Reading theme; the value is what the settings store.
 */
public enum NewsTheme {
    LIGHT("light"),
    DARK("dark");

    private final String value;

    NewsTheme(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * An unknown id gives LIGHT.
     */
    public static NewsTheme getThemeById(String id) {
        // The comparison is exact and case-sensitive, and a null id also falls through to LIGHT.
        for (NewsTheme theme : values()) {
            if (theme.value.equals(id)) return theme;
        }
        return LIGHT;
    }
}

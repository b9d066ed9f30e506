package com.veldavio.android.data.entity;

/**
 * One server setting: a key and its value.
 */
public class ConfigItem {
    /**
     * Values stay text, whatever setting they hold.
     */
    String key;
    String value;

    public String getKey() { return key; }

    public String getValue() { return value; }
}

/*
 * Custom action string used to match lock screen intents.
 */
package com.veldavio.android.presentation.core;

public interface IntentAction {

    String LOCK_SCREEN_ACTION = "android.intent.lockscreen";
}

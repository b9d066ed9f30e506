/*
 * Callback notified with a string tag when the screen changes.
 */
package com.veldavio.android.presentation.additional.listener;

public interface OnScreenChangeListener {
    void onChanged(String tag);
}

/*
 * Callback through which an activity offers a back press, returning a boolean.
 */
package com.veldavio.android.presentation.additional.listener;

public interface ActivityBackPressedListener {
    boolean onActivityBackPressed();
}

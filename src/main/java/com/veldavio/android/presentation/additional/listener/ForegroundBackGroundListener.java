/*
 * Declares an empty class with no fields or methods.
 */
package com.veldavio.android.presentation.additional.listener;

public class ForegroundBackGroundListener {
}

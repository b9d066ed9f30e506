/*
 * Declares an empty interface that presenters use as the bound for their view type.
 */
package com.veldavio.android.presentation.core.fragment;

public interface BaseView {

}

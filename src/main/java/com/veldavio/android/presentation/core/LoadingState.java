/*
 * Loading phases for screens: idle, first load, paging, and refresh.
 */
package com.veldavio.android.presentation.core;

public enum LoadingState {
    IDLE, LOADING,
    LOADING_MORE, REFRESH
}

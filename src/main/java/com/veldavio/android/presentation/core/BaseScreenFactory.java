/*
 * Lists the screen types that ScreenFactory turns into fragments. Types with no matching case
 * there cause an exception.
 */
package com.veldavio.android.presentation.core;

public class BaseScreenFactory {

    public enum ScreenType {
        NONE,
        HOME,
        BOOKMARK,
        MANAGE_CATEGORIES,
        SETTINGS,
        OUR_APPS,
        SUBSCRIPTION,
        POST,
        POSTS_PAGER,
        COMMENTS,
        GALLERY,
    }
}

/*
 * Maps a BaseScreenFactory.ScreenType to a new fragment instance. Each call creates a fresh
 * fragment.
 */
package com.veldavio.android.presentation.core;

import com.veldavio.android.presentation.core.fragment.BaseFragment;
import com.veldavio.android.presentation.view.fragment.bookmark.view.BookmarkFragment;
import com.veldavio.android.presentation.view.fragment.category.view.ManageCategoryFragment;
import com.veldavio.android.presentation.view.fragment.comments.CommentsFragment;
import com.veldavio.android.presentation.view.fragment.home.view.HomeFragment;
import com.veldavio.android.presentation.view.fragment.post.view.PostFragment;
import com.veldavio.android.presentation.view.fragment.posts.view.PostsPagerFragment;
import com.veldavio.android.presentation.view.fragment.settings.view.SettingsFragment;

public class ScreenFactory extends BaseScreenFactory {

    /**
     * Never returns null: each handled type assigns a fragment, and every other type throws.
     */
    public static BaseFragment createScreen(ScreenType screenType) {

        BaseFragment fragment = null;
        // Passing a null screenType makes the enum switch throw NullPointerException.
        switch (screenType) {
            case HOME:
                fragment = new HomeFragment();
                break;
            case BOOKMARK:
                fragment = new BookmarkFragment();
                break;
            case MANAGE_CATEGORIES:
                fragment = new ManageCategoryFragment();
                break;
            case SETTINGS:
                fragment = new SettingsFragment();
                break;

            case POST:
                fragment = new PostFragment();
                break;
            case POSTS_PAGER:
                fragment = new PostsPagerFragment();
                break;
            case COMMENTS:
                fragment = new CommentsFragment();
                break;
            // NONE, OUR_APPS, SUBSCRIPTION and GALLERY have no case, so they reach this branch and
            // throw IllegalArgumentException. A new ScreenType needs its own case here before it
            // can be used.
            default:
                throw new IllegalArgumentException("Unknown screen type = " + screenType);
        }
        return fragment;
    }
}

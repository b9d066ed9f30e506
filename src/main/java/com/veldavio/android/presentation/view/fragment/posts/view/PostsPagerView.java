/*
 * Callbacks through which the pager screen receives results: an ad, which may be null, and the
 * post ids for a category in page order.
 */
package com.veldavio.android.presentation.view.fragment.posts.view;

import androidx.annotation.Nullable;

import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

public interface PostsPagerView {

    void showAd(@Nullable MoPubView ad);

    void insertCompleted(int categoryId, ArrayList<Integer> postIds);
}

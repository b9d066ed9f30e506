/*
 * Shows a swipeable pager of posts, one PostFragment per page, with an optional banner ad below.
 * When the view is created, it takes its parameters from saved state or from its arguments and
 * registers itself as the presenter's view. It then asks for either one post or a post together
 * with its category, and also requests an ad. The presenter answers through insertCompleted, which
 * builds the pager adapter from the returned ids, and through showAd. Every page receives the same
 * SharePostPresenter, and the keys "p" and "categoryId" link createBundle, onViewCreated and the
 * pages.
 */
package com.veldavio.android.presentation.view.fragment.posts.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.veldavio.android.R;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.core.BaseScreenFactory;
import com.veldavio.android.presentation.core.fragment.BaseFragment;
import com.veldavio.android.presentation.di.component.AppComponent;
import com.veldavio.android.presentation.view.adapter.ScalePageTransformer;
import com.veldavio.android.presentation.view.fragment.post.view.PostFragment;
import com.veldavio.android.presentation.view.fragment.posts.presenter.PostsPagerPresenter;
import com.veldavio.android.presentation.view.fragment.posts.presenter.SharePostPresenter;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

import javax.inject.Inject;

public class PostsPagerFragment extends BaseFragment implements PostsPagerView {
    @Inject
    PostsPagerPresenter presenter;
    @Inject
    SharePostPresenter sharePostPresenter;
    @Inject
    Analytics analytics;
    @Inject
    Preferences preferences;
    private ViewPager vpPosts;
    private FrameLayout flBanner;

    /**
     * Key "p" holds the post id. onViewCreated reads it back with getInt, which gives 0 when the
     * key is absent.
     */
    public static Bundle createBundle(int postId) {
        Bundle bundle = new Bundle();
        bundle.putInt("p", postId);
        return bundle;
    }

    /**
     * Adding "categoryId" is what makes onViewCreated call loadPostWithRelative instead of
     * loadPost.
     */
    public static Bundle createBundle(int postId, int categoryId) {
        Bundle bundle = createBundle(postId);
        bundle.putInt("categoryId", categoryId);
        return bundle;
    }

    /**
     * The tag is the screen type name followed by the id, so post 42 gives POSTS_PAGER42 and
     * different post ids give different tags.
     */
    public static String createTag(int postId) {
        return BaseScreenFactory.ScreenType.POSTS_PAGER.name() + postId;
    }

    @Override
    protected void findViews(View view) {
        vpPosts = view.findViewById(R.id.vpPosts);
        flBanner = view.findViewById(R.id.flBanner);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_posts_pager;
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation, saved state takes priority over the arguments; onSaveInstanceState
        // copies the parameters into it, so both carry the same keys. When neither exists, an
        // empty bundle is used, which makes the post id read as 0 and sends it to loadPost.
        Bundle params = savedInstanceState != null ? savedInstanceState : getParameters();
        if (params == null) params = new Bundle();
        setParameters(params);
        presenter.setView(this);
        // The activity reference is set again each time the view is created, so the share
        // presenter follows the current activity.
        sharePostPresenter.setActivity(getActivity());
        vpPosts.setPageTransformer(false, new ScalePageTransformer());
        int postId = params.getInt("p");
        if (params.containsKey("categoryId")) {
            presenter.loadPostWithRelative(params.getInt("categoryId"), postId);
        } else {
            presenter.loadPost(postId, -1);
        }
        presenter.loadAd();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the parameters into the outgoing state so that onViewCreated can restore the same
        // post and category after recreation.
        outState.putAll(getParameters());
    }

    @Override
    public void insertCompleted(int categoryId, ArrayList<Integer> postIds) {
        // Drops the result if the pager was never bound or the fragment is no longer added.
        if (vpPosts == null || !isAdded()) return;
        // Each call replaces any earlier adapter. The adapter uses the child fragment manager, so
        // the pages belong to this fragment. postIds is captured by reference, so the page count
        // always reflects that list's current size.
        vpPosts.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                PostFragment fragment = new PostFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("p", postIds.get(position));
                bundle.putInt("categoryId", categoryId);
                // Only position 0 is flagged as the first page; for example, ids [5, 8, 9] mark
                // only the page for post 5.
                bundle.putBoolean("first_page", position == 0);
                fragment.setParameters(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return postIds.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The share presenter is set here rather than in getItem because
                // FragmentStatePagerAdapter can return pages restored from saved state without
                // calling getItem. Setting it on every instantiation also reaches those restored
                // pages. The cast expects every page to be a PostFragment.
                Object fragment = super.instantiateItem(container, position);
                ((PostFragment) fragment).setSharePresenter(sharePostPresenter);
                return fragment;
            }
        });
    }

    @Override
    public void showAd(@Nullable MoPubView ad) {
        if (ad == null || flBanner == null) return;
        // A view can have only one parent, so the ad is detached from any earlier container before
        // it is added here; otherwise addView would throw.
        if (ad.getParent() != null) ((ViewGroup) ad.getParent()).removeView(ad);
        // Clears any earlier ad so that the frame holds at most one child.
        flBanner.removeAllViews();
        flBanner.addView(ad);
        flBanner.setVisibility(View.VISIBLE);
    }

    public void hideAd() {
        if (flBanner != null) flBanner.setVisibility(View.GONE);
    }

    public void showAd() {
        // Shows the frame only if an ad was inserted earlier, so an empty banner area stays
        // hidden.
        if (flBanner != null && flBanner.getChildCount() > 0) flBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwarded to the presenter when the fragment itself is destroyed, not merely its view,
        // and after the base class has run.
        presenter.onDestroy();
    }
}

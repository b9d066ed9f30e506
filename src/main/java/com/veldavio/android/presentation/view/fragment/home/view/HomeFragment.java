/*
 * Shows one tab and one swipeable feed page per category. onViewCreated builds a pager adapter
 * over the shared categories list, links the tabs to the pager, binds the presenter and asks it
 * for categories. The presenter answers through setCategories, setLoading and setError.
 * setCategories replaces the list contents and refreshes the adapter, which rebuilds every page
 * and tab title.
 */
package com.veldavio.android.presentation.view.fragment.home.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.veldavio.android.R;
import com.veldavio.android.data.entity.Category;
import com.veldavio.android.data.repository.RemoteConfigDataRepository;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.core.fragment.BaseFragment;
import com.veldavio.android.presentation.di.component.AppComponent;
import com.veldavio.android.presentation.view.fragment.feed.view.FeedFragment;
import com.veldavio.android.presentation.view.fragment.home.presenter.HomePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Home screen: a tab with its feed for each selected category.
 */
public class HomeFragment extends BaseFragment implements HomeView {
    @Inject
    HomePresenter homePresenter;
    @Inject
    Analytics analytics;
    @Inject
    RemoteConfigDataRepository remoteConfigDataRepository;
    /**
     * Backing list for the adapter; it is changed in place and never reassigned, so the adapter
     * always reads the current contents.
     */
    private final List<Category> categories = new ArrayList<>();
    private Toolbar toolbar;
    private TabLayout tlCategories;
    private ViewPager vpFeeds;
    private View pbLoading;
    private View llError;
    private FragmentStatePagerAdapter pagerAdapter;

    @Override
    protected void findViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        tlCategories = view.findViewById(R.id.tlCategories);
        vpFeeds = view.findViewById(R.id.vpFeeds);
        pbLoading = view.findViewById(R.id.pbLoading);
        llError = view.findViewById(R.id.llError);
        // Retry hides the error panel before reloading, so only a new setError(true) brings it
        // back.
        view.findViewById(R.id.btRetry).setOnClickListener(v -> {
            setError(false);
            homePresenter.loadCategoryList();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on findViews having already set toolbar, vpFeeds and tlCategories; if any is
        // still null, these calls throw NullPointerException.
        initBaseToolbarTitle(toolbar, R.string.app_name);
        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return FeedFragment.newInstance(categories.get(position));
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE marks every page as gone on each notifyDataSetChanged, so the
                // pager destroys and recreates them all with the new category at each position
                // instead of keeping stale feeds.
                return POSITION_NONE;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        };
        vpFeeds.setAdapter(pagerAdapter);
        tlCategories.setupWithViewPager(vpFeeds);
        // The adapter is attached before the presenter is bound and asked to load, since
        // setCategories calls notifyDataSetChanged on it.
        homePresenter.setView(this);
        homePresenter.loadCategoryList();
    }

    @Override
    public void onDestroyView() {
        homePresenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void setCategories(List<Category> categories) {
        // Clearing first means a repeated call replaces the tabs rather than appending to them; an
        // empty list leaves no tabs and no pages.
        this.categories.clear();
        this.categories.addAll(categories);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoading(boolean loading) {
        pbLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setError(boolean error) {
        llError.setVisibility(error ? View.VISIBLE : View.GONE);
    }
}

/*
 * Shows the user's bookmarked posts in a list and keeps that list in step with post changes
 * broadcast inside the app. onViewCreated builds a FeedRVAdapter, registers a local receiver for
 * "update_post", hands itself to BookmarkPresenter and starts the load. The presenter then calls
 * back through addUniqueData, removeProgressBar and onLoadedBookmarks. The presenter's post list
 * is the shared state. Both the receiver and a bookmark tap change it and then rebuild the rows
 * from it through showBookmarked. onDestroyView undoes the registration and releases the
 * presenter, so the two stay paired with each view.
 */
package com.veldavio.android.presentation.view.fragment.bookmark.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.core.BaseScreenFactory;
import com.veldavio.android.presentation.core.fragment.BaseFragment;
import com.veldavio.android.presentation.di.component.AppComponent;
import com.veldavio.android.presentation.mapper.FeedAdapterPostEntityMapper;
import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;
import com.veldavio.android.presentation.view.adapter.feed.FeedRVAdapter;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.post.PostClickListener;
import com.veldavio.android.presentation.view.fragment.bookmark.presenter.BookmarkPresenter;
import com.veldavio.android.presentation.view.fragment.posts.view.PostsPagerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The bookmarked posts; a post whose bookmark is taken off leaves the list.
 */
public class BookmarkFragment extends BaseFragment implements BookmarkView, PostClickListener {
    /**
     * These fields are filled by appComponent.inject in injectFragment. They are package-private
     * because the members injector assigns them directly.
     */
    @Inject
    BookmarkPresenter bookmarkPresenter;
    @Inject
    Preferences preferences;
    @Inject
    Analytics analytics;
    private Toolbar toolbar;
    private RecyclerView rvBookmarks;
    private View tvEmptyBookmarks;
    private FeedRVAdapter adapter;
    /**
     * The receiver reacts only when the presenter already holds a post with the same id, so
     * updates to posts never loaded here are ignored. A post that arrives with its bookmark
     * cleared drops out of the list when the rows are rebuilt.
     */
    private final BroadcastReceiver postUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Post post = intent.getParcelableExtra("post");
            for (Post p : bookmarkPresenter.getAllPosts()) {
                if (p.getId() == post.getId()) {
                    bookmarkPresenter.updatePost(post);
                    // The adapter holds mapped entities rather than the presenter's Post objects,
                    // so the rows are rebuilt from the presenter after the update.
                    showBookmarked();
                    // The loop stops at the first matching id, so the presenter is updated once
                    // per broadcast.
                    break;
                }
            }
        }
    };

    @Override
    protected void findViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        rvBookmarks = view.findViewById(R.id.rvBookmarks);
        tvEmptyBookmarks = view.findViewById(R.id.tvEmptyBookmarks);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookmark;
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseToolbarTitle(toolbar, R.string.bookmarks_title);
        adapter = new FeedRVAdapter();
        adapter.setPostClickListener(this);
        // The image preference is read once, when the view is created. A later change takes effect
        // only when the view is created again.
        adapter.setIsShouldLoadImage(preferences.shouldLoadImages());
        rvBookmarks.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBookmarks.setAdapter(adapter);
        // The receiver is registered here and unregistered in onDestroyView, so it lives as long
        // as the view, not as long as the fragment.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(postUpdateReceiver, new IntentFilter("update_post"));
        bookmarkPresenter.setView(this);
        bookmarkPresenter.loadBookmarks();
    }

    @Override
    public void onDestroyView() {
        // Unregistering first means no broadcast can reach showBookmarked while the presenter is
        // being torn down.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(postUpdateReceiver);
        bookmarkPresenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * Shows again the held posts that are still bookmarked.
     */
    private void showBookmarked() {
        // Boolean.TRUE.equals treats a null bookmark flag as not bookmarked. For example, posts
        // flagged true, null and false leave only the first.
        List<Post> bookmarked = new ArrayList<>();
        for (Post post : bookmarkPresenter.getAllPosts()) {
            if (Boolean.TRUE.equals(post.getBookmarked())) {
                bookmarked.add(post);
            }
        }
        // Clearing first makes the rows match the filtered list exactly. Adding alone would leave
        // rows for posts that are no longer bookmarked.
        adapter.clearData();
        adapter.addUniqueData(new FeedAdapterPostEntityMapper<Post>().transform(bookmarked));
        // This re-checks the empty label after the rebuild, so removing the last bookmark shows
        // it.
        onLoadedBookmarks();
    }

    @Override
    public void addUniqueData(List<BaseFeedAdapterEntity> items) {
        adapter.addUniqueData(items);
    }

    @Override
    public void removeProgressBar() {
        adapter.removeProgressBar();
    }

    @Override
    public void onLoadedBookmarks() {
        // With zero adapter items the empty label is shown; with one or more it is gone.
        tvEmptyBookmarks.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onContentClickEvent(Post post) {
        // Only the post id goes to the pager; no category is passed, unlike from the feed.
        showNextFragment(BaseScreenFactory.ScreenType.POSTS_PAGER,
                PostsPagerFragment.createBundle(post.getId()), PostsPagerFragment.createTag(post.getId()));
    }

    @Override
    public void onBookmarksClickEvent(Post post) {
        // The presenter acts on the post first, and the rebuild that follows drops the post if it
        // is no longer marked bookmarked.
        bookmarkPresenter.performBookmarkAction(post);
        showBookmarked();
    }
}

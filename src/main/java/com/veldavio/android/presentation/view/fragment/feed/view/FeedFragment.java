/*
 * Shows the posts of one category with pull-to-refresh, paging once the last row is visible, a
 * jump to new stories, and cards asking the user to rate, give feedback or invite friends.
 * FeedPresenter owns the posts and their loading. The fragment wires the adapter, scrolling,
 * refresh, a network listener and a local "update_post" receiver, then sets itself as view and
 * loads. Card answers are written to Preferences as rate-status bit flags, values or timestamps.
 * After each answer the card is replaced by the next one from the presenter's provider. Listeners
 * added in onViewCreated are removed in onDestroyView.
 */
package com.veldavio.android.presentation.view.fragment.feed.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.Category;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.entity.RateAppStatus;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.additional.InviteFriendsHelper;
import com.veldavio.android.presentation.additional.PostsHolder;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.core.BaseScreenFactory;
import com.veldavio.android.presentation.core.fragment.BaseFragment;
import com.veldavio.android.presentation.di.component.AppComponent;
import com.veldavio.android.presentation.native_dialogs.NativeDialogsListener;
import com.veldavio.android.presentation.receivers.NetworkStateChangeReceiver;
import com.veldavio.android.presentation.util.Utils;
import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;
import com.veldavio.android.presentation.view.adapter.feed.FeedRVAdapter;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.FeedItemType;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.post.PostClickListener;
import com.veldavio.android.presentation.view.fragment.feed.presenter.FeedPresenter;
import com.veldavio.android.presentation.view.fragment.posts.view.PostsPagerFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * The feed of one category, given in the arguments; the answers of its native dialog cards are
 * stored where NativeDialogsProvider reads them.
 */
public class FeedFragment extends BaseFragment implements FeedView, PostClickListener, NativeDialogsListener {
    /**
     * The key written by newInstance and read back in onViewCreated.
     */
    private static final String ARG_CATEGORY = "category";
    @Inject
    FeedPresenter feedPresenter;
    @Inject
    NetworkStateChangeReceiver networkStateChangeReceiver;
    @Inject
    Analytics analytics;
    @Inject
    Preferences preferences;
    private Category category;
    private FeedRVAdapter adapter;
    private RecyclerView rvFeed;
    private SwipeRefreshLayout srlFeed;
    private View btNewStories;
    /**
     * Unlike the bookmark screen, a matching post updates both the presenter and its single
     * adapter row in place, without rebuilding the list.
     */
    private final BroadcastReceiver postUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Post post = intent.getParcelableExtra("post");
            for (Post p : feedPresenter.getAllPosts()) {
                if (p.getId() == post.getId()) {
                    feedPresenter.updatePost(post);
                    adapter.updatePost(post);
                    break;
                }
            }
        }
    };

    /**
     * Keeping the category in the arguments lets it be read again when the view is recreated.
     */
    public static FeedFragment newInstance(Category category) {
        FeedFragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void findViews(View view) {
        rvFeed = view.findViewById(R.id.rvFeed);
        srlFeed = view.findViewById(R.id.srlFeed);
        btNewStories = view.findViewById(R.id.btNewStories);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed;
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was created without arguments, which newInstance
        // always supplies.
        category = (Category) requireArguments().getSerializable(ARG_CATEGORY);
        adapter = new FeedRVAdapter();
        adapter.setPostClickListener(this);
        adapter.setNativeDialogsListener(this);
        // The image preference is read once per view creation.
        adapter.setIsShouldLoadImage(preferences.shouldLoadImages());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFeed.setLayoutManager(layoutManager);
        rvFeed.setAdapter(adapter);
        rvFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This fires on every scroll event while the last row is visible, so onLoadMore
                // can be called many times in a row. For example, with 20 items it fires whenever
                // index 19 is visible. An empty adapter never triggers it.
                if (adapter.getItemCount() > 0 && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    feedPresenter.onLoadMore(category);
                }
            }
        });
        srlFeed.setOnRefreshListener(() -> feedPresenter.onRefresh(category));
        btNewStories.setOnClickListener(v -> {
            // The presenter is told first, then the list returns to its top row.
            feedPresenter.onNewStoriesClick();
            rvFeed.scrollToPosition(0);
        });
        // The presenter itself is the network listener. It is removed in onDestroyView, so each
        // view adds it once.
        networkStateChangeReceiver.addNetworkStateListener(feedPresenter);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(postUpdateReceiver, new IntentFilter("update_post"));
        feedPresenter.setView(this);
        feedPresenter.loadPosts(category);
    }

    @Override
    public void onDestroyView() {
        networkStateChangeReceiver.removeNetworkStateListener(feedPresenter);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(postUpdateReceiver);
        feedPresenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void clearData() {
        adapter.clearData();
    }

    @Override
    public void addUniqueData(List<BaseFeedAdapterEntity> items) {
        adapter.addUniqueData(items);
    }

    @Override
    public void notifyPostsLoaded() {
        srlFeed.setRefreshing(false);
    }

    @Override
    public void showProgressBar() {
        adapter.showProgressBar();
    }

    @Override
    public void showNativeDialog(BaseFeedAdapterEntity entity) {
        adapter.showNativeDialog(entity);
    }

    @Override
    public void showNewStoriesBtn(boolean show) {
        btNewStories.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onContentClickEvent(Post post) {
        // The pager receives the whole list and the tapped post's index. indexOf compares with
        // equals and yields -1 if the post is not in the list.
        PostsHolder.getInstance().setData(feedPresenter.getAllPosts(), feedPresenter.getAllPosts().indexOf(post), category);
        showNextFragment(BaseScreenFactory.ScreenType.POSTS_PAGER,
                PostsPagerFragment.createBundle(post.getId(), category.getId()), PostsPagerFragment.createTag(post.getId()));
    }

    @Override
    public void onBookmarksClickEvent(Post post) {
        // The rows are not rebuilt here; a changed bookmark arrives through the "update_post"
        // receiver instead.
        feedPresenter.performBookmarkAction(post);
    }

    /**
     * After an update the answers go to the update's rating status, otherwise to the app's.
     */
    private void addRateStatus(int flag) {
        if (preferences.wasUpdated()) {
            // The OR keeps flags already recorded. Adding the same flag twice leaves the stored
            // value unchanged.
            preferences.setRateUpdateStatus(preferences.getRateUpdateStatus() | flag);
        } else {
            preferences.setRateAppStatus(preferences.getRateAppStatus() | flag);
        }
    }

    /**
     * Replaces the answered card with the one the provider gives now, if any.
     */
    private void showNextNativeDialog() {
        // The answered card is removed first, so the next one replaces it rather than stacking. If
        // the provider returns null, no card remains.
        adapter.removeNativeDialog();
        BaseFeedAdapterEntity next = feedPresenter.getNativeDialogsProvider().getNativeDialogEntity();
        if (next != null) {
            adapter.showNativeDialog(next);
        }
    }

    @Override
    public void onSendFeedbackClick(FeedItemType feedItemType, String feedback) {
        // Sending feedback counts as voted before the feedback intent starts.
        addRateStatus(RateAppStatus.RATE_APP_VOTED);
        startActivity(Utils.getFeedbackIntent(requireActivity(), feedback));
        showNextNativeDialog();
    }

    @Override
    public void onLaterClick(FeedItemType feedItemType) {
        if (feedItemType == FeedItemType.INVITE_FRIEND) {
            // Later on an invite stores a different invite state than yes, plus the time of the
            // click. Other card types record remind-later and their own click time.
            preferences.setInvitedToFriendsNativeDialog(2);
            preferences.setInviteLaterClickTime(System.currentTimeMillis());
        } else {
            addRateStatus(RateAppStatus.RATE_APP_REMIND_LATER);
            preferences.setFeedbackLaterClickTime(System.currentTimeMillis());
        }
        showNextNativeDialog();
    }

    @Override
    public void onYesClick(FeedItemType feedItemType) {
        // Any type without its own case falls to default and records liked. Only UPDATE_FEEDBACK
        // also stores the time it was liked.
        switch (feedItemType) {
            case INVITE_FRIEND:
                preferences.setInvitedToFriendsNativeDialog(1);
                new InviteFriendsHelper().inviteFriends(this);
                break;
            // Acknowledging the update message only marks it shown and adds no rate flag.
            case AFTER_UPDATE_MESSAGE:
                preferences.setAfterUpdateMessageShowed(true);
                break;
            case FEEDBACK_POSITIVE:
                addRateStatus(RateAppStatus.RATE_APP_VOTED);
                Utils.openAppInPlayMarket(requireActivity());
                break;
            default:
                if (feedItemType == FeedItemType.UPDATE_FEEDBACK) {
                    preferences.setTimeUpdateLiked(System.currentTimeMillis());
                }
                addRateStatus(RateAppStatus.RATE_APP_LIKED);
                break;
        }
        showNextNativeDialog();
    }

    @Override
    public void onNoClick(FeedItemType feedItemType) {
        // No on FEEDBACK_POSITIVE records voted; No on any other card records disliked.
        addRateStatus(feedItemType == FeedItemType.FEEDBACK_POSITIVE
                ? RateAppStatus.RATE_APP_VOTED : RateAppStatus.RATE_APP_DISLIKED);
        showNextNativeDialog();
    }
}

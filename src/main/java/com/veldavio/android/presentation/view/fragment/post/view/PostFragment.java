/*
 * Shows one post as a scrolling list of content elements, with a cover image in a collapsing app
 * bar, a share button, a bookmark icon, a reactions dialog and a comments link. PostPresenter does
 * the loading and answers through the PostView callbacks. This fragment turns those answers into
 * adapter inserts, banners and ads. The post id and category come from saved state or fragment
 * parameters under "p" and "categoryId". Loading starts at once when "first_page" is true, and
 * otherwise when the page becomes visible with an empty adapter. Scrolling drives the share
 * button, a toolbar ad container that slides in and out, and the ad of the parent
 * PostsPagerFragment. Video start and stop callbacks suspend that ad switching.
 */
package com.veldavio.android.presentation.view.fragment.post.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.veldavio.android.R;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.entity.ReactionModel;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.BannerElement;
import com.veldavio.android.data.entity.elements.PostTitleElement;
import com.veldavio.android.data.entity.elements.ReadNextElement;
import com.veldavio.android.data.entity.elements.RecommendedElement;
import com.veldavio.android.data.entity.elements.SimpleTextElement;
import com.veldavio.android.data.entity.elements.WorthSpreadElement;
import com.veldavio.android.data.preference.AnalyticsPreferences;
import com.veldavio.android.data.preference.CorePreferences;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.core.BaseScreenFactory;
import com.veldavio.android.presentation.core.activity.BaseActivity;
import com.veldavio.android.presentation.core.fragment.BaseFragment;
import com.veldavio.android.presentation.custom.SupportingLayout;
import com.veldavio.android.presentation.di.component.AppComponent;
import com.veldavio.android.presentation.receivers.NetworkStateChangeReceiver;
import com.veldavio.android.presentation.util.Utils;
import com.veldavio.android.presentation.view.activity.MainActivity;
import com.veldavio.android.presentation.view.activity.gallery.GalleryActivity;
import com.veldavio.android.presentation.view.adapter.PostAdapter;
import com.veldavio.android.presentation.view.adapter.decorators.LastBottomSpaceDecorator;
import com.veldavio.android.presentation.view.adapter.post.ReactionAdapter;
import com.veldavio.android.presentation.view.fragment.comments.CommentsFragment;
import com.veldavio.android.presentation.view.fragment.post.presenter.PostPresenter;
import com.veldavio.android.presentation.view.fragment.posts.presenter.SharePostPresenter;
import com.veldavio.android.presentation.view.fragment.posts.view.PostsPagerFragment;
import com.veldavio.android.presentation.view_holders.NurTvViewHolder;
import com.flurry.android.FlurryAgent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.NativeAd;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class PostFragment extends BaseFragment implements PostView, PostAdapter.PostCallback {
    /**
     * Name of the timed analytics event that onStart begins with the post id and title and onStop
     * ends.
     */
    public static final String POST_READ = "Post_Read";
    @Inject
    Preferences preferences;
    @Inject
    NetworkStateChangeReceiver networkStateChangeReceiver;
    @Inject
    PostPresenter postPresenter;
    @Inject
    Analytics analytics;
    @Inject
    AnalyticsPreferences analyticsPreferences;
    private PostAdapter adapter;
    private LinearLayout llReaction;
    private FrameLayout flCommentCount;
    private RecyclerView rvPostItems;
    private TextView tvReaction;
    private ImageView ivExpand;
    private FloatingActionButton fabShare;
    private ImageView ivBookmark;
    private SupportingLayout slSupportLayout;
    private ImageView swCoverImage;
    private Toolbar toolbar;
    /**
     * Registered with preferences in initViews and removed in onDestroyView, so image-mode changes
     * reach the views only while they exist.
     */
    private ChangeImageModePreferenceListener imageModePreferenceListener;
    /**
     * Null until onPostLoaded runs, which is why share, bookmark, reaction and bookmark-update
     * handlers check it before use.
     */
    private Post post;
    private AppBarLayout appBarLayout;
    /**
     * Read from saved state first and then from the parameters, so a parameter value wins when
     * both hold the key; written back in onSaveInstanceState.
     */
    private int postId;
    private int categoryId;
    private LinearLayoutManager layoutManager;
    private RelativeLayout rlPostRoot;
    private LinearLayout llNoContentContainer;
    private Button btBackButton;
    private TextView tvCommentCount;
    /**
     * First completely visible row, refreshed on every scroll; expandOrCollapseAppBarLayout reads
     * it to keep the bar collapsed once the list has moved past row 0.
     */
    private int firstVisibleItem;
    private LinearLayout postPlaceholder;
    private RelativeLayout commentsCountContainer;
    /**
     * Supplied from outside through setSharePresenter; every share path does nothing while it is
     * null.
     */
    private SharePostPresenter sharePostPresenter;
    private boolean isVisibleToUser;
    /**
     * True between onStartVideoClick and onStopVideoClick; while it is true the scroll listener
     * leaves the parent pager's ad alone.
     */
    private boolean isVideoPlayed = false;
    /**
     * Holds the banner last accepted by showBanner so onDestroyView and onDestroy can destroy it.
     */
    private MoPubView moPubView;
    private FrameLayout flToolbarAdContainer;
    /**
     * Tracks whether the toolbar ad container is slid in, so show and hide animate only on a real
     * change of state.
     */
    private boolean isAdShown = false;

    /**
     * Fills the screen from a loaded post: it clears the error state, builds the element list,
     * triggers the presenter's side loads, sets up the share, comment, reaction and bookmark
     * controls, and finally asks for the next and recommended posts.
     */
    private void buildPostView(@NonNull Post post) {
        slSupportLayout.setErrorOccur(false);
        this.post = post;

        // The cover is fetched only when the URL is non-empty and image loading is on; unlike
        // expandOrCollapseAppBarLayout, no placeholder or error drawable is used here.
        if (!TextUtils.isEmpty(post.getImgUrl()) && preferences.shouldLoadImages()) {
            Glide.with(swCoverImage.getContext()).load(post.getImgUrl()).centerCrop()
                    .into(swCoverImage);
        }
        // A new list is built, so adding the title row in front and the worth-spread row at the
        // end does not change the post's own element list.
        List<AbstractElement> contentElements = new ArrayList<>(post.getContentElements());
        contentElements.add(0, new PostTitleElement(post.getTitle(), post.getPrettyDate(), String.valueOf(post.getViewsCount())));

        contentElements.add(new WorthSpreadElement(post));
        postPresenter.loadToolbarAd(getContext());
        postPresenter.loadPixel(post.getId());
        postPresenter.loadTwitterEmbeds(contentElements);
        // Both thresholds count the added title and worth-spread rows. For example, 7 content
        // elements give a size of 9, which loads the banner; 19 or more content elements give at
        // least 21, which also loads the in-text native ad.
        if (contentElements.size() > 8)
            postPresenter.loadBanner(post.getPublicUrl());

        if (contentElements.size() > 20)
            postPresenter.loadIntextNativeAd(post.getPublicUrl());

        adapter.setData(contentElements);
        fabShare.setVisibility(View.VISIBLE);
        // The comment counter shows only when the count is non-null and above zero.
        flCommentCount.setVisibility(post.getCommentsCount() != null && post.getCommentsCount() > 0 ? View.VISIBLE : View.GONE);
        tvCommentCount.setText(String.valueOf(post.getCommentsCount()));

        commentsCountContainer.setOnClickListener(this::onCommentsClick);
        // A null flag counts as false here, so reactions and the comments link stay visible unless
        // the post explicitly disables them.
        llReaction.setVisibility(post.getDisableReactions() != null && post.getDisableReactions() ? View.GONE : View.VISIBLE);
        commentsCountContainer.setVisibility(post.getDisableComments() != null && post.getDisableComments() ? View.GONE : View.VISIBLE);

        ivBookmark.setImageResource(post.getBookmarked() != null && post.getBookmarked() ? R.drawable.bookmark_selected : R.drawable.bookmark_unselected);
        // Next and recommended posts are requested after adapter.setData, because their callbacks
        // insert rows into the list that was just set.
        postPresenter.loadNextPost(postId, categoryId);

        postPresenter.loadRecommendedPosts(postId, categoryId);
    }

    private void onCommentsClick(View view) {
        openComments();
    }

    private void onNavigationClick(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Applies the image preference to the header. When images are on, the bar expands with
     * animation, wraps its content and shows the cover. When they are off, the bar collapses to
     * the toolbar height and the cover becomes invisible.
     */
    private void expandOrCollapseAppBarLayout() {
        boolean shouldLoadImages = this.preferences.shouldLoadImages();
        appBarLayout.setExpanded(shouldLoadImages, shouldLoadImages);
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, shouldLoadImages ? CoordinatorLayout.LayoutParams.WRAP_CONTENT : (int) getResources().getDimension(R.dimen.toolbar_height));
        appBarLayout.setLayoutParams(layoutParams);

        swCoverImage.setVisibility(shouldLoadImages ? View.VISIBLE : View.INVISIBLE);
        // The cover is loaded again with a placeholder, so switching images back on after a post
        // is loaded fills the header. Before any post arrives, this step is skipped.
        if (shouldLoadImages && post != null) {
            Glide.with(swCoverImage.getContext()).load(post.getImgUrl()).placeholder(R.drawable.placeholder_layer).centerCrop().error(R.drawable.placeholder_layer).into(swCoverImage);
        }
        // When the list has already scrolled past row 0, the bar is collapsed at once without
        // animation, so turning images on mid-article does not reopen the header over the content.
        if (shouldLoadImages && firstVisibleItem > 0) {
            appBarLayout.setExpanded(false, false);
        }
    }

    /**
     * Logs the tap and tags the share as coming from the floating button before handing the post
     * to the share presenter; without a post or presenter the tap is ignored.
     */
    private void onShareClick(View view) {
        if (sharePostPresenter != null && post != null) {
            analytics.sendAnalyticsEvent("news", "share", "news_share_tap", "");
            sharePostPresenter.setShareAction("Share_floating button");
            sharePostPresenter.setPost(post);
            sharePostPresenter.sharePost();
        }
    }

    /**
     * Slides the toolbar ad container up by 400 pixels, the same offset it is given in initViews.
     */
    private void hideToolbarAd() {
        if (isAdShown) {
            isAdShown = false;
            flToolbarAdContainer.animate().translationY(-400);
        }
    }

    private void onBookmarkClick(View view) {
        if (post != null) {
            postPresenter.setBookmark(post);
            // The analytics label uses the bookmark state from before the toggle, which
            // updateBookmark applies later, so tapping a bookmarked post logs "off".
            analytics.sendAnalyticsEvent("news", "bookmarks", "news_add_bookmark_tap", Boolean.TRUE.equals(post.getBookmarked()) ? "off" : "on");
        }
    }

    /**
     * Creates the layout manager and adapter, wires this fragment as the adapter's callback, and
     * installs the scroll listener. onPause and the scroll logic depend on layoutManager being set
     * here.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new PostAdapter();
        adapter.setPostCallback(this);
        adapter.setIsShouldLoadImage(preferences.shouldLoadImages());

        // The bottom-space decoration is added only when the stored subscription expiration date
        // is -1.
        if (preferences.getSubscriptionExpirationDate() == -1) {
            rvPostItems.addItemDecoration(new LastBottomSpaceDecorator(
                    getResources().getDimensionPixelSize(R.dimen.post_data_margin)));
        }

        rvPostItems.setLayoutManager(layoutManager);
        // The recycled pool for view type 8 keeps up to 5 holders, and up to 20 off-screen rows
        // stay cached.
        rvPostItems.getRecycledViewPool().setMaxRecycledViews(8, 5);
        rvPostItems.setAdapter(adapter);
        rvPostItems.setItemViewCacheSize(20);
        rvPostItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int itemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                // Scrolling down hides the share button and, once past the first third, shows the
                // toolbar ad. With 30 items, itemCount / 3 is 10, so the ad appears when the first
                // fully visible row is 11 or later. Scrolling up brings the button back and hides
                // the ad.
                if (dy > 0) {
                    fabShare.hide();
                    if (firstVisibleItem != RecyclerView.NO_POSITION && firstVisibleItem > itemCount / 3) {
                        showToolbarAd();
                    }
                } else if (dy < 0) {
                    fabShare.show();
                    hideToolbarAd();
                }
                // The pre-decrement changes only the local copy: with 30 items the ad hides when
                // row 29, the last one, is fully visible.
                if (lastVisibleItem == --itemCount) {
                    hideToolbarAd();
                }

                // While no video plays, the parent pager's ad is hidden whenever the last adapter
                // row is at least partly visible and shown whenever it is not. The parent is
                // reached through a cast to PostsPagerFragment.
                if (!isVideoPlayed) {
                    if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                        PostsPagerFragment fragment = (PostsPagerFragment) getParentFragment();
                        if (fragment != null) {
                            fragment.hideAd();
                        }
                    }

                    if (layoutManager.findLastVisibleItemPosition() < adapter.getItemCount() - 1) {
                        PostsPagerFragment fragment = (PostsPagerFragment) getParentFragment();
                        if (fragment != null) {
                            fragment.showAd();
                        }
                    }
                }
            }
        });
    }

    /**
     * Binds the presenter to this view, restores the ids, wires the click listeners and the
     * preference listener, prepares the header and list, and parks the toolbar ad container in its
     * hidden position.
     */
    private void initViews(Bundle savedInstanceState) {
        postPresenter.setView(this);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("p")) {
                postId = savedInstanceState.getInt("p", -1);
            }
            if (savedInstanceState.containsKey("categoryId")) {
                categoryId = savedInstanceState.getInt("categoryId", -1);
            }
        }
        // Only a true "first_page" parameter loads the post here. Other pages wait for
        // setUserVisibleHint to load when they become visible.
        boolean isNeedLoadPostData = false;
        if (getParameters() != null) {
            if (getParameters().containsKey("p")) {
                postId = getParameters().getInt("p");
            }
            if (getParameters().containsKey("categoryId")) {
                categoryId = getParameters().getInt("categoryId");
            }
            if (getParameters().containsKey("first_page")) {
                isNeedLoadPostData = getParameters().getBoolean("first_page");
            }
            getParameters().clear();
        }
        initToolbar(this.toolbar);
        fabShare.setOnClickListener(this::onShareClick);
        ivBookmark.setOnClickListener(this::onBookmarkClick);
        tvReaction.setOnClickListener(this::onReactionClick);
        ivExpand.setOnClickListener(this::onExpandClick);
        slSupportLayout.setErrorClickListener(this::onErrorRetryClick);
        imageModePreferenceListener = new ChangeImageModePreferenceListener();
        this.preferences.addListener(imageModePreferenceListener);
        // Runs before initRecyclerView, while adapter is still null; expandOrCollapseAppBarLayout
        // does not touch the adapter.
        expandOrCollapseAppBarLayout();
        initRecyclerView();
        // The container starts shifted 400 pixels up, which matches isAdShown being false.
        flToolbarAdContainer.animate().translationY(-400);

        if (isNeedLoadPostData) {
            postPresenter.loadPostDetail(postId);
        }
    }

    private void onReactionClick(View view) {
        showReactionDialog();
    }

    private void onExpandClick(View view) {
        showReactionDialog();
    }

    /**
     * Clears the error layout, shows the placeholder again and repeats the load for the same
     * postId.
     */
    private void onErrorRetryClick(View view) {
        slSupportLayout.setErrorOccur(false);
        postPlaceholder.setVisibility(View.VISIBLE);
        postPresenter.loadPostDetail(postId);
    }

    /**
     * Needs a loaded post for its public URL; it is reached only through the comments listener
     * that buildPostView installs after setting post. The tag includes postId, so each post's
     * comments screen gets its own tag.
     */
    private void openComments() {
        Bundle bundle = CommentsFragment.createBundle(postId, categoryId, post.getPublicUrl());
        showNextFragment(BaseScreenFactory.ScreenType.COMMENTS, bundle,
                BaseScreenFactory.ScreenType.COMMENTS.name() + "postId=" + postId);
    }

    private void onBackButtonClick(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Refuses a second vote, checked through the post's stored reaction, and refuses when offline.
     * Each branch dismisses the dialog before returning.
     */
    private void onReactionItemClick(ReactionAdapter adapter, DialogPlus dialog, Object item, View view, int position) {
        if (post.getUserReaction() != null) {
            showMessage(getString(R.string.user_has_voted_before));
            dialog.dismiss();
            return;
        }
        if (!Utils.isNetworkAvailable(getContext())) {
            ((BaseActivity) getActivity()).showMessage(getActivity().getString(R.string.error_internet_connection));
            dialog.dismiss();
            return;
        }
        ReactionModel reaction = adapter.getItem(position);
        postPresenter.sendPostReaction(postId, reaction.getKey());
        // The reaction and its count are recorded locally right after the request is sent, without
        // waiting for its result, so a second tap in this session is refused.
        post.setUserReaction(reaction.getKey());
        reaction.incrementReactionCount();
        dialog.dismiss();
        showMessage(getString(R.string.user_has_voted_notification));
    }

    /**
     * Opens the reactions list as a dialog at the top of the screen, below the status bar. The
     * adapter gets the post's reactions and the total vote count. Its header is a fresh copy of
     * the reaction row, recoloured and showing an up arrow; tapping its title or arrow closes the
     * dialog.
     */
    private void showReactionDialog() {
        if (post == null) {
            return;
        }
        View headerReaction = getLayoutInflater().inflate(R.layout.header_reaction, null, false);
        TextView tvReaction = headerReaction.findViewById(R.id.tvReaction);
        ImageView ivExpand = headerReaction.findViewById(R.id.ivExpand);

        tvReaction.setTextColor(getResources().getColor(R.color.colorReactionTitle));
        ivExpand.setImageResource(R.drawable.ic_arrow_up);
        ivExpand.setColorFilter(getResources().getColor(R.color.colorReactionTitle));
        ReactionAdapter adapter = new ReactionAdapter();
        adapter.setReactionModels(post.getReactionList());
        adapter.setTotalVoteCount(post.calculateTotalVotesCount());
        int horizontalMargin = getResources().getDimensionPixelOffset(R.dimen.reaction_dialog_margin);
        int horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        DialogPlus reactionsDialog = DialogPlus.newDialog(getActivity())
                .setGravity(Gravity.TOP)
                .setContentBackgroundResource(R.drawable.bg_dialog)
                .setMargin(horizontalMargin, Utils.getStatusBarHeight(getActivity().getWindow()), horizontalMargin, 0)
                .setPadding(horizontalPadding, 0, horizontalPadding, 0)
                .setHeader(headerReaction)
                .setAdapter(adapter)
                .setInAnimation(R.anim.fade_in)
                .setOutAnimation(R.anim.fade_out)
                .setOnItemClickListener((dialog, item, view, position) -> onReactionItemClick(adapter, dialog, item, view, position))
                .create();
        reactionsDialog.show();
        tvReaction.setOnClickListener(view -> reactionsDialog.dismiss());
        ivExpand.setOnClickListener(view -> reactionsDialog.dismiss());
    }

    /**
     * The window and orientation accessors below delegate to the host activity. Each throws
     * NullPointerException through requireNonNull when the fragment is detached.
     */
    @Override
    public WindowManager.LayoutParams getAttributes() {
        return Objects.requireNonNull(getActivity()).getWindow().getAttributes();
    }

    @Override
    public void setAttributes(WindowManager.LayoutParams params) {
        Objects.requireNonNull(getActivity()).getWindow().setAttributes(params);
    }

    @Override
    public int getRequestedOrientation() {
        return Objects.requireNonNull(getActivity()).getRequestedOrientation();
    }

    @Override
    public void setRequestedOrientation(int orientation) {
        Objects.requireNonNull(getActivity()).setRequestedOrientation(orientation);
    }

    @Override
    public void setSystemUiVisibility(int visibility) {
        Objects.requireNonNull(getActivity()).getWindow().getDecorView().setSystemUiVisibility(visibility);
    }

    /**
     * Counterpart of hideToolbarAd: it moves the container back to zero translation only when it
     * is currently hidden.
     */
    private void showToolbarAd(){
        if(!isAdShown){
            isAdShown = true;
            flToolbarAdContainer.animate().translationY(0);
        }
    }

    /**
     * Resolves every view reference used elsewhere; initViews and the later callbacks assume these
     * fields are set.
     */
    @Override
    protected void findViews(View view) {
        this.fabShare = view.findViewById(R.id.fabShare);
        this.ivBookmark = view.findViewById(R.id.ivBookmark);
        this.rvPostItems = view.findViewById(R.id.rvPostItems);
        this.tvReaction = view.findViewById(R.id.tvReaction);
        this.ivExpand = view.findViewById(R.id.ivExpand);
        this.slSupportLayout = view.findViewById(R.id.slSupportLayout);
        this.swCoverImage = view.findViewById(R.id.swCoverImage);
        this.appBarLayout = view.findViewById(R.id.appBarLayout);
        this.llReaction = view.findViewById(R.id.llReaction);
        this.flCommentCount = view.findViewById(R.id.flCommentCount);
        this.toolbar = view.findViewById(ua.insomnia.kenya.newsi.R.id.toolbar);
        this.rlPostRoot = view.findViewById(R.id.rlPostRoot);
        this.llNoContentContainer = view.findViewById(R.id.llNoContentContainer);
        this.btBackButton = view.findViewById(R.id.btBackButton);
        this.tvCommentCount = view.findViewById(R.id.tvCommentCount);
        this.postPlaceholder = view.findViewById(R.id.postPlaceholder);
        this.commentsCountContainer = view.findViewById(R.id.commentsCountContainer);
        this.flToolbarAdContainer = view.findViewById(R.id.flToolbarAdContainer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post;
    }

    /**
     * Clears the title, removes elevation on Lollipop and later, installs the toolbar as the
     * support action bar with an up button, and routes navigation taps to the activity's back
     * handling.
     */
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void injectFragment(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
    }

    /**
     * Opens a pager screen starting at the first of the next posts in the same category, tagged
     * with the current post's id; an empty list does nothing.
     */
    @Override
    public void onNextPostsClick(List<Post> nextPosts) {
        if (nextPosts.size() > 0) {
            showNextFragment(BaseScreenFactory.ScreenType.POSTS_PAGER, PostsPagerFragment.
                    createBundle(nextPosts.get(0).getId(), categoryId), PostsPagerFragment.createTag(post.getId()));
        }
    }

    /**
     * Passes the whole post under "p" together with the tapped image index to GalleryActivity.
     */
    @Override
    public void onImageClick(int index) {
        Intent intent = new Intent(getContext(), GalleryActivity.class);
        intent.putExtra("p", post);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    @Override
    public void onInstagramAuthorClick(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Logs the recommended-post tap and opens that post through openPostById.
     */
    @Override
    public void onRecommendedClick(Post post, int position) {
        analytics.sendAnalyticsEvent("news", "open_news", "open_news_recommended_tap", "");
        openPostById(post.getId());
    }

    /**
     * Pauses the players in every visible row before the fragment pauses. Holders with view type
     * 25 are cast to NurTvViewHolder. Requires initRecyclerView to have run so layoutManager is
     * set.
     */
    @Override
    public void onPause() {
        // pause video players in the visible items
        int startItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        RecyclerView.ViewHolder tempViewHolder;
        for (int i = startItemPosition; i <= lastItemPosition; i++) {
            tempViewHolder = rvPostItems.findViewHolderForAdapterPosition(i);
            if (tempViewHolder != null && tempViewHolder.getItemViewType() == 25) {
                NurTvViewHolder nurTvViewHolder = (NurTvViewHolder) tempViewHolder;
                nurTvViewHolder.pausePlayer();
            }
        }
        super.onPause();
    }

    /**
     * Replaces the loading placeholder with the no-content panel, whose button goes back.
     */
    @Override
    public void showNoContentError() {
        postPlaceholder.setVisibility(View.GONE);
        llNoContentContainer.setVisibility(View.VISIBLE);
        btBackButton.setOnClickListener(this::onBackButtonClick);
    }

    @Override
    public void openLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            Utils.launchSimpleWebView(getActivity(), link);
        }
    }

    @Override
    public void openLinkPost(int id) {
        openPostById(id);
    }

    /**
     * Opens a POSTS_PAGER screen for the given id in the current category. The tag embeds both
     * ids, so with id 42 and category 7 it reads POST{postId=42, categoryId=7}, formatted with the
     * default locale.
     */
    public void openPostById(int id) {
        Bundle arguments = new Bundle();
        arguments.putInt("p", id);
        arguments.putInt("categoryId", categoryId);
        String postTag = BaseScreenFactory.ScreenType.POST.name() +
                String.format(Locale.getDefault(), "{postId=%d, categoryId=%d}", id, categoryId);
        showNextFragment(BaseScreenFactory.ScreenType.POSTS_PAGER, arguments, postTag);
    }

    @Override
    public void updateBookmark(int postId) {
        if (post != null) {
            post.setBookmarked(!Boolean.TRUE.equals(post.getBookmarked()));
            if (getActivity() != null) {
                Intent i = new Intent();
                i.setAction("update_post");
                i.putExtra("post", post);
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
            }
            ivBookmark.setImageResource(post.getBookmarked() != null && post.getBookmarked() ? R.drawable.bookmark_selected : R.drawable.bookmark_unselected);
        }
    }

    @Override
    public void showToolbarAd(NativeAd nativeAd) {
        if (getContext() != null) {
            View adView = nativeAd.createAdView(getContext(), null);
            nativeAd.prepare(adView);
            nativeAd.renderAdView(adView);
            flToolbarAdContainer.addView(adView);
        }
    }

    public void setSharePresenter(SharePostPresenter sharePostPresenter) {
        this.sharePostPresenter = sharePostPresenter;
    }

    @Override
    public void onItemChanged(AbstractElement element) {
        adapter.changeItem(element);
    }

    /**
     * Releases the presenter and destroys any banner accepted by showBanner.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        postPresenter.onDestroy();
        if(moPubView!=null) moPubView.destroy();
    }

    @Override
    public void onDestroyView() {
        // The preference listener is removed before the views go away, so a later image-mode
        // change cannot reach them. The adapter's callback is cleared for the same reason.
        preferences.removeListener(imageModePreferenceListener);
        if (moPubView != null) {
            moPubView.destroy();
        }
        adapter.setPostCallback(null);
        super.onDestroyView();

    }

    @Override
    public void insertNextPosts(List<Post> nextPosts) {
        if (!nextPosts.isEmpty()) {
            adapter.insertReadNextItem(new ReadNextElement(nextPosts));
        } else {
            showContent();
        }
    }

    @Override
    public void onDislikeClick() {
        adapter.removeWorthSpreadElement();
    }

    @Override
    public void insertRecommendedPosts(List<Post> posts) {
        if (posts != null && !posts.isEmpty()) {
            postPresenter.loadUnderrecommendedAd(post.getPublicUrl());
            List<AbstractElement> recommendedElements = new ArrayList<>();
            recommendedElements.add(new SimpleTextElement());

            for (int i = 0; i < posts.size(); i++) {
                recommendedElements.add(new RecommendedElement(posts.get(i), i));
            }
            adapter.insertRecommendedNews(recommendedElements);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("categoryId", categoryId);
        outState.putInt("p", postId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showIntextAd(AbstractElement adElement) {
        adapter.insertIntextAd(adElement);
    }

    @Override
    public void onStartVideoClick(String url) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PostFragment.this.isResumed()) {
                    isVideoPlayed = true;
                    adapter.hideAd();
                    PostsPagerFragment fragment = (PostsPagerFragment) getParentFragment();
                    fragment.hideAd();
                }
            }
        });
    }

    @Override
    public void onStopVideoClick() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PostFragment.this.isResumed()) {
                    isVideoPlayed = false;
                    adapter.showAd();
                    PostsPagerFragment fragment = (PostsPagerFragment) getParentFragment();
                    fragment.showAd();
                }
            }
        });
    }

    @Override
    public void showBanner(MoPubView moPubView) {
        if (isResumed()) {
            this.moPubView = moPubView;
            adapter.insertInTextBanner(new BannerElement(moPubView));
        }
    }

    @Override
    public void showUnderrecommendedAd(AbstractElement adElement) {
        adapter.insertRecommendedAd(adElement);
    }

    @Override
    public void onPostLoaded(Post post) {
        buildPostView(post);
        try {
            Intent intent = new Intent();
            intent.setAction("update_post");
            intent.putExtra("post", post);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onError() {
        postPlaceholder.setVisibility(View.GONE);
        slSupportLayout.setErrorOccur(true);
    }

    @Override
    public void showContent() {
        if (isResumed()) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showInterstitial();
            }
        }
        postPlaceholder.setVisibility(View.GONE);
        rlPostRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && postPresenter != null && adapter.getItemCount() == 0) {
            analytics.sendAnalyticsEvent("news", "open_news", "open_news_swipe_tap", "");
            postPresenter.loadPostDetail(postId);
        }
    }

    @Override
    public void sharePost(Post post) {
        if (sharePostPresenter != null) {
            sharePostPresenter.setPost(post);
            sharePostPresenter.sharePost();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Map<String, String> articleParams = new HashMap<>();

        articleParams.put("Post_Id", post != null ? String.valueOf(post.getId()) : null);
        articleParams.put("Post_Title", post != null ? post.getTitle() : null);

        FlurryAgent.onStartSession(getActivity(), preferences.getFlurryId());

        FlurryAgent.logEvent(POST_READ, articleParams, true);
    }

    @Override
    public void onStop() {
        FlurryAgent.endTimedEvent(POST_READ);
        super.onStop();
    }

    @Override
    public void shareToFacebook(Post post) {
        if (sharePostPresenter != null) {
            sharePostPresenter.setPost(post);
            sharePostPresenter.shareToFacebook();
        }
    }

    /**
     * Reacts only to the "do_not_load_image" property: it reapplies the header layout and passes
     * the new image setting to the adapter.
     */
    private class ChangeImageModePreferenceListener implements CorePreferences.PreferenceChangeListener {
        @Override
        public void onPropertyChanged(String propertyName) {
            if ("do_not_load_image".equals(propertyName)) {
                expandOrCollapseAppBarLayout();
                adapter.setIsShouldLoadImage(preferences.shouldLoadImages());

            }
        }
    }

    @Override
    public float getScale() {
        return preferences.getTextSizeProperty().getScale();
    }

    @Override
    public ViewGroup getVideoLayout() {
        return getActivity().findViewById(ua.insomnia.kenya.newsi.R.id.videoLayout);
    }
}

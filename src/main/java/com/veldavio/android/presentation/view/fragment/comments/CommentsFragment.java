/*
 * Comments screen for one post. It reads the post, category and optional comment id from its
 * arguments, shows the thread, and supports pull-to-refresh, loading earlier comments and sending
 * a reply. Decisions sit in CommentsPresenter: the fragment forwards clicks and lifecycle to it
 * and offers the display methods of CommentsView. The adapter's listener is the presenter itself,
 * so row actions go straight there. The ids are passed to the presenter before setView, and
 * resume, pause and destroy are forwarded after the fragment's own handling.
 */
package com.veldavio.android.presentation.view.fragment.comments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veldavio.android.R;
import com.veldavio.android.data.network.response.ProfileModel;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.anlytics.AnalyticsEvent;
import com.veldavio.android.presentation.core.Extras;
import com.veldavio.android.presentation.core.LoadingState;
import com.veldavio.android.presentation.core.fragment.BaseFragment;
import com.veldavio.android.presentation.di.component.AppComponent;
import com.veldavio.android.presentation.view.adapter.comments.CommentItem;
import com.veldavio.android.presentation.view.adapter.comments.CommentsAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommentsFragment extends BaseFragment implements CommentsView {

    @Inject
    CommentsPresenter presenter;
    @Inject
    Analytics analytics;
    @Inject
    Preferences preferences;

    private Toolbar toolbar;
    private SwipeRefreshLayout srlComments;
    private RecyclerView rvComments;
    private TextView tvLoadPrev;
    private ProgressBar pbComments;
    private View llCommentsError;
    private View llCommentInput;
    private TextView tvCommentsLogin;
    private EditText etComment;
    private View ivSendComment;
    private CommentsAdapter adapter;

    /**
     * Stores the post id, the category id and the URL under their Extras keys.
     */
    public static Bundle createBundle(int postId, int categoryId, String publicUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt(Extras.EXTRA_POST, postId);
        bundle.putInt(Extras.EXTRA_CATEGORY_ID, categoryId);
        bundle.putString(Extras.EXTRA_URL, publicUrl);
        return bundle;
    }

    /**
     * Delegates with a null URL, then adds EXTRA_COMMENT_ID. The presence of that key is what
     * makes onViewCreated pass a comment id to the presenter.
     */
    public static Bundle createBundle(int postId, int categoryId, int commentId) {
        Bundle bundle = createBundle(postId, categoryId, null);
        bundle.putInt(Extras.EXTRA_COMMENT_ID, commentId);
        return bundle;
    }

    @Override
    protected void findViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        srlComments = view.findViewById(R.id.srlComments);
        rvComments = view.findViewById(R.id.rvComments);
        tvLoadPrev = view.findViewById(R.id.tvLoadPrev);
        pbComments = view.findViewById(R.id.pbComments);
        llCommentsError = view.findViewById(R.id.llCommentsError);
        llCommentInput = view.findViewById(R.id.llCommentInput);
        tvCommentsLogin = view.findViewById(R.id.tvCommentsLogin);
        etComment = view.findViewById(R.id.etComment);
        ivSendComment = view.findViewById(R.id.ivSendComment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comments;
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle(R.string.comments_title);
        // The toolbar's back arrow goes through onBackPressed.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        adapter = new CommentsAdapter(getContext(), new ArrayList<>());
        // Row events from the adapter go directly to the presenter.
        adapter.setListener(presenter);
        rvComments.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComments.setAdapter(adapter);
        srlComments.setOnRefreshListener(presenter::onRefresh);
        tvLoadPrev.setOnClickListener(v -> presenter.onLoadMore());
        view.findViewById(R.id.tvCommentsErrorRetry).setOnClickListener(v -> presenter.onErrorClick());
        // The event is logged on every tap, before the presenter sees the text, so empty sends are
        // counted too.
        ivSendComment.setOnClickListener(v -> {
            analytics.sendAnalyticsEvent(AnalyticsEvent.SCREEN_COMMENTS, AnalyticsEvent.CAT_COMMENT,
                    AnalyticsEvent.ACTION_COMMENTS_SENT_VIEW, "");
            presenter.onSendClick(etComment.getText().toString());
        });

        Bundle parameters = getParameters();
        // With no parameters, none of the ids are passed to the presenter.
        if (parameters != null) {
            presenter.setPostId(parameters.getInt(Extras.EXTRA_POST));
            presenter.setCategoryId(parameters.getInt(Extras.EXTRA_CATEGORY_ID));
            // getInt returns 0 for a missing key, so the key is checked first. That way an absent
            // comment id is never passed on as 0.
            if (parameters.containsKey(Extras.EXTRA_COMMENT_ID)) {
                presenter.setCommentId(parameters.getInt(Extras.EXTRA_COMMENT_ID));
            }
        }
        analytics.sendAnalyticsEvent(AnalyticsEvent.SCREEN_COMMENTS, AnalyticsEvent.CAT_COMMENT,
                AnalyticsEvent.ACTION_COMMENTS_VIEW, "");
        // setView comes after the ids are set, so the presenter has them once it holds the view.
        presenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike onResume and onPause, the presenter is destroyed after the fragment's own
        // onDestroy.
        presenter.onDestroy();
    }

    @Override
    public void showData(@NonNull ArrayList<CommentItem<?>> items) {
        // The raw List cast bridges the ArrayList<CommentItem<?>> to the adapter's list type as an
        // unchecked conversion.
        adapter.setmItems((List) items);
    }

    @Override
    public void scrollTo(int position) {
        rvComments.scrollToPosition(position);
    }

    @Override
    public void showError(boolean show) {
        // The error block and the comment list are never shown together.
        llCommentsError.setVisibility(show ? View.VISIBLE : View.GONE);
        srlComments.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoadPrevBtn(boolean show) {
        tvLoadPrev.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(@NonNull LoadingState state) {
        // LOADING and LOADING_MORE show the spinner; REFRESH shows only the swipe indicator; any
        // other state hides both.
        pbComments.setVisibility(state == LoadingState.LOADING || state == LoadingState.LOADING_MORE
                ? View.VISIBLE : View.GONE);
        srlComments.setRefreshing(state == LoadingState.REFRESH);
    }

    @Override
    public void updateUser(@Nullable ProfileModel profile) {
        // Logged in means a non-null profile with a non-empty token. For example, a profile whose
        // token is "" hides the input, shows the login prompt and sets the current user id to 0.
        boolean loggedIn = profile != null && !TextUtils.isEmpty(profile.getUserToken());
        llCommentInput.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        tvCommentsLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        adapter.setCurrentUserId(loggedIn ? profile.getServerId() : 0);
    }

    @Override
    public void setReplyText(@NonNull String text) {
        etComment.setText(text);
        // Places the cursor after the inserted text so typing continues at its end.
        etComment.setSelection(text.length());
    }

    @Override
    public void showKeyboard() {
        etComment.requestFocus();
        // Focus is requested before the keyboard is opened, so the keyboard targets this field.
        showKeyboard(etComment);
    }
}

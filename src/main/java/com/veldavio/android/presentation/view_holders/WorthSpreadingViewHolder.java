/*
 * Drives a like/dislike prompt inside a post list. Before the first like, dislike hides the item
 * with a transition and tells the callback. Like instead plays a circular reveal that turns the
 * panel into a share panel with a new title and icons. After that, isLikeClicked makes like share
 * to Facebook and dislike share the post. bind resets this state only when a different element
 * arrives, and it rewires both listeners on every call.
 */
package com.veldavio.android.presentation.view_holders;

import android.animation.Animator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.WorthSpreadElement;
import com.veldavio.android.presentation.util.Utils;
import com.veldavio.android.presentation.view.adapter.PostAdapter;

public class WorthSpreadingViewHolder extends RecyclerView.ViewHolder{
    /**
     * Milliseconds that each button's bounce slide-in lasts after the reveal ends.
     */
    private static final int DURATION_TRANSLATION = 300;

    private TextView tvTitle;
    private LinearLayout llReactionContainer;
    private LinearLayout llDislikeContainer;

    private ImageView btnLike;
    private ImageView btnDislike;

    private TextView tvLikeCounts;
    private TextView tvDislikeCounts;

    /**
     * This flag is set on the first like and reset only when another element is bound, so all
     * later clicks on either button share the post.
     */
    private boolean isLikeClicked = false;
    /**
     * Compared by reference in bind, so rebinding the same element keeps share mode and the hidden
     * state.
     */
    private AbstractElement boundElement;

    public WorthSpreadingViewHolder(View itemView){
        super(itemView);
        this.tvTitle = itemView.findViewById(R.id.tv_title);
        this.llReactionContainer = itemView.findViewById(R.id.llReactions);
        this.llDislikeContainer = itemView.findViewById(R.id.ll_dislike);

        this.btnLike = itemView.findViewById(R.id.btn_like);
        this.btnDislike = itemView.findViewById(R.id.btn_dislike);

        this.tvLikeCounts = itemView.findViewById(R.id.tv_like_counts);
        this.tvDislikeCounts = itemView.findViewById(R.id.tv_dislike_counts);
    }

    private void handleLikeClick(final PostAdapter.PostCallback callback, final Post post, View view) {
        if (!isLikeClicked) {
            isLikeClicked = true;
            int[] location = new int[2];
            btnLike.getLocationInWindow(location);
            // The reveal centers on the like button's horizontal middle in window coordinates and
            // on half the container's bottom edge, so a button at x 200 with width 80 gives a
            // centerX of 240.
            int centerX = location[0] + btnLike.getWidth()/2;
            int centerY = llReactionContainer.getBottom()/2;
            int color = itemView.getContext().getResources().getColor(R.color.colorBgSharePanel);
            Utils.animateCircularReveal(llReactionContainer, color, centerX, centerY, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The share title, white text and new icons are set while the like button and
                    // dislike group are invisible, and the counts stay gone until another element
                    // is bound.
                    Utils.animateDisappearing(tvTitle, 350);
                    btnLike.setVisibility(View.INVISIBLE);
                    llDislikeContainer.setVisibility(View.INVISIBLE);
                    tvLikeCounts.setVisibility(View.GONE);
                    tvDislikeCounts.setVisibility(View.GONE);
                    tvTitle.setText(R.string.worth_spread_share_title);
                    tvTitle.setTextColor(Color.WHITE);
                    btnLike.setImageResource(R.drawable.btn_outline_facebook);
                    btnDislike.setImageResource(R.drawable.btn_outline_share);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    Utils.animateAppearing(tvTitle, 350);
                    btnLike.setVisibility(View.VISIBLE);
                    llDislikeContainer.setVisibility(View.VISIBLE);

                    // Both slide in from the right with a bounce, the dislike group starting at 30
                    // px and 5 ms later than the like button's 20 px.
                    showViewTranslation(btnLike, 20f, 10);
                    showViewTranslation(llDislikeContainer, 30f, 15);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } else {
            // In share mode the like button shows the Facebook icon and shares the post there.
            callback.shareToFacebook(post);
        }
    }

    private void handleDislikeClick(final PostAdapter.PostCallback callback, final Post post, View view) {
        if (!isLikeClicked) {
            // The delayed transition animates the layout change caused by hiding the item, before
            // the callback is told.
            TransitionManager.beginDelayedTransition((ViewGroup) itemView);
            itemView.setVisibility(View.GONE);
            callback.onDislikeClick();
        } else {
            callback.sharePost(post);
        }
    }

    private void showViewTranslation(View view, float translateX, long startOffset) {
        TranslateAnimation animation = new TranslateAnimation(
                translateX, 0.0f,
                0.0f, 0.0f);
        animation.setStartOffset(startOffset);
        animation.setDuration(DURATION_TRANSLATION);
        // Keeps the final offset of 0 after the bounce ends.
        animation.setFillAfter(true);
        animation.setInterpolator(new BounceInterpolator());
        view.startAnimation(animation);
    }

    public void bind(final PostAdapter.PostCallback callback, AbstractElement element) {
        // The element must be a WorthSpreadElement, and any other type fails this cast.
        final WorthSpreadElement worthSpreadElement = (WorthSpreadElement) element;
        final Post post = worthSpreadElement.getPost();

        // A holder recycled for another element may still be in share mode or hidden.
        if (boundElement != element) {
            boundElement = element;
            isLikeClicked = false;
            itemView.setVisibility(View.VISIBLE);
            // Restores the prompt look: the placeholder background, the original title and color,
            // the like and dislike icons and the visible counts.
            llReactionContainer.setBackgroundResource(R.drawable.placeholder_layer);
            tvTitle.setText(R.string.worth_spread_title);
            tvTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color));
            btnLike.setImageResource(R.drawable.btn_like);
            btnDislike.setImageResource(R.drawable.btn_dislike);
            tvLikeCounts.setVisibility(View.VISIBLE);
            tvDislikeCounts.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind so the lambdas capture the current callback and
        // post.
        btnLike.setOnClickListener(view -> handleLikeClick(callback, post, view));
        btnDislike.setOnClickListener(view -> handleDislikeClick(callback, post, view));
    }
}

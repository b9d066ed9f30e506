/*
 * Binds one ServerComment into a comment row. That covers the avatar, author, reply target, date,
 * text, like and dislike counts and tints, and the send-status labels. It also hides the reaction
 * and reply buttons on the viewer's own comments and fades the background of a highlighted
 * comment. Click handlers are attached once in the constructor and read the comment field at click
 * time, so they act on whatever apply bound last. The adapter must call setCurrentUserId before
 * apply, and the injected preferences supply the viewer's name and picture for comments whose
 * author id is -1.
 */
package com.veldavio.android.presentation.view.adapter.comments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.veldavio.android.R;
import com.veldavio.android.data.Utils;
import com.veldavio.android.data.network.response.ProfileModel;
import com.veldavio.android.data.network.response.ServerComment;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.core.CoreApplication;
import com.veldavio.android.presentation.util.CircleTransform;

import javax.inject.Inject;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used only to ask for a rebind of this row once its highlight has been cleared.
     */
    private final RecyclerView.Adapter adapter;

    /**
     * Filled by the injection call in the constructor; apply reads the viewer's profile from it.
     */
    @Inject
    Preferences preferences;

    private final ImageView ivCommentAvatar;

    private final TextView tvCommentAuthor;

    private final TextView tvCommentDate;

    private final TextView tvCommentContent;

    private final TextView tvCommentsLikeBtn;

    private final TextView tvCommentsDislikeBtn;

    private final TextView tvCommentsReplyBtn;

    private final TextView tvCommentRetry;

    private final View commentDot1;

    private final View commentDot2;

    private final TextView tvDublicate;

    private final TextView tvSending;

    private TextView tvCommentRecipient;

    private TextView tvCommentNameDateSeparator;


    /**
     * Compared with the comment's author id in apply; it stays 0 until the adapter sets it.
     */
    private long mCurrentUserId;

    private Listener listener;

    /**
     * Set by apply; every click handler reads it, so a click before the first apply passes null.
     */
    private ServerComment comment;


    public CommentViewHolder(View itemView, RecyclerView.Adapter adapter, final Listener listener) {
        super(itemView);

        this.adapter = adapter;

        // Injection runs before any bind, because apply needs preferences.
        CoreApplication.get(itemView.getContext()).appComponent().inject(this);

        this.listener = listener;

        itemView.setOnClickListener(view -> handleClick(listener, view));

        tvCommentsLikeBtn = itemView.findViewById(R.id.tvCommentsLike);
        tvCommentsLikeBtn.setOnClickListener(view -> handleLikeClick(listener, view));

        tvCommentsDislikeBtn = itemView.findViewById(R.id.tvCommentsDislike);
        tvCommentsDislikeBtn.setOnClickListener(view -> handleDislikeClick(listener, view));

        tvCommentsReplyBtn = itemView.findViewById(R.id.tvCommentsReply);
        tvCommentsReplyBtn.setOnClickListener(view -> handleReplyClick(listener, view));

        tvCommentRetry = itemView.findViewById(R.id.tvCommentRetry);
        tvCommentRetry.setOnClickListener(view -> handleRetryClick(listener, view));

        tvCommentRecipient = itemView.findViewById(R.id.tvCommentRecipient);

        commentDot1 = itemView.findViewById(R.id.commentDot1);
        commentDot2 = itemView.findViewById(R.id.commentDot2);

        tvDublicate = itemView.findViewById(R.id.tvDublicate);
        tvSending = itemView.findViewById(R.id.tvSending);

        ivCommentAvatar = itemView.findViewById(R.id.ivCommentAvatar);
        tvCommentAuthor = itemView.findViewById(R.id.tvCommentAuthor);
        tvCommentDate = itemView.findViewById(R.id.tvCommentDate);
        tvCommentContent = itemView.findViewById(R.id.tvCommentContent);
        tvCommentNameDateSeparator = itemView.findViewById(R.id.tvCommentNameDateSeparator);

    }

    private void handleClick(Listener listener, View v) {
        listener.onItemClick(comment);
    }

    /**
     * Fades the row from the hover color to transparent over 1250 ms. It then restores the
     * selector background and clears the highlight. Older platforms skip the fade and do both
     * steps at once.
     */
    private void animateChangingOfBackground(View v, final int pos) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            Context context = itemView.getContext();
            int colorFrom = context.getResources().getColor(R.color.comment_background_hover);
            int colorTo = Color.TRANSPARENT;
            // ArgbEvaluator blends each color channel separately, so the fade passes through the
            // intermediate colors rather than jumping.
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
            colorAnimation.setDuration(1250); // milliseconds
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                public void onAnimationUpdate(ValueAnimator animator) {
                    v.setBackgroundColor((int) animator.getAnimatedValue());
                }
            });
            colorAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    v.setBackgroundResource(R.drawable.item_list_selector_comment);
                    // Clearing the highlight rebinds the row. Apply then takes the non-highlighted
                    // branch, so the fade does not restart.
                    clearSelection(pos);
                }
            });
            colorAnimation.start();
        } else {
            v.setBackgroundResource(R.drawable.item_list_selector_comment);
            clearSelection(pos);
        }
    }

    private void handleLikeClick(Listener listener, View v) {
        listener.onLikeClick(comment);
    }


    /**
     * GONE removes the views from layout, so hidden items leave no gap.
     */
    private void changeVisibility(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void clearSelection(final int pos) {
        // The flag is cleared before the notify; otherwise the rebind would start the animation
        // again.
        comment.setHighlighted(false);
        adapter.notifyItemChanged(getAdapterPosition());
    }

    /**
     * Takes a color resource id, not a color value, and resolves it before tinting.
     */
    private void clearTextViewTint(TextView textView, int color) {
        setTextViewTint(textView, itemView.getContext().getResources().getColor(color));
    }

    private void downloadImage(ImageView imageView, String profilePhoto) {
        // The same default drawable serves as placeholder and error image, and every load is
        // cropped to a circle.
        Glide.with(imageView.getContext()).load(profilePhoto).placeholder(R.drawable.ic_comment_user_profile_photo)
                .error(R.drawable.ic_comment_user_profile_photo).transform(new CircleTransform(imageView.getContext())).into(imageView);
    }

    private void handleDislikeClick(Listener listener, View v) {
        listener.onDisLikeClick(comment);
    }

    private void handleReplyClick(Listener listener, View v) {
        listener.onReplyClick(comment);
    }

    private void handleRetryClick(Listener listener, View v) {
        listener.onRetryClick(comment);
    }

    /**
     * Tints only the left compound drawable and returns early if there is none. The drawable is
     * copied from its constant state and mutated, so the tint does not spread to other views
     * sharing that state. The copy is set back as the start drawable with the other three slots
     * cleared.
     */
    private void setTextViewTint(TextView view, int color) {
        int index = 0; // left
        Drawable[] drawables = view.getCompoundDrawables();
        Drawable drawable = drawables[index];
        if (drawable == null) return;
        Drawable.ConstantState constantState = drawable.getConstantState();
        drawable = DrawableCompat.wrap(constantState == null ? drawable : constantState.newDrawable()).mutate();
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, drawable, null, null, null);
    }

    /**
     * Each label shows only for its own status (duplicate, sending, failed); any other status
     * hides all three.
     */
    private void updateStatus() {

        tvDublicate.setVisibility(comment.getCommentSendingStatus() == ServerComment.CommentSendingStatus.DUPLICATE ? View.VISIBLE : View.GONE);

        tvSending.setVisibility(comment.getCommentSendingStatus() == ServerComment.CommentSendingStatus.SENDING ? View.VISIBLE : View.GONE);

        tvCommentRetry.setVisibility(
                comment.getCommentSendingStatus() == ServerComment.CommentSendingStatus.FAILED ? View.VISIBLE : View.GONE
        );
    }


    /**
     * Must run after setCurrentUserId, because the own-comment check below reads the current user
     * id.
     */
    public void apply(ServerComment comment) {
        this.comment = comment;

        ProfileModel profile = preferences.getProfile();

        // Avatar source, in order: the comment's photo URL if present; else the viewer's picture
        // when the author id is -1; else the default drawable.
        if (!TextUtils.isEmpty(comment.getProfilePhoto())) {

            downloadImage(ivCommentAvatar, comment.getProfilePhoto());
        } else if (comment.getAuthorId() == -1) {
            Glide.with(ivCommentAvatar.getContext()).load(profile.getPictureUrl()).error(R.drawable.ic_comment_user_profile_photo)
                    .transform(new CircleTransform(ivCommentAvatar.getContext())).into(ivCommentAvatar);
        } else {
            Glide.with(ivCommentAvatar.getContext()).load(R.drawable.ic_comment_user_profile_photo).
                    transform(new CircleTransform(ivCommentAvatar.getContext())).into(ivCommentAvatar);
        }

        updateStatus();

        if (comment.getAuthorId() == -1) {
            // Author id -1 marks the viewer's own comment, so the profile name is used and a null
            // name becomes an empty string.
            tvCommentAuthor.setText(profile.getName() == null ? "" : profile.getName());
        } else {
            tvCommentAuthor.setText(comment.getAuthorName());
        }

        // The reply target and its separator are shown only for a positive recipient id; 0 or a
        // negative id hides both.
        if (this.comment.getRecipientCommentId() != 0 && this.comment.getRecipientCommentId() > 0) {

            changeVisibility(true, tvCommentRecipient, tvCommentNameDateSeparator);

            tvCommentRecipient.setText(itemView.getContext().getString(R.string.comments_recipient_to, this.comment.getRecipientName()));

        } else {
            changeVisibility(false, tvCommentRecipient, tvCommentNameDateSeparator);
        }

        tvCommentDate.setText(Utils.getRelativeDateTimeString(Utils.getDate(comment.getCommentDate())));
        tvCommentContent.setText(comment.getContent());

        // A count of 0 shows no number. For example, 3 likes fill the comment_like format with 3,
        // while 0 likes leave the text empty.
        if (this.comment.getPositive() != 0) {
            tvCommentsLikeBtn.setText(itemView.getContext().getString(R.string.comment_like, this.comment.getPositive()));
        } else {
            tvCommentsLikeBtn.setText("");
        }

        if (this.comment.getNegative() != 0) {
            tvCommentsDislikeBtn.setText(itemView.getContext().getString(R.string.comment_dislike, this.comment.getNegative()));
        } else {
            tvCommentsDislikeBtn.setText("");
        }

        // Only the reacted button is tinted, and the other is reset, so a recycled row carries no
        // old tint.
        if (this.comment.getCommentReactionStatus() == ServerComment.CommentReactionStatus.POSITIVE) {
            setTextViewTint(tvCommentsLikeBtn, itemView.getContext().getResources().getColor(R.color.comment_liked));
            clearTextViewTint(tvCommentsDislikeBtn, R.color.dark_grey);
        } else if (this.comment.getCommentReactionStatus() == ServerComment.CommentReactionStatus.NEGATIVE) {
            clearTextViewTint(tvCommentsLikeBtn, android.R.color.black);
            setTextViewTint(tvCommentsDislikeBtn, itemView.getContext().getResources().getColor(R.color.comment_disliked));
        } else {
            clearTextViewTint(tvCommentsLikeBtn, android.R.color.black);
            clearTextViewTint(tvCommentsDislikeBtn, R.color.dark_grey);
        }

        // On the viewer's own comments the reaction and reply buttons and their dots are hidden;
        // otherwise all five are shown again for a recycled row.
        if (this.comment.getAuthorId() == mCurrentUserId) {
            changeVisibility(false, tvCommentsLikeBtn, tvCommentsDislikeBtn, tvCommentsReplyBtn, commentDot1, commentDot2);
        } else {
            changeVisibility(true, tvCommentsLikeBtn, tvCommentsDislikeBtn, tvCommentsReplyBtn, commentDot1, commentDot2);
        }

        if (this.comment.isHighlighted()) {
            animateChangingOfBackground(itemView, getAdapterPosition());
        } else {
            // Resetting the background here keeps a recycled row from keeping a color left by an
            // earlier fade.
            itemView.setBackgroundResource(R.drawable.item_list_selector_comment);
        }
    }


    public void setCurrentUserId(long currentUserId) {
        this.mCurrentUserId = currentUserId;
    }
}

/*
 * Shows a tweet by replacing all children of the item view, which must be a ViewGroup, with a new
 * TweetView in the TwitterLightCustom style.
 */
package com.veldavio.android.presentation.view_holders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.TwitterElement;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TweetView;

public class TwitterViewHolder extends RecyclerView.ViewHolder {
    public TwitterViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(AbstractElement element) {
        TwitterElement twitterElement = (TwitterElement) element;
        Tweet tweet = twitterElement.getTweet();
        // A null tweet returns before anything is cleared, so a recycled item keeps showing its
        // previous content.
        if (tweet == null) return;
        ViewGroup parent = (ViewGroup) itemView;
        parent.removeAllViews();
        TweetView tweetView = new TweetView(itemView.getContext(), tweet, R.style.TwitterLightCustom);
        parent.addView(tweetView);
    }
}

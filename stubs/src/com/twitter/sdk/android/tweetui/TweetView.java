// Stand-in for Twitter Kit's TweetView: the tweet's author and text, styled by the given theme.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.twitter.sdk.android.core.models.Tweet;

/**
 * Shows author and text; the real TweetView also draws avatar, media, timestamp.
 */
public class TweetView extends LinearLayout {
    public TweetView(Context context, Tweet tweet, int styleResId) {
        super(new ContextThemeWrapper(context, styleResId));
        setOrientation(VERTICAL);
        TextView author = new TextView(getContext());
        author.setTypeface(Typeface.DEFAULT_BOLD);
        if (tweet.user != null) author.setText(tweet.user.name + " @" + tweet.user.screenName);
        TextView text = new TextView(getContext());
        text.setText(tweet.text);
        addView(author);
        addView(text);
    }
}

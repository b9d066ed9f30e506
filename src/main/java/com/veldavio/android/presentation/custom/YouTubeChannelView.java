/*
 * Text row showing the channel promotion string, with its dependencies injected from the
 * application component during construction. getVideoId returns the stored video id, which starts
 * as an empty string.
 */
package com.veldavio.android.presentation.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.veldavio.android.R;
import com.veldavio.android.data.repository.RemoteConfigDataRepository;
import com.veldavio.android.presentation.core.CoreApplication;

import javax.inject.Inject;

/**
 * Feed row that promotes the channel; it holds the id of the video a tap opens.
 */
public class YouTubeChannelView extends AppCompatTextView {

    @Inject
    RemoteConfigDataRepository remoteConfigDataRepository;

    private String videoId = "";

    public YouTubeChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection happens inside the constructor, so remoteConfigDataRepository is set before
        // any caller can reach the view.
        CoreApplication.get(context).appComponent().inject(this);
        setText(R.string.youtube_channel_view);
    }

    public String getVideoId() {
        return videoId;
    }
}

/*
 * Holds a YouTubeChannelView row and forwards clicks on it to a listener as a video id string.
 * Each bind replaces the view's click handler.
 */
package com.veldavio.android.presentation.view.adapter.feed.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.presentation.custom.YouTubeChannelView;

public class YouTubeChannelVH extends RecyclerView.ViewHolder {
    private YouTubeChannelView youTubeChannelView;
    private YouTubeChannelListener youTubeChannelListener;

    public YouTubeChannelVH(View view) {
        super(view);
        youTubeChannelView = view.findViewById(R.id.youtube_channel);
    }

    /**
     * A null listener leaves clicks with no effect.
     */
    public void bind(YouTubeChannelListener youTubeChannelListener) {
        youTubeChannelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read when the click happens, not at bind time, so it reflects the
                // view's current content.
                String videoId = youTubeChannelView.getVideoId();
                // Clicks with an empty id are dropped.
                if (youTubeChannelListener != null && !videoId.isEmpty()) {
                    youTubeChannelListener.onYouTubeChannelClick(videoId);
                }
            }
        });
    }

    public interface YouTubeChannelListener {
        void onYouTubeChannelClick(String channelId);
    }
}

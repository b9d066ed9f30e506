/*
 * Video preview built in code as three layers: a center-cropped black image, a translucent title
 * bar on top, and a centered play glyph. setVideoData stores the link and size, makes a tap open
 * the link, and starts an async YouTubeApi lookup whose result fills the title and loads the
 * thumbnail with Glide. onMeasure uses the stored width and height to give the view the video's
 * aspect ratio.
 */
package com.veldavio.android.presentation.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veldavio.android.data.entity.YouTubeVideo;
import com.veldavio.android.data.network.api.YouTubeApi;
import com.veldavio.android.presentation.core.CoreApplication;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Preview of an embedded video: its thumbnail and title from the oEmbed service, sized to the
 * video's aspect ratio; a tap opens the video.
 */
public class YouTubeThumbnailView extends FrameLayout {

    @Inject
    YouTubeApi youTubeApi;

    private final ImageView ivPreview;
    private final TextView tvTitle;
    private String url;
    /**
     * Zero or negative width or height turns the aspect sizing off, and onMeasure then uses the
     * parent's spec unchanged.
     */
    private int videoWidth;
    private int videoHeight;

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CoreApplication.get(context).appComponent().inject(this);
        ivPreview = new ImageView(context);
        ivPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivPreview.setBackgroundColor(Color.BLACK);
        addView(ivPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        // ARGB color: 0x99 alpha over black, so the image shows through under the title.
        tvTitle.setBackgroundColor(0x99000000);
        // Padding is in raw pixels, not dp.
        tvTitle.setPadding(16, 8, 16, 8);
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        TextView tvPlay = new TextView(context);
        tvPlay.setText("\u25B6");
        tvPlay.setTextColor(Color.WHITE);
        tvPlay.setTextSize(48f);
        addView(tvPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setVideoData(String url, int width, int height) {
        this.url = url;
        videoWidth = width;
        videoHeight = height;
        // Clears any title from earlier data so a reused view does not show the old video's title
        // while the new one loads.
        tvTitle.setText(null);
        // FLAG_ACTIVITY_NEW_TASK lets the link open even when the view's context is not an
        // Activity.
        setOnClickListener(v -> getContext().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        // Forces a new measure so the new width and height ratio takes effect.
        requestLayout();
        youTubeApi.getVideoInfo(url).enqueue(new Callback<YouTubeVideo>() {
            @Override
            public void onResponse(Call<YouTubeVideo> call, Response<YouTubeVideo> response) {
                YouTubeVideo video = response.body();
                // Drops empty bodies and stale replies: if setVideoData was called again with
                // another url before this reply arrived, the field no longer matches the captured
                // url and the result is ignored.
                if (video == null || !url.equals(YouTubeThumbnailView.this.url)) return;
                // Posts to the main looper so the view updates run on the UI thread whichever
                // thread delivers the callback.
                new Handler(Looper.getMainLooper()).post(() -> {
                    tvTitle.setText(video.getTitle());
                    Glide.with(getContext()).load(video.getThumbnailUrl()).into(ivPreview);
                });
            }

            @Override
            public void onFailure(Call<YouTubeVideo> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth > 0 && videoHeight > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height = width × videoHeight / videoWidth in integer math; for example, 1080 wide
            // with a 640×360 video gives 1080 × 360 / 640 = 607 (truncated from 607.5), fixed as
            // EXACTLY.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * videoHeight / videoWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * Plays a video page in a web view that can go fullscreen by moving the video into a container the
 * host supplies through the post callback. A bind loads the page only when nothing has loaded yet
 * or the element differs by reference from the last one; otherwise it just records the newest
 * callback. Entering fullscreen sets window flags, dims the system UI and lets orientation follow
 * the sensor. Leaving reverses these and restores the orientation saved on entry.
 */
package com.veldavio.android.presentation.view_holders;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.NurTvElement;
import com.veldavio.android.presentation.custom.VideoEnabledWebChromeClient;
import com.veldavio.android.presentation.custom.VideoEnabledWebView;
import com.veldavio.android.presentation.view.adapter.PostAdapter;

import ua.insomnia.kenya.newsi.R;

public class NurTvViewHolder extends RecyclerView.ViewHolder {

    private VideoEnabledWebView mWebView;
    private ProgressBar mPageLoadProgressbar;
    private RelativeLayout nonVideoLayout;
    private NurTvElement nurTvElement;

    /**
     * Set after a bind so that rebinding the same element keeps the current page loaded instead of
     * restarting the video; another element loads its own page.
     */
    private boolean isPlaying = false;
    private VideoEnabledWebChromeClient webChromeClient;
    /**
     * Reassigned on every bind, even when the page is kept, so fullscreen toggles act on the most
     * recently supplied callback.
     */
    private PostAdapter.PostCallback postCallback;

    public NurTvViewHolder(View itemView) {
        super(itemView);
        nonVideoLayout = itemView.findViewById(R.id.nonVideoLayout);
        mWebView = itemView.findViewById(R.id.videoWebView);
        mPageLoadProgressbar = itemView.findViewById(R.id.pbLoader);
        mPageLoadProgressbar.setIndeterminate(true);
    }

    public void bind(PostAdapter.PostCallback callback, AbstractElement element) {
        postCallback = callback;
        if (!isPlaying || nurTvElement != element) {
            nurTvElement = (NurTvElement) element;
            String videoUrl = nurTvElement.getUrl();

            mPageLoadProgressbar = new ProgressBar(itemView.getContext());
            mPageLoadProgressbar.setIndeterminate(true);

            // Host container that receives the video in fullscreen; the toggle callback captures
            // this one, so it keeps using it after later binds of the same element.
            ViewGroup videoLayout = callback.getVideoLayout();

            View loadingView = LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.view_loading_video, null);

            // Its empty onProgressChanged override drops progress updates without calling the
            // parent's handling.
            webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, mWebView) {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                }
            };
            webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
                // Orientation requested just before the last fullscreen entry, restored on exit;
                // it keeps Java's default int value if exit comes without an entry.
                int lastScreenOrientation;

                @Override
                public void toggledFullscreen(boolean fullscreen) {
                    if (postCallback != null) {
                        if (fullscreen) {
                            WindowManager.LayoutParams attrs = postCallback.getAttributes();
                            // Flags are OR-ed in so the window's other flags stay as they were;
                            // the exit branch masks out only these two.
                            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            postCallback.setAttributes(attrs);
                            postCallback.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                            lastScreenOrientation = postCallback.getRequestedOrientation();
                            postCallback.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            videoLayout.setVisibility(View.VISIBLE);
                        } else {
                            WindowManager.LayoutParams attrs = postCallback.getAttributes();
                            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            postCallback.setAttributes(attrs);
                            postCallback.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                            postCallback.setRequestedOrientation(lastScreenOrientation);
                            videoLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

            mWebView.setWebChromeClient(webChromeClient);
            // Page start and finish only reach the parent handlers; this client matters for its
            // link handling.
            mWebView.setWebViewClient(new BasicWebViewClient());
            mWebView.loadUrl(videoUrl);
            isPlaying = true;
        }
    }

    private class BasicWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        /**
         * Loads every requested URL into this same web view itself and returns true to tell the
         * web view the load is already handled.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Pauses playback through the custom web view; bind need not have run first, since the view is
     * found in the constructor.
     */
    public void pausePlayer(){
        mWebView.pauseNurTv();
    }

}

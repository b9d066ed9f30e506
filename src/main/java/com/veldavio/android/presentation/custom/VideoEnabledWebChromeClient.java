/*
 * WebChromeClient that shows a page's fullscreen video. When the page enters fullscreen, it hides
 * the normal layout, places the video view in the given container and tells an optional listener.
 * When the page leaves fullscreen, it undoes those steps in reverse, signals the WebView through
 * its callback, and tells the listener again. isVideoFullscreen, videoView and videoViewCallback
 * hold the state between the two calls.
 */
package com.veldavio.android.presentation.custom;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Chrome client that moves a page's fullscreen video into the given video view and back, hiding
 * the normal content meanwhile.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    /**
     * Notified with true after the video is shown and with false after it is removed, so the host
     * can, for example, toggle system bars.
     */
    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;
    private final VideoEnabledWebView webView;

    /**
     * True only between onShowCustomView and the matching onHideCustomView; the hide path checks
     * it to ignore a hide that has no show before it.
     */
    private boolean isVideoFullscreen;
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView,
                                       View loadingView, VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        isVideoFullscreen = true;
        videoView = view;
        videoViewCallback = callback;
        // INVISIBLE rather than GONE keeps the normal layout's size, so nothing reflows while the
        // video is shown.
        activityNonVideoView.setVisibility(View.INVISIBLE);
        // The video fills the container whatever its own size.
        activityVideoView.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
        // webView is optional; without it, the page is not asked to report when the video ends.
        if (webView != null) {
            // Lets the page report the end of an HTML5 video through the web view's bridge.
            webView.loadUrl("javascript:(function(){var v=document.getElementsByTagName('video')[0];"
                    + "if(v)v.addEventListener('ended',function(){_VideoEnabledWebView.notifyVideoEnd();});})()");
        }
        // The listener runs last, after the views are already switched.
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        // Ignores repeated hide calls so that views and callbacks are torn down only once.
        if (!isVideoFullscreen) return;
        isVideoFullscreen = false;
        activityVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.removeView(videoView);
        activityNonVideoView.setVisibility(View.VISIBLE);
        if (videoViewCallback != null) {
            // Tells the WebView the custom view is gone so it can return to inline playback.
            videoViewCallback.onCustomViewHidden();
        }
        // Drops references to the old video view and callback so they are not reused or kept alive
        // until the next show.
        videoView = null;
        videoViewCallback = null;
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // With no loading view supplied, the default from WebChromeClient is used.
        if (loadingView == null) return super.getVideoLoadingProgressView();
        // The loading view is made visible each time it is requested, because the client may have
        // hidden it earlier.
        loadingView.setVisibility(View.VISIBLE);
        return loadingView;
    }
}

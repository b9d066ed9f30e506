/*
 * A WebView that tracks whether its embedded video is playing and reports starts and stops to a
 * PostCallback. The page reports player state through a bridge object registered as a JavaScript
 * interface, and the inner YoutubeListener turns those reports into the per-view isPlaying flag, a
 * static counter shared by every instance, and start/stop events posted to the view's thread. Each
 * overridden load method registers the two JavaScript interfaces once, before loading. pause,
 * pauseNurTv and play drive the page by loading javascript: URLs, which loadUrl keeps from
 * replacing the saved video URL.
 */
package com.veldavio.android.presentation.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.veldavio.android.presentation.custom.youtube.JLog;
import com.veldavio.android.presentation.custom.youtube.QualsonBridge;
import com.veldavio.android.presentation.custom.youtube.SimpleYoutubeListener;
import com.veldavio.android.presentation.view.adapter.PostAdapter;

import java.util.Map;

public class VideoEnabledWebView extends WebView {

    private boolean isPlayStarted = false;
    /**
     * Per-view flag, set from bridge PLAYING/PAUSED reports and directly by pause, pauseNurTv and
     * play; isPlaying() also requires the shared counter to be above zero.
     */
    private boolean isPlaying = false;
    /**
     * Kept only when setWebChromeClient receives this subtype and null otherwise; both fullscreen
     * checks and the script-triggered hide go through it.
     */
    private VideoEnabledWebChromeClient videoEnabledWebChromeClient;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Number of web views currently playing a video
    private static volatile int videoPlayingCounter = 0;

    /**
     * Static, so the value covers all instances; every decrement is guarded at zero, so the count
     * never goes negative.
     */
    public static int getVideoPlayingCounter() {
        return videoPlayingCounter;
    }

    /**
     * Built at field initialisation and exposed to the page as "QualsonInterface", so its state
     * reports reach YoutubeListener.
     */
    private QualsonBridge bridge = new QualsonBridge(new YoutubeListener());

    private class YoutubeListener extends SimpleYoutubeListener {

        /**
         * Sends the stop event before lowering the shared count; it only runs for a PAUSED report
         * that arrives while isPlaying was true.
         */
        private void notifyPlayStopped() {
            sendStopVideoEvent();
            if (videoPlayingCounter > 0) videoPlayingCounter--;
        }

        private void notifyPlayStarted() {
            sendStartVideoEvent();
        }

        @Override
        public void onStateChange(QualsonBridge.STATE state) {
            // The start event is sent once on every PLAYING report (posted for the first one after
            // a stop), but the counter rises only on that first one, so one view counts at most once.
            if (state == QualsonBridge.STATE.PLAYING) {
                // Example: PLAYING, PLAYING, PAUSED raises the counter once, sends two start
                // events, then one stop event and lowers the counter once.
                if (!isPlaying) {
                    isPlaying = true;
                    videoPlayingCounter++;
                    post(() -> notifyPlayStarted());

                } else {
                    sendStartVideoEvent();
                }
            }

            if (state == QualsonBridge.STATE.PAUSED) {
                // Because pause() and pauseNurTv() clear isPlaying before their script runs, a
                // PAUSED report caused by them sends no stop event and leaves the counter as it
                // is.
                if (isPlaying)
                    post(() -> notifyPlayStopped());

                isPlaying = false;
            }
        }
    }

    public class JavascriptInterface {

        @android.webkit.JavascriptInterface
        public void notifyVideoEnd() {

            Log.d("___", "GOT IT");

            // JavaScript interface methods run on a WebView background thread, so the chrome
            // client is only touched after posting to the main looper.
            Handler mainHandler = new Handler(Looper.getMainLooper());

            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    if (videoEnabledWebChromeClient != null) {
                        videoEnabledWebChromeClient.onHideCustomView();
                    }
                }
            };

            mainHandler.post(runnable);
        }
    }

    private boolean addedJavascriptInterface = false;

    /**
     * The flag makes each view register both objects only once; registered objects become visible
     * to the page from the next load, so this runs before each super load.
     */
    private void addJavascriptInterface() {
        if (!addedJavascriptInterface) {
            addJavascriptInterface(new JavascriptInterface(), "_VideoEnabledWebView");
            addJavascriptInterface(bridge, "QualsonInterface");
            addedJavascriptInterface = true;
        }
    }


    @Override
    public void loadData(String data, String mimeType, String encoding) {
        addJavascriptInterface();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        addJavascriptInterface();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }


    @Override
    public void loadUrl(String url) {
        // Saved as the URL passed with start events; script calls from pause and play also pass
        // through here and leave it.
        if (url == null || !url.startsWith("javascript:")) this.videoUrl = url;
        addJavascriptInterface();
        super.loadUrl(url);
    }


    private String videoUrl = null;

    /**
     * Lowers the shared count and clears isPlayStarted but leaves isPlaying as it is.
     */
    public void onComplete() {
        isPlayStarted = false;
        if (videoPlayingCounter > 0) videoPlayingCounter--;
    }

    public boolean isPlaying() {
        return isPlaying && videoPlayingCounter > 0;
    }

    private PostAdapter.PostCallback playClickListener;

    public void setPlayClickListener(PostAdapter.PostCallback playClickListener) {
        this.playClickListener = playClickListener;
    }

    /**
     * Passes the last non-script URL given to loadUrl, which is null if content was loaded only
     * through loadData.
     */
    private void sendStartVideoEvent() {
        if (playClickListener != null) {
            playClickListener.onStartVideoClick(videoUrl);
        }
    }

    private void sendStopVideoEvent() {
        if (playClickListener != null) {
            playClickListener.onStopVideoClick();
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isPlayStarted = true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        addJavascriptInterface();
        super.loadUrl(url, additionalHttpHeaders);
    }

    public void pause() {
        JLog.d("pause");
        isPlaying = false;
        loadUrl("javascript:onVideoPause()");
    }

    public void pauseNurTv() {
        isPlaying = false;
        loadUrl("javascript:onPlayerPause()");
    }

    /**
     * Setting isPlaying first means the next PLAYING report takes the else branch, sending a start
     * event without raising the counter.
     */
    public void play() {
        isPlaying = true;
        loadUrl("javascript:onVideoPlay()");
    }

    private long postId;

    public void setPostId(long postId) {
        this.postId = postId;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Script must run for the bridge and the pause and play calls to work, so it is enabled
        // whenever a chrome client is set.
        getSettings().setJavaScriptEnabled(true);
        if (client instanceof VideoEnabledWebChromeClient) {
            videoEnabledWebChromeClient = (VideoEnabledWebChromeClient) client;
        }
        super.setWebChromeClient(client);
    }

    public boolean isVideoFullscreen() {
        return videoEnabledWebChromeClient != null && videoEnabledWebChromeClient.isVideoFullscreen();
    }
}

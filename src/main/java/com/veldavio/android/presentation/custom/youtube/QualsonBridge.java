/*
 * Receives player events from JavaScript running in a WebView, through methods marked
 * @JavascriptInterface, and passes them to an optional YouTubeListener. Times arrive as strings
 * and are parsed to doubles before they are passed on. State names are mapped to the STATE enum,
 * and the result is kept between calls. Every callback except the two time callbacks writes a JLog
 * line before it passes the event on.
 */
package com.veldavio.android.presentation.custom.youtube;

import android.webkit.JavascriptInterface;

public class QualsonBridge {

    public enum STATE {UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, CUED, NONE}

    private final YouTubeListener youTubeListener;
    /**
     * Holds the last recognised player state. It is null until the first known name arrives and
     * does not change when an unknown name comes in.
     */
    private STATE state;

    public QualsonBridge(YouTubeListener youTubeListener) {
        this.youTubeListener = youTubeListener;
    }

    @JavascriptInterface
    public void currentSeconds(String seconds) {
        // Double.parseDouble throws on text that is not a number, such as "abc", so the listener
        // is not called in that case.
        if (youTubeListener != null)
            youTubeListener.onCurrentSecond(Double.parseDouble(seconds));
    }

    @JavascriptInterface
    public void duration(String seconds) {
        if (youTubeListener != null)
            youTubeListener.onDuration(Double.parseDouble(seconds));
    }

    @JavascriptInterface
    public void logs(String message) {
        JLog.d("logs(" + message + ")");

        if (youTubeListener != null)
            youTubeListener.logs(message);
    }

    @JavascriptInterface
    public void onApiChange(String message) {
        JLog.d("onApiChange(" + message + ")");

        if (youTubeListener != null)
            youTubeListener.onApiChange(message);
    }

    @JavascriptInterface
    public void onError(String error) {
        JLog.e("onError(" + error + ")");

        if (youTubeListener != null)
            youTubeListener.onError(error);
    }

    @JavascriptInterface
    public void onPlaybackQualityChange(String message) {
        JLog.d("onPlaybackQualityChange(" + message + ")");

        if (youTubeListener != null)
            youTubeListener.onPlaybackQualityChange(message);
    }

    @JavascriptInterface
    public void onPlaybackRateChange(String message) {
        JLog.d("onPlaybackRateChange(" + message + ")");

        if (youTubeListener != null)
            youTubeListener.onPlaybackRateChange(message);
    }

    @JavascriptInterface
    public void onReady(String message) {
        JLog.d("onReady(" + message + ")");

        // Logs the message text but does not pass it on, because the listener's onReady takes no
        // argument.
        if (youTubeListener != null)
            youTubeListener.onReady();
    }

    @JavascriptInterface
    public void onStateChange(String message) {
        JLog.d("onStateChange(" + message + ")");

        // Matching ignores case, so "playing" and "PLAYING" both give PLAYING.
        if ("UNSTARTED".equalsIgnoreCase(message)) {
            state = STATE.UNSTARTED;
        } else if ("ENDED".equalsIgnoreCase(message)) {
            state = STATE.ENDED;
        } else if ("PLAYING".equalsIgnoreCase(message)) {
            state = STATE.PLAYING;
        } else if ("PAUSED".equalsIgnoreCase(message)) {
            state = STATE.PAUSED;
        } else if ("BUFFERING".equalsIgnoreCase(message)) {
            state = STATE.BUFFERING;
        } else if ("CUED".equalsIgnoreCase(message)) {
            state = STATE.CUED;
        }

        // When the name is unknown, the listener gets the previous state again, or null if nothing
        // has matched yet. NONE is never set here.
        if (youTubeListener != null)
            youTubeListener.onStateChange(state);
    }
}

package com.veldavio.android.presentation.custom.youtube;

/**
 * Implements every YouTubeListener callback as an empty method, so a subclass can override only
 * the events it needs. Any callback the subclass does not override does nothing when the bridge
 * calls it.
 */
public class SimpleYoutubeListener implements YouTubeListener {
    @Override
    public void onCurrentSecond(double second) {

    }

    @Override
    public void onDuration(double duration) {

    }

    @Override
    public void logs(String message) {

    }

    @Override
    public void onApiChange(String message) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onPlaybackQualityChange(String quality) {

    }

    @Override
    public void onPlaybackRateChange(String message) {

    }

    @Override
    public void onReady() {

    }

    @Override
    public void onStateChange(QualsonBridge.STATE state) {

    }
}

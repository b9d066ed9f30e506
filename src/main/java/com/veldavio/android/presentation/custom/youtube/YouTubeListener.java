package com.veldavio.android.presentation.custom.youtube;

/**
 * Callbacks for player events: times in seconds as doubles, other details as message strings, and
 * the player state as a QualsonBridge.STATE value.
 */
public interface YouTubeListener {

    void onCurrentSecond(double second);

    void onDuration(double duration);

    void logs(String message);

    void onApiChange(String message);

    void onError(String error);

    void onPlaybackQualityChange(String quality);

    void onPlaybackRateChange(String message);

    void onReady();

    void onStateChange(QualsonBridge.STATE state);

}

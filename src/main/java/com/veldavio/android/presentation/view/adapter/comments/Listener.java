/*
 * Callback contract a comments list uses to report reply, like, dislike, retry and item taps, each
 * carrying the tapped ServerComment.
 */
package com.veldavio.android.presentation.view.adapter.comments;

import com.veldavio.android.data.network.response.ServerComment;

public interface Listener {
    void onReplyClick(ServerComment comment);
    void onDisLikeClick(ServerComment comment);
    void onLikeClick(ServerComment comment);
    void onRetryClick(ServerComment comment);
    void onItemClick(ServerComment comment);
}

/*
 * Shows an embedded video as a thumbnail. bind stores the element, parses its width and height
 * strings, and passes them with the source to YouTubeThumbnailView.
 */
package com.veldavio.android.presentation.view_holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.IframeElement;
import com.veldavio.android.presentation.custom.VideoEnabledWebView;
import com.veldavio.android.presentation.custom.YouTubeThumbnailView;
import com.veldavio.android.presentation.view.adapter.PostAdapter;

public class YouTubeViewHolder extends RecyclerView.ViewHolder {
    private VideoEnabledWebView mWebView;
    private YouTubeThumbnailView thumbnail;
    private IframeElement iframeElement;

    public YouTubeViewHolder(View itemView) {
        super(itemView);
        // The thumbnail is looked up once here and reused for every element bound to this holder.
        thumbnail = itemView.findViewById(R.id.ivThumbnail);
    }

    public void bind(final PostAdapter.PostCallback callback, AbstractElement element) {
        iframeElement = (IframeElement) element;
        // Integer.parseInt throws NumberFormatException on null, empty or non-numeric text, so
        // both sizes must be plain integer strings.
        int width = Integer.parseInt(iframeElement.getmWidth());
        int height = Integer.parseInt(iframeElement.getmHeight());
        thumbnail.setVideoData(iframeElement.getmSrc(), width, height);
    }
}

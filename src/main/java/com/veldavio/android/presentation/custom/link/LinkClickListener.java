/*
 * Receives a tapped link, either as a raw URL or as a post id.
 */
package com.veldavio.android.presentation.custom.link;

public interface LinkClickListener {

    void openLink(String url);

    void openLinkPost(long id);
}

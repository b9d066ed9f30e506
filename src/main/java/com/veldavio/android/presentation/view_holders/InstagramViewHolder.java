/*
 * Renders an Instagram post as an embedded page in a WebView, keeping a placeholder frame visible
 * until loading finishes. Each bind builds the embed markup from the element's id and turns on
 * JavaScript so the platform embed script can run. It then loads the page and installs a chrome
 * client that swaps the placeholder for the web view at full progress.
 */
package com.veldavio.android.presentation.view_holders;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.InstagramElement;
import com.veldavio.android.presentation.view.adapter.PostAdapter;

public class InstagramViewHolder extends RecyclerView.ViewHolder {

    private WebView wvInstagram;
    private FrameLayout flPlaceholder;

    public InstagramViewHolder(View itemView) {
        super(itemView);

        wvInstagram = itemView.findViewById(R.id.wvInstagram);
        flPlaceholder = itemView.findViewById(R.id.flPlaceholder);
    }

    public void bind(PostAdapter.PostCallback callback, AbstractElement element, boolean shouldBind) {

        InstagramElement instagramElement = (InstagramElement) element;

        // The id is HTML-encoded before it goes into the href attribute, so a quote or angle
        // bracket in it cannot end the attribute early.
        String html = "<!doctype html>\n" +
                "<html lang=\"en\">\n" +
                "<body>\n" +
                "<blockquote class=\"instagram-media\" data-instgrm-captioned data-instgrm-version=\"9\" >\n" +
                "    <a href=\"https://www.instagram.com/p/" + TextUtils.htmlEncode(String.valueOf(instagramElement.getmId())) + "/embed/captioned/\"></a>\n" +
                "</blockquote>\n" +
                "<script async defer src=\"https://platform.instagram.com/en_US/embeds.js\"></script>\n" +
                "</body>\n" +
                "</html>";

        wvInstagram.getSettings().setJavaScriptEnabled(true);
        wvInstagram.getSettings().setAppCacheEnabled(true);
        wvInstagram.loadData(html, "text/html", null);

        // A new client replaces the previous one on every bind, so a recycled holder reacts only
        // to the progress of its latest page.
        wvInstagram.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                if (newProgress == 100) {
                    flPlaceholder.setVisibility(View.GONE);
                    wvInstagram.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}

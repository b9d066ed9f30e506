package com.veldavio.android.presentation.view_holders;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.IframeElement;
import com.veldavio.android.presentation.view.adapter.PostAdapter;

/**
 * Renders a social embed by building a small HTML page in a WebView.
 */
public class FacebookViewHolder extends RecyclerView.ViewHolder {

    private WebView mWebView;
    private IframeElement iframeElement;
    /**
     * Set after a bind so that rebinding the same element does not reload the page; another
     * element loads its own page.
     */
    private boolean isLoaded = false;

    public FacebookViewHolder(View itemView) {
        super(itemView);
        mWebView = itemView.findViewById(R.id.wvFacebook);
    }

    public void bind(PostAdapter.PostCallback callback, AbstractElement element) {
        if (!isLoaded || iframeElement != element) {
            iframeElement = (IframeElement) element;
            String src = iframeElement.getmSrc();
            // Everything after the first "href=" is taken as the link; a source without "href="
            // has none.
            String[] parts = src.split("href=");
            String link = parts.length > 1 ? parts[1] : null;

            if (link != null && !link.isEmpty()) {
                // The embed type and link are HTML-encoded before going into attribute values.
                String html = "<html>\n" +
                        "  <title>My Website</title>\n" +
                        "<body>\n" +
                        "  <script src=\"//connect.facebook.net/en_US/sdk.js#xfbml=1&amp;version=v2.5\" \n" +
                        "      async></script>  \n" +
                        "  <div class=\"" + TextUtils.htmlEncode(String.valueOf(iframeElement.getFacebookType())) + "\" \n" +
                        "      data-href=\"" + TextUtils.htmlEncode(link) + "\"\n" +
                        "      data-width=\"500\"></div>\n" +
                        "</body>\n" +
                        "</html>";
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.getSettings().setAppCacheEnabled(true);
                // A base URL is given so the protocol-relative script source resolves to https.
                mWebView.loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null);
            }
            // Marked loaded even when the link was empty, so an empty source is not retried.
            isLoaded = true;
        }
    }
}

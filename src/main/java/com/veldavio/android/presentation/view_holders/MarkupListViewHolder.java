package com.veldavio.android.presentation.view_holders;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.MarkupListElement;

/**
 * Renders a prebuilt HTML list fragment supplied by the element.
 */
public class MarkupListViewHolder extends RecyclerView.ViewHolder {
    private WebView webView;

    public MarkupListViewHolder(View itemView) {
        super(itemView);
        webView = itemView.findViewById(R.id.wvMarkupList);
    }

    public void bind(AbstractElement element) {
        MarkupListElement markupElement = (MarkupListElement) element;
        // Loaded as it is, so a percent sign or hash mark in the list is not read as an escape.
        webView.loadDataWithBaseURL(null, markupElement.getMarkupListHtml(), "text/html", "UTF-8", null);
    }
}

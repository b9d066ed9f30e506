/*
 * Shows a quote element's HTML as styled text in one TextView, sized from the quote dimension
 * times the callback's scale and passed through the shared paragraph trim.
 */
package com.veldavio.android.presentation.view_holders;

import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.QuoteElement;
import com.veldavio.android.presentation.util.Utils;
import com.veldavio.android.presentation.view.adapter.PostAdapter;

public class QuoteViewHolder extends RecyclerView.ViewHolder {

    private TextView tvQuote;

    public QuoteViewHolder(View itemView) {
        super(itemView);

        tvQuote = itemView.findViewById(R.id.tvQuote);
    }

    public void bind(PostAdapter.PostCallback callback, AbstractElement element) {
        QuoteElement quoteElement = (QuoteElement) element;

        int textSize = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.post_quote_text_size);
        // The callback must not be null here, since its scale is read directly; 36 px at scale 1.2
        // truncates from 43.2 to 43.
        int scaledSize = (int) (textSize * callback.getScale());

        tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize);

        Spanned spanned = Html.fromHtml(quoteElement.getText());
        tvQuote.setText(Utils.trimHtmlParagraph(spanned));
    }
}

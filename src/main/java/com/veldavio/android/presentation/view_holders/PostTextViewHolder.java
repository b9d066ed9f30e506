/*
 * Renders one text element of a post into a TextView at the base text size times the callback's
 * scale. Bind parses the element's HTML, prefixing list items with a bullet, and setProperties
 * then restyles the result by the element's own tag. It either changes the typeface or wraps the
 * text in that tag and parses it again. Text containing "href" is parsed again from its raw source
 * instead. The element field is set by bind and read by the helpers, so they must run after it.
 */
package com.veldavio.android.presentation.view_holders;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.TextElement;
import com.veldavio.android.presentation.custom.link.MovementCheck;
import com.veldavio.android.presentation.util.Utils;
import com.veldavio.android.presentation.view.adapter.PostAdapter;

import timber.log.Timber;

public class PostTextViewHolder extends RecyclerView.ViewHolder {

    private TextElement element;
    private TextView tvContent;

    public PostTextViewHolder(View itemView) {
        super(itemView);

        tvContent = itemView.findViewById(R.id.tv_content);
    }

    private Spanned insertHrefIntoHtmlTag(String tag, CharSequence text) {
        // Takes the link from the element field, so bind must have set it first.
        return Html.fromHtml("<" + tag + " href=\"" + element.getmHref() + "\" >" + text + slashHtmlTag(tag + "h"));
    }

    /**
     * The text enters as plain characters, since string concatenation uses its toString, so spans
     * from the first parse are dropped while bullet characters remain.
     */
    private Spanned insertTextIntoHtmlTag(String tag, CharSequence text) {
        return Html.fromHtml(htmlTag(tag) + text + slashHtmlTag(tag + "h"));
    }

    private String slashHtmlTag(String tag) {
        return "</" + tag + ">";
    }

    private String htmlTag(String tag) {
        return "<" + tag + ">";
    }

    private void setProperties(TextView textView, Spanned spanned, PostAdapter.PostCallback callback) {
        Spanned appliedSpanned = spanned;

        // Switching on a null tag throws NullPointerException; a tag not listed leaves the parsed
        // text as it is.
        switch (element.getTag()) {
            case "h2":
                appliedSpanned = insertTextIntoHtmlTag("h2", spanned);
                break;
            case "h3":
                appliedSpanned = insertTextIntoHtmlTag("h3", spanned);
                break;
            case "h4":
                appliedSpanned = insertTextIntoHtmlTag("h4", spanned);
                break;
            case "h5":
                appliedSpanned = insertTextIntoHtmlTag("h5", spanned);
                break;
            case "h6":
                appliedSpanned = insertTextIntoHtmlTag("h6", spanned);
                break;
            // Bold and italic tags change the whole view's typeface instead of wrapping the text.
            case "b":
            case "strong":
                textView.setTypeface(null, Typeface.BOLD);
                break;
            case "em":
                textView.setTypeface(null, Typeface.ITALIC);
                break;
            case "u":
                appliedSpanned = insertTextIntoHtmlTag("u", spanned);
                break;
            case "i":
                appliedSpanned = insertTextIntoHtmlTag("i", spanned);
                break;
            case "a":
                appliedSpanned = insertHrefIntoHtmlTag("a", spanned);
                break;
            case "div":
                appliedSpanned = insertTextIntoHtmlTag("div", spanned);
                break;
            case "span":
                appliedSpanned = insertTextIntoHtmlTag("span", spanned);
                break;
            case "sup":
                appliedSpanned = insertTextIntoHtmlTag("sup", spanned);
                break;
            case "sub":
                appliedSpanned = insertTextIntoHtmlTag("sub", spanned);
                break;
        }

        // If the raw text mentions href, it is parsed afresh without the list tag handler, so the
        // tag wrapping and bullets are skipped and its anchors are kept.
        CharSequence charSequence = Utils.trimHtmlParagraph(
                element.getText().contains("href") ?
                        Html.fromHtml(element.getText())
                        : appliedSpanned);

        textView.setText(charSequence);
        textView.setMovementMethod(new MovementCheck(callback));
    }

    public void bind(PostAdapter.PostCallback callback, AbstractElement element) {
        this.element = (TextElement) element;

        int textSize = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.post_text_size);
        // A null callback keeps the unscaled size; otherwise 40 px at scale 1.5 becomes 60 px.
        int scaledSize = callback != null ? (int) (textSize * callback.getScale()) : textSize;

        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize);
        // Reset because the holder is reused, and a previous bold or italic element would
        // otherwise leave its typeface behind.
        tvContent.setTypeface(null, Typeface.NORMAL);

        // Prefix list items with a bullet, since TextView has no native <li> rendering
        Spanned spanned = Html.fromHtml(this.element.getText(), null, (opening, tag, output, xmlReader) -> {
            Timber.d("Opening + " + opening + ", tag: " + tag);
            if (tag.equalsIgnoreCase("li") && opening) {
                output.append(Html.fromHtml("&#149; "));
            }
        });

        setProperties(tvContent, spanned, callback);
    }
}

package com.veldavio.android.data.entity.elements;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <!-- wp:quote --> - пример блока
 * <blockquote class="wp-block-quote">
 * text
 * </blockquote>
 * <!-- /wp:quote -->
 * <p/>
 * <!-- wp:quote -->
 * <blockquote class="wp-block-quote is-large">
 * <p><strong>I remain just one thing: one thing more or less.</strong></p>
 * <cite><strong>Fernando Pessoa, </strong><a href="https://archive.org/stream/poemsfernandope017112mbp/poemsfernandope017112mbp_djvu.txt">The Book of Disquiet</a></cite>
 * </blockquote>
 * <!-- /wp:quote -->
 * <p/>
 * выглядит как обычный параграф без блока
 * <p/>
 * <p><strong>I remain just one thing: one thing more or less.</strong></p>
 */

public class QuoteElement extends AbstractElement {

    private static final String BLOCKQUOTE = "blockquote";

    private String mText;

    /**
     * Keeps the raw content as given, markup included; a missing tagName throws.
     */
    public QuoteElement(JSONObject object) throws JSONException {
        super(ElementType.BLOCKQUOTE);

        if (object.has(CONTENT)) {
            mText = object.getString(CONTENT);
        }

        setTag(object.getString(TAG_NAME));
    }

    /**
     * Case-insensitive match on the tagName.
     */
    public static boolean isBlockQuote(String data) {
        return BLOCKQUOTE.equalsIgnoreCase(data);
    }

    public String getText() {
        return mText;
    }

}

/*
 * Builds a MARKUP_LIST element from a list node. It keeps the node's content string as raw HTML,
 * or null when content is absent, and records the tagName.
 */
package com.veldavio.android.data.entity.elements;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkupListElement extends AbstractElement {

    private static final String LIST = "list";

    private String markupListHtml;

    public MarkupListElement(JSONObject object) throws JSONException {
        super(ElementType.MARKUP_LIST);

        if(object.has(CONTENT)) {
            markupListHtml = object.getString(CONTENT);
        }

        setTag(object.getString(TAG_NAME));
    }

    /**
     * Matches the tag name "list" exactly and case-sensitively.
     */
    public static boolean isMarkupList(String data) {
        return LIST.equals(data);
    }

    public String getMarkupListHtml() {
        return markupListHtml;
    }
}

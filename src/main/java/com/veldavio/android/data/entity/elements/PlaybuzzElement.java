/*
 * Builds a PLAYBUZZ element from a node like the commented example. attributes.id becomes itemId
 * and attributes.src becomes src, each null when absent, and the tagName is recorded.
 */
package com.veldavio.android.data.entity.elements;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybuzzElement extends AbstractElement {

    private static final String PLAYBUZZ = "playbuzz";
    //{
    // "tagName": "playbuzz",
    // "attributes": {
    // "id": "42ad2d59-b424-4296-950a-5600c2777726",
    // "src": "..."
    // }
    //}
    private static final String ATTR_ID = "id";
    private static final String ATTR_SRC = "src";

    private String itemId;
    private String src;

    /**
     * A JSONException is thrown if attributes exists but is not an object, or if tagName is
     * missing.
     */
    public PlaybuzzElement(JSONObject jsonObject) throws JSONException {
        super(ElementType.PLAYBUZZ);
        if(jsonObject.has(ATTRIBUTES)) {
            JSONObject attributeObject = jsonObject.getJSONObject(ATTRIBUTES);

            if(attributeObject.has(ATTR_ID)) {
                itemId = attributeObject.getString(ATTR_ID);
            }
            if(attributeObject.has(ATTR_SRC)) {
                src = attributeObject.getString(ATTR_SRC);
            }
        }

        setTag(jsonObject.getString(TAG_NAME));
    }

    public String getItemId() {
        return itemId;
    }

    public String getSrc() {
        return src;
    }

    /**
     * Case-insensitive match, so "Playbuzz" also qualifies; null yields false.
     */
    public static boolean isPlaybuzz(String data) {
        return PLAYBUZZ.equalsIgnoreCase(data);
    }
}

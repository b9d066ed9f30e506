/*
 * Builds a NURVIDEO element from a node like the example on the constructor, keeping only
 * attributes.src as url.
 */
package com.veldavio.android.data.entity.elements;

import org.json.JSONException;
import org.json.JSONObject;

public class NurTvElement extends AbstractElement {

    private static final String NURVIDEO = "nurvideo";

    private String url;

    /**
     {
     "tagName": "nurvideo",
     "attributes": {
     "id": "nurVideoI084260alik7340c5ba91faa6c2c8027f2993810575293",
     "style": "width: 100%; height: 450px;",
     "src": "..."
     }
     }
     */
    public NurTvElement(JSONObject object) throws JSONException {
        super(ElementType.NURVIDEO);
        // This constructor never calls setTag, so getTag returns null. A missing src leaves url
        // null.
        if (object.has(ATTRIBUTES)) {
            JSONObject attributeObject = object.getJSONObject(ATTRIBUTES);
            if (attributeObject.has("src")) {
                url = attributeObject.getString("src");
            }
        }
    }

    /**
     * Case-insensitive, so "NurVideo" and "nurvideo" both match; null yields false.
     */
    public static boolean isNurTv(String data) {
        return NURVIDEO.equalsIgnoreCase(data);
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Builds a TWITTER element from a node like the commented example, keeping attributes.id as the
 * tweet id and recording the tagName. The Tweet object itself is not parsed here: it stays null
 * until setTweet is called, so at construction only the id is known.
 */
package com.veldavio.android.data.entity.elements;

import com.twitter.sdk.android.core.models.Tweet;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterElement extends AbstractElement {

    //    {
    //        "tagName": "twitter",
    //        "attributes": {
    //        "data-lang": "ru",
    //        "id": "830345261376847872",
    //        "data-id": "830345261376847872"
    //    }
    //    }

    private static final String TWITTER = "twitter";

    private static final String ATTR_ID = "id";

    private Tweet tweet;

    /**
     * The id stays a string, so a value like 830345261376847872, which is beyond int range, is
     * kept without any conversion.
     */
    private String mId;

    /**
     * A JSONException is thrown if attributes is not an object or tagName is missing. A missing id
     * leaves mId null.
     */
    public TwitterElement(JSONObject jsonObject) throws JSONException {
        super(ElementType.TWITTER);

        if(jsonObject.has(ATTRIBUTES)) {
            JSONObject attrObject = jsonObject.getJSONObject(ATTRIBUTES);
            if(attrObject != null) {
                if(attrObject.has(ATTR_ID)) {
                    mId = attrObject.getString(ATTR_ID);
                }
            }
        }

        setTag(jsonObject.getString(TAG_NAME));
    }

    /**
     * Exact, case-sensitive match on "twitter".
     */
    public static boolean isTwitter(String data) {
        return TWITTER.equals(data);
    }

    public Tweet getTweet() {
        return tweet;
    }

    public String getmId() {
        return mId;
    }

    public void setTweet(Tweet tweet) {
        this.tweet = tweet;
    }
}

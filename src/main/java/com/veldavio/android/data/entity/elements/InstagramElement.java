/*
 * Builds an INSTAGRAM element from a node by keeping only attributes.id, then recording the
 * tagName. The constructor also calls initServerService, whose body is empty. The class is
 * Parcelable, and only the id crosses a parcel.
 */
package com.veldavio.android.data.entity.elements;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class InstagramElement extends AbstractElement implements Parcelable {

    private static final String INSTAGRAM = "instagram";

    private static final String ENDPOINT_INSTAGRAM = "https://api.instagram.com";
    private static final String ATTR_ID = "id";

    private String mId;

    /**
     * A missing attributes object or id leaves mId null. A missing tagName throws JSONException
     * after the id has been read.
     */
    public InstagramElement(JSONObject jsonObject) throws JSONException {
        super(ElementType.INSTAGRAM);

        if(jsonObject.has(ATTRIBUTES)) {
            JSONObject attrObject = jsonObject.getJSONObject(ATTRIBUTES);
            if(attrObject != null) {
                if(attrObject.has(ATTR_ID)) {
                    mId = attrObject.getString(ATTR_ID);
                }
            }
        }

        setTag(jsonObject.getString(TAG_NAME));

        initServerService();
    }

    /**
     * Exact match on "instagram"; null yields false.
     */
    public static boolean isInstagram(String content) {
        return INSTAGRAM.equals(content);
    }

    public String getmId() {
        return mId;
    }

    private void initServerService() {
    }

    /**
     * Only mId is written, so the Parcel constructor must read exactly one string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
    }

    /**
     * A rebuilt instance gets the INSTAGRAM type but a null tag, and this path does not call
     * initServerService.
     */
    protected InstagramElement(Parcel in) {
        super(ElementType.INSTAGRAM);
        this.mId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that Android uses to unparcel instances through the protected constructor.
     */
    public static final Creator<InstagramElement> CREATOR = new Creator<InstagramElement>() {
        @Override
        public InstagramElement createFromParcel(Parcel source) {
            return new InstagramElement(source);
        }

        @Override
        public InstagramElement[] newArray(int size) {
            return new InstagramElement[size];
        }
    };
}

/*
 * Builds an IFRAME element from a JSON node shaped like the example below. Each string attribute
 * that is present is copied, absent ones stay null, and the node's tagName is recorded. isIframe
 * lets a caller test a tag name before choosing this class. The element is Parcelable:
 * writeToParcel and the Parcel constructor move the six attribute strings in one fixed order, and
 * CREATOR rebuilds instances through that constructor. The two view fields and the tag are not
 * written to a parcel.
 */
package com.veldavio.android.data.entity.elements;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 * tagName: 'iframe',
 * attributes: {
 * src: 'https://www.youtube.com/embed/xVcX6A-9QPY\?rel\=0',
 * width: '560',
 * height: '315',
 * frameborder: '0',
 * allowfullscreen: 'true'
 * }
 * }
 */

public class IframeElement extends AbstractElement implements Parcelable {

    private static final String TAG = IframeElement.class.getSimpleName();

    private static final String YOUTUBE = "https://www.youtube.com/embed/";
    private static final String YOUTUBE_MOBILE_SITE = "https://www.m.youtube.com/watch";
    private static final String YOUTUBE_SITE = "https://www.youtube.com/watch";
    private static final String IFRAME = "iframe";
    private static final String ATTR_SRC = "src";
    private static final String ATTR_WIDTH = "width";
    private static final String ATTR_HEIGHT = "height";
    private static final String ATTR_FRAMEBORDER = "frameborder";
    private static final String ATTR_ALLOW_FULL_SCREEN = "allowfullscreen";
    private static final String ATTR_FACEBOOK_TYPE = "facebook_type";

    private String mWidth;
    private String mHeight;
    private String mSrc;

    private String mFrameborder;
    private String mAllowFullScreen;
    private String mFacebookType;

    private RelativeLayout nonVideoLayout;
    private ProgressBar mPageLoadProgressbar;

    /**
     * Every attribute key is optional. A JSONException is thrown when attributes exists but is not
     * an object, or when tagName is missing. On Android, getString turns a numeric value such as
     * 560 into the string "560".
     */
    public IframeElement(JSONObject object) throws JSONException {
        super(ElementType.IFRAME);
        if (object.has(ATTRIBUTES)) {
            JSONObject attributeObject = object.getJSONObject(ATTRIBUTES);
            if (attributeObject.has(ATTR_SRC)) {
                mSrc = attributeObject.getString(ATTR_SRC);
            }
            if (attributeObject.has(ATTR_WIDTH)) {
                mWidth = attributeObject.getString(ATTR_WIDTH);
            }
            if (attributeObject.has(ATTR_HEIGHT)) {
                mHeight = attributeObject.getString(ATTR_HEIGHT);
            }
            if (attributeObject.has(ATTR_FRAMEBORDER)) {
                mFrameborder = attributeObject.getString(ATTR_FRAMEBORDER);
            }
            if (attributeObject.has(ATTR_ALLOW_FULL_SCREEN)) {
                mAllowFullScreen = attributeObject.getString(ATTR_ALLOW_FULL_SCREEN);
            }
            if (attributeObject.has(ATTR_FACEBOOK_TYPE)) {
                mFacebookType = attributeObject.getString(ATTR_FACEBOOK_TYPE);
            }
        }

        // tagName is read last and without a has() check, so a node without it fails only after
        // its attributes have been parsed.
        setTag(object.getString(TAG_NAME));
    }

    /**
     * Exact, case-sensitive match: "iframe" passes, while "IFRAME" and null return false.
     */
    public static boolean isIframe(String data) {
        return IFRAME.equals(data);
    }

    private String parseUrl(String url) {
        String result = Html.fromHtml(Uri.decode(url)).toString().replace("\"", "").replace("\\", "");
        // protocol-relative urls get an explicit scheme
        if (!result.contains("http") && !result.contains("https")) {
            result = "https:" + result;
        }
        return result;
    }

    public String getFacebookType() {
        return mFacebookType;
    }

    public String getmAllowFullScreen() {
        return mAllowFullScreen;
    }

    public String getmFrameborder() {
        return mFrameborder;
    }

    public String getmHeight() {
        return mHeight;
    }

    public String getmSrc() {
        return mSrc;
    }

    public String getmWidth() {
        return mWidth;
    }

    public void setFacebookType(String facebookType) {
        this.mFacebookType = facebookType;
    }

    public void setmAllowFullScreen(String mAllowFullScreen) {
        this.mAllowFullScreen = mAllowFullScreen;
    }

    public void setmFrameborder(String mFrameborder) {
        this.mFrameborder = mFrameborder;
    }

    public void setmHeight(String mHeight) {
        this.mHeight = mHeight;
    }

    public void setmSrc(String mSrc) {
        this.mSrc = mSrc;
    }

    public void setmWidth(String mWidth) {
        this.mWidth = mWidth;
    }



    /**
     * The write order must match the read order in the Parcel constructor. A new field has to be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mWidth);
        dest.writeString(this.mHeight);
        dest.writeString(this.mSrc);
        dest.writeString(this.mFrameborder);
        dest.writeString(this.mAllowFullScreen);
        dest.writeString(this.mFacebookType);
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them and sets the IFRAME type. The
     * tag is not in the parcel, so it stays null.
     */
    protected IframeElement(Parcel in) {
        super(ElementType.IFRAME);
        this.mWidth = in.readString();
        this.mHeight = in.readString();
        this.mSrc = in.readString();
        this.mFrameborder = in.readString();
        this.mAllowFullScreen = in.readString();
        this.mFacebookType = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contains no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to unparcel the class. It delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<IframeElement> CREATOR = new Creator<IframeElement>() {
        @Override
        public IframeElement createFromParcel(Parcel source) {
            return new IframeElement(source);
        }

        @Override
        public IframeElement[] newArray(int size) {
            return new IframeElement[size];
        }
    };

}

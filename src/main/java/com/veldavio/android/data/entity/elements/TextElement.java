/*
 * Builds a TEXT element from a text node. content becomes the text, attributes.href becomes the
 * link, and the tagName is recorded. isText decides which tag names this class handles. The class
 * is Parcelable: text and href cross a parcel in a fixed order, and CREATOR rebuilds instances
 * through the Parcel constructor.
 */
package com.veldavio.android.data.entity.elements;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class TextElement extends AbstractElement implements Parcelable {

    private static final String TAG = TextElement.class.getSimpleName();

    public static final String HREF = "href";
    public static final String REFERENCE = "a";
    public static final String PARAGRAPH = "p";
    public static final String STRONG = "strong";
    public static final String DIV = "div";
    public static final String H2 = "h2";
    public static final String H3 = "h3";
    public static final String H4 = "h4";
    public static final String H5 = "h5";
    public static final String H6 = "h6";
    public static final String EM = "em";
    public static final String B = "b";
    public static final String I = "i";
    public static final String U = "u";
    public static final String SPAN = "span";
    public static final String SUP = "sup";
    public static final String SUB ="sub";

    /**
     * Both fields are public and mutable, so other code can change them directly instead of going
     * through the getters.
     */
    public String mText;
    public String mHref;

    /**
     * <a id="72482" class="fieldlist" rel="nofollow" href="https://www.ncbi.nlm.nih.gov/protein/EGW09379">https://www.ncbi.nlm.nih.gov/protein/EGW09379</a>
     * <strong class="why_bold">anything else:</strong>
     */
    public TextElement(JSONObject jsonObject) throws JSONException {
        super(ElementType.TEXT);

        // A missing content key leaves mText null.
        if (jsonObject.has(CONTENT)) {
            mText = jsonObject.getString(CONTENT);
        }

        if (jsonObject.has(ATTRIBUTES)) {
            // The instanceof check skips a non-object attributes value, such as an array, instead
            // of letting getJSONObject throw.
            if(jsonObject.get(ATTRIBUTES) instanceof JSONObject) {
                JSONObject attrObject = jsonObject.getJSONObject(ATTRIBUTES);
                if(attrObject.has(HREF)) {
                    mHref = attrObject.getString(HREF);
                }
            }
        }
        // A missing tagName throws JSONException.
        setTag(jsonObject.getString(TAG_NAME));
    }

    /**
     * Exact, case-sensitive match against 16 tag names; HREF is not among them. For example, "h2"
     * and "span" qualify, while "h1", "P" and null do not.
     */
    public static boolean isText(String data) {
        return PARAGRAPH.equals(data) ||
                STRONG.equals(data) ||
                H2.equals(data) ||
                H3.equals(data) ||
                H4.equals(data) ||
                H5.equals(data) ||
                H6.equals(data) ||
                EM.equals(data) ||
                B.equals(data) ||
                SPAN.equals(data) ||
                SUP.equals(data) ||
                DIV.equals(data) ||
                REFERENCE.equals(data) ||
                SUB.equals(data) ||
                U.equals(data)  ||
                I.equals(data);
    }

    public String getText() {
        return mText;
    }

    public String getmHref() {
        return mHref;
    }

    /**
     * Writes text before href. The Parcel constructor must read them in that same order, or the
     * two values swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mText);
        dest.writeString(this.mHref);
    }

    /**
     * Restores the TEXT type and both strings. The tag is not in the parcel, so it stays null.
     */
    protected TextElement(Parcel in) {
        super(ElementType.TEXT);
        this.mText = in.readString();
        this.mHref = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that Android uses to unparcel instances through the protected constructor.
     */
    public static final Creator<TextElement> CREATOR = new Creator<TextElement>() {
        @Override
        public TextElement createFromParcel(Parcel source) {
            return new TextElement(source);
        }

        @Override
        public TextElement[] newArray(int size) {
            return new TextElement[size];
        }
    };
}

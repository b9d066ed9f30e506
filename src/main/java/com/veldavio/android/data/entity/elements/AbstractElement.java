/*
 * Common base for the content elements of a post. Each subclass passes its ElementType to this
 * constructor. Subclasses built from JSON read their node through the shared key constants and
 * store the node's tagName through setTag.
 */
package com.veldavio.android.data.entity.elements;

public abstract class AbstractElement {

    private ElementType mElementType;

    public AbstractElement(ElementType mElementType) {
        this.mElementType = mElementType;
    }

    /**
     * Keys of the JSON node layout that subclasses read: the children array, the attributes
     * object, the content string and tagName.
     */
    protected final String CHILDREN = "children";
    protected final String ATTRIBUTES = "attributes";
    protected final String CONTENT = "content";
    protected final String TAG_NAME = "tagName";

    /**
     * EMPTY_CONTENT is the four-letter string "null", not a null reference, so compare against it
     * with equals.
     */
    public static final String EMPTY_CONTENT = "null";

    //simple element types
    public enum ElementType {
        TEXT,
        IMAGE,
        IMAGE_COLLECTION,
        DIV_COLLECTION,
        IFRAME,
        TWITTER,
        BLOCKQUOTE,
        ADS,
        INSTAGRAM,
        TABLE,
        MARKUP_LIST,
        READ_NEXT,
        PLAYBUZZ,
        WORTH_SPREAD,
        RECOMMENDED,
        SIMPLE_TEXT,
        POST_TITLE,
        BANNER,
        MOPUB_NATIVE_AD,
        YOUTUBE,
        FB_POST,
        FB_VIDEO,
        FB_PAGE,
        FB_COMMENT,
        UNDERRECOMMENDED_MOPUB_NATIVE_AD,
        NURVIDEO
    }

    public ElementType getElementType() {
        return mElementType;
    }

    public void setElementType(ElementType mElementType) {
        this.mElementType = mElementType;
    }

    /**
     * For elements built from JSON, this holds the node's tagName. The shown constructors that
     * take ready objects leave it null.
     */
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

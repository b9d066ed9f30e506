/*
 * Builds an IMAGE element from an img node like the example below. When present, src becomes uri,
 * alt becomes title and id becomes an int, and the tagName is recorded. positionInGallery is never
 * parsed: it is set only through its setter and starts at 0.
 */
package com.veldavio.android.data.entity.elements;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * {
 *  tagName: 'img',
 * attributes: {
 * src: '...',
 * alt: 'my_picture',
 * width: '770',
 * height: '513',
 * id: '25309'
 * }
 * }
 */
public class ImageElement extends AbstractElement {

    private static final String IMG = "img";

    private static final String ATTR_SRC = "src";
    private static final String ATTR_ALT = "alt";
    private static final String ID ="id";


    private String uri;
    private String title;
    private int id;
    private int positionInGallery;


    /**
     * A JSONException is thrown if attributes is not an object, id cannot be read as an int, or
     * tagName is missing. getInt parses the example's string "25309" to 25309. A missing id leaves
     * 0, which cannot be told apart from an id that really is 0.
     */
    public ImageElement(JSONObject object) throws JSONException {
        super(ElementType.IMAGE);

        if(object.has(ATTRIBUTES)) {
            JSONObject imageObject = object.getJSONObject(ATTRIBUTES);
            if(imageObject != null) {
                if(imageObject.has(ATTR_SRC)) {
                    uri = imageObject.getString(ATTR_SRC);
                }
                if(imageObject.has(ATTR_ALT)) {
                    title = imageObject.getString(ATTR_ALT);
                }
                if(imageObject.has(ID)) {
                    id = imageObject.getInt(ID);
                }
            }
        }

        setTag(object.getString(TAG_NAME));
    }

    public int getId() {
        return id;
    }

    /**
     * Case-sensitive exact match on "img"; null returns false.
     */
    public static boolean isImage(String data) {
        return IMG.equals(data);
    }

    public int getPositionInGallery() {
        return positionInGallery;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPositionInGallery(int positionInGallery) {
        this.positionInGallery = positionInGallery;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}

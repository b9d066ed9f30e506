/*
 * Element of type POST_TITLE that carries a post's title, date and view count as ready-made
 * strings. It does no parsing.
 */
package com.veldavio.android.data.entity.elements;

public class PostTitleElement extends AbstractElement {

    private String title;
    private String date;
    private String postViews;


    public PostTitleElement(String title, String date, String postViews) {
        super(ElementType.POST_TITLE);
        this.title = title;
        this.date = date;
        this.postViews = postViews;
    }

    public String getPostViews() {
        return postViews;
    }

    /**
     * Returns the date string given to the constructor, with no formatting.
     */
    public String getPublishDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }
}

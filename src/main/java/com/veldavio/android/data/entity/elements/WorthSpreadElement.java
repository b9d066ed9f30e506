/*
 * Wraps a Post as a list element tagged WORTH_SPREAD, passing that tag to the AbstractElement
 * base; getPost returns the stored post.
 */
package com.veldavio.android.data.entity.elements;

import android.content.pm.ResolveInfo;

import com.veldavio.android.data.entity.Post;

import java.util.List;

public class WorthSpreadElement extends AbstractElement {
    private Post post;
    /**
     * Not set by the constructor, so it stays null unless assigned elsewhere in this class.
     */
    private List<ResolveInfo> shareAppsList;

    private static final String FACEBOOK = "facebook";
    private static final String WHATSAPP = "whatsapp";
    private static final String MESSENGER = "messenger";
    private static final String GOOGLE_PLUS = "google_plus";

    public WorthSpreadElement(Post post) {
        super(ElementType.WORTH_SPREAD);
        this.post = post;
    }

    public Post getPost() {
        return post;
    }
}

/*
 * Element of type READ_NEXT that holds the list of posts it was given. The list is kept by
 * reference, not copied.
 */
package com.veldavio.android.data.entity.elements;

import com.veldavio.android.data.entity.Post;

import java.util.List;

public class ReadNextElement extends AbstractElement{

    private List<Post> posts;

    public ReadNextElement(List<Post> posts) {
        super(ElementType.READ_NEXT);
        this.posts = posts;
    }

    public List<Post> getPosts() {
        return posts;
    }
}

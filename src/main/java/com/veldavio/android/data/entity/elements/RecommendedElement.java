/*
 * Element of type RECOMMENDED that wraps one post together with the position it was given.
 */
package com.veldavio.android.data.entity.elements;

import com.veldavio.android.data.entity.Post;

public class RecommendedElement extends AbstractElement {

    private Post post;
    /**
     * The position is stored as given; no range check is done.
     */
    private int recommendedPosition;

    public RecommendedElement(Post post, int recommendedPosition) {
        super(ElementType.RECOMMENDED);
        this.post = post;
        this.recommendedPosition = recommendedPosition;
    }

    public Post getPost() {
        return post;
    }

    public int getRecommendedPosition() {
        return recommendedPosition;
    }
}

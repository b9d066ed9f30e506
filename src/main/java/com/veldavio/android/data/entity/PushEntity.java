/*
 * Holds one push notification's message, image, post and comment ids, silence flag and type; after
 * construction only pushId can change.
 */
package com.veldavio.android.data.entity;

import android.text.TextUtils;

public class PushEntity {
    /**
     * Value that marks a push that has no id assigned.
     */
    public static final long PUSH_ID_UNDEFINED = -1;

    public enum PushType {
        POST, COMMENT, FACEBOOK
    }

    private boolean isSilent;
    private String image;
    private String message;
    private int pushId;
    private final int commentId;
    private final PushType pushType;
    private int postId;

    public PushEntity(String message, int postId, boolean isSilent, String image, int pushId, int commentId, PushType pushType) {
        this.message = message;
        this.postId = postId;
        this.isSilent = isSilent;
        this.image = image;
        this.pushId = pushId;
        this.commentId = commentId;
        this.pushType = pushType;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public int getPostId() {
        return postId;
    }

    public int getPushId() {
        return pushId;
    }

    public PushType getPushType() {
        return pushType;
    }

    /**
     * False when image is null or the empty string, true otherwise; a string holding only a space
     * counts as an image.
     */
    public boolean isImageExsist() {
        return !TextUtils.isEmpty(image);
    }

    public boolean isSilent() {
        return isSilent;
    }

    /**
     * The only mutable field; everything else is fixed by the constructor, and commentId and
     * pushType are final.
     */
    public void setPushId(int pushId) {
        this.pushId = pushId;
    }
}

/*
 * Holds one comment as the server sends it, mapped from JSON by the serialized names, plus three
 * client-side fields with no serialized name: sending status, reaction status and a highlight
 * flag. Those three start as DELIVERED, IDLE and false, so a freshly parsed comment counts as
 * delivered and unreacted until a setter changes it. Most getters return fields as stored.
 * getNegative returns a magnitude and getAuthorId widens to long.
 */
package com.veldavio.android.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServerComment implements Serializable {

    @SerializedName("id")
    private int mCommentId;
    @SerializedName("from_id")
    private int mAuthorId;
    @SerializedName("from")
    private String mAuthorName;
    @SerializedName("msg")
    private String mMessage;
    @SerializedName("created")
    private String mCreateDate;
    @SerializedName("logo")
    private String mProfilePic;
    /**
     * Positive and negative vote counts arrive as separate JSON members.
     */
    @SerializedName("pos")
    private int mPositive;
    @SerializedName("neg")
    private int mNegative;
    @SerializedName("post_id")
    private int mPostId;
    @SerializedName("to")
    private String mRecipientName;
    @SerializedName("parent_comment_id")
    private int mRecipientCommentId;
    @SerializedName("to_id")
    private int mRecipientId;
    /**
     * Initializers run because the class has a no-argument constructor, so these defaults hold for
     * Gson-built instances too.
     */
    private CommentSendingStatus mCommentSendingStatus = CommentSendingStatus.DELIVERED;
    private CommentReactionStatus mCommentReactionStatus = CommentReactionStatus.IDLE;
    private boolean isHighlighted;

    public enum CommentSendingStatus {
        DELIVERED,
        SENDING,
        FAILED,
        DUPLICATE
    }

    public enum CommentReactionStatus {
        IDLE,
        POSITIVE,
        NEGATIVE
    }

    /**
     * Widens the stored int to long without changing the value.
     */
    public long getAuthorId() {
        return mAuthorId;
    }

    public String getAuthorName() {
        return mAuthorName;
    }

    public String getCommentDate() {
        return mCreateDate;
    }

    public int getCommentId() {
        return mCommentId;
    }

    public CommentReactionStatus getCommentReactionStatus() {
        return mCommentReactionStatus;
    }

    public CommentSendingStatus getCommentSendingStatus() {
        return mCommentSendingStatus;
    }

    public String getContent()
    {
        return mMessage;
    }

    /**
     * Returns the magnitude, so a stored -4 reads as 4 and a stored 4 also reads as 4.
     */
    public int getNegative() {
        return Math.abs(mNegative);
    }

    /**
     * Boxes the stored primitive, so the result is never null.
     */
    public Integer getPositive() {
        return mPositive;
    }

    public int getPostId() {
        return mPostId;
    }

    public String getProfilePhoto()
    {
        return mProfilePic;
    }

    public int getRecipientCommentId() {
        return mRecipientCommentId;
    }

    public String getRecipientName() {
        return mRecipientName;
    }

    public boolean isHighlighted() {
        return isHighlighted;
    }

    public void setAuthorId(int authorId) {
        mAuthorId = authorId;
    }

    public void setCommentAuthor(String commentAuthor) {
        mAuthorName = commentAuthor;
    }


    public void setCommentContent(String commentContent) {
        mMessage = commentContent;
    }

    public void setCommentDate(String commentDate) {
        mCreateDate = commentDate;
    }

    public void setCommentId(int commentId) {
        mCommentId = commentId;
    }

    public void setCommentReactionStatus(CommentReactionStatus commentReactionStatus) {
        mCommentReactionStatus = commentReactionStatus;
    }

    public void setCommentSendingStatus(CommentSendingStatus commentSendingStatus) {
        mCommentSendingStatus = commentSendingStatus;
    }

    public void setHighlighted(boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
    }

    /**
     * Unboxes its argument into a primitive field, so passing null throws NullPointerException;
     * the sign is kept as given.
     */
    public void setNegative(Integer negative) {
        mNegative = negative;
    }

    public void setPositive(int positive) {
        mPositive = positive;
    }

    public void setPostId(int postId) {
        mPostId = postId;
    }

    public void setProfilePhoto(String profilePhoto) {
        mProfilePic = profilePhoto;
    }

    public void setRecipientCommentId(int recipientCommentId) {
        mRecipientCommentId = recipientCommentId;
    }

    public void setRecipientName(String recipientName) {
        mRecipientName = recipientName;
    }

    public List<ServerComment> getChildren()
    {
        return null;
    }

}

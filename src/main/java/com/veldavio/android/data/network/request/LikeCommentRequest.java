/*
 * Holds a comment id, an access token and a boolean like flag for one comment. The values are
 * stored as given, with no null or range checks, and each one has a setter that can replace it
 * later.
 */
package com.veldavio.android.data.network.request;

public class LikeCommentRequest {

  private int commentId;
  private String accessToken;
  private boolean like;

  public LikeCommentRequest(int commentId, String accessToken, boolean like) {
    this.commentId = commentId;
    this.accessToken = accessToken;
    this.like = like;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public int getCommentId() {
    return commentId;
  }

  public boolean isLike() {
    return like;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public void setCommentId(int commentId) {
    this.commentId = commentId;
  }

  public void setLike(boolean like) {
    this.like = like;
  }
}

/*
 * Holds a page limit, a post id and a comment offset id. All three are ints taken in that
 * constructor order, so swapping two arguments still compiles. Zero or negative values are stored
 * without any check.
 */
package com.veldavio.android.data.network.request;

public class CommentsRequest {

  private int limit;
  private int postId;
  private int commentOffsetId;

  public CommentsRequest(int limit, int postId, int commentOffsetId) {
    this.limit = limit;
    this.postId = postId;
    this.commentOffsetId = commentOffsetId;
  }

  public int getCommentOffsetId() {
    return commentOffsetId;
  }

  public int getLimit() {
    return limit;
  }

  public int getPostId() {
    return postId;
  }

  public void setCommentOffsetId(int commentOffsetId) {
    this.commentOffsetId = commentOffsetId;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public void setPostId(int postId) {
    this.postId = postId;
  }
}

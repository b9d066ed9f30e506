/*
 * Holds a post id, a limit and a category id as three ints. The constructor takes them in the
 * order postId, limit, categoryId, so swapping the last two still compiles.
 */
package com.veldavio.android.data.network.request;

public class RecommendedRequest {

  private int postId;
  private int limit;
  private int categoryId;

  public RecommendedRequest(int postId, int limit, int categoryId) {
    this.postId = postId;
    this.limit = limit;
    this.categoryId = categoryId;
  }

  public int getCategoryId() {
    return categoryId;
  }

  public int getLimit() {
    return limit;
  }

  public int getPostId() {
    return postId;
  }

  public void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public void setPostId(int postId) {
    this.postId = postId;
  }
}

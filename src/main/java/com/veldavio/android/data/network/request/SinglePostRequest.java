/*
 * Asks for one post by id, optionally with screen and connection params and a category id.
 */
package com.veldavio.android.data.network.request;

public class SinglePostRequest {

  private int postId;
  private PostRequestParams params;
  private int categoryId;

  /**
   * Leaves params null and categoryId 0. Use the two-argument constructor when params are needed,
   * since there is no setter for params.
   */
  public SinglePostRequest(int postId) {
    this.postId = postId;
  }

  public int getCategoryId() {
    return categoryId;
  }

  public PostRequestParams getParams() {
    return params;
  }

  public int getPostId() {
    return postId;
  }

  public void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
  }

  public void setPostId(int postId) {
    this.postId = postId;
  }

  public SinglePostRequest(int postId, PostRequestParams params) {
    this.postId = postId;
    this.params = params;
  }
}

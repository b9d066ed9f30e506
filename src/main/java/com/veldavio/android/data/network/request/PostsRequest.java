/*
 * Describes a request for a list of posts. Its two constructors fill different fields: one takes
 * only the screen and connection params, the other takes paging and category values. Fields the
 * chosen constructor skips keep their defaults of 0, false or null until set. Its own connection
 * field is separate from params.getConnection(), and setting one does not change the other.
 */
package com.veldavio.android.data.network.request;

public class PostsRequest {

  private int offsetPostId;
  private int perPage;
  /**
   * category and categoryId are stored independently, and nothing here keeps them consistent with
   * each other.
   */
  private String category;
  private int categoryId;
  private PostRequestParams params;
  private boolean shortPost;
  private boolean showTrendings;
  private int connection;

  /**
   * Leaves offsetPostId, perPage and categoryId at 0, category null and both flags false. A null
   * params is stored as is.
   */
  public PostsRequest(PostRequestParams params) {
    this.params = params;
  }

  public String getCategory() {
    return category;
  }

  public int getCategoryId() {
    return categoryId;
  }

  public int getConnection() {
    return connection;
  }

  public int getOffsetPostId() {
    return offsetPostId;
  }

  public PostRequestParams getParams() {
    return params;
  }

  public int getPerPage() {
    return perPage;
  }

  public boolean isShortPost() {
    return shortPost;
  }

  public boolean isShowTrendings() {
    return showTrendings;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
  }

  public void setConnection(int connection) {
    this.connection = connection;
  }

  public void setOffsetPostId(int offsetPostId) {
    this.offsetPostId = offsetPostId;
  }

  public void setParams(PostRequestParams params) {
    this.params = params;
  }

  public void setPerPage(int perPage) {
    this.perPage = perPage;
  }

  public void setShortPost(boolean shortPost) {
    this.shortPost = shortPost;
  }

  public void setShowTrendings(boolean showTrendings) {
    this.showTrendings = showTrendings;
  }

  /**
   * Sets only paging and category values. params stays null until setParams is called, so
   * getParams returns null for objects built here.
   */
  public PostsRequest(int offsetPostId, int perPage, String category, int categoryId) {
    this.offsetPostId = offsetPostId;
    this.perPage = perPage;
    this.category = category;
    this.categoryId = categoryId;

  }
}

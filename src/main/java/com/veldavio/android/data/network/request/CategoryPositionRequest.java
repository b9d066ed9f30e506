/*
 * Carries a category id together with the new position it should take. Both values are plain ints,
 * set through the constructor or setters, and are not range checked.
 */
package com.veldavio.android.data.network.request;

public class CategoryPositionRequest {

  private int categoryId;
  private int newPosition;

  public CategoryPositionRequest(int categoryId, int newPosition) {
    this.categoryId = categoryId;
    this.newPosition = newPosition;
  }

  public int getCategoryId() {
    return categoryId;
  }

  public int getNewPosition() {
    return newPosition;
  }

  public void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
  }

  public void setNewPosition(int newPosition) {
    this.newPosition = newPosition;
  }
}

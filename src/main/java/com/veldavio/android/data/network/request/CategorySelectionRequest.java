/*
 * Pairs a category id with a boolean selection flag. Both values come from the constructor and can
 * be replaced through setters, with no check on the id.
 */
package com.veldavio.android.data.network.request;

public class CategorySelectionRequest {

  private int categoryId;
  private boolean select;

  public CategorySelectionRequest(int categoryId, boolean select) {
    this.categoryId = categoryId;
    this.select = select;
  }

  public int getCategoryId() {
    return categoryId;
  }

  public boolean isSelect() {
    return select;
  }

  public void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
  }

  public void setSelect(boolean select) {
    this.select = select;
  }
}

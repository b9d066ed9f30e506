/*
 * Holds the screen size and a connection code that RequestParamsBuilder fills for post requests.
 * The constructor sets only width and height, so connection stays 0 until setConnection is called.
 */
package com.veldavio.android.data.network.request;

public class PostRequestParams {

  private int screenWidth;
  private int screenHeight;
  private int connection;

  public PostRequestParams(int screenWidth, int screenHeight) {
    this.screenWidth = screenWidth;
    this.screenHeight = screenHeight;
  }

  public int getConnection() {
    return connection;
  }

  public int getScreenHeight() {
    return screenHeight;
  }

  public int getScreenWidth() {
    return screenWidth;
  }

  public void setConnection(int connection) {
    this.connection = connection;
  }

  public void setScreenHeight(int screenHeight) {
    this.screenHeight = screenHeight;
  }

  public void setScreenWidth(int screenWidth) {
    this.screenWidth = screenWidth;
  }

  /**
   * Prints one field per line. For example, width 1080, height 1920 and connection 1 give three
   * lines; RequestParamsBuilder logs this text.
   */
  @Override public String toString() {
    return "screenWidth = " + screenWidth
        + "\nscreenHeight = " + screenHeight
        + "\nconnection = " + connection;
  }
}

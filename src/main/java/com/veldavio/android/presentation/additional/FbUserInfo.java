package com.veldavio.android.presentation.additional;

/**
 * Facebook access token and user id handed from the login callback to the presenter.
 */
public class FbUserInfo {

  /**
   * Both values are set once and never checked, so either may be null.
   */
  private final String token;
  private final String userId;

  public FbUserInfo(String token, String userId) {
    this.token = token;
    this.userId = userId;
  }

  public String getToken() {
    return token;
  }

  public String getUserId() {
    return userId;
  }
}

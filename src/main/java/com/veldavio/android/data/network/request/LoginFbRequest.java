package com.veldavio.android.data.network.request;

/**
 * Facebook login: the Facebook access token and the Facebook user id.
 */
public class LoginFbRequest {
  /**
   * Immutable; the Facebook user id is kept as a string.
   */
  private final String token;
  private final String userId;

  public LoginFbRequest(String token, String userId) {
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

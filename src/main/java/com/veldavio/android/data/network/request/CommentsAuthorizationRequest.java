/*
 * Bundles an access token, a push token and a device type integer into one request object. All
 * three are stored exactly as the constructor receives them, so null tokens are kept as given;
 * setters can replace any of them later.
 */
package com.veldavio.android.data.network.request;

public class CommentsAuthorizationRequest {

  private String accessToken;
  private String pushToken;
  private int deviceType;

  public CommentsAuthorizationRequest(String accessToken, String pushToken, int deviceType) {
    this.accessToken = accessToken;
    this.pushToken = pushToken;
    this.deviceType = deviceType;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public int getDeviceType() {
    return deviceType;
  }

  public String getPushToken() {
    return pushToken;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public void setDeviceType(int deviceType) {
    this.deviceType = deviceType;
  }

  public void setPushToken(String pushToken) {
    this.pushToken = pushToken;
  }
}

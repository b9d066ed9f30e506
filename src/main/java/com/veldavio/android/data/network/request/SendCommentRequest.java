/*
 * Wraps a ServerComment with the access token sent alongside it. Only the comment has a setter, so
 * the token is fixed once the object is constructed. Both values are stored as given, without null
 * checks.
 */
package com.veldavio.android.data.network.request;

import com.veldavio.android.data.network.response.ServerComment;

public class SendCommentRequest {

  private String accessToken;
  private ServerComment serverComment;

  public SendCommentRequest(String accessToken, ServerComment serverComment) {
    this.accessToken = accessToken;
    this.serverComment = serverComment;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public ServerComment getServerComment() {
    return serverComment;
  }

  public void setServerComment(ServerComment serverComment) {
    this.serverComment = serverComment;
  }
}

/*
 * Pairs a post id with a reaction key string. Both come from the constructor unchecked, so a null
 * key is stored as is, and setters can replace either value.
 */
package com.veldavio.android.data.network.request;

public class ReactionRequest {

  private int postId;
  private String reactionKey;

  public ReactionRequest(int postId, String reactionKey) {
    this.postId = postId;
    this.reactionKey = reactionKey;
  }

  public int getPostId() {
    return postId;
  }

  public String getReactionKey() {
    return reactionKey;
  }

  public void setPostId(int postId) {
    this.postId = postId;
  }

  public void setReactionKey(String reactionKey) {
    this.reactionKey = reactionKey;
  }
}

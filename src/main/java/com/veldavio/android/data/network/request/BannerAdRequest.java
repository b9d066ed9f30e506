package com.veldavio.android.data.network.request;

/**
 * Banner ad unit id and the url of the post it is shown with.
 */
public class BannerAdRequest {
  /**
   * Immutable; both values are set once in the constructor.
   */
  private final String id;
  private final String publicUrl;

  public BannerAdRequest(String id, String publicUrl) {
    this.id = id;
    this.publicUrl = publicUrl;
  }

  public String getId() {
    return id;
  }

  public String getPublicUrl() {
    return publicUrl;
  }
}

/*
 * Immutable bundle of what one native ad load needs: the ad unit id, placement and post url. It
 * also carries a separate view binder for MoPub's own layout, for Google Play Services ads and for
 * Facebook ads, so each network's ad can be bound to the views.
 */
package com.veldavio.android.data.network.request;

import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.ViewBinder;

/**
 * Native ad unit id, its placement, the url of the post and a view binder per ad network.
 */
public class NativeAdRequest {
  /**
   * Three binders, because each ad network's renderer takes its own binder type; all are set once
   * in the constructor.
   */
  private final ViewBinder viewBinder;
  private final GooglePlayServicesViewBinder googleViewBinder;
  private final FacebookAdRenderer.FacebookViewBinder facebookViewBinder;
  /**
   * The id and placement are plain strings with no checks, so a null passes through unchanged to
   * whoever reads it.
   */
  private final String id;
  private final String placement;
  private final String publicUrl;

  public NativeAdRequest(ViewBinder viewBinder, GooglePlayServicesViewBinder googleViewBinder,
      FacebookAdRenderer.FacebookViewBinder facebookViewBinder, String id, String placement, String publicUrl) {
    this.viewBinder = viewBinder;
    this.googleViewBinder = googleViewBinder;
    this.facebookViewBinder = facebookViewBinder;
    this.id = id;
    this.placement = placement;
    this.publicUrl = publicUrl;
  }

  public ViewBinder getViewBinder() {
    return viewBinder;
  }

  public GooglePlayServicesViewBinder getGoogleViewBinder() {
    return googleViewBinder;
  }

  public FacebookAdRenderer.FacebookViewBinder getFacebookViewBinder() {
    return facebookViewBinder;
  }

  public String getId() {
    return id;
  }

  public String getPlacement() {
    return placement;
  }

  public String getPublicUrl() {
    return publicUrl;
  }
}

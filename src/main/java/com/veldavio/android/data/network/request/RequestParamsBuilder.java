/*
 * Turns current device state into a PostRequestParams. The display size comes from
 * Utils.getDisplaySize, and the network generation from Connectivity is mapped to one of three
 * connection codes. Each call reads this state afresh, so the params reflect the moment they are
 * built. The single-post variant returns the same result as the list variant.
 */
package com.veldavio.android.data.network.request;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;

import androidx.core.app.ActivityManagerCompat;

import com.veldavio.android.data.Connectivity;
import com.veldavio.android.presentation.util.Utils;

import javax.inject.Inject;

import timber.log.Timber;

public class RequestParamsBuilder {

  private final Context context;

  public static final int TYPE_WIFI = 1;
  public static final int TYPE_3G = 2;
  public static final int TYPE_2G = 3;

  @Inject
  public RequestParamsBuilder(Context context) {
    this.context = context;
  }

  private boolean isLowMemoryDevice() {
    ActivityManager activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    return ActivityManagerCompat.isLowRamDevice(activityManager);
  }

  private int getRequestConnection() {
    Connectivity.Generation connection = Connectivity.getGeneration(context);
    // WIFI maps to 1 and G2 maps to 3; any other generation falls through to TYPE_3G, which is 2.
    switch (connection) {
      case WIFI:
        return TYPE_WIFI;
      case G2:
        return TYPE_2G;
      default:
        return TYPE_3G;
    }
  }

  public PostRequestParams buildPostsListParams() {
    Point displaySize = Utils.getDisplaySize(context);
    int screenWidth = displaySize.x;
    int screenHeight = displaySize.y;
    int connection = getRequestConnection();
    boolean lowMemoryDevice = isLowMemoryDevice();

    // Keeps the code at least TYPE_WIFI. For example, a G2 result of 3 stays 3.
    connection = Math.max(connection, TYPE_WIFI);

    PostRequestParams params = new PostRequestParams(screenWidth, screenHeight);
    params.setConnection(connection);

    Timber.d("buildPostsListParams lowMemory = %s params= %s", lowMemoryDevice, params);

    return params;
  }

  public PostRequestParams buildSinglePostParams() {
    return buildPostsListParams();
  }
}

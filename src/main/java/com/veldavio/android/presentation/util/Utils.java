/*
 * Stateless static helpers, and the private constructor blocks instances. Both network checks go
 * through one private ConnectivityManager lookup, and size helpers read display resources. Text
 * helpers strip HTML and trailing whitespace, and intent helpers open the store, mail or the
 * in-app web view.
 */
package com.veldavio.android.presentation.util;

import android.animation.Animator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;

import com.veldavio.android.R;
import com.veldavio.android.presentation.view.activity.WebViewActivity;

/** Helpers for screens: network state, sizes, animations, text clean-up and outside intents. */
public final class Utils {

  private Utils() {
  }

  /**
   * Tries the market: scheme first. It falls back to the web store page only when no app handles
   * that scheme, and the second startActivity is not wrapped in a try.
   */
  public static void openAppInPlayMarket(Activity activity) {
    String packageName = activity.getPackageName();
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException e) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
  }

  /** The ConnectivityManager type of the active network (TYPE_WIFI is 1), or -1 when offline. */
  public static int getConnectionType(Context context) {
    NetworkInfo info = getActiveNetwork(context);
    // An active network that is still connecting also yields -1.
    return info != null && info.isConnected() ? info.getType() : -1;
  }

  public static boolean isNetworkAvailable(Context context) {
    NetworkInfo info = getActiveNetwork(context);
    return info != null && info.isConnected();
  }

  private static NetworkInfo getActiveNetwork(Context context) {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A missing manager and no active network both end as null, which both public checks treat as
    // offline.
    return manager == null ? null : manager.getActiveNetworkInfo();
  }

  public static Intent getFeedbackIntent(Activity activity, String text) {
    // ACTION_SENDTO with a bare mailto: URI is answered by mail apps and leaves the recipient
    // empty. The subject is the app name.
    return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        .putExtra(Intent.EXTRA_TEXT, text);
  }

  public static void launchSimpleWebView(Activity activity, String url) {
    activity.startActivity(WebViewActivity.createIntent(activity, url, url));
  }

  public static int getStatusBarHeight(Window window) {
    Resources resources = window.getContext().getResources();
    // Looks up the platform's status_bar_height dimension by name. getIdentifier gives 0 when the
    // name is not found, and then the height is 0.
    int id = resources.getIdentifier("status_bar_height", "dimen", "android");
    return id > 0 ? resources.getDimensionPixelSize(id) : 0;
  }

  public static Point getDisplaySize(Context context) {
    Point size = new Point();
    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
        .getSize(size);
    return size;
  }

  public static float convertDpToPx(Context context, int dp) {
    // For example, 16 dp at density 2.0 gives 32.0 px. The result is not rounded.
    return dp * context.getResources().getDisplayMetrics().density;
  }

  /** Fills the view with the colour in a circle growing from the centre point. */
  public static void animateCircularReveal(View view, int color, int centerX, int centerY,
      Animator.AnimatorListener listener) {
    Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0,
        (float) Math.hypot(view.getWidth(), view.getHeight()));
    // The colour is set before start, so it shows as the reveal grows.
    view.setBackgroundColor(color);
    animator.addListener(listener);
    animator.start();
  }

  public static void animateDisappearing(View view, int duration) {
    view.animate().alpha(0f).setDuration(duration).start();
  }

  public static void animateAppearing(View view, int duration) {
    view.animate().alpha(1f).setDuration(duration).start();
  }

  /** Drops the blank lines that paragraph tags leave at the end of the text. */
  public static CharSequence trimHtmlParagraph(Spanned spanned) {
    int end = spanned.length();
    // Walks back past trailing whitespace, so "Hi\n\n" ends at 2. Empty or all-whitespace input
    // gives an empty sequence.
    while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
      end--;
    }
    return spanned.subSequence(0, end);
  }

  /** Plain text without HTML tags, entities or repeated whitespace. */
  public static String cleanText(String text) {
    // fromHtml turns tags and entities into text. Then each whitespace run becomes one space and
    // the ends are trimmed, so "<p>a</p><p>b</p>" gives "a b".
    return Html.fromHtml(text).toString().replaceAll("\\s+", " ").trim();
  }

  /** The list of what the update brings, one bullet per line. */
  public static CharSequence getUpdateFeaturesSpan(Context context) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    for (String feature : context.getResources().getStringArray(R.array.update_new_features)) {
      int start = builder.length();
      builder.append(feature).append('\n');
      // Each span covers the line and its newline with a 16 px gap. trimHtmlParagraph then drops
      // the last newline, so no empty line trails.
      builder.setSpan(new BulletSpan(16), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return trimHtmlParagraph(builder);
  }
}

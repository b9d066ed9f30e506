/*
 * Drives MainActivity under Robolectric against TestServer, which is started once for the class,
 * and checks drawer navigation, the Facebook login result, the preference switches, leaving by
 * back press, launch intents that open a post or comments, and cleanup of the token tracker. Each
 * test builds its own activity through open, which sets it up and then runs the main looper.
 * Results that arrive later are polled with waitUntil. That method advances the looper by 500 ms
 * of virtual time per round until a condition holds or 20 seconds of real time pass. A screen is
 * recognised by the fragment in either the root or the nested content container.
 */
package com.veldavio.android.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.google.android.material.navigation.NavigationView;
import com.veldavio.android.R;
import com.veldavio.android.TestServer;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.view.activity.MainActivity;
import com.veldavio.android.presentation.view.fragment.bookmark.view.BookmarkFragment;
import com.veldavio.android.presentation.view.fragment.category.view.ManageCategoryFragment;
import com.veldavio.android.presentation.view.fragment.comments.CommentsFragment;
import com.veldavio.android.presentation.view.fragment.home.view.HomeFragment;
import com.veldavio.android.presentation.view.fragment.posts.view.PostsPagerFragment;
import com.veldavio.android.presentation.view.fragment.settings.view.SettingsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  /**
   * Runs once before any test in the class, so the server is already up when the first activity is
   * built.
   */
  @BeforeClass
  public static void startServer() throws Exception {
    TestServer.start();
  }

  @Test
  public void drawerOpensEachScreen() {
    MainActivity activity = open(null);
    // Home must be the root fragment before the drawer is used, because every selection below is
    // checked against root().
    assertTrue(waitUntil(() -> root(activity) instanceof HomeFragment));
    activity.openDrawer();
    DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
    // The drawer slides in as it is drawn; no frames are drawn here, so the test steps the slide.
    assertTrue(waitUntil(() -> {
      drawer.computeScroll();
      return drawer.isDrawerOpen(GravityCompat.START);
    }));
    // Each select runs a menu item's action and waits for that fragment class in the root
    // container. The last call returns to Home from another screen.
    select(activity, R.id.nav_bookmarks, BookmarkFragment.class);
    select(activity, R.id.nav_settings, SettingsFragment.class);
    select(activity, R.id.nav_categories, ManageCategoryFragment.class);
    select(activity, R.id.nav_home, HomeFragment.class);
  }

  @Test
  public void facebookLoginShowsProfile() {
    MainActivity activity = open(null);
    // The result carries a token and a user id under the CallbackManager keys. onActivityResult is
    // protected, so it is called by reflection with the login request code and RESULT_OK. The
    // drawer header name is then polled until it shows the profile name.
    Intent result = new Intent().putExtra(CallbackManager.EXTRA_TOKEN, "fb-grace")
        .putExtra(CallbackManager.EXTRA_USER_ID, "100");
    ReflectionHelpers.callInstanceMethod(activity, "onActivityResult",
        ClassParameter.from(int.class, CallbackManager.LOGIN_REQUEST_CODE),
        ClassParameter.from(int.class, Activity.RESULT_OK),
        ClassParameter.from(Intent.class, result));
    TextView name = activity.findViewById(R.id.tvDrawerUserName);
    assertTrue(waitUntil(() -> "Grace Obi".contentEquals(name.getText())));
  }

  @Test
  public void switchesChangePreferences() {
    MainActivity activity = open(null);
    // The values are read before the clicks. Each switch click is expected to invert exactly one
    // of them.
    Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
    boolean loadImages = preferences.shouldLoadImages();
    boolean preload = preferences.getPreloadState();
    ((SwitchCompat) activity.findViewById(R.id.scNoImagesMode)).performClick();
    ((SwitchCompat) activity.findViewById(R.id.scNoPreloadNews)).performClick();
    // Lets any work posted by the two clicks run before the preferences are read again.
    idle();
    assertEquals(!loadImages, preferences.shouldLoadImages());
    assertEquals(!preload, preferences.getPreloadState());
  }

  @Test
  public void backTwiceLeaves() {
    MainActivity activity = open(null);
    // The first press must leave the activity running, with idle letting its posted work run. A
    // second press right after it must finish the activity.
    activity.onBackPressed();
    idle();
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void intentsOpenPostAndComment() {
    // The push extra post_id alone must open the pager in the nested container. A copy of that
    // intent that also carries comment_id must open comments. A VIEW intent with a news link must
    // open the pager again.
    Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
        .putExtra("post_id", 1201);
    assertOpens(push, PostsPagerFragment.class);
    assertOpens(new Intent(push).putExtra("comment_id", 2), CommentsFragment.class);
    assertOpens(new Intent(Intent.ACTION_VIEW,
        Uri.parse("http://127.0.0.1:8089/news/1202-local-bakery-chain-opens-its")), PostsPagerFragment.class);
  }

  @Test
  public void destroyedScreenStopsTrackingTheFacebookToken() {
    // The static tracker list is read by reflection. An activity that is built, set up and
    // destroyed must leave its size unchanged, so any tracker the activity adds must be removed
    // again on destroy.
    List<?> trackers = ReflectionHelpers.getStaticField(AccessTokenTracker.class, "tracking");
    int before = trackers.size();
    Robolectric.buildActivity(MainActivity.class).setup().destroy();
    assertEquals(before, trackers.size());
  }

  /**
   * A fresh activity is built for each intent, so one intent's screen cannot affect the next
   * check. The fragment's simple name labels the failure.
   */
  private static void assertOpens(Intent intent, Class<? extends Fragment> screen) {
    MainActivity activity = open(intent);
    assertTrue(screen.getSimpleName(), waitUntil(() -> screen.isInstance(nested(activity))));
  }

  private static MainActivity open(Intent intent) {
    // setup takes the activity through create, start and resume before the looper is idled.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    idle();
    return activity;
  }

  private static void select(MainActivity activity, int itemId, Class<? extends Fragment> screen) {
    NavigationView navigationView = activity.findViewById(R.id.nvNavigationView);
    // performIdentifierAction with flag 0 runs the item's action as a tap on it would.
    navigationView.getMenu().performIdentifierAction(itemId, 0);
    assertTrue(screen.getSimpleName(), waitUntil(() -> screen.isInstance(root(activity))));
  }

  private static Fragment root(MainActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.id.fl_root_content);
  }

  private static Fragment nested(MainActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.id.fl_nested_content);
  }

  private static void idle() {
    // idleFor moves the paused main looper's clock forward by 500 ms and runs every task due
    // within that span, including delayed posts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  private static boolean waitUntil(BooleanSupplier condition) {
    // The deadline uses real time, because work off the main thread keeps running in real time
    // while the looper moves only when idled. Each round idles 500 ms of virtual time, checks the
    // condition and sleeps 50 ms. An interrupt ends the wait with false.
    long end = System.currentTimeMillis() + 20_000;
    while (System.currentTimeMillis() < end) {
      idle();
      if (condition.getAsBoolean()) {
        return true;
      }
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        return false;
      }
    }
    return false;
  }
}

/*
 * Robolectric tests for the subscription screen, push-opened posts, the app's update prompts, ad
 * requests under a subscription, and startup with analytics static fields cleared. Billing goes
 * through the BillingClient stub, whose static owned-purchase list the tests set with
 * testPurchase() and the @After method empties. Screens are advanced with idle(), which runs the
 * main looper for 500 ms of its clock, and waitUntil(), which repeats idle() until a condition
 * holds or 20 seconds of real time pass. updatePrompt() seeds an update key, builds MainActivity
 * and stores its controller and activity in fields that the update tests then check.
 */
package com.veldavio.android.presentation.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.veldavio.android.R;
import com.veldavio.android.TestServer;
import com.veldavio.android.data.Utils;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.pushmessaging.NotificationClickListener;
import com.veldavio.android.presentation.view.activity.MainActivity;
import com.veldavio.android.presentation.view.activity.SubscriptionsActivity;
import com.veldavio.android.presentation.view.fragment.posts.view.PostsPagerFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsPushUpdateTest {
  /**
   * Parallel arrays: the plan button at each index must show the price of the SKU at that index,
   * e.g. subscriptionButton100 with "1_year_aug2018".
   */
  private static final int[] PLANS = {R.id.subscriptionButton100, R.id.subscriptionButton75, R.id.subscriptionButton50};
  private static final String[] SKUS = {"1_year_aug2018", "6_months_aug2018", "1_month_aug2018"};

  @BeforeClass
  public static void startServer() {
    // Started once for the class, before any activity in these tests is built.
    TestServer.start();
  }

  @After
  public void noPurchases() {
    // With no arguments the stub clears its static purchase list, so a purchase given by one test
    // does not carry into the next.
    BillingClient.testPurchase();
  }

  @Test
  public void plansShowTheStandInPrices() throws Exception {
    JSONArray products;
    // Reads the same products.json resource the stub reads, resolved beside BillingClient's
    // package, so expected prices follow that file.
    try (InputStream in = BillingClient.class.getResourceAsStream("products.json")) {
      products = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    SubscriptionsActivity activity = Robolectric.buildActivity(SubscriptionsActivity.class).setup().get();
    for (int i = 0; i < PLANS.length; i++) {
      String price = null;
      // All products are scanned and the last match wins; with no match price stays null, the
      // equals check never passes, and waitUntil times out with the SKU naming the failure.
      for (int j = 0; j < products.length(); j++) {
        if (products.getJSONObject(j).getString("productId").equals(SKUS[i])) {
          price = products.getJSONObject(j).getString("price");
        }
      }
      // Copied into an effectively final local so the lambda can use it.
      String expected = price;
      TextView shown = activity.findViewById(PLANS[i]).findViewById(R.id.subscriptionPrice);
      assertTrue(SKUS[i], waitUntil(() -> shown.getText().toString().equals(expected)));
    }
  }

  @Test
  public void tapStartsPurchaseFlowThatEndsUnpaid() {
    SubscriptionsActivity activity = Robolectric.buildActivity(SubscriptionsActivity.class).setup().get();
    idle();
    List<Integer> responses = new ArrayList<>();
    // The activity's own client, built as the activity builds it, with the listener also recorded.
    ReflectionHelpers.setField(activity, "mBillingClient", BillingClient.newBuilder(activity)
        .setListener((code, purchases) -> {
          // The field is replaced by its name, mBillingClient, so renaming it breaks this test;
          // the code is recorded before the activity's own handler sees it.
          responses.add(code);
          activity.onPurchasesUpdated(code, purchases);
        }).build());
    // The stub answers a billing flow by posting USER_CANCELED to the main looper, which the
    // idle() calls inside waitUntil then deliver.
    activity.findViewById(R.id.subscriptionButton100).performClick();
    assertTrue(waitUntil(() -> !responses.isEmpty()));
    assertEquals(BillingClient.BillingResponse.USER_CANCELED, (int) responses.get(0));
    // -1L is the expiry expected when nothing was bought, left unchanged by the cancelled flow.
    assertEquals(-1L, new Preferences(activity).getSubscriptionExpirationDate());
    assertEquals(activity.getString(R.string.subscribe), text(activity, R.id.subscriptionStatusTitle));
    // After a cancel, every plan button keeps its click listener.
    for (int plan : PLANS) {
      assertTrue(activity.findViewById(plan).hasOnClickListeners());
    }
  }

  @Test
  public void reportedPurchaseShowsThankYouWithItsDate() throws Exception {
    long purchaseTime = System.currentTimeMillis();
    // The purchase JSON carries productId, orderId and purchaseTime, which the stub reads from;
    // the empty signature is ignored.
    Purchase purchase = new Purchase("{\"productId\":\"1_year_aug2018\",\"orderId\":\"GPA.1\",\"purchaseTime\":"
        + purchaseTime + "}", "");
    // Registered as owned before the activity starts, so the stub's queryPurchases() also reports
    // it to the recreated activity.
    BillingClient.testPurchase(purchase);
    ActivityController<SubscriptionsActivity> controller =
        Robolectric.buildActivity(SubscriptionsActivity.class).setup();
    idle();
    // OK with the purchase is delivered straight to the activity, in a mutable ArrayList rather
    // than the immutable singleton list.
    controller.get().onPurchasesUpdated(BillingClient.BillingResponse.OK, new ArrayList<>(Collections.singletonList(purchase)));
    for (int plan : PLANS) {
      // After a successful purchase, no plan button keeps a click listener.
      assertFalse(controller.get().findViewById(plan).hasOnClickListeners());
    }
    // recreate() builds a new activity, so what follows checks state that outlives the first
    // instance.
    SubscriptionsActivity activity = controller.recreate().get();
    idle();
    // The expected expiry is purchaseTime plus Type.MONTH_100's duration, the type this test pairs
    // with the "1_year_aug2018" product.
    long expiry = purchaseTime + SubscriptionsActivity.Type.MONTH_100.getSubscriptionDuration();
    assertEquals(expiry, new Preferences(activity).getSubscriptionExpirationDate());
    assertEquals(activity.getString(R.string.subscription_thank_you), text(activity, R.id.subscriptionStatusTitle));
    // The body must be the valid-until string filled with the expiry as formatted by
    // Utils.getDateHumanReadableExplicitly.
    assertEquals(activity.getString(R.string.subscription_valid_until, Utils.getDateHumanReadableExplicitly(new Date(expiry))),
        text(activity, R.id.subscriptionStatusBody));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.subscriptionCompleteIcon).getVisibility());
  }

  @Test
  public void openedPushOpensItsPost() throws Exception {
    // The registered opened-handler is read by field name from OneSignal's init builder and must
    // be a NotificationClickListener.
    OneSignal.NotificationOpenedHandler handler =
        ReflectionHelpers.getField(OneSignal.getCurrentOrNewInitBuilder(), "mNotificationOpenedHandler");
    assertTrue(handler instanceof NotificationClickListener);
    OSNotificationOpenResult result = new OSNotificationOpenResult();
    result.notification = new OSNotification();
    result.notification.payload = new OSNotificationPayload();
    // The payload's additionalData carries only the post id, 1201.
    result.notification.payload.additionalData = new JSONObject().put("id", 1201);
    handler.notificationOpened(result);
    // The handler's activity start is recorded on the application's shadow, so the intent is read
    // there, not from an activity.
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, started).setup().get();
    // Passes once the nested content container holds a PostsPagerFragment whose parameters have
    // "p" equal to 1201.
    assertTrue(waitUntil(() -> {
      Fragment post = activity.getSupportFragmentManager().findFragmentById(R.id.fl_nested_content);
      return post instanceof PostsPagerFragment && ((PostsPagerFragment) post).getParameters().getInt("p") == 1201;
    }));
  }

  @Test
  public void softUpdateOffersUpdateAndCancel() {
    // The "UPDATE" key gives the prompt whose positive and negative buttons the labels below
    // check.
    AlertDialog dialog = updatePrompt("UPDATE");
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_text),
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cancel),
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    // Cancel dismisses the prompt and leaves MainActivity running.
    assertFalse(dialog.isShowing());
    assertFalse(latestMain.isFinishing());
  }

  @Test
  public void hardUpdateClosesTheAppOnCancel() {
    // With "FORCE_UPDATE", the same Cancel button finishes MainActivity.
    AlertDialog dialog = updatePrompt("FORCE_UPDATE");
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    assertTrue(latestMain.isFinishing());
  }

  @Test
  public void withSubscriptionNoAdIsRequested() {
    Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
    // 86_400_000 ms puts the expiry one day ahead of now.
    preferences.setSubscriptionExpirationDate(System.currentTimeMillis() + 86_400_000L);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    // The daily ad's request is built on the (singleton) presenter's use case only when an ad loads.
    Object useCase = ReflectionHelpers.getField(
        ReflectionHelpers.getField(activity, "interstitialPresenter"), "getNativeAdUseCase");
    // While subscribed, the use case's nativeAdRequest field is still null.
    assertNull(ReflectionHelpers.getField(useCase, "nativeAdRequest"));
    // With the expiry cleared to -1, a second activity must set nativeAdRequest on the very
    // useCase object read above.
    preferences.setSubscriptionExpirationDate(-1L);
    Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    assertNotNull(ReflectionHelpers.getField(useCase, "nativeAdRequest"));
  }

  @Test
  public void hardUpdateShowsOnePromptThatBackDoesNotClose() {
    AlertDialog dialog = updatePrompt("FORCE_UPDATE");
    // Pausing and resuming must not add a second prompt: exactly one shown dialog may still be
    // showing.
    latestController.pause().resume();
    idle();
    assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    // Back is pressed on the dialog itself, and the forced prompt has to stay up.
    dialog.onBackPressed();
    idle();
    assertTrue(dialog.isShowing());
  }

  @Test
  public void opensBeforeAnyAnalyticsInstanceExists() throws Exception {
    // Two static fields, named as they stand, are set to null by reflection; the test only checks
    // that SubscriptionsActivity still builds and sets up afterwards.
    ReflectionHelpers.setStaticField(FirebaseAnalytics.class, "zza", null);
    ReflectionHelpers.setStaticField(Class.forName("com.google.android.gms.measurement.internal.zzfw"), "zzb", null);
    assertNotNull(Robolectric.buildActivity(SubscriptionsActivity.class).setup().get());
  }

  /**
   * Set by updatePrompt(); null until a test calls it, since JUnit makes a new instance per test.
   */
  private MainActivity latestMain;
  private ActivityController<MainActivity> latestController;

  private AlertDialog updatePrompt(String key) {
    // The key is written as 1 into the "TUKO_PREF" preferences (mode 0, private) with commit(),
    // which writes synchronously, before MainActivity is built.
    RuntimeEnvironment.getApplication().getSharedPreferences("TUKO_PREF", 0).edit().putInt(key, 1).commit();
    latestController = Robolectric.buildActivity(MainActivity.class).setup();
    latestMain = latestController.get();
    idle();
    // The prompt is taken as the latest alert dialog, and the helper fails at once if none exists
    // or it is not showing.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
    return dialog;
  }

  private static String text(android.app.Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static void idle() {
    // Robolectric's paused main looper runs the tasks due within the next 500 ms of its clock;
    // tasks due later stay queued.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  private static boolean waitUntil(BooleanSupplier condition) {
    // A real-time deadline of 20 seconds, separate from the looper clock that idle() advances.
    long end = System.currentTimeMillis() + 20_000;
    while (System.currentTimeMillis() < end) {
      // idle() comes first in each pass, so callbacks posted to the main looper, such as the
      // billing stub's, run before the condition is checked.
      idle();
      if (condition.getAsBoolean()) {
        return true;
      }
      try {
        // The 50 ms sleep gives background threads time between passes.
        Thread.sleep(50);
      } catch (InterruptedException e) {
        // An interrupt ends the wait with false, as a timeout does.
        return false;
      }
    }
    return false;
  }
}

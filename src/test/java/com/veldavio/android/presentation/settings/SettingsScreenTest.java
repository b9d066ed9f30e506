/*
 * Robolectric tests that drive the settings screen of MainActivity and check what each row does.
 * The notification and text-size dialogs write Preferences, and the switches flip their
 * preferences. Cache clearing empties files and the PostTable. Rows start email, web-view and
 * debug-console activities, and leaving the screen mid-load raises no uncaught exception. Most
 * tests open MainActivity through Screens.open, then call openSettings, which shows the SETTINGS
 * screen and returns the SettingsFragment's view once Screens.waitUntil finds the fragment. Each
 * test reads stored state back through its own context and Preferences fields, and the TestServer
 * is started once before any test runs.
 */
package com.veldavio.android.presentation.settings;

import static com.veldavio.android.presentation.comments.Screens.find;
import static com.veldavio.android.presentation.comments.Screens.idle;
import static com.veldavio.android.presentation.comments.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;
import com.veldavio.android.R;
import com.veldavio.android.TestServer;
import com.veldavio.android.data.db.DbOpenHelper;
import com.veldavio.android.data.entity.AppTextSize;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.debug_console.data.db.DebugConsoleDatabase;
import com.veldavio.android.debug_console.data.db.dao.AdErrorDao;
import com.veldavio.android.debug_console.data.entity.model.Push;
import com.veldavio.android.debug_console.data.repository.PushRepository;
import com.veldavio.android.debug_console.presentation.ui.activities.DebugConsoleActivity;
import com.veldavio.android.debug_console.presentation.util.DateFormats;
import com.veldavio.android.presentation.comments.Screens;
import com.veldavio.android.presentation.core.BaseScreenFactory.ScreenType;
import com.veldavio.android.presentation.pushmessaging.NotificationExtender;
import com.veldavio.android.presentation.view.activity.MainActivity;
import com.veldavio.android.presentation.view.activity.WebViewActivity;
import com.veldavio.android.presentation.view.fragment.post.view.PostFragment;
import com.veldavio.android.presentation.view.fragment.settings.view.SettingsFragment;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlinx.coroutines.JobKt;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * RuntimeEnvironment.getApplication() is Robolectric's application for the current test; JUnit
     * builds a new test instance per method, so this and the Preferences below are fresh in each
     * test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Assertions read settings back through this separate Preferences object, so they pass only if
     * the screen's writes land in the same store it reads.
     */
    private final Preferences preferences = new Preferences(context);

    @BeforeClass
    public static void startServer() {
        // @BeforeClass runs once for the class, so the server is up before the first activity is
        // built in any test.
        TestServer.start();
    }

    @Test
    public void notificationsDialogSavesItsSwitches() {
        View settings = openSettings(Screens.open(null));
        // The starting values are recorded rather than assumed, so the inverted assertions below
        // hold whatever defaults or earlier tests left behind.
        boolean all = preferences.getNotificationEnabled();
        boolean sound = preferences.getNotificationSounds();
        boolean vibration = preferences.getNotificationVibration();
        settings.findViewById(R.id.llManageNotifications).performClick();
        // idle() lets the dialog opened by the click be shown before
        // ShadowDialog.getLatestDialog() picks the most recent one.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Each of the three switches is clicked exactly once, so each expected value is the
        // negation of the recorded one.
        for (int id : new int[] {R.id.scAllNotificationsSwitch, R.id.scSoundNotificationsSwitch, R.id.scVibrationNotificationsSwitch}) {
            ((SwitchCompat) dialog.findViewById(id)).performClick();
        }
        // The values are checked only after the positive button is pressed, so this covers saving
        // on confirm.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(!all, preferences.getNotificationEnabled());
        assertEquals(!sound, preferences.getNotificationSounds());
        assertEquals(!vibration, preferences.getNotificationVibration());
    }

    @Test
    public void textSizeChangesPreferenceAndPostScale() {
        MainActivity activity = Screens.open(null);
        View settings = openSettings(activity);
        settings.findViewById(R.id.llContainerTextSize).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The clicked position is AppTextSize.LARGE.ordinal(), so the dialog's list must follow
        // the enum's declaration order; if LARGE is declared third, position 2 is clicked.
        shadowOf(dialog.getListView()).performItemClick(AppTextSize.LARGE.ordinal());
        idle();
        assertEquals(AppTextSize.LARGE, preferences.getTextSizeProperty());
        // The summary is compared to the literal "Large", so this depends on the default-locale
        // string for that size.
        assertEquals("Large", ((TextView) settings.findViewById(R.id.tvTextSizeDesc)).getText().toString());

        // Opening post 1201 afterwards checks that a post shown after the change picks up the new
        // scale.
        activity.onPostPush(1201, 0);
        waitUntil("post", () -> find(activity, PostFragment.class) != null);
        // The float scales are compared with a 0.001 tolerance.
        assertEquals(AppTextSize.LARGE.getScale(), find(activity, PostFragment.class).getScale(), 0.001f);
    }

    @Test
    public void switchesChangeTheirPreferences() {
        View settings = openSettings(Screens.open(null));
        // Both preferences are recorded first so the assertions hold from either starting state.
        boolean loadImages = preferences.shouldLoadImages();
        boolean preload = preferences.getPreloadState();
        settings.findViewById(R.id.scNoImagesMode).performClick();
        SwitchCompat preloadSwitch = settings.findViewById(R.id.scNoPreloadNews);
        preloadSwitch.performClick();
        assertEquals(!loadImages, preferences.shouldLoadImages());
        assertEquals(!preload, preferences.getPreloadState());
        // checked means preloading on, as the label says
        assertEquals("Preload news", preloadSwitch.getText().toString());
        // The checked state must equal the stored preference, not its inverse.
        assertEquals(preloadSwitch.isChecked(), preferences.getPreloadState());
    }

    @Test
    public void cacheSizeShowsAndClearingEmptiesCacheAndPosts() throws Exception {
        // A 2,097,152-byte file (2 * 1024 * 1024) is written into the cache directory before the
        // activity opens, so the reported cache size must reach at least 2.
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "image.bin"))) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        MainActivity activity = Screens.open(null);
        // Waiting for stored posts first makes the later zero count show that clearing deleted
        // rows, not that none were ever written.
        waitUntil("stored posts", () -> storedPosts() > 0);
        View settings = openSettings(activity);
        TextView size = settings.findViewById(R.id.tvCacheSizeDesc);
        // The endsWith check keeps parseDouble from seeing other text; for "2.00 MB" the number
        // left after removing " MB" is 2.0, which passes.
        waitUntil("cache size", () -> size.getText().toString().endsWith(" MB")
                && Double.parseDouble(size.getText().toString().replace(" MB", "")) >= 2);
        settings.findViewById(R.id.llContainerCacheSize).performClick();
        // contentEquals accepts the CharSequence from getText(); the exact text "0.00 MB" is
        // expected once clearing is done.
        waitUntil("cleared", () -> "0.00 MB".contentEquals(size.getText()));
        // Clearing must reach both the database table and the files in the cache directory.
        assertEquals(0, storedPosts());
        assertTrue(!new File(context.getCacheDir(), "image.bin").exists());
    }

    @Test
    public void feedbackRaisesEmailIntent() {
        MainActivity activity = Screens.open(null);
        openSettings(activity).findViewById(R.id.llFeedback).performClick();
        // Robolectric records started activities instead of launching them, and
        // getNextStartedActivity returns the next recorded intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // The ACTION_SENDTO intent must carry a mailto: URI.
        assertEquals("mailto", intent.getData().getScheme());
    }

    @Test
    public void termsOpenInWebView() throws Exception {
        MainActivity activity = Screens.open(null);
        openSettings(activity).findViewById(R.id.llContainerPolicy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The extras are matched through the Bundle's string form, so the URL may sit under any
        // key.
        assertTrue(String.valueOf(intent.getExtras()).contains("file:///android_asset/terms.html"));
        // The asset the URL points at must exist and be non-empty.
        assertTrue(context.getAssets().open("terms.html").available() > 0);
    }

    @Test
    public void versionTapsOfferDebugConsoleListingPushesByDay() throws Exception {
        // buildService(...).get() creates the service object without running its lifecycle, which
        // is enough to call its processing method directly.
        NotificationExtender extender = Robolectric.buildService(NotificationExtender.class).get();
        for (int postId : new int[] {1207, 1208}) {
            OSNotificationReceivedResult result = new OSNotificationReceivedResult();
            result.payload = new OSNotificationPayload();
            result.payload.additionalData = new JSONObject().put("id", postId);
            // onNotificationProcessing is reached by reflection with a result whose additionalData
            // holds only the post id; 1207 is processed before 1208.
            ReflectionHelpers.callInstanceMethod(extender, "onNotificationProcessing",
                    ClassParameter.from(OSNotificationReceivedResult.class, result));
        }
        // A push for 1206 is saved straight through PushRepository with dates 86,400,000 ms (24
        // hours) back, which gives the console a second day.
        Push yesterday = new Push(1206);
        Date date = new Date(System.currentTimeMillis() - 24 * 3600 * 1000L);
        yesterday.setReceivedDate(DateFormats.RECEIVED_DATE_FORMAT.format(date));
        yesterday.setDateWithTimeZone(DateFormats.DATE_WITH_TIME_ZONE.format(date));
        new PushRepository().savePush(context, yesterday);

        MainActivity activity = Screens.open(null);
        View settings = openSettings(activity);
        // The version row is tapped six times; the test expects that to show a snackbar whose
        // action then starts the debug console.
        for (int i = 0; i < 6; i++) settings.findViewById(R.id.llContainerVersion).performClick();
        idle();
        // The snackbar's action is looked up from the activity's decor view by the snackbar_action
        // id.
        activity.getWindow().getDecorView().findViewById(R.id.snackbar_action).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DebugConsoleActivity.class.getName(), intent.getComponent().getClassName());

        // The console is built with the intent MainActivity started, and setup() takes it through
        // create, start and resume.
        DebugConsoleActivity console = Robolectric.buildActivity(DebugConsoleActivity.class, intent).setup().get();
        idle();
        ExpandableListAdapter days = ((ExpandableListView) console.findViewById(R.id.exLv_pushes_log)).getExpandableListAdapter();
        // Two groups are expected: today's with the two processed pushes, and yesterday's with the
        // saved one.
        assertEquals(2, days.getGroupCount());
        String today = DateFormats.RECEIVED_DAY_FORMAT.format(new Date());
        // Group 0 is today, so days are listed newest first, and within a day 1207 precedes 1208
        // in the order they were processed.
        assertEquals(2, days.getChildrenCount(0));
        assertEquals(1207, ((Push) days.getChild(0, 0)).getPostId());
        assertEquals(1208, ((Push) days.getChild(0, 1)).getPostId());
        // The received date must begin with today's day string in RECEIVED_DAY_FORMAT.
        assertTrue(((Push) days.getChild(0, 0)).getReceivedDate().startsWith(today));
        assertEquals(1, days.getChildrenCount(1));
        assertEquals(1206, ((Push) days.getChild(1, 0)).getPostId());
    }

    @Test
    public void consoleQueriesLeaveSharedDatabaseOpenForOtherUsers() {
        // another thread's save holds the shared database while the console's query finishes
        SQLiteDatabase shared = DebugConsoleDatabase.getInstance(context).getWritableDatabase();
        // A lookback of 0 days is passed; the result is ignored and only whether the shared
        // database stays open is checked.
        new PushRepository().getPushesByLastDays(context, 0);
        assertTrue(shared.isOpen());
        // AdErrorDao's query must likewise leave the same database open.
        new AdErrorDao(context).getAdErrorsByLastDays(0);
        assertTrue(shared.isOpen());
    }

    /**
     * Shows the SETTINGS screen, waits until a SettingsFragment can be found, and returns its
     * view; requireView() throws if the fragment has no view.
     */
    private static View openSettings(MainActivity activity) {
        activity.showScreen(ScreenType.SETTINGS);
        waitUntil("settings", () -> find(activity, SettingsFragment.class) != null);
        return find(activity, SettingsFragment.class).requireView();
    }

    private int storedPosts() {
        // A new DbOpenHelper over the same context reads the posts table the app wrote.
        SQLiteDatabase db = new DbOpenHelper(context).getReadableDatabase();
        // COUNT(*) always yields exactly one row, so moveToFirst() then getInt(0) gives the count,
        // 0 on an empty table; try-with-resources closes the cursor.
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM PostTable", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void leavingSettingsWhileTheCacheSizeLoadsDoesNotCrash() {
        // The activity is built directly here so the test holds the controller and can drive its
        // lifecycle itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        List<Throwable> crashes = new ArrayList<>();
        // The current thread's handler is swapped for one that collects exceptions, and the
        // finally block restores it so later tests keep the old one.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            controller.get().showScreen(ScreenType.SETTINGS);
            // executePendingTransactions() attaches the fragment at once, so find() sees it before
            // the activity is torn down.
            controller.get().getSupportFragmentManager().executePendingTransactions();
            SettingsFragment settings = find(controller.get(), SettingsFragment.class);
            // The activity is paused, stopped and destroyed right after the screen shows, while
            // its cache-size work may still be running.
            controller.pause().stop().destroy();
            // The wait ends once the Job in the fragment's UI scope has no child jobs left, so
            // work finishing after destruction has had its chance to throw.
            waitUntil("settings' work over", () ->
                    !JobKt.getJob(settings.getUiScope().getCoroutineContext()).getChildren().iterator().hasNext());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // Comparing with an empty list makes a failure print every collected throwable.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }
}

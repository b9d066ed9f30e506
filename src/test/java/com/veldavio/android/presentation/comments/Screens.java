/*
 * Static helpers shared by the comments tests. open builds MainActivity and idles; waitUntil polls
 * a condition, advancing the paused main looper between checks; find searches the fragment tree;
 * list, count, item and row read the comments RecyclerView. logIn, addComment and serverComments
 * send form posts and GETs to the local server at SERVER.
 */
package com.veldavio.android.presentation.comments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.network.response.ProfileModel;
import com.veldavio.android.data.network.response.ServerComment;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.view.activity.MainActivity;
import com.veldavio.android.presentation.view.adapter.comments.CommentsAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** What the comments and settings tests share: the main screen, waiting, lookups, the server stand-in. */
public final class Screens {
    /**
     * Base of every path given to http.
     */
    private static final String SERVER = "http://127.0.0.1:8089";

    public static MainActivity open(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs the work the activity posted while starting, before callers read its views.
        idle();
        return activity;
    }

    public static void idle() {
        // With Robolectric's paused looper, this moves the main looper clock 300 ms ahead and runs
        // every task due by then, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Returns at once if the condition already holds; each round moves the looper 300 ms and
     * sleeps 30 ms of real time so network threads can finish, and after 20 s of wall time it
     * fails with "timed out: " and the description.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first fragment of the given type anywhere in the activity, nested ones included. */
    public static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type, fragment -> true);
    }

    /** The first such fragment with a view that passes the test. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type, Predicate<T> test) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null && test.test(type.cast(fragment))) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type, test);
            if (child != null) return child;
        }
        return null;
    }

    static RecyclerView list(Fragment comments) {
        return comments.requireView().findViewById(R.id.rvComments);
    }

    static int count(Fragment comments) {
        RecyclerView.Adapter<?> adapter = list(comments).getAdapter();
        // 0 until the adapter is set, so it can be polled before the list is built.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static ServerComment item(Fragment comments, int position) {
        // Throws ClassCastException if the entry at that position does not wrap a ServerComment.
        return (ServerComment) ((CommentsAdapter) list(comments).getAdapter()).getItem(position).getItem();
    }

    static View row(Fragment comments, int position) {
        RecyclerView.ViewHolder holder = list(comments).findViewHolderForAdapterPosition(position);
        // Null when no view holder is bound at that position, as before layout.
        return holder == null ? null : holder.itemView;
    }

    /** Logs the user in on the server stand-in and stores the profile as the app's login does. */
    static void logIn(String facebookToken) throws Exception {
        // The login response's "data" object holds the server token and user id; the token itself
        // is used as the profile name.
        JSONObject data = new JSONObject(http("POST", "/login/facebook", "token=" + facebookToken)).getJSONObject("data");
        ProfileModel profile = new ProfileModel();
        profile.setUserToken(data.getString("token"));
        profile.setServerId(data.getInt("user_id"));
        profile.setName(facebookToken);
        new Preferences(RuntimeEnvironment.getApplication()).updateProfile(profile);
    }

    /**
     * Logs in only to get a token and stores nothing, so the app's own logged-in user is
     * untouched.
     */
    static void addComment(int postId, String facebookToken, String message) throws Exception {
        String token = new JSONObject(http("POST", "/login/facebook", "token=" + facebookToken))
                .getJSONObject("data").getString("token");
        // The token goes in the query string and the message, URL-encoded, in the Comment[msg]
        // form field.
        http("POST", "/comments/" + postId + "/add?access-token=" + token,
                "Comment[msg]=" + URLEncoder.encode(message, "UTF-8"));
    }

    static JSONArray serverComments(int postId) throws Exception {
        // limit=100 fetches every comment of a post in one call while there are at most 100.
        return new JSONArray(http("GET", "/comments/" + postId + "?limit=100", null));
    }

    private static String http(String method, String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + path).openConnection();
        connection.setRequestMethod(method);
        // Only requests with a form write a body; GETs pass null.
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an HTTP error status, so a failed call fails the
        // test.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    private Screens() {
    }
}

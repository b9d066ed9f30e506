/*
 * Static helpers for the feed tests: launching MainActivity, advancing the paused main looper,
 * polling a condition, finding the root and nested fragments, reading post titles and laid-out
 * rows from a RecyclerView, running raw SQL on the app's StorIO database, and posting JSON to the
 * test server. waitUntil is the core: the other waiting helpers build a condition and hand it in.
 * Each poll advances 300 ms of looper time and sleeps briefly, so both main-thread tasks and
 * background work can move on between checks.
 */
package com.veldavio.android.presentation.feed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pushtorefresh.storio3.sqlite.queries.RawQuery;
import com.veldavio.android.R;
import com.veldavio.android.TestServer;
import com.veldavio.android.data.entity.Category;
import com.veldavio.android.presentation.core.CoreApplication;
import com.veldavio.android.presentation.view.activity.MainActivity;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.FeedItemType;
import com.veldavio.android.presentation.view.fragment.feed.view.FeedFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the feed, bookmark and category tests share: the main screen, waiting, lookups. */
final class FeedScreens {

    static MainActivity open() {
        // setup() takes the activity through create, start and resume; the idle afterwards runs
        // main-thread work posted during that before tests look at views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Advances Robolectric's paused main looper by 300 ms of simulated time, running the tasks
        // that fall due in that span, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        // Fails with the given label after 20 s of wall-clock time. The condition is checked
        // first, so one that already holds returns without idling.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            idle();
            try {
                // A real sleep gives other threads time to finish before the next idle runs what
                // they posted to the main thread; an interrupt becomes an assertion failure.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Fragment root(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_root_content);
    }

    static Fragment nested(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_nested_content);
    }

    /** The list of the home tab of this category, once its feed shows posts. */
    static RecyclerView feed(MainActivity activity, String slug) {
        // One-element array so the lambda can hand out the list it finds. The fragment is matched
        // by the slug of the Category in its "category" argument, and the wait ends only once that
        // list shows at least one post title.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("feed " + slug, () -> {
            for (Fragment f : root(activity).getChildFragmentManager().getFragments()) {
                if (f instanceof FeedFragment && f.getView() != null
                        && slug.equals(((Category) f.requireArguments().getSerializable("category")).getSlug())) {
                    list[0] = f.getView().findViewById(R.id.rvFeed);
                }
            }
            return list[0] != null && !titles(list[0]).isEmpty();
        });
        return list[0];
    }

    /** Titles of the post rows the list holds, in order, each bound as the list binds it. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Binds each POST-type item into a new detached holder instead of reading on-screen rows,
        // so items that are off screen or not laid out are included; cards and other item types
        // are skipped.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            if (type == FeedItemType.POST.getValue()) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, type);
                adapter.bindViewHolder(holder, i);
                titles.add(((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
            }
        }
        return titles;
    }

    /** The laid out row at this position, once the list shows what its adapter holds there. */
    static View row(RecyclerView list, int position) {
        // Scrolling first gets the row laid out. The wait also requires no pending adapter updates
        // and a matching view type, so a holder left from before a data change is not returned.
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return !list.hasPendingAdapterUpdates() && holder != null
                    && holder.getItemViewType() == list.getAdapter().getItemViewType(position);
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<Integer> ints(String sql, Object... args) {
        List<Integer> values = new ArrayList<>();
        // Reads column 0 of every result row as an int from the app's own database, closing the
        // cursor through try-with-resources; no matching rows give an empty list.
        try (Cursor cursor = CoreApplication.get(RuntimeEnvironment.getApplication()).appComponent()
                .storIOSQLite().get().cursor().withQuery(RawQuery.builder().query(sql).args(args).build())
                .prepare().executeAsBlocking()) {
            while (cursor.moveToNext()) {
                values.add(cursor.getInt(0));
            }
        }
        return values;
    }

    /** Publishes a post on the server stand-in. */
    static void publish(String json) throws Exception {
        // POSTs the JSON body to the test server's admin posts endpoint, and fails unless the
        // response code is 200.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + TestServer.PORT + "/admin/posts").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(connection.getResponseCode() == 200);
    }
}

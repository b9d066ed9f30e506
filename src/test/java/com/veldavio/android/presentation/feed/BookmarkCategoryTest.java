/*
 * Drives MainActivity under Robolectric through the bookmark and category-management screens, and
 * checks both the views and the rows stored in BookmarkTable and CategoryTable. Each test opens a
 * fresh activity with open(), acts on views through the shared FeedScreens helpers, then polls
 * with waitUntil. Polling continues until the UI, or a raw SQL query made through ints(), shows
 * the expected state, since results appear only as the looper is idled. The private helpers switch
 * screens with showScreen and wait for the matching root fragment before reading its views.
 * categories() and home() are reused so that each check reads from a freshly shown screen.
 */
package com.veldavio.android.presentation.feed;

import static com.veldavio.android.presentation.feed.FeedScreens.feed;
import static com.veldavio.android.presentation.feed.FeedScreens.ints;
import static com.veldavio.android.presentation.feed.FeedScreens.nested;
import static com.veldavio.android.presentation.feed.FeedScreens.open;
import static com.veldavio.android.presentation.feed.FeedScreens.root;
import static com.veldavio.android.presentation.feed.FeedScreens.row;
import static com.veldavio.android.presentation.feed.FeedScreens.titles;
import static com.veldavio.android.presentation.feed.FeedScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.veldavio.android.R;
import com.veldavio.android.TestServer;
import com.veldavio.android.presentation.core.BaseScreenFactory.ScreenType;
import com.veldavio.android.presentation.view.activity.MainActivity;
import com.veldavio.android.presentation.view.fragment.bookmark.view.BookmarkFragment;
import com.veldavio.android.presentation.view.fragment.category.view.ManageCategoryFragment;
import com.veldavio.android.presentation.view.fragment.home.view.HomeFragment;
import com.veldavio.android.presentation.view.fragment.post.view.PostFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Issue 11: the bookmarks and manage-categories screens. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkCategoryTest {

    /**
     * Runs once for the class, before any test; the feeds opened below wait for posts served from
     * this server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void bookmarksFromTheFeedAndAPostAreListedAndOneIsRemoved() {
        MainActivity activity = open();
        RecyclerView feed = feed(activity, "latest");
        List<String> feedTitles = titles(feed);
        // Bookmarks the first feed card from its icon, then opens the second post so it can be
        // bookmarked from the post screen; the two actions together make the two BookmarkTable
        // rows awaited below.
        row(feed, 0).findViewById(R.id.iv_bookmark).performClick();
        row(feed, 1).performClick();
        PostFragment[] post = new PostFragment[1];
        // The post counts as ready only once a resumed PostFragment in the nested container shows
        // its share button. The one-element array lets the lambda hand the found fragment out.
        // nested() can be null before that container holds a fragment, so an empty list is
        // iterated then.
        waitUntil("post shown", () -> {
            for (Fragment f : nested(activity) == null ? new ArrayList<Fragment>() : nested(activity).getChildFragmentManager().getFragments()) {
                if (f instanceof PostFragment && f.isResumed() && f.getView().findViewById(R.id.fabShare).getVisibility() == View.VISIBLE) {
                    post[0] = (PostFragment) f;
                }
            }
            return post[0] != null;
        });
        post[0].getView().findViewById(R.id.ivBookmark).performClick();
        waitUntil("two bookmarks", () -> ints("SELECT post_id FROM BookmarkTable").size() == 2);
        // Back leaves the post screen before the bookmarks screen is shown.
        activity.onBackPressed();

        activity.showScreen(ScreenType.BOOKMARK);
        RecyclerView list = screen(activity, BookmarkFragment.class, R.id.rvBookmarks);
        // Compared as sets, so the order of the bookmark list is not asserted; the list must hold
        // exactly the first two feed titles.
        waitUntil("listed", () -> new HashSet<>(titles(list)).equals(new HashSet<>(feedTitles.subList(0, 2))));
        // The title at index 1 is read before the click, so after removing row 0 the list must
        // hold just that title and the table just one row.
        String kept = titles(list).get(1);
        row(list, 0).findViewById(R.id.iv_bookmark).performClick();
        waitUntil("removed", () -> titles(list).equals(Arrays.asList(kept)) && ints("SELECT post_id FROM BookmarkTable").size() == 1);
    }

    @Test
    public void switchingACategoryOffTakesItsTabOffAndOnBringsItBack() {
        MainActivity activity = open();
        waitUntil("home", () -> !tabs(activity).isEmpty());
        // Active 0 switches Politics off, and the home tabs then skip it while keeping the others
        // in order; active 1 brings it back in its former place.
        toggle(activity, "Politics", 0);
        assertEquals(Arrays.asList("Latest", "Business", "Sports"), home(activity));
        toggle(activity, "Politics", 1);
        assertEquals(Arrays.asList("Latest", "Politics", "Business", "Sports"), home(activity));
    }

    @Test
    public void draggingCategoriesStoresTheirOrderForTheTabsAndTheList() {
        MainActivity activity = open();
        waitUntil("home", () -> !tabs(activity).isEmpty());
        RecyclerView list = categories(activity);
        // ItemTouchHelper attaches itself to the list as an item decoration, so it is found there.
        // Its callback is read by reflection so that onMove can be called directly, without
        // simulated touch events.
        ItemTouchHelper helper = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        // what a drag calls at each row it passes ("Latest" is not listed): "Sports" one row up,
        // then "Politics", the first row, two rows down
        for (int[] move : new int[][] {{2, 1}, {0, 1}, {1, 2}}) {
            // Both names are read before the move, so they name the rows as they were; the wait
            // then expects their stored positions swapped to match the new row indexes.
            String dragged = name(list, move[0]);
            String passed = name(list, move[1]);
            // Traced from Politics, Business, Sports: {2,1} gives Politics, Sports, Business;
            // {0,1} gives Sports, Politics, Business; {1,2} gives Sports, Business, Politics, the
            // order asserted below.
            callback.onMove(list, list.getChildViewHolder(row(list, move[0])), list.getChildViewHolder(row(list, move[1])));
            waitUntil("stored", () -> ints("SELECT position FROM CategoryTable WHERE name = ?", dragged).equals(Arrays.asList(move[1]))
                    && ints("SELECT position FROM CategoryTable WHERE name = ?", passed).equals(Arrays.asList(move[0])));
        }
        // Both the home tabs and a freshly shown category list must follow the stored order.
        assertEquals(Arrays.asList("Latest", "Sports", "Business", "Politics"), home(activity));
        RecyclerView again = categories(activity);
        assertEquals(Arrays.asList("Sports", "Business", "Politics"), Arrays.asList(name(again, 0), name(again, 1), name(again, 2)));
    }

    /**
     * Reads the category name of the laid-out row, which row() waits for first.
     */
    private static String name(RecyclerView list, int position) {
        return ((android.widget.TextView) row(list, position).findViewById(R.id.tvCategoryName)).getText().toString();
    }

    /**
     * Waits until the root container holds a fragment of the given type with its view created,
     * then looks up the id in that view. The generic return type lets callers assign the result to
     * any View subtype without a cast.
     */
    private static <V extends View> V screen(MainActivity activity, Class<? extends Fragment> type, int viewId) {
        waitUntil(type.getSimpleName(), () -> type.isInstance(root(activity)) && root(activity).getView() != null);
        return root(activity).getView().findViewById(viewId);
    }

    private static RecyclerView categories(MainActivity activity) {
        activity.showScreen(ScreenType.MANAGE_CATEGORIES);
        RecyclerView list = screen(activity, ManageCategoryFragment.class, R.id.rvCategories);
        // Waits for exactly five adapter items and a bound holder at position 1, so callers get a
        // loaded and laid-out list.
        waitUntil("categories", () -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    /** Flips the switch of this category and waits for the database to hold the new state. */
    private static void toggle(MainActivity activity, String name, int active) {
        // Clicks the switch on every row whose name matches. The wait uses equals on a one-element
        // list, so it needs exactly one CategoryTable row for that name, holding the given active
        // value.
        RecyclerView list = categories(activity);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (name.contentEquals(((android.widget.TextView) row.findViewById(R.id.tvCategoryName)).getText())) {
                row.findViewById(R.id.scCategoryEnable).performClick();
            }
        }
        waitUntil("stored", () -> ints("SELECT active FROM CategoryTable WHERE name = ?", name).equals(Arrays.asList(active)));
    }

    /** The home tabs, shown again. */
    private static List<String> home(MainActivity activity) {
        // Shows HOME again so the tabs are read from a freshly shown screen. It waits for the
        // HomeFragment pager view and then for a non-empty tab strip.
        activity.showScreen(ScreenType.HOME);
        screen(activity, HomeFragment.class, R.id.vpFeeds);
        waitUntil("tabs", () -> !tabs(activity).isEmpty());
        return tabs(activity);
    }

    /**
     * Returns an empty list while the root is not a HomeFragment with a view, so callers can poll
     * it before home is shown.
     */
    private static List<String> tabs(MainActivity activity) {
        List<String> names = new ArrayList<>();
        if (root(activity) instanceof HomeFragment && root(activity).getView() != null) {
            TabLayout tabs = root(activity).getView().findViewById(R.id.tlCategories);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                names.add(tabs.getTabAt(i).getText().toString());
            }
        }
        return names;
    }

    @Test
    public void twoSwitchesFlippedInARowAreBothStored() {
        MainActivity activity = open();
        waitUntil("home", () -> !tabs(activity).isEmpty());
        RecyclerView list = categories(activity);
        // Both switches are clicked with no wait in between. The single wait needs both rows to
        // read 0, so the second stored change must not replace the first.
        View politics = row(list, 0);
        View business = row(list, 1);
        politics.findViewById(R.id.scCategoryEnable).performClick();
        business.findViewById(R.id.scCategoryEnable).performClick();
        waitUntil("both stored", () -> ints("SELECT active FROM CategoryTable WHERE name IN (?, ?)", "Politics", "Business")
                .equals(Arrays.asList(0, 0)));
    }
}

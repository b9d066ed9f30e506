/*
 * Checks the home screen end to end against the local test server: the category tabs, paging and
 * refreshing each tab's feed, dropping posts the server reports deleted, opening a post, the
 * rate-app and invite cards, and a native ad row. Tests publish extra posts over HTTP, open a
 * fresh MainActivity, then poll until the adapter, the database or the started intents show the
 * result. Several publishing tests restart the server in a finally block so it serves its seed
 * data again. Card tests first write the install time and rating status to preferences, which
 * decides the card placed at position 2.
 */
package com.veldavio.android.presentation.feed;

import static com.veldavio.android.presentation.feed.FeedScreens.feed;
import static com.veldavio.android.presentation.feed.FeedScreens.ints;
import static com.veldavio.android.presentation.feed.FeedScreens.nested;
import static com.veldavio.android.presentation.feed.FeedScreens.open;
import static com.veldavio.android.presentation.feed.FeedScreens.publish;
import static com.veldavio.android.presentation.feed.FeedScreens.row;
import static com.veldavio.android.presentation.feed.FeedScreens.titles;
import static com.veldavio.android.presentation.feed.FeedScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.ViewBinder;
import com.veldavio.android.R;
import com.veldavio.android.TestServer;
import com.veldavio.android.data.entity.Category;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.entity.RateAppStatus;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.data.preference.RepositoryPreferences;
import com.veldavio.android.data.repository.datasource.post.LocalPostStore;
import com.veldavio.android.presentation.core.CoreApplication;
import com.veldavio.android.presentation.core.fragment.BaseFragment;
import com.veldavio.android.presentation.view.activity.MainActivity;
import com.veldavio.android.presentation.view.adapter.feed.FeedRVAdapter;
import com.veldavio.android.presentation.view.adapter.feed.entity.AdvertisingEntity;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.FeedItemType;
import com.veldavio.android.presentation.view.fragment.feed.presenter.FeedPresenter;
import com.veldavio.android.presentation.view.fragment.feed.view.FeedFragment;
import com.veldavio.android.presentation.view.fragment.posts.view.PostsPagerFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Issue 8: the home tabs and the feed of each, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private static final String CITY_COUNCIL = "City council approves new bus routes";

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void homeHasATabPerSelectedCategoryEachWithItsPosts() {
        MainActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tlCategories);
        // Tab names are collected in strip order and asserted with Latest first.
        waitUntil("tabs", () -> tabs.getTabCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("Latest", "Politics", "Business", "Sports"), names);
        RecyclerView latest = feed(activity, "latest");
        assertTrue(titles(latest).contains(CITY_COUNCIL));
        // type() reads position 2, the slot where the dialog cards appear in the other tests.
        assertEquals("no card on the day of install", FeedItemType.POST.getValue(), type(latest));
        // Selecting the second tab shows the politics feed, and feed() waits for that fragment's
        // posts.
        tabs.getTabAt(1).select();
        assertEquals(3, titles(feed(activity, "politics")).size());
        assertTrue(titles(feed(activity, "politics")).contains(CITY_COUNCIL));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // posts published by these tests are older than the seeded ones, so they come last in "latest"
        for (int id = 1; id <= 5; id++) {
            publish("{\"id\":" + id + ",\"title\":\"Archive story " + id + "\",\"publishDate\":\"2020-01-0" + id + " 08:00:00\"}");
        }
        RecyclerView list = feed(open(), "latest");
        // The first load holds 15 posts without any of the five published ones; scrolling to the
        // last adapter item must then bring in the next page.
        assertEquals(15, titles(list).size());
        assertFalse(titles(list).contains("Archive story 1"));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil("next page", () -> titles(list).contains("Archive story 1"));
    }

    @Test
    public void refreshReloadsTheFeed() throws Exception {
        RecyclerView list = feed(tab(open(), 2), "business");
        // Published after the business feed loaded, so the post can only appear through the
        // refresh below.
        publish("{\"id\":7,\"title\":\"Business desk update\",\"categories\":[\"business\"],\"publishDate\":\"2020-01-07 08:00:00\"}");
        assertFalse(titles(list).contains("Business desk update"));
        // The list's direct parent is the SwipeRefreshLayout, whose refreshing flag the waits
        // check.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        pull(refresh);
        waitUntil("refreshed", () -> titles(list).contains("Business desk update") && !refresh.isRefreshing());
    }

    @Test
    public void refreshWithoutTheServerSaysSoAndALaterRefreshLoads() throws Exception {
        RecyclerView list = feed(open(), "latest");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        String noConnection = RuntimeEnvironment.getApplication().getString(R.string.error_internet_connection);
        try {
            // With the server stopped, the refresh must end with the no-connection toast and the
            // spinner off. Restarting and publishing then checks that a later refresh still loads.
            TestServer.stop();
            pull(refresh);
            waitUntil("no connection", () -> noConnection.equals(ShadowToast.getTextOfLatestToast()) && !refresh.isRefreshing());
            TestServer.start();
            publish("{\"title\":\"Back online\",\"publishDate\":\"2025-02-01 08:00:00\"}");
            pull(refresh);
            waitUntil("reloaded", () -> titles(list).contains("Back online"));
        } finally {
            restartServer();
        }
    }

    @Test
    public void postsTheServerDeletedLeaveTheFeedWhenHomeLoads() {
        // 1188 is in the stand-in's list of deleted posts; the app stored it before
        new LocalPostStore(CoreApplication.get(RuntimeEnvironment.getApplication()).appComponent().storIOSQLite(),
                preferences()).savePosts(Collections.singletonList(Post.newPostEntity(1188, "Withdrawn story",
                null, null, null, 0, false, 0, false, false, 0, "Newsroom", null, "2024-05-30 08:00:00", null)), 1);
        // Opening home must both hide the stored post and delete its PostTable row.
        RecyclerView list = feed(open(), "latest");
        assertFalse(titles(list).contains("Withdrawn story"));
        assertTrue(ints("SELECT id FROM PostTable WHERE id = 1188").isEmpty());
    }

    @Test
    public void aCategoryTabPagesThroughAllItsPosts() throws Exception {
        // 15 sports posts newer than the 3 seeded ones, of which the oldest is trending
        for (int day = 1; day <= 15; day++) {
            publish(String.format("{\"title\":\"Sports round-up %d\",\"categories\":[\"sports\"],"
                    + "\"publishDate\":\"2025-01-%02d 08:00:00\"}", day, day));
        }
        try {
            // Tab 3 is sports. Scrolling to the last item must page on until all 18 posts are
            // held: the 15 published plus the 3 seeded ones.
            RecyclerView list = feed(tab(open(), 3), "sports");
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitUntil("all 18 sports posts", () -> titles(list).size() == 18);
        } finally {
            restartServer();
        }
    }

    @Test
    public void newStoriesButtonShowsAndLoadsNewerPostsThenTheNextPage() throws Exception {
        // with the 13 seeded posts, a full first page
        for (int id = 1; id <= 2; id++) {
            publish("{\"id\":" + id + ",\"title\":\"Archive story " + id + "\",\"publishDate\":\"2020-01-0" + id + " 08:00:00\"}");
        }
        try {
            List<String> before = titles(feed(open(), "latest"));
            assertEquals(15, before.size());
            publish("{\"title\":\"Fresh story\",\"publishDate\":\"2025-03-01 08:00:00\"}");
            // The test relies on this: the stored load time of the latest feed is moved back two
            // minutes before reopening, and only then does the new-stories button appear.
            new RepositoryPreferences(RuntimeEnvironment.getApplication())
                    .setNewsLoadTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(2), "latest");
            RecyclerView list = feed(open(), "latest");
            // The button is looked up in the list's grandparent, the view that holds the refresh
            // layout.
            View button = ((View) list.getParent().getParent()).findViewById(R.id.btNewStories);
            waitUntil("new stories button", () -> button.getVisibility() == View.VISIBLE);
            assertFalse(titles(list).contains("Fresh story"));
            button.performClick();
            waitUntil("new stories", () -> titles(list).contains("Fresh story"));
            // After the click the button must be hidden with GONE, not just made invisible.
            assertEquals(View.GONE, button.getVisibility());
            // the fresh story pushed the last post to the next page, which scrolling loads
            String pushedOut = before.get(14);
            assertFalse(titles(list).contains(pushedOut));
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitUntil("next page", () -> titles(list).contains(pushedOut));
        } finally {
            restartServer();
        }
    }

    @Test
    public void cardBookmarkTogglesTheBookmarkInTheDatabase() {
        RecyclerView list = feed(open(), "latest");
        String title = titles(list).get(0);
        View bookmark = row(list, 0).findViewById(R.id.iv_bookmark);
        bookmark.performClick();
        // Joins PostTable so the bookmark is matched by the title read from row 0. The second
        // click on the same icon must leave BookmarkTable empty.
        waitUntil("bookmarked", () -> ints("SELECT b.post_id FROM BookmarkTable b JOIN PostTable p"
                + " ON p.id = b.post_id WHERE p.title = ?", title).size() == 1);
        bookmark.performClick();
        waitUntil("unbookmarked", () -> ints("SELECT post_id FROM BookmarkTable").isEmpty());
    }

    @Test
    public void postTapOpensThePagerOnThatPost() {
        MainActivity activity = open();
        RecyclerView list = feed(activity, "latest");
        // The post id is looked up by title before the tap, to compare with the pager's "p"
        // parameter; "categoryId" must be 1 for the latest tab.
        int postId = ints("SELECT id FROM PostTable WHERE title = ?", titles(list).get(1)).get(0);
        row(list, 1).performClick();
        waitUntil("pager", () -> nested(activity) instanceof PostsPagerFragment);
        assertEquals(postId, ((BaseFragment) nested(activity)).getParameters().getInt("p"));
        assertEquals(1, ((BaseFragment) nested(activity)).getParameters().getInt("categoryId"));
    }

    @Test
    public void rateCardOnDayOneYesThenRateOpensTheStore() {
        // Installed one day ago with status 0. Yes turns the card at position 2 into the positive
        // card, whose rate button must start an activity, store the liked and voted flags OR-ed
        // together, and take the card off.
        MainActivity activity = openOnDay(1, 0);
        RecyclerView list = card(activity, FeedItemType.FEEDBACK);
        row(list, 2).findViewById(R.id.tv_like_yes).performClick();
        waitUntil("positive card", () -> type(list) == FeedItemType.FEEDBACK_POSITIVE.getValue());
        row(list, 2).findViewById(R.id.tv_rate_our_app_positive).performClick();
        // Robolectric records the intents the activity started, and this returns the next one.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertTrue(store.getDataString().contains("details?id="));
        assertEquals(RateAppStatus.RATE_APP_LIKED | RateAppStatus.RATE_APP_VOTED, preferences().getRateAppStatus());
        assertEquals(FeedItemType.POST.getValue(), type(list));
    }

    @Test
    public void rateCardNoThenSendMailsTheFeedback() {
        MainActivity activity = openOnDay(3, 0);
        RecyclerView list = card(activity, FeedItemType.FEEDBACK);
        // No leads to the negative card, and the typed text must arrive as EXTRA_TEXT of an
        // ACTION_SENDTO intent.
        row(list, 2).findViewById(R.id.tv_like_no).performClick();
        waitUntil("negative card", () -> type(list) == FeedItemType.FEEDBACK_NEGATIVE.getValue());
        ((EditText) row(list, 2).findViewById(R.id.et_feedback)).setText("More local news");
        row(list, 2).findViewById(R.id.tv_send_feedback).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("More local news", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(RateAppStatus.RATE_APP_DISLIKED | RateAppStatus.RATE_APP_VOTED, preferences().getRateAppStatus());
    }

    @Test
    public void laterPutsTheCardOffAndTheInviteComesOnDayTwo() {
        RecyclerView list = card(openOnDay(1, 0), FeedItemType.FEEDBACK);
        // Later must take the card off and store the remind-later status and a nonzero click time.
        // Reopening two days after install with the liked status then shows the invite card
        // instead.
        row(list, 2).findViewById(R.id.tv_hide_rate).performClick();
        waitUntil("card gone", () -> type(list) == FeedItemType.POST.getValue());
        assertEquals(RateAppStatus.RATE_APP_REMIND_LATER, preferences().getRateAppStatus());
        assertTrue(preferences().getFeedbackLaterClickTime() > 0);

        MainActivity activity = openOnDay(2, RateAppStatus.RATE_APP_LIKED);
        RecyclerView invite = card(activity, FeedItemType.INVITE_FRIEND);
        row(invite, 2).findViewById(R.id.tv_invite_friends_invite).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity() != null);
        // After the invite click, the invited status must read 1.
        assertEquals(1, preferences().getInvitedToFriendsStatus());
    }

    private static MainActivity tab(MainActivity activity, int index) {
        // Waits until the strip has more than index tabs, then selects that one. It returns the
        // same activity so the call can be passed straight into feed().
        TabLayout tabs = activity.findViewById(R.id.tlCategories);
        waitUntil("tabs", () -> tabs.getTabCount() > index);
        tabs.getTabAt(index).select();
        return activity;
    }

    private static void pull(SwipeRefreshLayout refresh) {
        // Calls the refresh listener directly through reflection, as SwipeRefreshLayout does when
        // a pull completes, without simulating a gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
    }

    /** The stand-in serves its seed data again, without the posts a test published. */
    private static void restartServer() throws InterruptedException {
        TestServer.stop();
        TestServer.start();
    }

    private static MainActivity openOnDay(int day, int rateStatus) {
        Preferences preferences = preferences();
        // The version number and rate status are stored before the activity opens, so the feed
        // reads them when it builds.
        preferences.setLastUpdateVersionNumber(128);
        preferences.setRateAppStatus(rateStatus);
        // installTime is set to now minus the given days and one extra minute, so day 1 means just
        // over one day since install.
        RuntimeEnvironment.getApplication().getSharedPreferences("TUKO_PREF", 0).edit()
                .putLong("installTime", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(day) - 60_000).commit();
        return open();
    }

    /** The "latest" feed once the native dialog card of this type sits in its place. */
    private static RecyclerView card(MainActivity activity, FeedItemType cardType) {
        RecyclerView list = feed(activity, "latest");
        // Waits until the item at position 2 has the given card type.
        waitUntil(cardType.name(), () -> type(list) == cardType.getValue());
        return list;
    }

    private static int type(RecyclerView list) {
        // Position 2 is the slot every card check in these tests uses.
        return list.getAdapter().getItemViewType(2);
    }

    private static Preferences preferences() {
        return new Preferences(RuntimeEnvironment.getApplication());
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void answeredCardsNextCardLeavesThePostRowsInTheirPlaces() {
        // The tall screen lays out many rows at once. After the card turns positive, each
        // on-screen post row must show the title at the same index as the adapter's post titles,
        // with more than three rows compared.
        RecyclerView list = card(openOnDay(1, 0), FeedItemType.FEEDBACK);
        row(list, 2).findViewById(R.id.tv_like_yes).performClick();
        waitUntil("rows as the adapter holds them", () -> {
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == FeedItemType.POST.getValue()) {
                    shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
                }
            }
            return type(list) == FeedItemType.FEEDBACK_POSITIVE.getValue() && !list.hasPendingAdapterUpdates()
                    && shown.size() > 3 && shown.equals(titles(list).subList(0, shown.size()));
        });
    }

    @Test
    public void nativeAdInTheFeedGetsARow() {
        // A standalone list and adapter, outside the feed. One ad entity of the native ad type,
        // bound at position 0, must give a row with exactly one child.
        RecyclerView list = new RecyclerView(open());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        FeedRVAdapter adapter = new FeedRVAdapter();
        NativeAd ad = new NativeAd(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.item_empty).build()));
        adapter.addUniqueData(Collections.singletonList(new AdvertisingEntity(ad, FeedItemType.MOPUB_NATIVE_AD)));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        assertEquals(1, ((ViewGroup) holder.itemView).getChildCount());
    }

    @Test
    public void loadingPostsAgainWhilePostsAreHeldStillPages() throws Exception {
        MainActivity activity = openWithArchive();
        RecyclerView list = feed(activity, "latest");
        // The fragment is found from its list, and its presenter is read by reflection from the
        // feedPresenter field.
        FeedFragment latest = FragmentManager.findFragment(list);
        // loadPosts is called again while posts are already held. onLoadMore is then called on
        // every poll until the archived post shows, so the repeated load must not stop paging.
        presenter(latest).loadPosts(category(latest));
        waitUntil("next page", () -> {
            presenter(latest).onLoadMore(category(latest));
            return titles(list).contains("Archive story 1");
        });
    }

    /** The main screen, with five old posts that "latest" holds beyond its first page. */
    private static MainActivity openWithArchive() throws Exception {
        for (int id = 1; id <= 5; id++) {
            publish("{\"id\":" + id + ",\"title\":\"Archive story " + id + "\",\"publishDate\":\"2020-01-0" + id + " 08:00:00\"}");
        }
        return open();
    }

    private static Category category(FeedFragment fragment) {
        // The category this feed fragment was created for, taken from its "category" argument.
        return (Category) fragment.requireArguments().getSerializable("category");
    }

    private static FeedPresenter presenter(FeedFragment fragment) {
        return ReflectionHelpers.getField(fragment, "feedPresenter");
    }
}

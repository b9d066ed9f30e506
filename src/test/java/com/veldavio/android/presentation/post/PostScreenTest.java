/*
 * Opens posts in MainActivity's posts pager under Robolectric on a fixed 360x640dp xhdpi screen,
 * then checks content, swiping, read marking, bookmarks, reactions, sharing, links, tables, the
 * comments button, the gallery, ads, video and embeds. Expected values come from two sources:
 * posts.json, which post() reads straight from disk, and live HTTP calls to the server on port
 * 8089 for counters such as pixel views and reaction totals. A test opens a post through
 * showNextScreen, then waits until the page shows the title from the data file. The current page
 * is found through the resumed pager fragment's ViewPager and its adapter. waitUntil polls each
 * later effect and fails with an assertion after 30 seconds.
 */
package com.veldavio.android.presentation.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.ViewBinder;
import com.veldavio.android.R;
import com.veldavio.android.TestServer;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.IframeElement;
import com.veldavio.android.data.entity.elements.ImageElement;
import com.veldavio.android.data.entity.elements.NativeAdElement;
import com.veldavio.android.data.entity.elements.NurTvElement;
import com.veldavio.android.data.entity.elements.SimpleTextElement;
import com.veldavio.android.data.entity.elements.TwitterElement;
import com.veldavio.android.data.entity.elements.UnderrecommendedNativeAdElement;
import com.veldavio.android.data.entity.elements.WorthSpreadElement;
import com.veldavio.android.presentation.comments.Screens;
import com.veldavio.android.presentation.core.BaseScreenFactory.ScreenType;
import com.veldavio.android.presentation.view.activity.MainActivity;
import com.veldavio.android.presentation.view.activity.WebViewActivity;
import com.veldavio.android.presentation.view.activity.gallery.GalleryActivity;
import com.veldavio.android.presentation.view.adapter.PostAdapter;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.ad.MopubNativeVH;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.ad.UnderrecommendedNativeVH;
import com.veldavio.android.presentation.view.fragment.comments.CommentsFragment;
import com.veldavio.android.presentation.view.fragment.post.presenter.PostPresenter;
import com.veldavio.android.presentation.view.fragment.post.view.PostFragment;
import com.veldavio.android.presentation.view.fragment.posts.view.PostsPagerFragment;
import com.veldavio.android.presentation.view_holders.FacebookViewHolder;
import com.veldavio.android.presentation.view_holders.NurTvViewHolder;
import com.veldavio.android.presentation.view_holders.PostImageViewHolder;
import com.veldavio.android.presentation.view_holders.WorthSpreadingViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/** The post screen against the server stand-in, opened from the main screen as the feed opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PostScreenTest {
  /**
   * Passed as the second createBundle argument for every pager these tests open.
   */
  private static final int LATEST = 1;
  /**
   * Rebuilt by setUp before each test. All helpers read views from this activity.
   */
  private MainActivity activity;

  @Before
  public void setUp() throws Exception {
    TestServer.start();
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // the home feed stores the latest posts, which the pager pages through
    waitUntil(() -> texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> post(t) != null));
  }

  @Test
  public void showsTitleDateViewsAndEveryContentElement() throws Exception {
    // The title must match the data exactly and the date must not be empty. Views may exceed the
    // data count, because opening the post can raise it.
    PostFragment page = open(1201);
    JSONObject post = post(1201);
    View header = item(page, 16);
    assertEquals(post.getString("title"), text(header, R.id.tv_title));
    assertTrue(text(header, R.id.tv_date).length() > 0);
    assertTrue(Integer.parseInt(text(header, R.id.tv_post_views)) >= post.getInt("views"));
    RecyclerView rv = page.getView().findViewById(R.id.rvPostItems);
    List<String> shown = new ArrayList<>();
    int images = 0;
    // Items of view type 1 are counted as images. Each item is scrolled in, and its TextView texts
    // are joined with whitespace removed.
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
      if (rv.getAdapter().getItemViewType(i) == 1) images++;
      shown.add(String.join("", texts(itemAt(page, i))).replaceAll("\\s", ""));
    }
    JSONArray content = post.getJSONArray("content");
    int expectedImages = 0;
    for (int i = 0; i < content.length(); i++) {
      JSONObject element = content.getJSONObject(i);
      if (element.getString("tagName").equals("img")) expectedImages++;
      // Tags and whitespace are stripped, so "<p>Hi <b>there</b></p>" becomes "Hithere" and must
      // be a substring of some item's text. An element without content yields "", which any item's
      // text contains.
      String plain = element.optString("content").replaceAll("<[^>]+>|\\s", "");
      assertTrue(plain, shown.stream().anyMatch(s -> s.contains(plain)));
    }
    assertEquals(expectedImages, images);
  }

  @Test
  public void swipeShowsNextPostOfCategory() throws Exception {
    // Expects post 1205 at pager index 0 and post 1204 at index 1.
    open(1205);
    pager().setCurrentItem(1);
    waitUntil(() -> post(1204).optString("title").equals(shownTitle()));
  }

  @Test
  public void marksReadAndCountsPixel() throws Exception {
    // The pixel count is read from the server before opening, so counts left by earlier tests do
    // not matter. A single opening must add exactly one pixel view and one VisitedTable row.
    int before = pixels(1203);
    open(1203);
    waitUntil(() -> pixels(1203) == before + 1 && count("VisitedTable", 1203) == 1);
  }

  @Test
  public void readNextAndRecommendedPostsOpen() throws Exception {
    // Tapping tvReadNext in the item of type 11 must show post 1209. Post 1210 is then opened
    // again, and tapping the item of type 14 must show the post whose title that item displayed.
    PostFragment page = open(1210);
    waitUntil(() -> find(page, 11) >= 0);
    item(page, 11).findViewById(R.id.tvReadNext).performClick();
    waitUntil(() -> post(1209).optString("title").equals(shownTitle()));
    PostFragment again = open(1210);
    waitUntil(() -> find(again, 14) >= 0);
    View recommended = item(again, 14);
    String title = text(recommended, R.id.tv_title);
    recommended.performClick();
    waitUntil(() -> title.equals(shownTitle()));
  }

  @Test
  public void bookmarkButtonToggles() throws Exception {
    // The same bookmark view is clicked twice. The post's BookmarkTable rows must go to 1 and then
    // back to 0.
    View bookmark = open(1206).getView().findViewById(R.id.ivBookmark);
    bookmark.performClick();
    waitUntil(() -> count("BookmarkTable", 1206) == 1);
    bookmark.performClick();
    waitUntil(() -> count("BookmarkTable", 1206) == 0);
  }

  @Test
  public void reactionIsSentOnceAndNewCountsShow() throws Exception {
    // The first reaction must add one like and show the voted toast. The second must show only the
    // already-voted toast. After a further second of looper time the count must still be likes +
    // 1, and the list's first row must start with that number and a space.
    int likes = likes(1202);
    PostFragment page = open(1202);
    react(page);
    waitUntil(() -> likes(1202) == likes + 1);
    assertEquals(activity.getString(R.string.user_has_voted_notification), ShadowToast.getTextOfLatestToast());
    react(page);
    assertEquals(activity.getString(R.string.user_has_voted_before), ShadowToast.getTextOfLatestToast());
    idle(1000);
    assertEquals(likes + 1, likes(1202));
    page.getView().findViewById(R.id.tvReaction).performClick();
    idle(300);
    ListView list = find(activity.getWindow().getDecorView(), ListView.class);
    View first = list.getChildAt(list.getHeaderViewsCount());
    assertTrue(text(first, R.id.tvReactionCount).startsWith((likes + 1) + " "));
  }

  @Test
  public void shareAndWorthSpreadingRaiseShareIntents() throws Exception {
    // The fab share is checked first. In the item of type 13, like is clicked twice with a second
    // of looper time between the clicks, and a share intent is checked after the second like and
    // after the dislike.
    PostFragment page = open(1204);
    page.getView().findViewById(R.id.fabShare).performClick();
    assertShareIntent();
    View panel = item(page, 13);
    panel.findViewById(R.id.btn_like).performClick();
    idle(1000);
    panel.findViewById(R.id.btn_like).performClick();
    assertShareIntent();
    panel.findViewById(R.id.btn_dislike).performClick();
    assertShareIntent();
  }

  @Test
  public void linkOpensWebViewOrThePost() throws Exception {
    PostFragment page = open(1201);
    JSONArray content = post(1201).getJSONArray("content");
    // The last content element's href is the URL expected in the web view intent. The loop stops
    // at the first item whose tv_content is Spannable and holds a ClickableSpan.
    String href = content.getJSONObject(content.length() - 1).getJSONObject("attributes").getString("href");
    TextView link = null;
    for (int i = 0; link == null; i++) {
      TextView tv = itemAt(page, i).findViewById(R.id.tv_content);
      if (tv != null && tv.getText() instanceof Spannable && links(tv).length > 0) link = tv;
    }
    tap(link);
    // getNextStartedActivity removes the recorded start, so a later call sees only activities
    // started after this one.
    Intent web = shadowOf(activity).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    assertEquals(href, web.getStringExtra("url"));
    // a link of the portal's own post form opens that post in the app
    link.setText(Html.fromHtml("<a href=\"https://www.newsportal.example/1205-hearings\">hearings</a>"));
    idle(300);
    // After the text is replaced, both a span tap and a view click are issued. The wait needs a
    // different page fragment in front that shows post 1205.
    tap(link);
    link.performClick();
    waitUntil(() -> page() != page && post(1205).optString("title").equals(shownTitle()));
  }

  @Test
  public void tableShowsItsRowsOnceWhenTheListIsRedrawn() throws Exception {
    PostFragment page = open(1202);
    // Adapter view types are element-type ordinals, so the table item is found by TABLE's ordinal.
    int table = find(page, AbstractElement.ElementType.TABLE.ordinal());
    waitUntil(() -> itemAt(page, table) != null);
    RecyclerView rv = page.getView().findViewById(R.id.rvPostItems);
    // Rebinding the same holder must leave exactly 3 rows in the table, not a further copy of the
    // rows per bind.
    rv.getAdapter().notifyDataSetChanged();
    waitUntil(() -> !rv.hasPendingAdapterUpdates() && itemAt(page, table) != null);
    assertEquals(3, ((TableLayout) itemAt(page, table).findViewById(R.id.tlTable)).getChildCount());
  }

  @Test
  public void commentsButtonShowsWithNoCommentsAndOpensThem() throws Exception {
    // The button counts as shown when any child is shown and laid out with a width above 0, even
    // though post 1202 is opened here only to test this.
    ViewGroup button = open(1202).getView().findViewById(R.id.commentsCountContainer);
    boolean shown = false;
    for (int i = 0; i < button.getChildCount(); i++) {
      shown |= button.getChildAt(i).isShown() && button.getChildAt(i).getWidth() > 0;
    }
    assertTrue("a comments button to tap", shown);
    button.performClick();
    waitUntil(() -> Screens.find(activity, CommentsFragment.class) != null);
  }

  @Test
  public void imageTapOpensGalleryAtThatImage() throws Exception {
    PostFragment page = open(1203);
    // Taps the image in the item of view type 1. The gallery intent's index extra is expected to
    // equal 1203.
    item(page, 1).findViewById(R.id.iv_image).performClick();
    Intent gallery = shadowOf(activity).getNextStartedActivity();
    assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
    assertEquals(1203, gallery.getIntExtra("index", -1));
  }

  @Test
  public void missingPostShowsNoContentView() throws Exception {
    // The pager is opened directly because open() reads the title through post(postId), which
    // returns null for an id missing from posts.json. The page must then show
    // llNoContentContainer.
    activity.showNextScreen(ScreenType.POSTS_PAGER, PostsPagerFragment.createBundle(1188, LATEST),
        PostsPagerFragment.createTag(1188));
    waitUntil(() -> page() != null && page().getView() != null
        && page().getView().findViewById(R.id.llNoContentContainer).isShown());
  }

  // --- helpers

  private PostFragment open(int postId) throws Exception {
    // Navigates to the pager, waits until the shown title equals the data file's title, then
    // returns the page in front.
    activity.showNextScreen(ScreenType.POSTS_PAGER, PostsPagerFragment.createBundle(postId, LATEST),
        PostsPagerFragment.createTag(postId));
    String title = post(postId).getString("title");
    waitUntil(() -> title.equals(shownTitle()));
    return page();
  }

  private ViewPager pager() {
    // Keeps the last resumed pager in fragment manager order. Returns null until that pager has a
    // view.
    PostsPagerFragment pager = null;
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof PostsPagerFragment && f.isResumed()) pager = (PostsPagerFragment) f;
    }
    return pager == null || pager.getView() == null ? null : pager.getView().findViewById(R.id.vpPosts);
  }

  private String shownTitle() {
    PostFragment page = page();
    // Returns "" while no page or view exists, so title comparisons keep waiting instead of
    // throwing.
    return page == null || page.getView() == null ? "" : text(item(page, 16), R.id.tv_title);
  }

  private PostFragment page() {
    ViewPager vp = pager();
    if (vp == null || vp.getAdapter() == null) return null;
    // FragmentStatePagerAdapter.instantiateItem returns the fragment it already holds for that
    // position, so this yields the page shown rather than a new one.
    return (PostFragment) ((FragmentStatePagerAdapter) vp.getAdapter()).instantiateItem(vp, vp.getCurrentItem());
  }

  /** Adapter position of the first item of this view type, or -1. */
  private static int find(PostFragment page, int viewType) {
    // Scans view types only, without scrolling, so it also finds items that are not laid out yet.
    RecyclerView rv = page.getView().findViewById(R.id.rvPostItems);
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
      if (rv.getAdapter().getItemViewType(i) == viewType) return i;
    }
    return -1;
  }

  /** The shown item of this view type. */
  private static View item(PostFragment page, int viewType) {
    int position = find(page, viewType);
    return position < 0 ? null : itemAt(page, position);
  }

  private static View itemAt(PostFragment page, int position) {
    RecyclerView rv = page.getView().findViewById(R.id.rvPostItems);
    // Positions past the end give null. Otherwise the item is scrolled in and layout runs for 50
    // ms of looper time. The result is null if no holder is bound at that position.
    if (position >= rv.getAdapter().getItemCount()) return null;
    rv.scrollToPosition(position);
    idle(50);
    RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
    return holder == null ? null : holder.itemView;
  }

  private void react(PostFragment page) {
    page.getView().findViewById(R.id.tvReaction).performClick();
    idle(300);
    // The reaction list is the first ListView in the window's view tree. Its first row after any
    // headers is clicked.
    ListView list = find(activity.getWindow().getDecorView(), ListView.class);
    list.performItemClick(list, list.getHeaderViewsCount(), 0);
    idle(300);
  }

  private void assertShareIntent() {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    // Share may be wrapped in a chooser. Unwrapping the inner intent makes the send and "/news/"
    // checks hold in both cases.
    if (Intent.ACTION_CHOOSER.equals(intent.getAction())) intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, intent.getAction());
    assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("/news/"));
  }

  private static ClickableSpan[] links(TextView tv) {
    return ((Spannable) tv.getText()).getSpans(0, tv.getText().length(), ClickableSpan.class);
  }

  private static void tap(TextView tv) {
    Spannable text = (Spannable) tv.getText();
    // Aims at the first link's start. x is the glyph's left edge plus left padding plus 1, so it
    // falls inside the glyph. y is the middle of the line plus top padding; for a line from 0 to
    // 40 with 8 px padding, y is 28.
    int offset = text.getSpanStart(links(tv)[0]);
    Layout layout = tv.getLayout();
    int line = layout.getLineForOffset(offset);
    float x = layout.getPrimaryHorizontal(offset) + tv.getTotalPaddingLeft() + 1;
    float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + tv.getTotalPaddingTop();
    // DOWN and then UP are sent straight to the movement method with the same coordinates.
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      tv.getMovementMethod().onTouchEvent(tv, text, MotionEvent.obtain(0, 0, action, x, y, 0));
    }
    idle(100);
  }

  private int count(String table, int postId) {
    // Opens the app database read-only and counts rows for the post id. try-with-resources closes
    // the database even when the count throws.
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("veldavio.db").getPath(), null,
        SQLiteDatabase.OPEN_READONLY)) {
      return (int) android.database.DatabaseUtils.queryNumEntries(db, table, "post_id = ?",
          new String[] {String.valueOf(postId)});
    }
  }

  /** The post of the server's data with this id or title, or null. */
  private static JSONObject post(Object idOrTitle) {
    // The data file is read again on each call from a path relative to the working directory.
    try {
      JSONArray posts = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/server/data/posts.json")),
          StandardCharsets.UTF_8));
      for (int i = 0; i < posts.length(); i++) {
        JSONObject post = posts.getJSONObject(i);
        // An Integer argument matches only the id, because Integer.equals of a String is false. A
        // String argument matches only the title. Checked exceptions are wrapped so this can be
        // called from lambdas.
        if (idOrTitle.equals(post.getInt("id")) || idOrTitle.equals(post.getString("title"))) return post;
      }
      return null;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  private static String get(String path) {
    // The "\\A" delimiter makes next() return the whole body. An empty body throws, and the
    // exception is wrapped like any other failure.
    try (InputStream in = new URL("http://127.0.0.1:8089" + path).openStream();
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
      return scanner.next();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  private static int pixels(int postId) throws Exception {
    // Pixel views for the post as the server counts them.
    return new JSONObject(get("/stats/pixel?id=" + postId)).getInt("views");
  }

  private static int likes(int postId) throws Exception {
    // Likes are the value of the post's first reaction.
    return new JSONObject(get("/post?id=" + postId)).getJSONArray("reactions").getJSONObject(0).getInt("value");
  }

  private static String text(View root, int id) {
    // Returns "" for a null root or a missing view, so callers compare without null checks.
    TextView tv = root == null ? null : root.findViewById(id);
    return tv == null ? "" : tv.getText().toString();
  }

  /**
   * Collects texts depth-first in child order, including subclasses of TextView.
   */
  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }

  /**
   * Returns the first match in depth-first pre-order, starting with the view itself.
   */
  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /**
   * Unlike BooleanSupplier, this lets conditions throw checked exceptions from JSON parsing or
   * HTTP calls.
   */
  private interface Check {
    boolean holds() throws Exception;
  }

  /**
   * The condition is checked before each round, so a condition that already holds returns at once.
   * Each round moves the looper 100 ms and sleeps 50 ms real, so server threads can progress. An
   * exception from the check ends the test.
   */
  private static void waitUntil(Check check) throws Exception {
    long end = System.currentTimeMillis() + 30_000;
    while (!check.holds()) {
      assertTrue("condition not met in time", System.currentTimeMillis() < end);
      idle(100);
      Thread.sleep(50);
    }
  }

  @Test
  public void recycledRowsShowTheirNewElement() throws Exception {
    PostFragment page = open(1201);
    // The holders are built straight from their layouts and bound three times in a row, as
    // recycled rows would be. Each later assertion reads what the final binding left.
    ViewGroup parent = new FrameLayout(activity);
    LayoutInflater inflater = LayoutInflater.from(activity);
    FacebookViewHolder fb = new FacebookViewHolder(inflater.inflate(R.layout.item_facebook, parent, false));
    NurTvViewHolder tv = new NurTvViewHolder(inflater.inflate(R.layout.item_frame_nur_tv, parent, false));
    PostImageViewHolder image = new PostImageViewHolder(inflater.inflate(R.layout.item_image, parent, false));
    WorthSpreadingViewHolder worth = new WorthSpreadingViewHolder(inflater.inflate(R.layout.item_worth_spreading, parent, false));
    MopubNativeVH ad = new MopubNativeVH(inflater.inflate(R.layout.holder_native_ad_container, parent, false));
    UnderrecommendedNativeVH under = new UnderrecommendedNativeVH(inflater.inflate(R.layout.holder_native_ad_container, parent, false));
    List<View> adViews = new ArrayList<>();
    // an embed source without "href=", then two others, each bound to the same holders
    for (String src : new String[] {"https://embed.example/a", "https://embed.example/?href=first", "https://embed.example/?href=second"}) {
      // alt is "Caption" only for a source without "=", the first one, so the final binding has an
      // empty alt.
      JSONObject attributes = new JSONObject().put("src", src).put("facebook_type", "fb-post").put("alt", src.contains("=") ? "" : "Caption");
      fb.bind(page, new IframeElement(new JSONObject().put("tagName", "iframe").put("attributes", attributes)));
      tv.bind(page, new NurTvElement(new JSONObject().put("attributes", attributes)));
      image.bind(page, new ImageElement(new JSONObject().put("tagName", "img").put("attributes", attributes)), true);
      worth.bind(page, new WorthSpreadElement(new Post()));
      worth.itemView.findViewById(R.id.btn_dislike).performClick();
      NativeAd nativeAd = new NativeAd(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.item_empty).build()));
      ad.bind(new NativeAdElement(nativeAd));
      under.bind(new UnderrecommendedNativeAdElement(nativeAd));
      adViews.add(((ViewGroup) ad.itemView).getChildAt(0));
      adViews.add(((ViewGroup) under.itemView).getChildAt(0));
    }
    // After the third binding, the Facebook view's last loaded data and the video view's loaded
    // URL must both come from the last source, not an earlier one.
    assertTrue(shadowOf((WebView) fb.itemView.findViewById(R.id.wvFacebook)).getLastLoadDataWithBaseURL().data.contains("second"));
    assertEquals("https://embed.example/?href=second", shadowOf((WebView) tv.itemView.findViewById(R.id.videoWebView)).getLastLoadedUrl());
    assertEquals(View.GONE, image.itemView.findViewById(R.id.tvDescription).getVisibility());
    // dislike was clicked on every binding. A fresh binding must make the row visible again.
    worth.bind(page, new WorthSpreadElement(new Post()));
    assertEquals(View.VISIBLE, worth.itemView.getVisibility());
    // Three bindings of two ad holders each added a first child. All 6 must be distinct views, so
    // each binding places new content.
    assertEquals(6, new java.util.HashSet<>(adViews).size());
  }

  @Test
  public void adsHiddenAndShownAgainKeepTheirPlaces() {
    PostAdapter adapter = new PostAdapter();
    List<AbstractElement> elements = new ArrayList<>();
    // Even positions are text elements and odd positions are ad elements without a NativeAd.
    for (int i = 0; i < 6; i++) elements.add(i % 2 == 0 ? new SimpleTextElement() : new NativeAdElement(null));
    adapter.setData(elements);
    adapter.hideAd();
    adapter.showAd();
    // After hiding and showing ads, each position's view type must again equal its element's
    // ordinal, for example position 1 back to the ad element's type.
    for (int i = 0; i < 6; i++) assertEquals(elements.get(i).getElementType().ordinal(), adapter.getItemViewType(i));
  }

  @Test
  public void videoFullscreenRestoresTheOrientation() throws Exception {
    PostFragment page = open(1207);
    int before = activity.getRequestedOrientation();
    waitUntil(() -> item(page, 25) != null);
    // The WebView in the item of type 25 supplies the chrome client. Showing and then hiding a
    // custom view must leave the requested orientation as it was before.
    WebChromeClient player = shadowOf((WebView) item(page, 25).findViewById(R.id.videoWebView)).getWebChromeClient();
    player.onShowCustomView(new View(activity), null);
    player.onHideCustomView();
    assertEquals(before, activity.getRequestedOrientation());
  }

  @Test
  public void tweetWithoutANumericIdIsSkipped() throws Exception {
    PostFragment page = open(1203);
    List<Throwable> crashes = new ArrayList<>();
    Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
    // Exceptions routed to this thread's uncaught handler are collected instead of crashing. The
    // handler is restored in finally so later tests keep the usual behaviour.
    Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    try {
      // The presenter is read by reflection. A tweet element whose id has no digits must be
      // skipped without any error.
      ReflectionHelpers.<PostPresenter>getField(page, "postPresenter").loadTwitterEmbeds(Collections.singletonList(
          new TwitterElement(new JSONObject("{\"tagName\":\"twitter\",\"attributes\":{\"id\":\"regionmarathon\"}}"))));
      idle(100);
    } finally {
      Thread.currentThread().setUncaughtExceptionHandler(handler);
    }
    assertEquals(Collections.emptyList(), crashes);
  }

  @Test
  public void reactionsSentInARowEachReachTheirPost() throws Exception {
    int first = likes(1202), second = likes(1203);
    // The key of post 1202's first reaction is sent for both posts. Both calls are made back to
    // back, and each post's first reaction value must rise by one.
    String key = new JSONObject(get("/post?id=1202")).getJSONArray("reactions").getJSONObject(0).getString("key");
    PostPresenter presenter = ReflectionHelpers.getField(open(1202), "postPresenter");
    presenter.sendPostReaction(1202, key);
    presenter.sendPostReaction(1203, key);
    waitUntil(() -> likes(1202) == first + 1 && likes(1203) == second + 1);
  }
}

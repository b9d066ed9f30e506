/*
 * Robolectric tests for the post's custom views and the screens they open: an image tap opening
 * the gallery at that image, the WebView screen, a YouTube thumbnail's title, a tapped portal
 * link, and video playback reported by a WebView. Callbacks are faked with java.lang.reflect.Proxy
 * over PostAdapter.PostCallback: the proxy records one argument of a chosen method and answers
 * getScale with 1f. Asynchronous work is polled with a local waitUntil against the test server
 * started once per class.
 */
package com.veldavio.android.presentation.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.MotionEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.veldavio.android.R;
import com.veldavio.android.TestServer;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.entity.elements.IframeElement;
import com.veldavio.android.data.entity.elements.ImageElement;
import com.veldavio.android.presentation.custom.link.MovementCheck;
import com.veldavio.android.presentation.custom.youtube.QualsonBridge;
import com.veldavio.android.presentation.view.activity.WebViewActivity;
import com.veldavio.android.presentation.view.activity.gallery.GalleryActivity;
import com.veldavio.android.presentation.view.adapter.PostAdapter;
import com.veldavio.android.presentation.view_holders.PostImageViewHolder;
import com.veldavio.android.presentation.view_holders.YouTubeViewHolder;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /**
     * Like Screens.waitUntil, but each round moves the main looper only 100 ms.
     */
    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private static String shownCaption(GalleryActivity activity) {
        // Returns the caption of the first resumed fragment with a view, relying on only the page
        // on screen being resumed; null while none is, which waitUntil reads as not yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null) {
                return ((TextView) f.getView().findViewById(R.id.tvDescription)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void imageTapOpensGalleryAtThatImageAndSwipeShowsNext() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        int[] tapped = {-1};
        // Records onImageClick's first argument; getScale must return a float, because a null for
        // a primitive return type would throw NullPointerException, and other methods get null.
        PostAdapter.PostCallback callback = (PostAdapter.PostCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{PostAdapter.PostCallback.class}, (p, m, args) -> {
                    if (m.getName().equals("onImageClick")) tapped[0] = (int) args[0];
                    return m.getName().equals("getScale") ? 1f : null;
                });
        View item = LayoutInflater.from(host).inflate(R.layout.item_image, new FrameLayout(host), false);
        // The tap reports the element's id attribute, 12101, not the row's position.
        new PostImageViewHolder(item).bind(callback, new ImageElement(new JSONObject(
                "{tagName:'img',attributes:{src:'http://127.0.0.1:8089/img/12101.png',alt:'Stalls at the market',id:'12101'}}")), true);
        item.findViewById(R.id.iv_image).performClick();
        assertEquals(12101, tapped[0]);

        // As PostFragment.onImageClick: the post (here only its id, so the gallery loads its body) and the tapped id.
        Post post = new Post();
        post.setId(1210);
        // "index" carries the image's element id; galleryStartsAtTheTappedImage passes 12102 and
        // expects the second caption.
        Intent intent = new Intent(host, GalleryActivity.class).putExtra("p", post).putExtra("index", tapped[0]);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        waitUntil("first image", () -> "Stalls at the market".equals(shownCaption(gallery)));

        ViewPager pager = gallery.findViewById(R.id.vpGallery);
        // One page on, the caption must be the next image's.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        waitUntil("next image", () -> "Fresh vegetables on a stall".equals(shownCaption(gallery)));
    }

    @Test
    public void galleryStartsAtTheTappedImage() throws Exception {
        Post post = new Post();
        post.setId(1210);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("p", post).putExtra("index", 12102);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        waitUntil("tapped image", () -> "Fresh vegetables on a stall".equals(shownCaption(gallery)));
    }

    @Test
    public void webViewActivityLoadsTheLink() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "http://127.0.0.1:8089/embed/page";
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createIntent(host, "Terms", url)).setup().get();
        // The shadow shows the activity loaded the given URL unchanged, with the title from
        // createIntent on the toolbar.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Terms", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void youTubeThumbnailShowsTitleFromServer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup item = (ViewGroup) LayoutInflater.from(host).inflate(R.layout.item_youtube_thumbnail, new FrameLayout(host), false);
        // Bound with a null callback; the title arrives later, so the second child of the
        // thumbnail is polled until it holds it.
        new YouTubeViewHolder(item).bind(null, new IframeElement(new JSONObject(
                "{tagName:'iframe',attributes:{src:'https://www.youtube.com/embed/Vx7kP2mQ9aB?rel=0',width:'560',height:'315'}}")));
        ViewGroup thumbnail = item.findViewById(R.id.ivThumbnail);
        waitUntil("title", () -> ((TextView) thumbnail.getChildAt(1)).getText().toString()
                .equals("How the low-cost water sensor works"));
    }

    @Test
    public void tappedPortalLinkOpensItsPost() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] opened = {null};
        TextView text = new TextView(host);
        host.setContentView(text);
        // The link's path starts with "12345-title", and the test expects 12345 to reach
        // openLinkPost.
        text.setText(Html.fromHtml("<a href=\"https://www.newsportal.example/12345-title\">Read more</a>"));
        text.setMovementMethod(new MovementCheck(callback("openLinkPost", opened)));
        // Idling lets the view lay out its text before the touches.
        shadowOf(Looper.getMainLooper()).idle();
        // Both events at (2, 2), on the link's first characters; the link fires on ACTION_UP, so
        // ACTION_DOWN has to come first.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, 2, 0));
        }
        assertEquals(12345, opened[0]);
    }

    @Test
    public void videoStartAfterPlayPassesThePageUrl() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] started = {null};
        VideoEnabledWebView web = new VideoEnabledWebView(host);
        web.setPlayClickListener(callback("onStartVideoClick", started));
        // The URL loaded here is the one the play callback is expected to receive.
        web.loadUrl("http://127.0.0.1:8089/embed/video");
        web.play();
        ((QualsonBridge) shadowOf(web).getJavascriptInterface("QualsonInterface")).onStateChange("PLAYING");
        assertEquals("http://127.0.0.1:8089/embed/video", started[0]);
    }

    /**
     * Builds a callback that stores the first argument of the named method in got[0] and answers
     * getScale with 1f.
     */
    private PostAdapter.PostCallback callback(String method, Object[] got) {
        return (PostAdapter.PostCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{PostAdapter.PostCallback.class}, (p, m, args) -> {
                    if (m.getName().equals(method)) got[0] = args[0];
                    return m.getName().equals("getScale") ? 1f : null;
                });
    }
}

/*
 * Drives the app headlessly under Robolectric with native graphics on a 360 by 640 dp screen. The
 * splash activity must start another activity within 20 seconds, and that intent then launches
 * MainActivity. Post titles read from the local JSON data decide what counts as success; the test
 * walks the view tree for visible texts for up to 60 seconds. Queued main-thread work advances in
 * waitUntil, so the picture shows the screen as it was after the last wait.
 */
package com.veldavio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldavio.android.presentation.view.activity.MainActivity;
import com.veldavio.android.presentation.view.activity.SplashActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The start command: runs the app from its launcher activity against the server stand-in, goes
 * on to the main screen, prints the texts it shows and saves a picture of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

  @Test
  public void start() throws Exception {
    TestServer.start();
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Peeking leaves the intent in place for the next line to consume. If nothing starts within 20
    // seconds, next is null and the following line throws.
    waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20);
    Intent next = shadowOf(splash).getNextStartedActivity();
    System.out.println("Splash opened " + next.getComponent().getShortClassName());

    // Passing the splash's intent carries over any extras it set for MainActivity.
    Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    Set<String> titles = new HashSet<>();
    // The relative path means the test must run with the project directory as its working
    // directory.
    JSONArray posts = new JSONArray(new String(Files.readAllBytes(
        Paths.get("stubs/server/data/posts.json")), StandardCharsets.UTF_8));
    for (int i = 0; i < posts.length(); i++) {
      titles.add(posts.getJSONObject(i).getString("title"));
    }
    View root = main.getWindow().getDecorView();
    // Success needs one visible text to equal a whole title exactly, not merely contain it. The
    // result only changes the printed message, so the test does not fail when nothing matches.
    boolean shown = waitUntil(() -> shownTexts(root).stream().anyMatch(titles::contains), 60);
    System.out.println(shown ? "Home screen shows posts from the server stand-in"
        : "No post from the server stand-in was shown in time");

    System.out.println("Texts on screen:");
    for (String text : shownTexts(root)) {
      System.out.println("  " + text);
    }
    // Width and height come from the last layout pass; if the root was never laid out, they are 0
    // and createBitmap throws.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/start.png");
    // Creates target/ if it is missing. The result of mkdirs is ignored, so a failure shows up as
    // an exception from the stream.
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Picture of the screen: " + png.getAbsolutePath());
  }

  /**
   * Collects texts depth first, so they come out in view-tree order with parents before children.
   * A TextView counts only if it and all its ancestors are visible, some part of it lies on
   * screen, and its text is non-empty. An empty label, or one scrolled fully out of view, is
   * skipped.
   */
  private static List<String> shownTexts(View view) {
    List<String> texts = new ArrayList<>();
    if (view instanceof TextView && view.isShown()
        && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }

  private static boolean waitUntil(BooleanSupplier condition, int seconds) throws InterruptedException {
    // The deadline is in wall-clock time; for example, 20 seconds means 20000 ms. Each round
    // advances the main looper's clock by 100 ms before checking, then sleeps 50 ms so background
    // threads can progress. A condition that is already true still costs one round.
    long end = System.currentTimeMillis() + seconds * 1000L;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      if (condition.getAsBoolean()) {
        return true;
      }
      Thread.sleep(50);
    }
    return false;
  }
}

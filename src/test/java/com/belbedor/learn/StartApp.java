package com.belbedor.learn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not a test: surefire's default run leaves it out). Starts the backend stand-in,
 * launches the app from its launcher activity under Robolectric, accepts nothing by itself, and shows where the app
 * lands: the screen's texts on the console and a picture in target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    System.out.println("[start] backend stand-in at " + TestServer.get().url());
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity activity = null;
    // Ends when the last screen started nothing (intent null), and caps the chain at five hops so
    // a screen that keeps forwarding cannot keep the run going.
    for (int screens = 0; intent != null && screens < 5; screens++) {
      System.out.println("[start] launching " + intent.getComponent().getClassName());
      activity = Robolectric.buildActivity(
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
      // 40 rounds of 100 ms give each screen 4 s of virtual main-looper time. The 25 ms real
      // sleeps (1 s in all) leave room for work on other threads to post back before the next
      // round.
      for (int i = 0; i < 40; i++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(25);
      }
      // getNextStartedActivity takes the queued start off the shadow's list, so each pass follows
      // only what this screen launched.
      intent = shadowOf(activity).getNextStartedActivity();
    }
    Dialog dialog = ShadowDialog.getLatestDialog();
    // A dialog counts only while it is showing; a dismissed latest dialog falls back to the
    // activity's decor view.
    View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
        : activity.getWindow().getDecorView();
    // The dialog's class is named only when the dialog's view was chosen, which is told by
    // comparing the two views by identity.
    System.out.println("[start] the app shows " + activity.getClass().getSimpleName()
        + (screen != activity.getWindow().getDecorView() ? " with " + dialog.getClass().getSimpleName() : ""));
    printTexts(screen);
    File png = new File("target/start-screen.png");
    png.getParentFile().mkdirs();
    // Math.max(1, …) keeps the bitmap at least 1×1, because createBitmap rejects a zero width or
    // height, as a view that was never laid out would give.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
        Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("[start] screen written to " + png.getAbsolutePath());
  }

  /**
   * A depth-first walk printing non-empty TextView texts in child order. A view that is not
   * VISIBLE returns at once, so its whole subtree is skipped; buttons and edit fields print too,
   * being TextViews.
   */
  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("[start]   " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}

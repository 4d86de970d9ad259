/*
 * Base for the chapter-player tests. open builds VideoDetailsActivity with the catalog's extras
 * after seeding the float window and an empty chapter list, then waits for the "原文" fragment's
 * subtitle list to fill. controller and activity are shared by every helper. close must end one
 * screen before the next open, and leave resets MMKV and windows after each test. Helpers reach
 * the tab strip, subtitle rows, word entries and popups by walking views, send synthetic touches,
 * and advance the main looper in 100 ms steps so playback moves on in simulated time.
 */
package com.belbedor.learn.player;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.app.AppApplication;
import com.belbedor.learn.commerce.CommerceTestBase;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.hjq.window.EasyWindowManager;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

/** The chapter player opened the way the course catalog opens it, and the views its tests reach. */
public abstract class PlayerTestBase extends CommerceTestBase {

    /**
     * null when no screen is open; close returns early on null and sets it back after destroying.
     */
    protected ActivityController<VideoDetailsActivity> controller;
    protected VideoDetailsActivity activity;
    /** The view of the play tab (原文). */
    protected View play;

    @After
    public void leave() {
        MMKVUtils.INSTANCE.clearAll();  // logged out, leaving saves no progress for the next test
        close();
        EasyWindowManager.recycleAllWindow();  // the mini player's window goes with this test's screen
    }

    /** Ends the screen as leaving it does, so no earlier screen still takes the app's events. */
    protected void close() {
        if (controller == null) return;
        // The state is read once, before any call. ActivityController needs the lifecycle steps in
        // order: an activity left RESUMED by setup() gets pause, stop, destroy. One the test
        // already paused and stopped is only CREATED, so it is only destroyed.
        Lifecycle.State state = activity.getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
        if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
        controller.destroy();
        controller = null;
        // Lets work posted during destroy, such as saving progress, run before the next screen
        // opens.
        settle();
    }

    protected void open(int bookId, int chapterId) {
        open(bookId, chapterId, true);
    }

    /** Opens a chapter with the catalog's extras and its chapter list in the application's LargeDataViewModel. */
    protected void open(int bookId, int chapterId, boolean loaded) {
        close();
        FloatWindowWidget.getInstance().init(AppApplication.getInstance());  // as TabsActivity does at start
        // The key is "chapterList" plus the book id, "chapterList1" for book 1, and gets an empty
        // list here.
        new ViewModelProvider(AppApplication.getInstance()).get(LargeDataViewModel.class).setData("chapterList" + bookId, new ArrayList<>());
        // playProgress 0 tells the player to start at the beginning.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class)
                .putExtra("pageIndex", 1).putExtra("bookId", bookId).putExtra("chapterId", chapterId).putExtra("playProgress", 0);
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup();
        activity = controller.get();
        // Callers that pass false (the logged-out overlay test, openTabs) don't wait for subtitle
        // rows, which may never arrive for them, and play stays unset.
        if (!loaded) return;
        // rows() stays 0 until the fragment and its view exist, so polling from here is safe.
        await(() -> rows() > 0);
        play = activity.getSupportFragmentManager().findFragmentByTag("原文").getView();
        // 500 ms more of simulated time before a test starts working the controls.
        run(500);
    }

    /** Opens a chapter and waits for its study tabs (a textbook chapter shows its 课本 tab first). */
    protected void openTabs(int bookId, int chapterId) {
        open(bookId, chapterId, false);
        // Waits until the tab strip's adapter has items, instead of the subtitle rows that open
        // waits for.
        await(() -> ((RecyclerView) activity.findViewById(R.id.rv_home_tab)).getAdapter().getItemCount() > 0);
        run(500);
    }

    /** Selects a study tab by clicking its title in the tab strip; returns the tab's view. */
    protected View tab(String title) {
        RecyclerView strip = activity.findViewById(R.id.rv_home_tab);
        // The loop has no end condition: it stops only at an item whose text matches, so the title
        // must be one the strip shows.
        for (int i = 0; ; i++) {
            View item = holder(strip, i).itemView;
            if (find(item, x -> x instanceof TextView && title.contentEquals(((TextView) x).getText())) != null) {
                tap(item);
                break;
            }
        }
        run(500);
        // Study-tab fragments are tagged by their titles, as the play tab is tagged "原文".
        return activity.getSupportFragmentManager().findFragmentByTag(title).getView();
    }

    /** The holder at a position, as its list shows it on screen. */
    protected static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        return list.getChildViewHolder(shownRow(list, position));
    }

    protected int rows() {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("原文");
        // Yields 0 while the fragment or its view is missing, so open can poll from before the
        // fragment is attached.
        return f == null || f.getView() == null ? 0 : list().getAdapter().getItemCount();
    }

    protected RecyclerView list() {
        return activity.getSupportFragmentManager().findFragmentByTag("原文").getView().findViewById(R.id.video_recycler_view);
    }

    protected View decor() {
        return activity.getWindow().getDecorView();
    }

    /** Taps the view in a popup that shows this text. */
    protected void tap(String text) {
        View[] v = new View[1];
        // Each poll first advances 100 ms, so a popup that is posted or animated in gets time to
        // appear. The assignment inside the condition keeps the view that was found.
        await(() -> {
            run(100);
            return (v[0] = find(decor(), x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()))) != null;
        });
        while (!v[0].hasOnClickListeners()) v[0] = (View) v[0].getParent();
        tap(v[0]);
    }

    /** A subtitle row, as the list shows it on screen. */
    protected View row(int position) {
        // Goes through shownRow, so the row must be on screen, and returns its ll_root_view.
        return shownRow(list(), position).findViewById(R.id.ll_root_view);
    }

    /** Selects the row, then taps its "[解析]" entry, which opens the sentence popup. */
    protected View sentencePopup(int position) {
        // A plain tap selects the row. The "[解析]" entry is then reached with a synthetic touch
        // like the word entries.
        tap(row(position));
        singleTap(word(position, "[解析]"));
        // The popup counts as open once its collect button is anywhere in the window.
        await(() -> find(decor(), v -> v.getId() == R.id.tv_pop_shoucang) != null);
        return decor();
    }

    /** The word's entry in a subtitle row (the view that takes its taps). */
    protected View word(int position, String word) {
        View v = find(row(position), x -> x instanceof TextView && word.contentEquals(((TextView) x).getText()));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    protected static void singleTap(View v) {
        // Afterwards runs 400 ms, longer than the 100 ms gap doubleTap leaves between its touches.
        // A handler that waits to tell one tap from two has then already acted.
        touch(v, 0);
        run(400);
    }

    protected static void doubleTap(View v) {
        touch(v, 0);
        touch(v, 100);
    }

    protected static void touch(View v, long at) {
        // Both events land at (5, 5) inside the view, with the up 30 ms after the down. at shifts
        // the pair later, as doubleTap does for its second tap.
        long t = SystemClock.uptimeMillis() + at;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    protected static void run(long ms) {
        // Rounds up to whole 100 ms steps: run(250) idles at t = 0, 100 and 200, so 300 ms pass,
        // and run(0) idles not at all.
        for (long t = 0; t < ms; t += 100) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

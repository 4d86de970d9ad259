/*
 * Exercises the shared mini player window, driving it through the main looper clock. @Before fills
 * it with a chapter and shows it over a bare activity. Views are found in the newest window held
 * by the shadow window manager that contains the id. Tests check the isShow flag in MMKV, the
 * sticky event and activity start on tap, the chapter list popup on the front screen, advancing to
 * the next chapter depending on videoTimeType, and the number of progress events after that
 * advance.
 */
package com.belbedor.learn.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belbedor.learn.R;
import com.belbedor.learn.commerce.CommerceTestBase;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.databean.VideoZhangjieBottomListPop;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;

import com.hjq.window.EasyWindowManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

/** The mini player over other screens: the last chapter resumed, a tap back to it, the next chapter at the end. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowWidgetTest extends CommerceTestBase {

    private final FloatWindowWidget window = FloatWindowWidget.getInstance();
    private Activity host;

    /** Set up as TabsActivity does with the last watched chapter: book 1, chapter 101, 30 s in, playing. */
    @Before
    public void lastChapter() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        window.initWindow(host);
        window.setBookId(1);
        window.setBookChapterId(101);
        window.setPlayUrl("/files/video.mp4");
        window.setBookChapterName("第1集 Muddy Puddles");
        window.setProgress_ms(30);
        window.setPlaying(true);
        window.showGlobalWindow();
        // The two seconds idled here are why the first test can expect progress of at least 31
        // from the 30 set above.
        idleFor(2);
    }

    /** The view in the last window that holds it (the mini player's window follows the screen in front). */
    private View windowView(int id) {
        ShadowWindowManagerImpl wm = Shadow.extract(host.getWindowManager());
        // Scans from the newest view backwards and returns the first match. The loop has no lower
        // bound, so an id absent from every window ends in IndexOutOfBoundsException, not null.
        for (int i = wm.getViews().size() - 1; ; i--) if (wm.getViews().get(i).findViewById(id) != null) return wm.getViews().get(i).findViewById(id);
    }

    private static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The mini player's window goes with this test's screen (the next test has another application). */
    @After
    public void closeWindow() {
        EasyWindowManager.recycleAllWindow();
    }

    @Test
    public void resumesTheLastChapterAndTapReturnsToIt() {
        assertTrue(MMKVUtils.INSTANCE.getBoolean("isShow"));
        assertEquals(View.VISIBLE, windowView(R.id.siv_cover_image).getVisibility());
        assertTrue(window.getProgress_ms() >= 31);

        tap(windowView(R.id.siv_cover_image));
        EventVideoStickyBean sticky = EventBus.getDefault().getStickyEvent(EventVideoStickyBean.class);
        assertEquals(1, sticky.getBookId());
        assertEquals(101, sticky.getBookChapterId());
        // The sticky event must carry the window's current progress, not the 30 set in @Before,
        // with zero tolerance.
        assertEquals(window.getProgress_ms(), sticky.getPlayProgress(), 0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), started.getComponent().getClassName());

        window.setCloseFloatWindow();
        assertFalse(MMKVUtils.INSTANCE.getBoolean("isShow"));
        assertFalse(window.isPlaying());
    }

    @Test
    public void theChapterListOpensOverTheScreenInFront() {
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        tap(windowView(R.id.btn_play_list));
        // The popup is looked for in the front activity's decor, not the host's, so it must attach
        // to whichever screen is in front when the button is tapped.
        assertTrue(find(decor(front), v -> v instanceof VideoZhangjieBottomListPop) != null);
    }

    /** At the chapter's end the next one plays, unless the timer says stop after this chapter. */
    @Test
    public void atTheEndTheNextChapterPlaysUnlessTheTimerStops() {
        // With videoTimeType 7, 62 seconds of looper time plus settle must leave the window on
        // chapter 101.
        MMKVUtils.INSTANCE.put("videoTimeType", 7);
        idleFor(60);
        idleFor(2);
        settle();
        assertEquals(101, window.getBookChapterId());

        // Only after videoTimeType is back to 0 and the play control is tapped does another 62
        // seconds move the window to chapter 102. That chapter's name is checked too.
        MMKVUtils.INSTANCE.put("videoTimeType", 0);
        tap(windowView(R.id.btn_play_control));
        idleFor(62);
        await(() -> window.getBookChapterId() == 102);
        assertEquals("第2集 The Lost Dinosaur", window.getBookChapterName());
    }

    /**
     * Counted by onNotificationEvent only for events of type 5, and only while this object is
     * registered on EventBus.
     */
    private int progressEvents;

    @Subscribe
    public void onNotificationEvent(NotificationEvent event) {
        if (event.getType() == 5) progressEvents++;
    }

    /** After the next chapter starts by itself, playing still reports its progress once a second, not once per start. */
    @Test
    public void progressComesOnceASecondAfterTheNextChapterStarts() {
        idleFor(32);
        await(() -> window.getBookChapterId() == 102);
        settle();
        // Registration comes after settle, so events from the chapter switch are not counted. Ten
        // idled seconds must give exactly ten events, and finally unregisters even when the count
        // is wrong.
        EventBus.getDefault().register(this);
        try {
            idleFor(10);
            assertEquals(10, progressEvents);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}

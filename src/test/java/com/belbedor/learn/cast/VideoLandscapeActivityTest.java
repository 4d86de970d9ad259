/*
 * Robolectric tests of the landscape video player. Each test logs a user in and posts a sticky
 * event that carries the book, the chapter and a two-chapter JSON list. It then starts the
 * activity and waits until the tab list has items. Only then does it read the title, tabs,
 * subtitle rows, buy overlay and mini player chapter id. The event is posted before the screen
 * starts so that it is already waiting when the screen is set up. The @After hook and the base
 * class's closeScreens clear what the test left open.
 */
package com.belbedor.learn.cast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.commerce.CommerceTestBase;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.ui.activity.VideoLandscapeActivity;
import com.belbedor.learn.widget.FloatWindowWidget;

import com.hjq.window.EasyWindowManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The landscape player, opened as the catalogs open a chapter (the sticky event with the chapter list). */
@RunWith(RobolectricTestRunner.class)
public class VideoLandscapeActivityTest extends CommerceTestBase {

    /**
     * Opens the chapter as the seed user USER.
     */
    private VideoLandscapeActivity open(int bookId, int chapterId) {
        return open(USER, bookId, chapterId);
    }

    /**
     * The login comes first so the screen's requests run with this user's stored token. The screen
     * is returned only after the tab adapter has items, so the first load has come back before the
     * caller reads anything.
     */
    private VideoLandscapeActivity open(String user, int bookId, int chapterId) {
        login(user);
        EventBus.getDefault().postSticky(new EventVideoStickyBean(1, bookId, chapterId, 0f, 1.0f,
                "[{\"id\":101,\"book_id\":1},{\"id\":102,\"book_id\":1}]"));
        // start sets the activity up to resumed and records its controller, so closeScreens ends
        // it after the test.
        VideoLandscapeActivity activity = start(VideoLandscapeActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoLandscapeActivity.class));
        RecyclerView tabs = activity.findViewById(R.id.video_details_tab);
        // await idles the main looper until the tabs are filled, and fails after 500 tries.
        await(() -> tabs.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** The mini player's window goes with this test's screen (the next test has another application). */
    @After
    public void closeWindow() {
        EasyWindowManager.recycleAllWindow();
    }

    @Test
    public void showsTheChapterWithItsSubtitlesAndStudyTabs() {
        VideoLandscapeActivity activity = open(1, 101);
        assertEquals("第1集 Muddy Puddles", ((TextView) activity.findViewById(R.id.video_details_title)).getText().toString());
        // 原文, 答题 (the chapter has questions), 词汇, 收藏, 笔记
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.video_details_tab)).getAdapter().getItemCount());
        RecyclerView subtitles = activity.findViewById(R.id.video_recycler_view);
        // A filled tab list does not mean the subtitles have loaded, so their four rows are
        // awaited separately.
        await(() -> subtitles.getAdapter().getItemCount() == 4);
        // GONE means USER may watch chapter 101. The third test shows the overlay for a user who
        // may not watch.
        assertEquals(View.GONE, activity.findViewById(R.id.video_details_not_vip_view).getVisibility());
        // The mini player singleton follows the chapter that is open.
        assertEquals(101, FloatWindowWidget.getInstance().getBookChapterId());
    }

    /** The overlay over the picture shows the sentence being played, in English and in Chinese. */
    @Test
    public void playingShowsTheSentenceInBothLanguages() {
        VideoLandscapeActivity activity = open(1, 101);
        RecyclerView subtitles = activity.findViewById(R.id.video_recycler_view);
        await(() -> subtitles.getAdapter().getItemCount() == 4);
        tap(activity.findViewById(R.id.video_play_btn));
        // idleFor moves Robolectric's clock forward one second without waiting in real time, so
        // playback can reach a subtitle line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView cn = activity.findViewById(R.id.tv_video_item_zimu_cn);
        // Only the Chinese line is awaited. The English line is then read directly.
        await(() -> "我们跳进泥坑吧！".equals(cn.getText().toString()));
        assertEquals("Let's jump in the muddy puddles!", text(activity, R.id.tv_video_item_zimu_en));
    }

    @Test
    public void aLockedChapterOfAnUnboughtBookShowsTheBuyOverlay() {
        // A fresh user from newUser has no history with book 1, so chapter 102 is locked for them.
        VideoLandscapeActivity activity = open(newUser(), 1, 102);  // one who never studied the book
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_details_not_vip_view).getVisibility());
    }

    /** The next-chapter button: the server's next chapter in the player, the tabs rebuilt for it (no questions). */
    @Test
    public void nextChapterReloadsThePlayerAndTheTabs() {
        VideoLandscapeActivity activity = open(1, 101);
        // Next asks for the following chapter. The title change below shows that the reply
        // arrived.
        tap(activity.findViewById(R.id.video_next_btn));
        TextView title = activity.findViewById(R.id.video_details_title);
        await(() -> "第2集 The Lost Dinosaur".equals(title.getText().toString()));
        RecyclerView tabs = activity.findViewById(R.id.video_details_tab);
        // The tab count drops from five to four because this chapter has no questions. The mini
        // player moves to 102 with it.
        await(() -> tabs.getAdapter().getItemCount() == 4);
        assertEquals(102, FloatWindowWidget.getInstance().getBookChapterId());
    }
}

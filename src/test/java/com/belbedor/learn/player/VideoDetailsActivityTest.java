/*
 * Tests the chapter player on chapter 101 of book 1, opened through PlayerTestBase. Each test
 * drives the play tab's controls by id through click, reads them through text, and moves playback
 * forward in simulated time with run. That time is then checked against the time label and the
 * subtitle shown. Settings in MMKV and the server's progress and collections outlive a test, so
 * tests that change them undo it: progress is saved back as 0, a collect is followed by an
 * uncollect, and the back test logs in a new user.
 */
package com.belbedor.learn.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belbedor.learn.R;
import com.belbedor.learn.app.AppApplication;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.http.api.SaveUserStudyProgressLogApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.FollowReadActivity;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.VideoDlnaDeviceActivity;
import com.belbedor.learn.ui.fragment.VideoDetailsPlayFragment;
import com.belbedor.learn.ui.mine.feedback.FeedBackPushActivity;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.permissions.Permission;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The chapter player, opened the way the course catalog opens it. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest extends PlayerTestBase {

    @Test
    public void catalogChapterPlaysWithItsSubtitlesFollowingThePosition() {
        login(USER);
        open(1, 101);
        assertEquals("第1集 Muddy Puddles", text(R.id.video_details_title));
        click(R.id.video_play_btn);
        run(5000);
        assertEquals("Put on your boots first.", text(R.id.video_item_subsection_en));
        assertEquals("先穿上你的靴子。", text(R.id.video_item_subsection_cn));
        // Five seconds of simulated time puts the position at 00:05, and the subtitle shown is the
        // sentence covering that moment.
        assertEquals("00:05/01:00", text(R.id.video_time_tv));
    }

    @Test
    public void everySubtitleFontChosenInTheSettingsBecomesTheSubtitleFace() {
        login(USER);
        open(1, 101);
        // Each name must load an asset under "fonts/<name>.". The settings sheet is reopened for
        // every font, because choosing one closes it.
        for (String font : new String[]{"Arial", "Baskerville", "Georgia", "Helvetica", "Palatino", "TimesNewRoman"}) {
            click(R.id.video_set_btn);
            run(100);  // the settings sheet is laid out before a user reaches into it
            tap(decor().findViewById(R.id.ll_zimuziti_fonts));
            tap(font);
            TextView word = (TextView) find(row(0), v -> v.getId() == R.id.captions_en_text);
            // Robolectric's typeface shadow keeps the description the face was made from, whose
            // family name is the asset path.
            ShadowLegacyTypeface face = Shadow.extract(word.getTypeface());
            assertTrue(face.getFontDescription().getFamilyName().startsWith("fonts/" + font + "."));
        }
    }

    @Test
    public void repeatCountAndSpeedChosenInThePlayerStayWhenItIsOpenedAgain() {
        login(USER);
        open(1, 101);
        click(R.id.video_set_btn);
        tap(decor().findViewById(R.id.danju_copy));
        ((EditText) decor().findViewById(R.id.set_chongfu_num)).setText("3");
        tap(decor().findViewById(R.id.video_repeat_over_next_btn));
        tap(decor().findViewById(R.id.tv_confirm));
        click(R.id.video_speed_btn);
        tap("1.5x");
        assertEquals("3\n——\n跳", text(R.id.video_repeat_num_type));

        // A fresh activity must read the saved count and speed back.
        open(1, 101);
        assertEquals("3\n——\n跳", text(R.id.video_repeat_num_type));
        assertEquals(0xFFFF4501, ((TextView) play.findViewById(R.id.video_speed_tv)).getCurrentTextColor());
        click(R.id.video_play_btn);
        run(2000);
        // At 1.5x, 2 s of simulated time moves the position by 3 s, to 00:03.
        assertEquals("00:03/01:00", text(R.id.video_time_tv));
    }

    @Test
    public void sentenceRepeatReplaysTheSentenceTheChosenNumberOfTimesThenStops() {
        login(USER);
        MMKVUtils.INSTANCE.put("videoRepeatNum", 2);  // chosen earlier in the settings, repeat then stop
        open(1, 101);
        click(R.id.video_play_btn);
        click(R.id.video_repeat_btn);
        // After 5 s the first sentence is still playing, because it is being repeated.
        run(5000);
        assertEquals("Let's jump in the muddy puddles!", text(R.id.video_item_subsection_en));
        run(5000);
        // With two repeats the sentence has played twice by 10 s and stopped at its end, about
        // 00:03, still showing its text.
        assertEquals("00:03/01:00", text(R.id.video_time_tv));
        assertEquals("Let's jump in the muddy puddles!", text(R.id.video_item_subsection_en));
    }

    @Test
    public void clickReadPlaysTheTappedSentenceAndStopsAtItsEnd() {
        login(USER);
        open(1, 101);
        click(R.id.video_play_btn);
        click(R.id.video_click_read_btn);
        // Click-read plays only the tapped sentence, row 2, and stops at its end, 00:10.
        tap(row(2));
        run(5000);
        assertEquals("I love jumping!", text(R.id.video_item_subsection_en));
        assertEquals("00:10/01:00", text(R.id.video_time_tv));
        tap(row(0));  // after a sentence's end a tapped row plays
        run(5000);
        // Row 0's sentence ends at 00:03, where playback stops again.
        assertEquals("00:03/01:00", text(R.id.video_time_tv));
    }

    @Test
    public void playAfterARepeatedSentenceEndedPlaysItAgain() {
        login(USER);
        MMKVUtils.INSTANCE.put("videoRepeatNum", 1);  // chosen earlier in the settings, play once then stop
        open(1, 101);
        click(R.id.video_repeat_btn);
        // Repeat mode on row 1 with a count of 1: it plays once and stops at its end, 00:07.
        tap(row(1));
        click(R.id.video_play_btn);
        run(5000);
        assertEquals("00:07/01:00", text(R.id.video_time_tv));
        // Play after that end restarts the sentence from its start. One second later the time is
        // 00:04, so row 1 begins at 00:03.
        click(R.id.video_play_btn);
        run(1000);
        assertEquals("00:04/01:00", text(R.id.video_time_tv));
    }

    @Test
    public void fullScreenFromThePlayerBarFillsTheWindowWithTheAppsBarAndItsBackControlReturnsToTheWindow() {
        login(USER);
        open(1, 101);
        SuperPlayerView player = play.findViewById(R.id.super_player_view);
        ViewGroup bar = (ViewGroup) player.mWindowPlayer.mIvDlna.getParent();
        // The full-screen control is the last child of the same bar as the DLNA icon.
        tap(bar.getChildAt(bar.getChildCount() - 1));
        run(100);
        // In full screen the player is exactly as tall as the window.
        assertEquals(decor().getHeight(), player.getHeight());
        View fullBar = play.findViewById(R.id.video_full_bottom_view);
        assertEquals(View.VISIBLE, fullBar.getVisibility());
        assertEquals(View.VISIBLE, play.findViewById(R.id.video_subtitles_open_btn).getVisibility());
        assertEquals(View.GONE, list().getVisibility());
        tap(player.mFullScreenPlayer);  // a tap on the video hides the controls, a second shows them again
        assertEquals(View.GONE, fullBar.getVisibility());
        tap(player.mFullScreenPlayer);
        tap("‹ Back");
        run(100);
        assertEquals(View.VISIBLE, list().getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_all_video_top).getVisibility());
        assertEquals(View.GONE, fullBar.getVisibility());
        // Back in the window layout, the player takes less than half the window's height.
        assertTrue(player.getHeight() < decor().getHeight() / 2);
    }

    @Test
    public void singleChapterLoopStartsTheChapterAgainAtItsEnd() {
        login(USER);
        open(1, 101);
        click(R.id.video_sort_btn);
        tap("单篇循环");
        click(R.id.video_play_btn);
        run(61000);  // the chapter ends at 01:00, then plays again from 00:00
        // After 61 s, polling in 100 ms steps until the time starts with "00:0" shows playback has
        // restarted within the first 10 seconds.
        await(() -> {
            run(100);
            return text(R.id.video_time_tv).startsWith("00:0");
        });
    }

    @Test
    public void tappedSectionPlaysFromItsPagesFirstSentence() {
        login(USER);
        open(1, 101);
        click(R.id.video_play_btn);
        // Row 1 of the section list starts at its page's first sentence, which shows within 2 s.
        tap(shownRow(play.findViewById(R.id.video_rv_subsection_view), 1));
        run(2000);
        assertEquals("I love jumping!", text(R.id.video_item_subsection_en));
    }

    @Test
    public void backLeavesTheChapterPlayingInTheMiniPlayerOverTheScreenBelowWhichReturnsToIt() {
        login(newUser());  // leaving saves this user's progress, not the one that the other tests start from
        // A plain activity, paused, stands for the screen below the player. It is resumed only
        // after the player closes, so the mini window is added over it.
        ActivityController<Activity> below = Robolectric.buildActivity(Activity.class).setup().pause();
        open(1, 101);
        click(R.id.video_play_btn);
        run(3000);
        tap(activity.findViewById(R.id.iv_back));
        // close takes the player through pause, stop and destroy, the way leaving the screen does.
        close();
        below.resume();
        run(2000);
        ShadowWindowManagerImpl wm = Shadow.extract(below.get().getWindowManager());
        // The last view in the lower screen's window manager is the mini player's window, and its
        // cover image returns to the player.
        tap(wm.getViews().get(wm.getViews().size() - 1).findViewById(R.id.siv_cover_image));
        EventVideoStickyBean back = EventBus.getDefault().getStickyEvent(EventVideoStickyBean.class);  // what the player opens with
        assertEquals(101, back.getBookChapterId());
        // 3 s of playing before back plus 2 s in the mini player, so the saved progress is above 4
        // s.
        assertTrue(back.getPlayProgress() > 4);
    }

    @Test
    public void chapterIsSwitchedByNextAndByTheChapterSheetAndPreviousStopsAtTheFirst() {
        login(USER);
        open(1, 101);
        click(R.id.video_front_btn);
        // On the first chapter, "previous" only shows a toast.
        await(() -> "已经是第一章了".equals(ShadowToast.getTextOfLatestToast()));
        run(1000);
        click(R.id.video_next_btn);
        await(() -> "第2集 The Lost Dinosaur".equals(text(R.id.video_details_title)));
        // Chapter 102 has 3 subtitle rows; chapter 101 has 4, as the check after the sheet shows.
        assertEquals(3, rows());
        // Tapping the title opens the chapter sheet, whose rows show chapter names.
        click(R.id.video_details_title);
        tap("第1集 Muddy Puddles");
        await(() -> "第1集 Muddy Puddles".equals(text(R.id.video_details_title)) && rows() == 4);
    }

    @Test
    public void progressSavedOnLeavingIsWhereTheChapterResumes() {
        login(USER);
        open(1, 101);
        click(R.id.video_play_btn);
        run(8000);
        // Pausing and stopping saves the progress. close then finds the activity only CREATED and
        // just destroys it.
        controller.pause().stop();
        settle();
        open(1, 101);
        click(R.id.video_play_btn);
        run(1000);
        assertEquals("00:09/01:00", text(R.id.video_time_tv));
        assertEquals("I love jumping!", text(R.id.video_item_subsection_en));
        boolean[] reset = new boolean[1];  // the other tests start the chapter at 0
        // Saves progress 0 for the same book and chapter. Waiting for success keeps the next test
        // from reading the 8 s left here.
        EasyHttp.post(new ApplicationLifecycle()).api(new SaveUserStudyProgressLogApi().setdata(1, 101, 0, "0", 0))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        reset[0] = true;
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
        await(() -> reset[0]);
    }

    @Test
    public void chapterAndSentenceCollectedAreFoundCollectedWhenReopened() {
        login(USER);
        open(1, 101);
        click(R.id.video_hide_collect_btn);
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // After reopening, the button reflects the collected state, so the second click uncollects
        // and the server ends as it started.
        open(1, 101);
        click(R.id.video_hide_collect_btn);
        await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));

        // The same round trip for the first sentence, through its sentence popup.
        tap(sentencePopup(0).findViewById(R.id.tv_pop_shoucang));
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        open(1, 101);
        tap(sentencePopup(0).findViewById(R.id.tv_pop_shoucang));
        await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void doubleTappedWordOpensItsWordCardOrElseTheTranslation() {
        login(USER);
        open(1, 101);
        doubleTap(word(0, "jump"));
        // "jump" has a word card: it opens as a "wordDialog" child fragment, and its "data"
        // argument is JSON naming the word.
        await(() -> fragment().getChildFragmentManager().findFragmentByTag("wordDialog") != null);
        androidx.fragment.app.Fragment card = fragment().getChildFragmentManager().findFragmentByTag("wordDialog");
        assertTrue(card.getArguments().getString("data").contains("\"words\":\"jump\""));

        // The card is removed and dismissed before the next double tap, so only one word dialog is
        // ever shown.
        fragment().getChildFragmentManager().beginTransaction().remove(card).commitNow();
        ((androidx.fragment.app.DialogFragment) card).dismiss();
        doubleTap(word(1, "boots"));
        // "boots" has no card, so the translation popup opens instead, showing the word in
        // tv_word_select.
        await(() -> find(decor(), v -> v.getId() == R.id.tv_word_select) != null);
        assertEquals("boots", ((TextView) decor().findViewById(R.id.tv_word_select)).getText().toString());
    }

    @Test
    public void chapterLinkIsSharedAndTheChapterDownloadedForOffline() {
        login(USER);
        open(1, 101);
        click(R.id.video_share_btn);
        tap("Copy link");
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the logged-in user's invite_url.
        assertEquals(MMKVUtils.INSTANCE.getUserInfo().getInvite_url(), cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Storage permission is granted first, because caching writes under the SD-card directory,
        // with the same "1-101" names OfflineTest uses.
        shadowOf(AppApplication.getInstance()).grantPermissions(Permission.Group.STORAGE);
        click(R.id.video_set_btn);
        tap(decor().findViewById(R.id.ll_huancun));
        await(() -> "缓存完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(FileUtils.getSdCardDir(activity) + "files/1-101.mp4").length() > 0);
        assertTrue(new File(FileUtils.getSdCardDir(activity) + "images/1-101.jpg").length() > 0);
        assertEquals("第1集 Muddy Puddles", MMKVUtils.INSTANCE.getString("101Name"));
    }

    @Test
    public void playbackProblemIsReportedOnTheFeedbackScreen() {
        login(USER);
        open(1, 101);
        click(R.id.video_set_btn);
        tap(decor().findViewById(R.id.ll_fkcw));
        assertEquals(FeedBackPushActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void followReadAndCastStartWithTheExtrasTheirScreensRead() {
        login(USER);
        open(1, 101);
        click(R.id.video_play_btn);
        // After 4 s the sentence at position 1 is playing. Follow-read gets that position, the
        // chapter id, and 60 s for the one-minute chapter.
        run(4000);
        click(R.id.video_read_btn);
        Intent read = next(activity);
        assertEquals(FollowReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(101, read.getIntExtra("book_chapter_id", 0));
        assertEquals(1, read.getIntExtra("position", -1));
        assertEquals(60f, read.getFloatExtra("videoTime", 0), 0);

        Intent upnp = new Intent(activity, AndroidUpnpServiceImpl.class);  // the device's UPnP service, bound by the sender
        // Registers the service's binder for that intent, so binding to the UPnP service connects
        // under test.
        shadowOf(AppApplication.getInstance()).setComponentNameAndServiceForBindServiceForIntent(upnp,
                new ComponentName(activity, AndroidUpnpServiceImpl.class), Robolectric.buildService(AndroidUpnpServiceImpl.class).create().get().onBind(upnp));
        tap(play.<SuperPlayerView>findViewById(R.id.super_player_view).mWindowPlayer.mIvDlna);
        Intent cast = next(activity);
        assertEquals(VideoDlnaDeviceActivity.class.getName(), cast.getComponent().getClassName());
        // Casting sends the chapter's media URL on the test server and its name.
        assertEquals(server.url() + "files/video.mp4", cast.getStringExtra("dlnaUrl"));
        assertEquals("第1集 Muddy Puddles", cast.getStringExtra("dlnaName"));
    }

    @Test
    public void loggedOutUserGetsTheLoginScreenFromTheOverlay() {
        // No login, and rows aren't awaited: the overlay covers the player, and tapping it leads
        // to login.
        open(1, 101, false);
        View overlay = activity.findViewById(R.id.zhezhao);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        tap(overlay);
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void freeChapterOpensUncovered() {
        login(USER);
        open(1, 101);
        assertEquals(View.GONE, activity.findViewById(R.id.zhezhao).getVisibility());
    }

    @Test
    public void chapterNeitherBoughtNorFreeStaysCoveredAndDoesNotPlay() {
        login(USER);
        // Chapter 102 is loaded covered. Play changes nothing, so the time stays 00:00 after 3 s.
        open(1, 102);
        await(() -> activity.findViewById(R.id.zhezhao).getVisibility() == View.VISIBLE);
        click(R.id.video_play_btn);
        run(3000);
        assertEquals("00:00/01:00", text(R.id.video_time_tv));
    }

    // ---- helpers ----

    private VideoDetailsPlayFragment fragment() {
        // The play tab is the fragment tagged "原文".
        return (VideoDetailsPlayFragment) activity.getSupportFragmentManager().findFragmentByTag("原文");
    }

    private void click(int id) {
        // Ids are looked up in the play tab's view, not the activity's.
        tap(play.findViewById(id));
    }

    private String text(int id) {
        return ((TextView) play.findViewById(id)).getText().toString();
    }
}

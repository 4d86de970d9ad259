/*
 * Covers DaySentenceListActivity: opening a sentence's readings in DaySentenceAlbumDialog and
 * liking one, and recording and publishing a reading in DaySentenceReadDialog. It also covers the
 * login checks and the minimum recording length. Microphone is installed as the MediaRecorder
 * shadow for the whole class, so every stopped recording leaves a file with content. The list
 * helper opens the home tabs before the list, and dialogs are found by their tags.
 */
package com.belbedor.learn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.sentence.DaySentenceListActivity;
import com.belbedor.learn.ui.sentence.popup.DaySentenceAlbumDialog;
import com.belbedor.learn.ui.sentence.popup.DaySentenceReadDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** The daily sentence list, the readings of a sentence with their likes, and reading a sentence aloud. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DaySentenceTest.Microphone.class)
public class DaySentenceTest extends HomeTestBase {

    /** The microphone: what the recorder writes while it records. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * After the shadow's own stop, 4096 bytes are written to the recorder's output path, so
         * code reading the recording finds a non-empty file. An IOException is turned into an
         * AssertionError so that it fails the test.
         */
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[4096]);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The list as the recommend tab opens it, over the home screen (which sets up the floating window it hides). */
    private DaySentenceListActivity list() {
        tabs();
        // The list is started with a bare Intent and needs no extras.
        return start(DaySentenceListActivity.class, new Intent());
    }

    @Test
    public void listOpensTheReadingsAndALikeIsSavedOnTheServer() {
        login(USER);
        DaySentenceListActivity list = list();
        // Row 0 is the newest sentence.
        View newest = row(list.findViewById(R.id.recycler_view), 0);
        assertEquals("Reading is to the mind what exercise is to the body.", text(newest, R.id.sentence_day_en_title));

        tap(newest.findViewById(R.id.sentence_day_record_btn));
        DaySentenceAlbumDialog album = dialog(list, "sentenceAlbumDialog");
        View reading = row(album.requireView().findViewById(R.id.recycler_view), 0);
        assertEquals("王老师", text(reading, R.id.day_sentence_album_item_name));
        tap(reading.findViewById(R.id.day_sentence_album_item_like_btn));
        // The like is awaited on the row's count text, which must read "1" afterwards.
        await(() -> "1".equals(text(reading, R.id.day_sentence_album_item_like_num)));

        // Dismissing and reopening loads the readings again, so the "1" read there shows the like
        // was kept on the server and not only in the old row view.
        album.dismiss();
        tap(newest.findViewById(R.id.sentence_day_record_btn));
        DaySentenceAlbumDialog again = dialog(list, "sentenceAlbumDialog");
        View saved = row(again.requireView().findViewById(R.id.recycler_view), 0);
        assertEquals("1", text(saved, R.id.day_sentence_album_item_like_num));
    }

    @Test
    public void myRecordingIsUploadedAndPublished() {
        // The upload endpoint is pointed at the test server through a system property before any
        // recording happens.
        System.setProperty("ugc.upload.url", server.url() + "api/common/upload");
        login(USER);
        // RECORD_AUDIO is granted so the record button records instead of asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        DaySentenceListActivity list = list();
        tap(row(list.findViewById(R.id.recycler_view), 1).findViewById(R.id.sentence_day_record_num));
        DaySentenceReadDialog read = dialog(list, "sentenceReadDialog");
        View v = read.requireView();
        await(() -> "熟能生巧。".equals(text(v, R.id.day_sentence_read_cn)));

        tap(v.findViewById(R.id.day_sentence_read_record_btn));
        // Three seconds of main-looper time pass between start and stop, so the recording is long
        // enough. Two taps with no time between are refused in the last test.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(v.findViewById(R.id.day_sentence_read_record_btn));
        View push = v.findViewById(R.id.day_sentence_read_push_btn);
        // The publish button is awaited because it only turns visible after the recording stops.
        await(() -> push.getVisibility() == View.VISIBLE);
        tap(push);
        await(() -> v.findViewById(R.id.day_sentence_read_success_view).getVisibility() == View.VISIBLE);
        // startsWith accepts any text after the total, as long as it begins with 1.
        await(() -> text(v, R.id.day_sentence_read_total_num).startsWith("1"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readingAndLikingNeedALoginAndATooShortRecordingIsRefused() {
        DaySentenceListActivity list = list();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // While logged out, tapping a sentence's read count opens LoginActivity instead of the
        // read dialog.
        tap(row(rows, 0).findViewById(R.id.sentence_day_record_num));
        assertEquals(LoginActivity.class.getName(), next(list).getComponent().getClassName());
        tap(row(rows, 0).findViewById(R.id.sentence_day_record_btn));
        DaySentenceAlbumDialog album = dialog(list, "sentenceAlbumDialog");
        // The readings open without a login, but liking one also sends the user to LoginActivity.
        tap(row(album.requireView().findViewById(R.id.recycler_view), 0).findViewById(R.id.day_sentence_album_item_like_btn));
        assertEquals(LoginActivity.class.getName(), next(list).getComponent().getClassName());
        album.dismiss();

        login(USER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(row(rows, 2).findViewById(R.id.sentence_day_record_num));
        View v = ((DaySentenceReadDialog) dialog(list, "sentenceReadDialog")).requireView();
        tap(v.findViewById(R.id.day_sentence_read_record_btn));
        // Two taps with no looper time between them make a recording that is refused with a toast.
        tap(v.findViewById(R.id.day_sentence_read_record_btn));
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        settle();
        // Even after settling, the publish button must not be visible.
        assertTrue(v.findViewById(R.id.day_sentence_read_push_btn).getVisibility() != View.VISIBLE);
    }
}

/*
 * Runs the follow-read screen with a fake microphone. In the first test the user records sentence
 * 1 of chapter 101, and the word scores must average into the sentence score before the send
 * button opens the dubbing screen. With no audio there must be no score and nothing to send.
 * Without the record permission, the explanation dialog must appear and recording must not start.
 * microphoneGives installs the fake source, and clearAudio removes it after each test.
 */
package com.belbedor.learn.followread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.FollowReadActivity;
import com.belbedor.learn.ui.activity.SuperVideoGenduActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/** Follow-read a sentence: record it, get it scored word by word, make a record of it. */
@RunWith(RobolectricTestRunner.class)
public class FollowReadActivityTest extends FollowReadTestBase {

    @After
    public void clearAudio() {
        // Removing the source keeps one test's fake microphone out of the next.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordedSentenceIsScoredPerWordAndMadeIntoARecord() {
        signIn(USER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The returned counter shows how many bytes are still unread, which tells when recording
        // has used them all.
        AtomicInteger audio = microphoneGives(64000);
        // as the player's follow-read button sends them
        FollowReadActivity activity = start(FollowReadActivity.class, new Intent(RuntimeEnvironment.getApplication(), FollowReadActivity.class)
                .putExtra("book_chapter_id", 101).putExtra("position", 1).putExtra("videoTime", 14f));
        RecyclerView list = activity.findViewById(R.id.rl_zimu_recycler_view);
        // Chapter 101 is expected to have four sentences.
        await(() -> list.getAdapter().getItemCount() == 4);

        tap(shownRow(list, 1).findViewById(R.id.btn_record));
        // The first tap starts recording; waiting until all bytes have been read means the whole
        // clip has been captured before the second tap stops it.
        await(() -> audio.get() == 0);
        tap(shownRow(list, 1).findViewById(R.id.btn_record));
        // The result block appears only once the scored reply is shown.
        await(() -> shownRow(list, 1).findViewById(R.id.ll_result_wrap).getVisibility() == View.VISIBLE);

        View row = shownRow(list, 1);
        RecyclerView words = row.findViewById(R.id.rv_en_words);
        String[] said = {"Put", "on", "your", "boots", "first."};
        assertEquals(said.length, words.getAdapter().getItemCount());
        int sum = 0;
        for (int i = 0; i < said.length; i++) {
            View word = shownRow(words, i);
            assertEquals(said[i], ((TextView) word.findViewById(R.id.tv_en_text)).getText().toString());
            TextView point = word.findViewById(R.id.tv_point_text);
            assertEquals(View.VISIBLE, point.getVisibility());
            sum += Integer.parseInt(point.getText().toString());
        }
        // The sentence score is the integer mean of the word scores. For example, word scores 80,
        // 90, 85, 88 and 70 sum to 413, and 413 / 5 is 82 by truncation, giving "82分".
        assertEquals(sum / said.length + "分", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());

        // Waits for the record's requests to end so the send button finds the saved reading.
        awaitRequests();
        tap(activity.findViewById(R.id.dub_send_view));
        Intent next = next(activity);
        assertEquals(SuperVideoGenduActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getIntExtra("followId", 0) > 0);
        assertEquals(101, next.getIntExtra("chapterId", 0));
        // The test expects the record it starts to have file status "0".
        assertEquals("0", next.getStringExtra("status_file"));
        assertTrue(next.getStringExtra("fileUrl").endsWith("video.mp4"));
    }

    @Test
    public void noAudioGivesNoScoreAndNothingToMake() {
        signIn(USER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        microphoneGives(0);
        FollowReadActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rl_zimu_recycler_view);
        tap(shownRow(list, 0).findViewById(R.id.btn_record));
        tap(shownRow(list, 0).findViewById(R.id.btn_record));
        // With zero bytes, stopping must show the empty-PCM toast and leave the result hidden.
        await(() -> "PCM数据为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, shownRow(list, 0).findViewById(R.id.ll_result_wrap).getVisibility());

        tap(activity.findViewById(R.id.dub_send_view));
        // With no scored sentence, sending must be refused with a toast and start nothing.
        assertEquals("请先进行跟读录音", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void recordingWithoutPermissionExplainsAndRecordsNothing() {
        signIn(USER);
        FollowReadActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rl_zimu_recycler_view);
        tap(shownRow(list, 0).findViewById(R.id.btn_record));
        // The first record tap shows the permission explanation dialog, and cancelling it leads to
        // the refusal toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_cancel));
        assertEquals("请授权APP录音权限才能使用此功能", ShadowToast.getTextOfLatestToast());
        // not recording: a tap on another sentence is not refused
        tap(shownRow(list, 1));
        tap(shownRow(list, 1).findViewById(R.id.btn_record));
        // A second record tap shows the permission explanation again.
        assertEquals("录音权限说明", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_title)).getText().toString());
    }

    /** As the textbook's read button opens it, once the sentences are shown. */
    private FollowReadActivity open() {
        FollowReadActivity activity = start(FollowReadActivity.class, new Intent(RuntimeEnvironment.getApplication(), FollowReadActivity.class)
                .putExtra("book_chapter_id", 102).putExtra("position", 0).putExtra("videoTime", 10.5f));
        RecyclerView list = activity.findViewById(R.id.rl_zimu_recycler_view);
        // Chapter 102 is expected to have three sentences.
        await(() -> list.getAdapter().getItemCount() == 3);
        return activity;
    }

    /** The microphone delivers this many bytes of (silent) 16 kHz audio, then nothing; the bytes still to come. */
    public static AtomicInteger microphoneGives(int bytes) {
        AtomicInteger left = new AtomicInteger(bytes);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Gives at most what was asked and what is left. For example, with 64000 left and
                // 4096 asked it returns 4096 and leaves 59904; with 0 left it returns 0.
                int n = Math.min(sizeInBytes, left.get());
                left.addAndGet(-n);
                if (n == 0) {
                    try {
                        // A short sleep when the data has run out keeps a recording loop from
                        // spinning while it waits to be stopped.
                        Thread.sleep(5);
                    } catch (InterruptedException ignored) {
                    }
                }
                return n;
            }
        });
        return left;
    }
}

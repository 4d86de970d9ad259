/*
 * Each test logs in a new user, posts a sticky word list the way a calling page would, opens
 * WordsDetailsActivity and waits for its pager adapter before tapping. The recording tests grant
 * RECORD_AUDIO and feed the microphone with microphoneGives. They tap the record button twice,
 * waiting between taps until the returned counter reaches 0, then poll for the result view.
 * Server-side effects, the study status and the collect status, are read back with WordDetailsApi.
 */
package com.belbedor.learn.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.belbedor.learn.followread.FollowReadActivityTest.microphoneGives;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.EventWordStickyBean;
import com.belbedor.learn.http.api.WordCollectApi;
import com.belbedor.learn.http.api.WordDetailsApi;
import com.belbedor.learn.http.api.WordListDataApi;
import com.belbedor.learn.ui.word.activity.WordsDetailsActivity;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.bean.WordsListBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Practise one word: read it or its example aloud and get it scored, mark it, collect it. */
@RunWith(RobolectricTestRunner.class)
public class WordsDetailsActivityTest extends WordsTestBase {

    @After
    public void clearAudio() {
        // This drops the source microphoneGives set on ShadowAudioRecord, so a later test never
        // reads this test's audio.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void wordReadAloudIsScoredAndMarkedMastered() {
        login(newUser());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AtomicInteger audio = microphoneGives(64000);
        // as the word list's study button sends it
        EventBus.getDefault().postSticky(new EventWordStickyBean(0, send(new WordListDataApi().setData(4, 0, 0), WordsListBean.class).getList()));
        WordsDetailsActivity activity = open(WordsDetailsActivity.class, new Intent());
        ViewPager pages = activity.findViewById(R.id.words_details_vp);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);

        tap(activity.findViewById(R.id.word_details_two_btn));
        slideEnds(pages);
        assertEquals(1, pages.getCurrentItem());
        View follow = activity.findViewById(R.id.words_read_follow_btn);
        tap(follow);
        await(() -> audio.get() == 0);
        tap(follow);
        await(() -> activity.findViewById(R.id.words_read_result_view).getVisibility() == View.VISIBLE);
        assertTrue(text(activity.getWindow().getDecorView(), R.id.words_read_score_tv).startsWith("评分:"));
        // There is one result row per letter, so dinosaur gives 8 rows.
        assertEquals("dinosaur".length(), count(activity.findViewById(R.id.words_read_result_rv)));

        tap(activity.findViewById(R.id.word_details_mastered_btn));
        settle();
        // After marking, word 1's study status on the server reads 1.
        assertEquals(1, send(new WordDetailsApi().setId(1), WordsBean.class).getWords_study_log_status());
    }

    @Test
    public void exampleSentenceReadAlongIsScoredPerWord() {
        login(newUser());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AtomicInteger audio = microphoneGives(96000);
        List<WordsBean> words = new ArrayList<>();
        words.add(send(new WordDetailsApi().setId(2), WordsBean.class));
        EventBus.getDefault().postSticky(new EventWordStickyBean(0, words));
        WordsDetailsActivity activity = open(WordsDetailsActivity.class, new Intent());
        await(() -> activity.findViewById(R.id.word_study_case_read_btn) != null);

        tap(activity.findViewById(R.id.word_study_case_read_btn));
        // The scoring popup is a dialog, so its views are looked up on the latest dialog's decor
        // view once its record button exists.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.word_case_assess_record_btn) != null);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(popup.findViewById(R.id.word_case_assess_record_btn));
        await(() -> audio.get() == 0);
        tap(popup.findViewById(R.id.word_case_assess_record_btn));
        await(() -> popup.findViewById(R.id.word_case_assess_result_view).getVisibility() == View.VISIBLE);
        RecyclerView said = popup.findViewById(R.id.word_case_assess_en);
        // There is one scored row per word of the first example sentence. The sentence is trimmed
        // and split on runs of whitespace, so " I  like it " gives 3.
        assertEquals(words.get(0).getLi_ju().get(0).getWordRelatedSentences().trim().split("\\s+").length, count(said));
        assertEquals(View.VISIBLE, shownRow(said, 0).findViewById(R.id.tv_point_text).getVisibility());
    }

    @Test
    public void uncollectingTheOnlyCollectedWordClosesThePractice() {
        login(newUser());
        send(new WordCollectApi().setId(7).setWords("pardon"));
        List<WordsBean> collected = new ArrayList<>();
        collected.add(send(new WordDetailsApi().setId(7), WordsBean.class));
        // as the collected-words page opens it
        EventBus.getDefault().postSticky(new EventWordStickyBean(0, collected));
        // These are the extras the collected-words page sends. Since the word was collected first,
        // it is the only collected word.
        WordsDetailsActivity activity = open(WordsDetailsActivity.class, new Intent().putExtra("jumpType", 1).putExtra("page", 1).putExtra("more", false));
        await(() -> ((ViewPager) activity.findViewById(R.id.words_details_vp)).getAdapter() != null);

        tap(activity.findViewById(R.id.word_details_collect_btn));
        // Uncollecting that only word finishes the screen, which is polled through isFinishing.
        // The server then reports collect status 0.
        await(activity::isFinishing);
        assertEquals(0, send(new WordDetailsApi().setId(7), WordsBean.class).getWords_collect_status());
    }
}

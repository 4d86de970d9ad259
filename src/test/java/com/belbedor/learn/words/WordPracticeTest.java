/*
 * Each test first calls practise(), which fills the activity and pages fields. It then either taps
 * a page button and waits for the slide, or stays on the first page. Answers go through the page
 * now on screen. Main-looper time is moved forward so the played clips reach their end before the
 * pager's page title is compared.
 */
package com.belbedor.learn.words;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.EventWordStickyBean;
import com.belbedor.learn.http.api.WordDetailsApi;
import com.belbedor.learn.ui.word.activity.WordsDetailsActivity;
import com.belbedor.learn.ui.word.bean.WordsBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Practise a word with its split and letters: a right answer sounds and moves on; a letter sounds its clip. */
@RunWith(RobolectricTestRunner.class)
public class WordPracticeTest extends WordsTestBase {

    /**
     * These are set by practise() and read by toPage() and page(), so every test must call
     * practise() first.
     */
    private WordsDetailsActivity activity;
    private ViewPager pages;

    @Test
    public void rightMeaningMovesOnToTheSplit() {
        WordsBean happy = practise().get(0);
        toPage(R.id.word_details_three_btn);
        // This walks the options to the first one flagged right. Its index is also the row tapped
        // next, so the list must show the options in this order.
        int right = 0;
        while (!happy.getOptionsList().get(right).isRightFlg()) right++;
        tap(shownRow(page().findViewById(R.id.word_select_rv), right));
        soundsEnd(1);
        assertEquals("拆分", pages.getAdapter().getPageTitle(pages.getCurrentItem()));
    }

    @Test
    public void rightSplitMovesOnToTheLetterSpelling() {
        practise();
        toPage(R.id.word_details_four_btn);
        RecyclerView tiles = page().findViewById(R.id.word_write_ipa_rv);
        pick(tiles, "hap");
        pick(tiles, "py");
        soundsEnd(2);  // the right-answer sound, then the word
        assertEquals("拼读", pages.getAdapter().getPageTitle(pages.getCurrentItem()));
    }

    @Test
    public void rightSpellingMovesOnToTheNextWord() {
        practise();
        toPage(R.id.word_details_six_btn);
        ((EditText) page().findViewById(R.id.word_write_et)).setText("happy");
        tap(page().findViewById(R.id.word_write_confirm_btn));
        soundsEnd(1);
        // After the right spelling, the pager is back at item 0 showing the next word, city, whose
        // explanation contains 城市.
        await(() -> pages.getCurrentItem() == 0 && text(activity, R.id.words_study_explain).contains("城市"));
    }

    @Test
    public void letterTapPlaysItsClip() {
        practise();
        tap(page().findViewById(R.id.word_study_nature_btn));
        // Idling 300 ms on the main looper lets the page change finish before its letter list is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView letters = page().findViewById(R.id.word_study_nature_rv);
        tap(shownRow(letters, 1));
        shadowOf(Looper.getMainLooper()).idle();
        GradientDrawable shown = (GradientDrawable) shownRow(letters, 1).findViewById(R.id.word_study_nature_item_view).getBackground();
        // The row's background colour is the only sign checked that the second letter is the one
        // marked.
        assertEquals(0xFFB5E2D1, shown.getColor().getDefaultColor());  // marked while its clip plays
    }

    /** Opens practice on "happy" then "city", as a word list's study button does. */
    private List<WordsBean> practise() {
        login(newUser());
        List<WordsBean> words = new ArrayList<>();
        words.add(send(new WordDetailsApi().setId(12), WordsBean.class));
        words.add(send(new WordDetailsApi().setId(15), WordsBean.class));
        // It is posted sticky before the activity opens, so EventBus still delivers it when the
        // activity subscribes.
        EventBus.getDefault().postSticky(new EventWordStickyBean(0, words));
        activity = open(WordsDetailsActivity.class, new Intent());
        pages = activity.findViewById(R.id.words_details_vp);
        // Six pages means the practice set is built; the page buttons the tests tap rely on it.
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 6);
        return words;
    }

    /** Taps a practice button and lets its page slide in. */
    private void toPage(int button) {
        tap(activity.findViewById(button));
        slideEnds(pages);
    }

    /** The view of the page on screen. */
    private View page() {
        // This goes through the adapter's fragment for the current item. requireView() throws if
        // that fragment has no view yet.
        return ((FragmentPagerAdapter<?>) pages.getAdapter()).getItem(pages.getCurrentItem()).requireView();
    }

    /** Taps the tile that shows these letters. */
    private static void pick(RecyclerView tiles, String letters) {
        // It scans rows from 0 upward and taps the first whose word_split_ipa_tv text equals the
        // letters exactly.
        for (int i = 0; ; i++) {
            if (letters.equals(text(shownRow(tiles, i), R.id.word_split_ipa_tv))) {
                tap(shownRow(tiles, i));
                return;
            }
        }
    }

    /** Lets this many clips play to their end (the player takes a clip for a minute). */
    private static void soundsEnd(int clips) {
        // Each clip gets 61 seconds, one past the player's minute, so two clips idle 122 seconds.
        // settle() then runs whatever the clips' ends started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61L * clips));
        settle();
    }
}

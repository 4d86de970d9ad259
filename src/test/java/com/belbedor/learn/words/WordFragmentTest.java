/*
 * Checks the word page of the home screen's pager in TabsActivity. The tab helper opens
 * TabsActivity, waits for the word page at index 2, selects it, waits until all six pages exist
 * and returns that page's fragment; both tests reach the page only through it. With a studied
 * book, the page shows the counts and the book title, and each button starts its screen. Logged
 * out, the study button leads to login; logged in without a book, it only shows a toast.
 */
package com.belbedor.learn.words;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.WordAddStudyApi;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.fragment.HomeNewFragment;
import com.belbedor.learn.ui.word.activity.WordClassifyActivity;
import com.belbedor.learn.ui.word.activity.WordCollectActivity;
import com.belbedor.learn.ui.word.activity.WordReviewActivity;
import com.belbedor.learn.ui.word.activity.WordSearchActivity;
import com.belbedor.learn.ui.word.activity.WordsListActivity;
import com.belbedor.learn.ui.word.fragment.WordFragment;
import com.belbedor.learn.utils.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The word tab: the book last studied with its progress, and the way to each word screen. */
@RunWith(RobolectricTestRunner.class)
public class WordFragmentTest extends WordsTestBase {

    @Test
    public void lastStudiedBookShowsItsProgressAndOpensEachScreen() {
        login(newUser());
        // Seeds one study record before the page opens, so the first load already has a last
        // studied book.
        send(new WordAddStudyApi().setId(1).setStatus(1).setCatId(3));
        WordFragment word = tab();
        View tab = word.requireView();
        // The wait checks that the counts agree (1 mastered plus 10 studying gives the total of
        // 11). It also holds until wordVipStatus has been stored as 1 in MMKV.
        await(() -> "总11".equals(text(tab, R.id.word_total_tv)) && MMKVUtils.INSTANCE.getInt("wordVipStatus") == 1);
        assertEquals("已掌握1", text(tab, R.id.word_master_tv));
        assertEquals("学习中10", text(tab, R.id.word_study_tv));
        assertEquals("三年级上册", text(tab, R.id.word_chapter_title));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.word_book_data_view).getVisibility());

        // buttons and screens are paired by index, so both arrays must keep the same length and
        // order.
        int[] buttons = {R.id.word_study_btn, R.id.word_search_btn, R.id.word_collect_btn, R.id.word_review_btn, R.id.word_classify_btn};
        Class<?>[] screens = {WordsListActivity.class, WordSearchActivity.class, WordCollectActivity.class, WordReviewActivity.class, WordClassifyActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(tab.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), next(word.requireActivity()).getComponent().getClassName());
        }
    }

    @Test
    public void withoutLoginOrBookTheButtonsStop() {
        WordFragment word = tab();
        View loggedOut = word.requireView();
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.word_book_empty_data_view).getVisibility());
        tap(loggedOut.findViewById(R.id.word_study_btn));
        assertEquals(LoginActivity.class.getName(), next(word.requireActivity()).getComponent().getClassName());

        login(newUser());
        // tab() opens a new TabsActivity after login, so this page loads with the user; settle
        // lets that load finish before the tap.
        View noBook = tab().requireView();
        settle();
        tap(noBook.findViewById(R.id.word_study_btn));
        assertEquals("请选择教材", ShadowToast.getTextOfLatestToast());
    }

    /** The word page of the home tab in the home screen (there while the server's word switch is on), once all tabs are in. */
    private WordFragment tab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TabsActivity activity = open(TabsActivity.class, new Intent());
        ViewPager pages = ((HomeNewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.tabs_frame)).getMBinding().vpHomePager;
        // The wait needs more than two pages before it reads the title at index 2, so getPageTitle
        // is never asked for an index the adapter does not have yet.
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 2 && "单词".contentEquals(pages.getAdapter().getPageTitle(2)));
        pages.setCurrentItem(2, false);  // chosen as soon as it shows; the category tabs may come after, and it stays
        await(() -> pages.getAdapter().getCount() == 6);
        // Runs pending main-thread work so the selected page's fragment has its view before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return (WordFragment) ((FragmentPagerAdapter<?>) pages.getAdapter()).getItem(2);
    }
}

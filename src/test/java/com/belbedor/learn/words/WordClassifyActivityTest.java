/*
 * Exercises choosing a book in WordClassifyActivity and WordBookSearchActivity. The library's
 * first page lists the book, and a long press adds it to the shelf on the pager's second page.
 * Tapping the book on the shelf stores its id under wordBookId in MMKV and finishes the library.
 * Search needs a keyword, filters by a classify tab and returns RESULT_OK with the picked book,
 * while going back from search leaves the library open.
 */
package com.belbedor.learn.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.activity.WordBookSearchActivity;
import com.belbedor.learn.ui.word.activity.WordClassifyActivity;
import com.belbedor.learn.utils.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The word library and book search: pick a book, keep one on my shelf with a long press, pick it from there. */
@RunWith(RobolectricTestRunner.class)
public class WordClassifyActivityTest extends WordsTestBase {

    @Test
    public void bookFromLibraryOrShelfBecomesTheStudyBook() {
        login(newUser());
        WordClassifyActivity activity = open(WordClassifyActivity.class, new Intent());
        await(() -> count(activity.findViewById(R.id.word_stack_bottom_rv)) == 1); // the pager makes its pages on layout
        RecyclerView books = activity.findViewById(R.id.word_stack_bottom_rv);
        assertEquals("三年级上册", text(shownRow(books, 0), R.id.word_stack_book_title));

        // A long press, not a tap. The success toast is the sign that the shelf request has
        // finished, so the shelf page is checked only after it appears.
        shownRow(books, 0).performLongClick();
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        await(() -> count(activity.findViewById(R.id.recycler_view)) == 1);
        RecyclerView shelf = activity.findViewById(R.id.recycler_view);
        assertEquals("三年级上册", text(shownRow(shelf, 0), R.id.word_stack_book_title));

        tap(shownRow(shelf, 0));
        assertEquals(3, (int) MMKVUtils.INSTANCE.getInt("wordBookId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromBookSearchKeepsTheLibraryOpen() {
        login(newUser());
        WordClassifyActivity activity = open(WordClassifyActivity.class, new Intent());
        tap(activity.findViewById(R.id.word_classify_search_btn));
        // Robolectric records the started intent instead of launching the activity. The test
        // therefore opens the search screen from that intent by hand, then passes its result code
        // back through receiveResult.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        WordBookSearchActivity search = open(WordBookSearchActivity.class, request);
        tap(search.findViewById(R.id.book_search_back));
        shadowOf(activity).receiveResult(request, shadowOf(search).getResultCode(), null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bookSearchFiltersByLibraryAndPicksTheBook() {
        login(newUser());
        WordBookSearchActivity activity = open(WordBookSearchActivity.class, new Intent());
        RecyclerView tabs = activity.findViewById(R.id.word_search_classify_tab_rv);
        await(() -> count(tabs) == 3);
        tap(activity.findViewById(R.id.book_search_back_btn));
        // With the field empty, this button only shows the prompt toast and loads nothing.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.book_search_et)).setText("年级");
        tap(activity.findViewById(R.id.book_search_back_btn));
        RecyclerView books = activity.findViewById(R.id.recycler_view);
        // The keyword matches two books across all libraries; tapping the third tab narrows the
        // list to one.
        await(() -> count(books) == 2);
        tap(shownRow(tabs, 2));
        await(() -> count(books) == 1);
        assertEquals("七年级上册", text(shownRow(books, 0), R.id.word_stack_book_title));

        tap(shownRow(books, 0));
        assertEquals(8, (int) MMKVUtils.INSTANCE.getInt("wordBookId"));
        // The picked book is both stored in MMKV and returned as RESULT_OK before the search
        // screen finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}

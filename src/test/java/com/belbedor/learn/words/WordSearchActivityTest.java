/*
 * Both tests type into book_search_et and start the search with book_search_back_btn. The first
 * test then checks the results, the stored history and the sticky word list that a result hands to
 * the details screen. It finally reopens the search to run the kept keyword.
 */
package com.belbedor.learn.words;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.EventWordStickyBean;
import com.belbedor.learn.ui.word.activity.WordSearchActivity;
import com.belbedor.learn.ui.word.activity.WordsDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search words; the search is kept in the history and a found word opens its practice. */
@RunWith(RobolectricTestRunner.class)
public class WordSearchActivityTest extends WordsTestBase {

    @Test
    public void foundWordOpensAndTheSearchIsKept() {
        login(newUser());
        WordSearchActivity activity = open(WordSearchActivity.class, new Intent());
        RecyclerView results = activity.findViewById(R.id.recycler_view);
        ((EditText) activity.findViewById(R.id.book_search_et)).setText("pu");
        tap(activity.findViewById(R.id.book_search_back_btn));
        await(() -> count(results) == 1);
        assertEquals("puddle", text(shownRow(results, 0), R.id.words_list_item_name));
        RecyclerView history = activity.findViewById(R.id.history_recyclerView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.word_search_history_view).getVisibility());
        assertEquals("pu", text(shownRow(history, 0), R.id.tv_content));

        tap(shownRow(results, 0).findViewById(R.id.words_list_item_content_btn));
        assertEquals(WordsDetailsActivity.class.getName(), next(activity).getComponent().getClassName());
        // removeStickyEvent both returns the posted word list and clears it, so later screens do
        // not receive it.
        assertEquals("puddle", EventBus.getDefault().removeStickyEvent(EventWordStickyBean.class).getWords().get(0).getWords());

        // the history of a later visit searches again with one tap
        WordSearchActivity again = open(WordSearchActivity.class, new Intent());
        RecyclerView kept = again.findViewById(R.id.history_recyclerView);
        // The second screen lists the keyword kept by the first; tapping it repeats the search and
        // gives the same single result.
        tap(shownRow(kept, 0));
        await(() -> count(again.findViewById(R.id.recycler_view)) == 1);
    }

    @Test
    public void blankKeywordIsRefused() {
        login(newUser());
        WordSearchActivity activity = open(WordSearchActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.book_search_et)).setText("  ");
        tap(activity.findViewById(R.id.book_search_back_btn));
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // A refused keyword is not stored, so the history view stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.word_search_history_view).getVisibility());
    }
}

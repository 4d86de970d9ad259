/*
 * Opens WordCollectActivity twice for one new user. The first time nothing is collected and only
 * the status layout shows. After two words are collected on the server, both rows appear, and
 * tapping one opens WordsDetailsActivity with that word in a sticky event.
 */
package com.belbedor.learn.words;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.EventWordStickyBean;
import com.belbedor.learn.http.api.WordCollectApi;
import com.belbedor.learn.ui.word.activity.WordCollectActivity;
import com.belbedor.learn.ui.word.activity.WordsDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My collected words: empty at first, then the words collected elsewhere, each opening its practice. */
@RunWith(RobolectricTestRunner.class)
public class WordCollectActivityTest extends WordsTestBase {

    @Test
    public void collectedWordsAreListedAndOpen() {
        login(newUser());
        WordCollectActivity empty = open(WordCollectActivity.class, new Intent());
        await(() -> empty.findViewById(R.id.status_layout).getVisibility() == View.VISIBLE);

        send(new WordCollectApi().setId(5).setWords("boot"));
        send(new WordCollectApi().setId(10).setWords("coat"));
        // A fresh activity is needed, because the first one loaded its empty list before the words
        // were sent.
        WordCollectActivity activity = open(WordCollectActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> count(list) == 2);
        // coat was sent second and has the larger id, yet it is expected first, so the list does
        // not follow send order.
        assertEquals("coat", text(shownRow(list, 0), R.id.words_list_item_name));

        tap(shownRow(list, 0).findViewById(R.id.words_list_item_content_btn));
        assertEquals(WordsDetailsActivity.class.getName(), next(activity).getComponent().getClassName());
        // Removing the sticky event both reads the word and keeps it from reaching later tests.
        assertEquals("coat", EventBus.getDefault().removeStickyEvent(EventWordStickyBean.class).getWords().get(0).getWords());
    }
}

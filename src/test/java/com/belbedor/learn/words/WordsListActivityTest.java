/*
 * The test seeds a study record, stores the chosen book under wordBookId and opens the list. It
 * then drives a row's swipe menu, the status tabs and the study button. It polls tab labels and
 * the adapter count until each reply lands.
 */
package com.belbedor.learn.words;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.EventWordStickyBean;
import com.belbedor.learn.http.api.WordAddStudyApi;
import com.belbedor.learn.ui.word.activity.WordsDetailsActivity;
import com.belbedor.learn.ui.word.activity.WordsListActivity;
import com.belbedor.learn.utils.MMKVUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A unit's word list of the chosen book: mark a word, count and filter by status, collect, go to study. */
@RunWith(RobolectricTestRunner.class)
public class WordsListActivityTest extends WordsTestBase {

    @Test
    public void markedWordCountsAsMasteredAndStudyOpensTheList() {
        login(newUser());
        send(new WordAddStudyApi().setId(2).setStatus(2).setCatId(3));  // a new word (生词), not mastered
        MMKVUtils.INSTANCE.put("wordBookId", 3);
        WordsListActivity activity = open(WordsListActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.words_list_rv);
        // Book 3 lists five words. The 生词 record for word 2 does not count toward 已掌握, which stays
        // at 0.
        await(() -> count(list) == 5);
        assertEquals("全部(5)", text(activity.getWindow().getDecorView(), R.id.words_list_one_btn));
        assertEquals("已掌握(0)", text(activity.getWindow().getDecorView(), R.id.words_list_three_btn));

        // Tapping words_list_item_three_btn on the first row raises the mastered count to 1. That
        // filter then lists dinosaur alone.
        tap(swiped(shownRow(list, 0)).findViewById(R.id.words_list_item_three_btn));
        await(() -> "已掌握(1)".equals(text(activity.getWindow().getDecorView(), R.id.words_list_three_btn)));
        tap(activity.findViewById(R.id.words_list_three_btn));
        await(() -> count(list) == 1);
        assertEquals("dinosaur", text(shownRow(list, 0), R.id.words_list_item_name));

        tap(swiped(shownRow(list, 0)).findViewById(R.id.words_list_item_one_btn));
        // The label turns to 取消 over 收藏 once the collect reply is in.
        await(() -> "取消\n收藏".equals(text(shownRow(list, 0), R.id.words_list_item_one_btn)));

        tap(activity.findViewById(R.id.words_study_btn));
        assertEquals(WordsDetailsActivity.class.getName(), next(activity).getComponent().getClassName());
        EventWordStickyBean sent = EventBus.getDefault().removeStickyEvent(EventWordStickyBean.class);
        // The study button hands over the list as filtered, so its first word is dinosaur.
        // Removing the event also keeps it from reaching the next test.
        assertEquals("dinosaur", sent.getWords().get(0).getWords());
    }

    /** The row with its menu revealed, as a swipe to the left leaves it. */
    private static View swiped(View row) {
        ((SwipeMenuLayout) row).smoothExpand();
        // Idling 300 ms on the main looper lets the expand finish so the menu buttons can take
        // taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return row;
    }
}

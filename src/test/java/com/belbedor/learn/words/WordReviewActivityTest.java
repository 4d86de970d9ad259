/*
 * Every test but the empty one starts from studyTwoWordsAndReview(), which records two studied
 * words on the server for a new user and waits until both rows show. The tests then drive the
 * filter tabs, the manage mode and the delete dialog by taps. They poll count() on the list until
 * the replies land.
 */
package com.belbedor.learn.words;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbedor.learn.R;
import com.belbedor.learn.http.api.WordAddStudyApi;
import com.belbedor.learn.ui.word.activity.WordReviewActivity;
import com.belbedor.learn.ui.word.activity.WordsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Review the words studied today: filter by status, delete chosen words. */
@RunWith(RobolectricTestRunner.class)
public class WordReviewActivityTest extends WordsTestBase {

    @Test
    public void todaysWordsFilterAndDelete() {
        WordReviewActivity activity = studyTwoWordsAndReview();
        RecyclerView list = activity.findViewById(R.id.words_list_rv);
        // The words_list_three_btn filter keeps only the word recorded with status 1, dinosaur.
        tap(activity.findViewById(R.id.words_list_three_btn));
        await(() -> count(list) == 1);
        assertEquals("dinosaur", text(shownRow(list, 0), R.id.words_list_item_name));

        tap(activity.findViewById(R.id.words_list_one_btn));
        await(() -> count(list) == 2);
        tap(activity.findViewById(R.id.words_review_set_btn));
        // In manage mode, the second row's edit button chooses that row. Deleting after the
        // dialog's confirm leaves one row, and the all tab then reads 全部(1).
        tap(shownRow(list, 1).findViewById(R.id.words_review_edit_btn));
        tap(activity.findViewById(R.id.words_review_del_btn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm));
        await(() -> count(list) == 1 && "全部(1)".equals(text(activity.getWindow().getDecorView(), R.id.words_list_one_btn)));
        assertEquals("dinosaur", text(shownRow(list, 0), R.id.words_list_item_name));
    }

    @Test
    public void studyAfterTheFilterShrankTheListOpensAListedWord() {
        WordReviewActivity activity = studyTwoWordsAndReview();
        RecyclerView list = activity.findViewById(R.id.words_list_rv);
        // The second row's content button is tapped before the filter drops the list to one row.
        // The study button must still open a word that is listed.
        tap(shownRow(list, 1).findViewById(R.id.words_list_item_content_btn));
        tap(activity.findViewById(R.id.words_list_three_btn));
        await(() -> count(list) == 1);
        tap(activity.findViewById(R.id.words_study_btn));
        // Robolectric only records the intent the review screen started, so the details screen is
        // opened from it by hand and must reach its pages.
        WordsDetailsActivity details = open(WordsDetailsActivity.class, next(activity));
        ViewPager pages = details.findViewById(R.id.words_details_vp);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
    }

    @Test
    public void managingRefusesDeletingNothingAndChangingTheFilter() {
        WordReviewActivity activity = studyTwoWordsAndReview();
        tap(activity.findViewById(R.id.words_review_set_btn));
        tap(activity.findViewById(R.id.words_review_del_btn));
        // In manage mode, deleting with nothing chosen only raises a toast. Switching to another
        // filter is refused with a toast while the list keeps both rows.
        assertEquals("请先选择要删除的单词", ShadowToast.getTextOfLatestToast());
        tap(activity.findViewById(R.id.words_list_two_btn));
        assertEquals("请先退出管理！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(activity.findViewById(R.id.words_list_rv)));
    }

    @Test
    public void noStudyDayShowsTheEmptyState() {
        // No study record is sent, so the reply has no day to show.
        login(newUser());
        WordReviewActivity activity = open(WordReviewActivity.class, new Intent());
        // the empty state, once the reply is in: the status layout without the day tabs
        await(() -> activity.findViewById(R.id.status_layout).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.words_list_tab_view).getVisibility() == View.GONE);
    }

    /** A new user masters one word and does not master another, then opens the review from the word tab. */
    private WordReviewActivity studyTwoWordsAndReview() {
        login(newUser());
        send(new WordAddStudyApi().setId(1).setStatus(1).setCatId(3));
        // Word 1 is recorded with status 1 and word 2 with status 0, both under cat id 3. The
        // filter test relies on exactly one of them having status 1.
        send(new WordAddStudyApi().setId(2).setStatus(0).setCatId(3));
        WordReviewActivity activity = open(WordReviewActivity.class, new Intent());
        await(() -> count(activity.findViewById(R.id.words_list_rv)) == 2);
        return activity;
    }
}

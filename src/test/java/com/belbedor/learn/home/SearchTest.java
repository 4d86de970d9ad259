/*
 * Drives SearchActivity by setting the input text and firing the search editor action, then reads
 * result rows with row(). Searching for "Puddle" fills both the chapter list and the course list,
 * tapping the course opens CourseDetailActivity with course id 1, and a second SearchActivity
 * lists the keyword in its history. The other test checks the toast for an empty keyword, and that
 * "see more" passes the keyword to SearchBookResultActivity, whose row opens course 2.
 */
package com.belbedor.learn.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.belbedor.learn.R;
import com.belbedor.learn.databinding.SearchActivityBinding;
import com.belbedor.learn.ui.activity.CourseDetailActivity;
import com.belbedor.learn.ui.activity.SearchActivity;
import com.belbedor.learn.ui.activity.SearchBookResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Searching courses and chapters from the recommend tab's search bar, with the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends HomeTestBase {

    @Test
    public void aKeywordFindsCoursesAndChaptersAndStaysInTheHistory() {
        login(USER);
        SearchActivity search = start(SearchActivity.class, new Intent());
        SearchActivityBinding b = search.mBinding;
        b.inputEt.setText("Puddle");
        // Fires the search the way the keyboard's search key would.
        b.inputEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Rows are read only after both the chapter section and the course section are visible.
        await(() -> b.catalogRv.getVisibility() == View.VISIBLE && b.bookRoot.getVisibility() == View.VISIBLE);
        assertEquals("第1集 Muddy Puddles", text(row(b.catalogRv, 0), R.id.tv_title));
        View book = row(b.bookRv, 0);
        assertEquals("Puddle Pals 第一季", text(book, R.id.search_item_title));
        tap(book);
        Intent detail = next(search);
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // getLongExtra falls back to 0, so a missing extra fails against the expected 1.
        assertEquals(1L, detail.getLongExtra("courseId", 0));

        // A separate activity shows the keyword at history row 0, so the history outlives the
        // first search screen.
        SearchActivity again = start(SearchActivity.class, new Intent());
        assertEquals("Puddle", text(row(again.mBinding.historyRecyclerView, 0), R.id.tv_content));
    }

    @Test
    public void anEmptyKeywordIsRefusedAndSeeMoreListsEveryMatchingCourse() {
        SearchActivity search = start(SearchActivity.class, new Intent());
        // With nothing typed, tapping cancelBtn only produces the toast asserted below.
        tap(search.mBinding.cancelBtn);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        search.mBinding.inputEt.setText("Pups");
        // The typed text reaches "see more" without any editor action being fired.
        tap(search.mBinding.seeMoreTv);
        Intent more = next(search);
        assertEquals("Pups", more.getStringExtra("keywords"));
        SearchBookResultActivity result = start(SearchBookResultActivity.class, more);
        View book = row(result.mBinding.rv, 0);
        assertEquals("Rescue Pups", text(book, R.id.search_item_title));
        tap(book);
        // The "Rescue Pups" row opens the course with id 2.
        assertEquals(2L, next(result).getLongExtra("courseId", 0));
    }
}

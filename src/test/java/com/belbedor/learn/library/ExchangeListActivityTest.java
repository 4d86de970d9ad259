/*
 * Opens ExchangeListActivity for category 1 through the "itemId" extra. One test checks that
 * tapping a purchased course opens CourseDetailActivity with course id 1. The other checks that
 * the category shows four tabs ending with "单词", and that its third tab holds a child pager with a
 * single page.
 */
package com.belbedor.learn.library;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.CourseDetailActivity;
import com.belbedor.learn.ui.activity.ExchangeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The purchased courses of a category, opened from Mine's purchased card with the category id ("itemId"). */
@RunWith(RobolectricTestRunner.class)
public class ExchangeListActivityTest extends LibraryTestBase {

    private static ExchangeListActivity open(int categoryId) {
        // An explicit component is set so that the intent targets ExchangeListActivity itself.
        return start(ExchangeListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExchangeListActivity.class).putExtra("itemId", categoryId));
    }

    @Test
    public void aPurchasedListOpensTheCourse() {
        login(USER);
        ExchangeListActivity page = open(1);
        await(() -> text(page, "Puddle Pals 第一季") != null);
        View row = text(page, "Puddle Pals 第一季");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        tap(row);
        Intent next = next(page);
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        // getLongExtra falls back to 0, so a missing course id fails the check.
        assertEquals(1L, next.getLongExtra("courseId", 0));
    }

    @Test
    public void aCategoryWithoutTagsShowsItsSubCategoriesAsTabs() {
        login(USER);
        ViewPager categories = open(1).findViewById(R.id.purchased_vp);
        // the word tab comes last while the server's word switch is on
        await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 4);
        assertEquals("单词", categories.getAdapter().getPageTitle(3));
        categories.setCurrentItem(2); // swiped to 精读故事
        // The child pager is looked up under the category pager and polled until the selected
        // page's view contains it.
        await(() -> categories.findViewById(R.id.course_pager) != null);
        ViewPager children = categories.findViewById(R.id.course_pager);
        await(() -> children.getAdapter() != null && children.getAdapter().getCount() == 1);
        // The single child page is titled "经典短篇".
        assertEquals("经典短篇", children.getAdapter().getPageTitle(0));
    }
}

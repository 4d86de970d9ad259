/*
 * Tests the home tab's HomeNewFragment and the partner tab. It covers the six pager tabs and how
 * each category becomes a CourseListFragment or a CourseGridFragment. It switches labels in a list
 * and opens a course, and opens an in-depth chapter from a grid and sees its progress come back.
 * It also checks the width of a tab, and what happens when requests answer out of order or after a
 * login. The pages helper waits until the pager has all six pages, and every home test goes
 * through it before touching tabs.
 */
package com.belbedor.learn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.CourseDetailActivity;
import com.belbedor.learn.ui.activity.IndepthBookDetailsActivity;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.course.CourseGridFragment;
import com.belbedor.learn.ui.course.CourseListFragment;
import com.belbedor.learn.ui.fragment.HomeNewFragment;
import com.belbedor.learn.ui.fragment.IndepthBookListFragment;
import com.belbedor.learn.ui.fragment.SuggestFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.hjq.http.EasyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

/** The home tab: its tabs, a category as a list of books, a category as a grid down to in-depth chapters; the partner tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends HomeTestBase {

    private ViewPager pages(HomeNewFragment home) {
        ViewPager pager = home.getMBinding().vpHomePager;
        // Six pages are the three fixed tabs plus the three categories the test server returns.
        // Waiting for that exact count means the categories have arrived.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        return pager;
    }

    @Test
    public void tabsAreRecommendPurchasedWordsAndOnePerCategory() {
        PagerAdapter adapter = pages(home()).getAdapter();
        List<String> titles = new ArrayList<>();
        // Titles are read from the adapter, so the asserted order is the pager order.
        for (int i = 0; i < adapter.getCount(); i++) titles.add(adapter.getPageTitle(i).toString());
        assertEquals(Arrays.asList("推荐", "已购", "单词", "少儿动画", "教材同步", "精读故事"), titles);
        // categories with tags are book lists, the one without is a grid
        assertTrue(((FragmentPagerAdapter<?>) adapter).getItem(3) instanceof CourseListFragment);
        assertTrue(((FragmentPagerAdapter<?>) adapter).getItem(5) instanceof CourseGridFragment);
    }

    @Test
    public void theCategoryTabsShowWhenTheWordSwitchAnswersFirst() {
        EasyConfig config = EasyConfig.getInstance();
        // An extra OkHttp interceptor sleeps 0.8 s on getIndexCatList requests, so the categories
        // answer after the other home requests. Server and handler are copied over so that only
        // the client changes.
        EasyConfig.with(config.getClient().newBuilder().addInterceptor(chain -> { // categories answer last
            if (chain.request().url().toString().contains("getIndexCatList")) LockSupport.parkNanos(800_000_000L);
            return chain.proceed(chain.request());
        }).build()).setServer(config.getServer()).setHandler(config.getHandler()).into();
        HomeNewFragment home = home();
        pages(home);
        tap(find(home.getMBinding().homeTabLayout, v -> v instanceof TextView && "精读故事".contentEquals(((TextView) v).getText())));
        // Tapping the last category's tab must select page 5, even though that tab was built after
        // the other answer.
        assertEquals(5, home.getMBinding().vpHomePager.getCurrentItem());
    }

    @Test
    public void loggingInKeepsOneTabPerCategoryAndThePageShown() {
        HomeNewFragment home = home();
        ViewPager pager = pages(home);
        tap(find(home.getMBinding().homeTabLayout, v -> v instanceof TextView && "教材同步".contentEquals(((TextView) v).getText())));
        PagerAdapter adapter = pager.getAdapter();
        // The fragment shown at page 4 is kept so the test can tell when the categories are
        // rebuilt after login.
        Object shown = ((FragmentPagerAdapter<?>) adapter).getItem(4);
        // The login goes through the real form: the agreement box is ticked and change_text
        // tapped, then phone and password are typed and the login button tapped.
        LoginActivity login = start(LoginActivity.class, LoginActivity.Companion.start(home.requireContext(), "", "", 0));
        ((CheckBox) login.findViewById(R.id.login_checkbox)).setChecked(true);
        tap(login.findViewById(R.id.change_text));
        ((EditText) login.findViewById(R.id.phone_et)).setText(USER);
        ((EditText) login.findViewById(R.id.password_et)).setText("123456");
        tap(login.findViewById(R.id.btn_login));
        // The wait ends once there are more than six pages or page 4 holds a new fragment. The
        // asserts then demand exactly six pages with page 4 still current.
        await(() -> adapter.getCount() > 6 || ((FragmentPagerAdapter<?>) adapter).getItem(4) != shown); // the categories came again
        assertEquals(6, adapter.getCount());
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void eachTabIsAsWideAsItsOneLineTitleAndScrollsIntoView() {
        HomeNewFragment home = home();
        pages(home);
        TextView tab = (TextView) find(home.getMBinding().homeTabLayout, v -> v instanceof TextView && "精读故事".contentEquals(((TextView) v).getText()));
        // The title must fit on one line, and the tab's width must equal both paddings plus the
        // line width rounded up. For example, paddings of 10 and 10 with a 55.3 px line give 76.
        assertEquals(1, tab.getLineCount());
        assertEquals(tab.getTotalPaddingLeft() + (int) Math.ceil(tab.getLayout().getLineWidth(0)) + tab.getTotalPaddingRight(), tab.getWidth());
        // After the tap the whole tab must be scrolled into view, so its visible rect is as wide
        // as the tab.
        tap(tab);
        Rect shown = new Rect();
        tab.getGlobalVisibleRect(shown);
        assertEquals(tab.getWidth(), shown.width());
    }

    @Test
    public void aCategoryListsItsBooksByLabelAndOpensACourse() {
        ViewPager pager = pages(home());
        // setCurrentItem without smooth scrolling stands in for a swipe to page 3, the first
        // category.
        pager.setCurrentItem(3, false); // swiped to
        CourseListFragment list = (CourseListFragment) ((FragmentPagerAdapter<?>) pager.getAdapter()).getItem(3);
        RecyclerView books = list.getMBinding().recyclerView;
        await(() -> books.getAdapter().getItemCount() > 0);
        assertEquals("Puddle Pals 第一季", text(row(books, 0), R.id.recommend_linear_item_title));

        tap(row(list.getMBinding().labelRv, 2)); // 进阶
        // The label reloads the list, so the wait also requires the first title to change.
        await(() -> books.getAdapter().getItemCount() > 0 && "Rescue Pups".equals(text(row(books, 0), R.id.recommend_linear_item_title)));
        tap(row(books, 0));
        Intent detail = next(list.requireActivity());
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // courseId is sent as a long extra.
        assertEquals(2L, detail.getLongExtra("courseId", 0));
    }

    @Test
    public void aGridCategoryOpensAnInDepthChapterAndShowsItsProgress() {
        login(USER);
        ViewPager pager = pages(home());
        pager.setCurrentItem(5, false); // swiped to
        CourseGridFragment grid = (CourseGridFragment) ((FragmentPagerAdapter<?>) pager.getAdapter()).getItem(5);
        ViewPager sub = grid.getMBinding().coursePager;
        // The grid category holds its own pager, which must have exactly one page, an
        // IndepthBookListFragment.
        await(() -> sub.getAdapter() != null && sub.getAdapter().getCount() == 1);
        IndepthBookListFragment indepth = (IndepthBookListFragment) ((FragmentPagerAdapter<?>) sub.getAdapter()).getItem(0);
        View book = row(indepth.getMBinding().rv, 0);
        assertEquals("The Kind Statue", text(book, R.id.indepth_book_item_title));
        View chapter = row(book.findViewById(R.id.indepth_book_item_rv), 0);
        tap(chapter);

        Intent play = next(indepth.requireActivity());
        assertEquals(IndepthBookDetailsActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(4, play.getIntExtra("bookId", 0));
        assertEquals(401, play.getIntExtra("chapterId", 0));
        // playIndex is read with a default of -1, so a missing extra does not pass as 0.
        assertEquals(0, play.getIntExtra("playIndex", -1));
        IndepthBookDetailsActivity details = start(IndepthBookDetailsActivity.class, play);
        // The details screen must title itself with the tapped chapter's title.
        assertEquals(text(chapter, R.id.indepth_book_child_item_title), details.getTitleBar().getTitle().toString());
        // Thirty seconds of main-looper time pass on the details screen before the book list is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // the book list follows the chapter's progress
        await(() -> !"已学0%".equals(text(row(row(indepth.getMBinding().rv, 0).findViewById(R.id.indepth_book_item_rv), 0),
                R.id.indepth_book_child_item_progress)));
    }

    @Test
    public void thePartnerTabShowsItsBannersAndItsCategories() {
        login(USER);
        // cooperate_switch is stored as 1 in MMKV before TabsActivity starts.
        MMKVUtils.INSTANCE.put("cooperate_switch", 1);
        TabsActivity tabs = tabs();
        // The tab button swaps the fragment in tabs_frame, which is read back after settling.
        tap(tabs.findViewById(R.id.rb_four_btn));
        settle();
        SuggestFragment partner = (SuggestFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.tabs_frame);
        ViewPager pager = partner.getMBinding().suggestVp;
        // The test server gives the partner tab one category page and one banner.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        assertEquals("少儿动画", pager.getAdapter().getPageTitle(0).toString());
        await(() -> partner.getMBinding().bannerRv.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, partner.getMBinding().bannerRv.getVisibility());
    }
}

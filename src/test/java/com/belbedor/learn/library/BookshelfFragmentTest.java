/*
 * Tests BookshelfFragment inside Host, an AppActivity that adds the fragment to a tabs_frame
 * FrameLayout. Every test opens a new Host through shelf() and finds views by their text through
 * LibraryTestBase. The cases cover switching to the purchased tab and its categories, taking a
 * shelved book off and finding it gone on a new page, the exchange popup's answers to an empty, an
 * unknown and a known code, and a logged-out user being sent to LoginActivity from the purchased
 * page.
 */
package com.belbedor.learn.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.http.api.AddBookshelfApi;
import com.belbedor.learn.http.api.PurchasedChapterListApi;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.fragment.BookshelfFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The bookshelf tab: "my listening" (shelf, exchange centre) and the purchased courses. */
@RunWith(RobolectricTestRunner.class)
public class BookshelfFragmentTest extends LibraryTestBase {

    /** Holds the tab the way TabsActivity adds it to its frame. */
    public static class Host extends AppActivity {
        @Override
        protected int getLayoutId() {
            // No layout resource is used, because initView builds the content view itself.
            return 0;
        }

        @Override
        protected void initView() {
            FrameLayout frame = new FrameLayout(this);
            // The frame must carry the tabs_frame id, because the add transaction below looks up
            // its container by that id.
            frame.setId(R.id.tabs_frame);
            setContentView(frame);
            // commit() is asynchronous, so the fragment attaches only when the main looper runs.
            getSupportFragmentManager().beginTransaction().add(R.id.tabs_frame, BookshelfFragment.Companion.newInstance()).commit();
        }

        @Override
        protected void initData() {
        }
    }

    /**
     * Builds a new Host on every call, so pages opened in one test share no views.
     */
    private static Host shelf() {
        return start(Host.class, new Intent());
    }

    @Test
    public void theSecondTabShowsThePurchasedCategories() {
        login(USER);
        Host page = shelf();
        await(() -> text(page, "已兑换") != null);
        // The label's parent is tapped, and the shelf pager must then be on item 1.
        tap(((View) text(page, "已兑换").getParent()));
        ViewPager pager = page.findViewById(R.id.vp_bookshelf_pager);
        assertEquals(1, pager.getCurrentItem());
        ViewPager categories = page.findViewById(R.id.purchased_vp);
        // At least three categories must exist before the first title is read.
        await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() >= 3);
        assertEquals("少儿动画", categories.getAdapter().getPageTitle(0));
    }

    @Test
    public void aBookTakenOffTheShelfStaysOff() {
        // A new user owns the shelf, so the only book on it is book 5, added by send(add) before
        // the page opens.
        login(newUser());
        AddBookshelfApi add = new AddBookshelfApi();
        add.setBook_id(5);
        send(add);
        Host page = shelf();
        await(() -> text(page, "London Walks") != null);
        View row = text(page, "London Walks");
        while (row.getId() != R.id.listener_collect_item) row = (View) row.getParent();
        tap(row.findViewById(R.id.listener_collect_btn_cancel));
        await(() -> text(page, "London Walks") == null);

        Host again = shelf();
        // A new page must show the count header at 0 and no "London Walks", so the removal
        // outlived the first page.
        await(() -> text(again, "我的收藏(0)本") != null);
        assertNull(text(again, "London Walks"));
    }

    @Test
    public void theExchangeCentreRedeemsOnlyAKnownCode() {
        login(newUser());
        Host page = shelf();
        tap(page.findViewById(R.id.exchange_center));
        await(() -> page.findViewById(R.id.redemption_et) != null);
        EditText code = page.findViewById(R.id.redemption_et);
        View confirm = page.findViewById(R.id.btn_confirm);
        tap(confirm);
        // The empty-code toast is read at once, but the next two are awaited because they follow a
        // reply.
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        code.setText("NOSUCHCODE");
        tap(confirm);
        await(() -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        code.setText("BOOK4FREE");
        tap(confirm);
        await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the popup's closing animation
        // Once the popup has closed, its input field is gone from the page.
        assertNull(page.findViewById(R.id.redemption_et));
        send(new PurchasedChapterListApi().setData(1, 4)); // book 4 is now bought
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        Host page = shelf();
        settle();
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv)).getAdapter().getItemCount()); // no shelf asked for
        tap(((View) text(page, "已兑换").getParent()));
        // The empty view is checked only after the pager's slide to the purchased tab has
        // finished.
        slideEnds(page.findViewById(R.id.vp_bookshelf_pager));
        View empty = page.findViewById(R.id.purchased_empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        tap(empty);
        // Tapping the empty view while logged out starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), next(page).getComponent().getClassName());
    }
}

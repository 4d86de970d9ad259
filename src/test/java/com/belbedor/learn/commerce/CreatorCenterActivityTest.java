/*
 * Tests the creator centre screens against CommerceTestBase's StubServer. They set up users, books
 * and paid sales through its helpers before opening any screen. An order stays unpaid until the
 * test calls server.markPaid with its id, so each state is checked on a newly started
 * CreatorCenterActivity. openCenter waits until open_btn no longer reads "Open", and plans and
 * count wait on adapter item counts, since the screens fill in from replies.
 */
package com.belbedor.learn.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.CreateCenterAvtivity;
import com.belbedor.learn.ui.activity.PayMentActivity;
import com.belbedor.learn.ui.mine.creation.CreatorAddCodeActivity;
import com.belbedor.learn.ui.mine.creation.CreatorCenterActivity;
import com.belbedor.learn.ui.mine.creation.CreatorOpenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The creator centre: opening membership, the sales of the creator's books, and buying activation codes. */
@RunWith(RobolectricTestRunner.class)
public class CreatorCenterActivityTest extends CommerceTestBase {

    @Test
    public void openingCreatorMembershipStaysUnpaidUntilMarkPaid() {
        // A fresh user, so no membership bought by another test shows here.
        login(newUser());
        CreatorCenterActivity center = openCenter();
        assertEquals("创作者尚未开通", text(center, R.id.tv_create_content));

        CreatorOpenActivity open = plans(center);
        tap(open.findViewById(R.id.btn_buy));
        // next waits for the intent CreatorOpenActivity started; its extras carry the order type,
        // the price and the order id.
        Intent pay = next(open);
        assertEquals("post_create", pay.getStringExtra("buy_type"));
        assertEquals("99.00", pay.getStringExtra("price1"));

        // Robolectric starts no activity from startActivity, so the payment page is built from the
        // recorded intent.
        PayMentActivity payment = start(PayMentActivity.class, pay);
        tap(payment.findViewById(R.id.item_pay));
        tap(payment.findViewById(R.id.btn_pay));
        // The pay attempt ends with this toast. The centre opened next still shows the open
        // button, so the order stays unpaid.
        await(() -> "充值取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("立即开通", text(openCenter(), R.id.open_btn));

        // Only after markPaid does a new centre show the membership as open, with an expiry date.
        assertTrue(server.markPaid(pay.getStringExtra("order_id")));
        CreatorCenterActivity opened = openCenter();
        assertEquals("已开通", text(opened, R.id.open_btn));
        assertTrue(text(opened, R.id.tv_create_content).startsWith("到期时间："));
    }

    @Test
    public void aPlanRowShowsNoFixedWords() {
        login(newUser());
        View plan = shownRow(plans(openCenter()).findViewById(R.id.rv), 0);
        // A plan row shows no visible non-empty TextView; find returns null when no view matches.
        assertNull(find(plan, v -> v instanceof TextView && v.isShown() && ((TextView) v).length() > 0));
    }

    @Test
    public void centreListsThePaidSalesOfTheCreatorsBooks() {
        // sellBook makes a CREATOR book, buys it as a new user and marks the order paid, so the
        // creator has a paid sale to list.
        String book = sellBook("3.00");
        login(CREATOR);
        CreatorCenterActivity center = openCenter();
        await(() -> count(center, R.id.recycler_view) > 0);
        View row = shownRow(center.findViewById(R.id.recycler_view), 0);
        assertEquals(book, text(row, R.id.tv_name));
        assertEquals("¥3.00", text(row, R.id.tv_price_all));
        // At least 1, not exactly 1: the server lasts as long as the JVM, so sales from other
        // tests count too.
        assertTrue(Integer.parseInt(text(center, R.id.creator_order_count)) >= 1);

        tap(center.findViewById(R.id.creator_add_cdk_btn));
        Intent codes = next(center);
        assertEquals(CreatorAddCodeActivity.class.getName(), codes.getComponent().getClassName());
        assertEquals(3, codes.getIntExtra("type", 0));
    }

    @Test
    public void theOlderCreateCentreShowsItsBannerImage() {
        login(newUser());
        CreateCenterAvtivity center = start(CreateCenterAvtivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateCenterAvtivity.class)
                .putExtra("creator_center_img", "/files/banner.png"));
        assertEquals(View.VISIBLE, center.findViewById(R.id.top_banner).getVisibility());
    }

    @Test
    public void theOlderCreateCentreLoadsTheNextPageOfSales() {
        String oldest = sellBook("1.00");
        // 11 sales in all, the oldest first. If the list is newest first, page one holds the last
        // 10 and the next page starts with the oldest at row 10.
        for (int i = 0; i < 10; i++) sellBook("1.00");
        login(CREATOR);
        CreateCenterAvtivity center = start(CreateCenterAvtivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateCenterAvtivity.class));
        await(() -> count(center, R.id.recyclerView) == 10);
        loadMore(center.findViewById(R.id.smart_refresh_layout));
        await(() -> count(center, R.id.recyclerView) > 10);
        assertEquals(oldest, text(shownRow(center.findViewById(R.id.recyclerView), 10), R.id.tv_name));
    }

    /** The creator plans that the centre's open button shows, once they are listed. */
    private static CreatorOpenActivity plans(CreatorCenterActivity center) {
        tap(center.findViewById(R.id.open_btn));
        CreatorOpenActivity open = start(CreatorOpenActivity.class, next(center));
        await(() -> count(open, R.id.rv) == 1);
        return open;
    }

    private CreatorCenterActivity openCenter() {
        CreatorCenterActivity center = start(CreatorCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreatorCenterActivity.class));
        // Text other than "Open" means the centre's reply has arrived.
        await(() -> !text(center, R.id.open_btn).equals("Open"));
        return center;
    }

    static int count(android.app.Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // An adapter that is still null counts as 0, so awaits can poll before the list is set up.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
}

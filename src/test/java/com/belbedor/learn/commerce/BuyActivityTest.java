/*
 * Robolectric tests of buying. The helpers at the bottom add addresses and read course details by
 * sending the app's own request classes through EasyHttp and waiting for the reply. The screens
 * are driven by taps. Each intent a screen emits is started by hand with start, because
 * Robolectric does not launch it. The first test checks that is_buy stays 0 after a cancelled
 * payment and becomes 1 only after server.markPaid. The second test checks the login redirect and
 * then the VIP order for a category plan.
 */
package com.belbedor.learn.commerce;

import static com.belbedor.learn.commerce.CreatorCenterActivityTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.http.api.AddAddressApi;
import com.belbedor.learn.http.api.CourseDetailApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.BuyActivity;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.PayMentActivity;
import com.belbedor.learn.ui.mine.data.address.AddressListActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Buying a course: the address picked from the address list, the book order, payment, and is_buy only after markPaid. */
@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest extends CommerceTestBase {

    @Test
    public void buyingACourseStaysUnboughtUntilMarkPaid() {
        // newBook switches to CREATOR's token and clears storage afterwards, so the buyer must log
        // in after it and not before.
        long bookId = newBook("3.00").getId();
        String buyer = newUser();
        login(buyer);
        // The screen first shows the second address added, as the await below expects. Picking the
        // first one therefore proves that the pick changed it.
        address("北京", "北京市", "海淀区", "中关村1号");
        address("上海", "上海市", "浦东新区", "世纪大道2号");
        CourseDetailApi.Entity course = detail(bookId);
        assertEquals(0, course.is_buy());
        BuyActivity buy = open(new Intent().putExtra("course_data", course).putExtra("cat_id", course.getVideo_cat_id()));
        // Both the address and the price ¥3.00 (from newBook("3.00")) must appear before the test
        // goes on.
        await(() -> text(buy, R.id.tv_address).equals("上海上海市浦东新区世纪大道2号") && text(buy, R.id.buy_now_price).equals("¥3.00"));

        tap(buy.findViewById(R.id.modify_address));
        // Robolectric records a for-result start in both queues. The plain queue is drained here
        // so that next(buy) later returns the payment intent and not this one.
        ShadowActivity.IntentForResult pick = shadowOf(buy).getNextStartedActivityForResult();
        shadowOf(buy).getNextStartedActivity();
        // The address list is expected to be opened with the type extra 1.
        assertEquals(1, pick.intent.getIntExtra("type", 0));
        AddressListActivity list = start(AddressListActivity.class, pick.intent);
        await(() -> count(list, R.id.recycler_view) >= 2);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // No frames are drawn, so the list has no child rows until it is measured and laid out by
        // hand in a 1000 by 5000 area.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 5000);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (text(rows.getChildAt(i), R.id.address_address).contains("中关村1号")) tap(rows.getChildAt(i));
        // Robolectric does not deliver results between screens, so the list's result code and
        // intent are handed to BuyActivity here.
        shadowOf(buy).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("北京北京市海淀区中关村1号", text(buy, R.id.tv_address));

        tap(buy.findViewById(R.id.buy_btn));
        Intent pay = next(buy);
        // The order intent carries buy_type "book" and the price without the currency sign.
        assertEquals("book", pay.getStringExtra("buy_type"));
        assertEquals("3.00", pay.getStringExtra("price1"));
        PayMentActivity payment = start(PayMentActivity.class, pay);
        // Here a payment method is chosen and paid for. The payment ends in a cancel toast, and
        // the order stays unpaid.
        tap(payment.findViewById(R.id.item_pay));
        tap(payment.findViewById(R.id.btn_pay));
        await(() -> "充值取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, detail(bookId).is_buy());

        // markPaid returns true for the order id the buy screen passed on, and only after that
        // does detail report it bought.
        assertTrue(server.markPaid(pay.getStringExtra("order_id")));
        assertEquals(1, detail(bookId).is_buy());
    }

    @Test
    public void aCategoryPlanIsOrderedAsVipAndLoggedOutBuyersLogInFirst() {
        Intent category = new Intent().putExtra("cat_id", 1);
        // startServer cleared storage, so this screen runs logged out and its buy button leads to
        // LoginActivity.
        BuyActivity loggedOut = open(category);
        await(() -> count(loggedOut, R.id.buy_rv) == 1);
        tap(loggedOut.findViewById(R.id.buy_btn));
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        login(USER);
        BuyActivity buy = open(category);
        await(() -> count(buy, R.id.buy_rv) == 1);
        // The price comes from the category's single plan, not from any book.
        assertEquals("¥49.00", text(buy, R.id.buy_now_price));
        tap(buy.findViewById(R.id.buy_btn));
        Intent pay = next(buy);
        assertEquals("book_vip", pay.getStringExtra("buy_type"));
        assertEquals("49.00", pay.getStringExtra("price1"));
        // Null means the payment screen was the only screen started after the tap.
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    private static BuyActivity open(Intent extras) {
        return start(BuyActivity.class, new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class).putExtras(extras));
    }

    /** The course as its detail screen reads it. */
    private static CourseDetailApi.Entity detail(long bookId) {
        // A one-element array lets the anonymous listener hand back the data. onFail leaves it
        // null, so a failed request ends in await's timeout.
        CourseDetailApi.Entity[] course = new CourseDetailApi.Entity[1];
        CourseDetailApi api = new CourseDetailApi();
        api.setBook_id(bookId);
        EasyHttp.post(new ApplicationLifecycle()).api(api).request(new OnHttpListener<HttpData<CourseDetailApi.Entity>>() {
            @Override
            public void onSucceed(HttpData<CourseDetailApi.Entity> result) {
                course[0] = result.getData();
            }

            @Override
            public void onFail(Exception e) {
            }
        });
        await(() -> course[0] != null);
        return course[0];
    }

    private static void address(String province, String city, String district, String info) {
        // Uses the same pattern as detail: a failed request leaves the flag false and the test
        // times out.
        boolean[] added = new boolean[1];
        AddAddressApi api = new AddAddressApi();
        api.setUsername("小明");
        api.setMobile("13900000000");
        api.setProvince(province);
        api.setCity(city);
        api.setDistrict(district);
        api.setInfo(info);
        EasyHttp.post(new ApplicationLifecycle()).api(api).request(new OnHttpListener<HttpData<Void>>() {
            @Override
            public void onSucceed(HttpData<Void> result) {
                added[0] = true;
            }

            @Override
            public void onFail(Exception e) {
            }
        });
        await(() -> added[0]);
    }
}

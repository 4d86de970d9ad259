/*
 * Checks that the payment screen passes the server's refusals on to the user. A new buyer creates
 * a VIP order through OpenVipApi with plan id 2, and an intent is built as the VIP screen would
 * build it. Paying that order while logged in as CREATOR must show the order-not-found toast.
 * After markPaid, paying it again as the buyer must show the already-paid toast. The login order
 * matters, because each payment request is made as whoever is logged in.
 */
package com.belbedor.learn.commerce;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belbedor.learn.R;
import com.belbedor.learn.http.api.OpenVipApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.pay.OrderPayBean;
import com.belbedor.learn.ui.activity.PayMentActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The payment screen's error paths: the server refuses to pay an order twice or someone else's order. */
@RunWith(RobolectricTestRunner.class)
public class PayMentActivityTest extends CommerceTestBase {

    @Test
    public void aPaidOrderOrAnotherUsersOrderIsNotPaidAgain() {
        String buyer = newUser();
        login(buyer);
        OrderPayBean[] order = new OrderPayBean[1];
        OpenVipApi api = new OpenVipApi();
        api.setId(2);
        EasyHttp.post(new ApplicationLifecycle()).api(api).request(new OnHttpListener<HttpData<OrderPayBean>>() {
            @Override
            public void onSucceed(HttpData<OrderPayBean> result) {
                // The created order, whose id both payment attempts use.
                order[0] = result.getData();
            }

            @Override
            public void onFail(Exception e) {
            }
        });
        await(() -> order[0] != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayMentActivity.class)
                .putExtra("order_id", order[0].getOrder_id()).putExtra("price1", "198.00").putExtra("buy_type", "vip");

        // The order belongs to the buyer, so paying it as CREATOR must be refused as if the order
        // did not exist.
        login(CREATOR);
        tap(start(PayMentActivity.class, intent).findViewById(R.id.btn_pay));
        await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));

        login(buyer);
        // The order is paid here, so the second attempt, back as the owner, must be refused as
        // already paid.
        assertTrue(server.markPaid(order[0].getOrder_id()));
        tap(start(PayMentActivity.class, intent).findViewById(R.id.btn_pay));
        await(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
    }
}

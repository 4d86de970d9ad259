/*
 * Walks through buying site VIP as a new user. The test opens the VIP centre and taps buy without
 * picking a plan, so the first plan at 30.00 goes to payment. Paying without choosing a method
 * must fail and leave VIP unopened. Then markPaid succeeds once and refuses a second time, and
 * only then must the centre show an expiry. openVipCenter waits until the description has replaced
 * its initial text.
 */
package com.belbedor.learn.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.PayMentActivity;
import com.belbedor.learn.ui.activity.VipCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Buying site VIP: the first plan is preselected, the order goes to payment unpaid, and only markPaid opens VIP. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest extends CommerceTestBase {

    @Test
    public void buyingVipCreatesAnUnpaidOrderThatOnlyMarkPaidOpens() {
        login(newUser());
        VipCenterActivity vip = openVipCenter();
        assertEquals("VIP尚未开通", desc(vip));

        tap(vip.findViewById(R.id.btn_buy));
        Intent pay = next(vip);
        assertEquals(PayMentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("vip", pay.getStringExtra("buy_type"));
        // The first plan is preselected, so its price reaches payment without any plan tap.
        assertEquals("30.00", pay.getStringExtra("price1"));
        String orderId = pay.getStringExtra("order_id");

        PayMentActivity payment = start(PayMentActivity.class, pay);
        assertEquals("30.00", ((TextView) payment.findViewById(R.id.order_pay_amount)).getText().toString());
        // No payment method is chosen before paying, and the test expects the failure toast.
        tap(payment.findViewById(R.id.btn_pay));
        await(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("VIP尚未开通", desc(openVipCenter()));

        assertTrue(server.markPaid(orderId));
        // A second markPaid of the same order returns false, because the order is already paid.
        assertFalse(server.markPaid(orderId));
        assertTrue(desc(openVipCenter()).endsWith("到期"));
    }

    private VipCenterActivity openVipCenter() {
        VipCenterActivity vip = start(VipCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), VipCenterActivity.class));
        // The test treats "Vip desc" as the text before the membership state arrives.
        await(() -> !"Vip desc".equals(desc(vip)));
        return vip;
    }

    private static String desc(VipCenterActivity vip) {
        return ((TextView) vip.findViewById(R.id.vip_desc)).getText().toString();
    }
}

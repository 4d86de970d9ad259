/*
 * Hosts ShopFragment in a minimal activity and drives its JavaScript bridge the way the mall page
 * would. It checks the URL loaded into the web view, then that an empty order id only shows a
 * toast. A real order id must start the payment screen with buy type shop, where a payment attempt
 * ends in the cancel toast. The test then posts event 40 with the order id twice, before and after
 * markPaid, and only the paid order may make the fragment post the bought event, which Bought
 * collects.
 */
package com.belbedor.learn.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.ui.activity.PayMentActivity;
import com.belbedor.learn.ui.fragment.ShopFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The mall tab: the page on this machine hands an order to native payment; a paid order of this user is reported. */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest extends CommerceTestBase {

    /** The seed's unpaid goods order of USER. */
    private static final String ORDER = "1";

    @Test
    public void anOrderOfTheMallIsPaidNativelyAndReportedOnlyOncePaid() {
        login(USER);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        WebView web = host.findViewById(R.id.web_view);
        // The fragment must load the mall route under the test server's base URL.
        assertEquals(server.url() + "mallshop/#/", shadowOf(web).getLastLoadedUrl());
        // The object registered as "AndroidInterface" is what the page's script calls; calling it
        // directly stands in for the page.
        ShopFragment.JavaScriptInterface page = (ShopFragment.JavaScriptInterface) shadowOf(web).getJavascriptInterface("AndroidInterface");

        page.PayOrderid("");
        assertEquals("未获取到订单信息，请重试", ShadowToast.getTextOfLatestToast());
        // With an empty id nothing may be started, so getNextStartedActivity stays null.
        assertNull(shadowOf(host).getNextStartedActivity());

        page.PayOrderid(ORDER);
        Intent pay = next(host);
        assertEquals("shop", pay.getStringExtra("buy_type"));
        PayMentActivity payment = start(PayMentActivity.class, pay);
        // For shop orders the test expects the amount view to stay empty.
        assertEquals("", text(payment, R.id.order_pay_amount));
        tap(payment.findViewById(R.id.item_pay));
        tap(payment.findViewById(R.id.btn_pay));
        await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));

        Bought listener = new Bought();
        List<MessageEvent> bought = listener.events;
        EventBus.getDefault().register(listener);
        EventBus.getDefault().post(new MessageEvent(40, ORDER));
        // Lets the event and any request it starts finish, so the empty list shows that nothing
        // was posted rather than that nothing arrived yet.
        settle();
        assertTrue(bought.isEmpty());

        assertTrue(server.markPaid(ORDER));
        EventBus.getDefault().post(new MessageEvent(40, ORDER));
        await(() -> bought.size() == 1);
        // Unregistering keeps the listener from collecting events in later tests.
        EventBus.getDefault().unregister(listener);
    }

    /** Collects the "bought" event (8) that the shop tab posts for a paid order of this user. */
    public static class Bought {
        final List<MessageEvent> events = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            // Only event 8 is kept, so the event 40 this test posts itself is not counted.
            if (event.getMessage() == 8) events.add(event);
        }
    }

    /** The tab's host: TabsActivity shows ShopFragment the same way, as one fragment of its pages. */
    public static class Host extends AppActivity {
        @Override
        protected View initDataBind() {
            // The root carries the id web_view_empty so initView can add the fragment into it.
            FrameLayout root = new FrameLayout(this);
            root.setId(R.id.web_view_empty);
            return root;
        }

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected void initView() {
            // commitNow makes the fragment's view, and with it the web view, exist by the time
            // setup() returns.
            getSupportFragmentManager().beginTransaction().add(R.id.web_view_empty, new ShopFragment()).commitNow();
        }

        @Override
        protected void initData() {
        }
    }
}

/*
 * Tests recharging activation codes as a creator. The screen is opened by type, and the helpers
 * wait for its four plan rows and read the remaining count from the first row. Tapping add on that
 * row doubles the price before an order is made. Paying on the payment screen fails, and the count
 * does not change until server.markPaid. The second test shows that no payment screen is started
 * without a plan of the opened type or for a user who is not a creator.
 */
package com.belbedor.learn.commerce;

import static com.belbedor.learn.commerce.CreatorCenterActivityTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.PayMentActivity;
import com.belbedor.learn.ui.mine.creation.CreatorAddCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Recharging activation codes: count and price on the screen, an unpaid order, codes only after markPaid. */
@RunWith(RobolectricTestRunner.class)
public class CreatorAddCodeActivityTest extends CommerceTestBase {

    @Test
    public void buyingCodesStaysUnpaidUntilMarkPaid() {
        login(CREATOR);
        CreatorAddCodeActivity screen = open(3);
        // The count is read before ordering, because the creator's count depends on what earlier
        // tests left.
        int before = codesLeft(screen);
        assertEquals("1.00", text(screen, R.id.creator_add_code_pay_money));

        // One tap on the row's add control moves the total from 1.00 to 2.00.
        tap(row(screen).findViewById(R.id.creator_add_code_item_pay_add_num));
        assertEquals("2.00", text(screen, R.id.creator_add_code_pay_money));
        tap(screen.findViewById(R.id.creator_add_code_pay_btn));
        Intent pay = next(screen);
        assertEquals("post_code", pay.getStringExtra("buy_type"));
        assertEquals("2.00", pay.getStringExtra("price1"));

        // Here pay is tapped without choosing a method first, and the payment ends in a failure
        // toast.
        tap(start(PayMentActivity.class, pay).findViewById(R.id.btn_pay));
        await(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        // Opening a new screen reads the count again from the server.
        assertEquals(before, codesLeft(open(3)));

        assertTrue(server.markPaid(pay.getStringExtra("order_id")));
        // The paid 2.00 order adds 20 codes.
        assertEquals(before + 20, codesLeft(open(3)));
    }

    @Test
    public void withoutAPlanOfTheOpenedTypeOrAsNoCreatorNothingIsOrdered() {
        login(CREATOR);
        // Type 0 is none of the types named below. Four rows still load, but pay shows its toast
        // at once, with no await.
        CreatorAddCodeActivity screen = open(0);
        tap(screen.findViewById(R.id.creator_add_code_pay_btn));
        assertEquals("请先选择要充值的商品", ShadowToast.getTextOfLatestToast());

        login(newUser());
        CreatorAddCodeActivity noCreator = open(3);
        tap(noCreator.findViewById(R.id.creator_add_code_pay_btn));
        // For a user who is not a creator the toast comes only after a reply, so it is awaited.
        await(() -> "请先开通创作者".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(shadowOf(noCreator).getNextStartedActivity());
    }

    /** Opened as the creator centre opens it: type 1 storage, 2 transcoding, 3 activation codes. */
    private static CreatorAddCodeActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatorAddCodeActivity.class).putExtra("type", type);
        CreatorAddCodeActivity screen = start(CreatorAddCodeActivity.class, intent);
        // Both kinds of test expect four plan rows whatever the type.
        await(() -> count(screen, R.id.recycler_view) == 4);
        return screen;
    }

    private static View row(CreatorAddCodeActivity screen) {
        return shownRow(screen.findViewById(R.id.recycler_view), 0);
    }

    private static int codesLeft(CreatorAddCodeActivity screen) {
        String[] left = new String[1];
        // Waits until the label differs from its zero text. The helper therefore never returns 0,
        // and times out if the real count is zero.
        await(() -> !(left[0] = text(row(screen), R.id.creator_add_code_item_remaining)).equals("剩余码：0个"));
        // Every non-digit is removed before parsing, so a label showing 25 codes gives 25.
        return Integer.parseInt(left[0].replaceAll("\\D", ""));
    }
}

/*
 * Helpers shared by the account tests, built on CommerceTestBase's request and view helpers. A
 * user is created with the same SMS request and code login the app sends, with the code read back
 * from the stub server. Views without ids are found by the text they show. In newUser the order
 * matters: codeLogin registers the number, and only the login after it makes that user the stored
 * one.
 */
package com.belbedor.learn.account;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbedor.learn.R;
import com.belbedor.learn.commerce.CommerceTestBase;
import com.belbedor.learn.http.api.CodeLoginApi;
import com.belbedor.learn.http.api.GetSmsApi;
import com.belbedor.learn.http.api.LoginApi;
import com.belbedor.learn.http.api.OpenVipApi;
import com.belbedor.learn.http.api.UserInfoApi;
import com.belbedor.learn.pay.OrderPayBean;


/** Account screens: a fresh user made through the app's own SMS login requests, and finding views in popups. */
abstract class AccountTestBase extends CommerceTestBase {

    /** Registers (SMS code login of an unknown number) and logs the new user in as the app stores it. */
    void newUser(String mobile) {
        codeLogin(mobile, "");
        login(mobile);
    }

    /** An SMS code login from a device of this model, through the app's requests. */
    LoginApi.Bean codeLogin(String mobile, String deviceModel) {
        GetSmsApi sms = new GetSmsApi();
        sms.setMobile(mobile);
        sms.setEvent("mobilelogin");
        send(sms);
        // The code is read only after the SMS request was sent; lastCode gives null for a number
        // that was never sent one, as PhoneAndPasswordTest expects.
        return send(new CodeLoginApi().setPhone(mobile).setCode(server.lastCode(mobile)).setDeviceModel(deviceModel),
                LoginApi.Bean.class);
    }

    /** The logged-in user orders the category plan with this id (3: 少儿动画年卡), and the test marks it paid. */
    void buyCategoryPlan(int id) {
        OpenVipApi plan = new OpenVipApi();
        plan.setId(id);
        plan.setType(1);
        // The order id from the OrderPayBean reply is what markPaid settles, and the assertion
        // fails if markPaid returns false.
        assertTrue(server.markPaid(send(plan, OrderPayBean.class).getOrder_id()));
    }

    /** The user the stored token stands for, as the server sees it. */
    static LoginApi.Bean me() {
        return send(new UserInfoApi(), LoginApi.Bean.class);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The page's title bar shows no back "\u2039", and its right button 关闭 closes the page. */
    static void assertTitleBarClosesOnTheRight(Activity page) {
        View bar = page.findViewById(R.id.title_bar);
        // contentEquals is used because getText returns a CharSequence, which need not be a
        // String.
        assertNull(find(bar, v -> v instanceof TextView && "\u2039".contentEquals(((TextView) v).getText())));
        click(bar, "关闭");
        assertTrue(page.isFinishing());
    }

    /** Clicks the view under root showing this text (popup and dialog buttons have no ids). */
    static void click(View root, String text) {
        View v = find(root, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
        // Fails with the missing text in the message, rather than letting tap receive null.
        if (v == null) throw new AssertionError("no view shows " + text);
        tap(v);
    }
}

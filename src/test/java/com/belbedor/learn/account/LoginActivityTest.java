/*
 * Drives LoginActivity against the stub server. Each test opens the page with the login checkbox
 * ticked, types into its fields and taps its buttons. It then checks the toast, whether the page
 * finished and with what result, and what the server reports for the stored token. Codes are read
 * back from the server once the app has requested them. The e-mail login runs in a child activity,
 * and its result is handed back to the login page with receiveResult.
 */
package com.belbedor.learn.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.EmailCodeActivity;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.utils.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login by SMS code, by password, by e-mail code, and the WeChat button over the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountTestBase {

    private LoginActivity open() {
        // The 3 passed here is what comes back as the result extra "index" after a successful
        // login, as the SMS test checks.
        LoginActivity login = start(LoginActivity.class, LoginActivity.Companion.start(RuntimeEnvironment.getApplication(), "", "", 3));
        ((CheckBox) login.findViewById(R.id.login_checkbox)).setChecked(true);
        return login;
    }

    @Test
    public void smsCodeLoginKeepsTheTokenAndSendsItFromThenOn() {
        LoginActivity login = open();
        // The page opens in code mode: the password field is hidden until change_text switches
        // modes, as the next test shows.
        assertFalse(login.findViewById(R.id.password_et).isShown());
        type(login, R.id.phone_et, "13900000101");
        tap(login.findViewById(R.id.get_code));
        // Waiting until the server holds a code confirms the get_code request went out before the
        // code is typed.
        await(() -> server.lastCode("13900000101") != null);
        type(login, R.id.code_et, server.lastCode("13900000101"));
        tap(login.findViewById(R.id.btn_login));
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(3, shadowOf(login).getResultIntent().getIntExtra("index", 0));
        // isLogin checks the app stored a login, and me() checks the server accepts that token for
        // this number.
        assertTrue(MMKVUtils.INSTANCE.isLogin());
        assertEquals("13900000101", me().getMobile());
    }

    @Test
    public void passwordLoginAndItsChecks() {
        LoginActivity login = open();
        // change_text switches to password mode, hiding the code field.
        tap(login.findViewById(R.id.change_text));
        assertFalse(login.findViewById(R.id.code_et).isShown());
        type(login, R.id.phone_et, "13800000001");
        tap(login.findViewById(R.id.btn_login));
        // The empty-password check needs no reply, so its toast is asserted at once. The
        // wrong-password toast below has to be awaited.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.password_et, "wrong1");
        tap(login.findViewById(R.id.btn_login));
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // 13800000001 with 123456 is accepted by the stub server without any registration in this
        // test.
        type(login, R.id.password_et, "123456");
        tap(login.findViewById(R.id.btn_login));
        await(login::isFinishing);
        assertEquals("13800000001", me().getMobile());
    }

    @Test
    public void emailCodeLoginReturnsTheUser() {
        LoginActivity login = open();
        tap(login.findViewById(R.id.youxiang_btn));
        // The e-mail screen is opened for a result, so the login page's handling of that result is
        // exercised by receiveResult below.
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(EmailCodeActivity.class.getName(), next.getComponent().getClassName());
        EmailCodeActivity email = start(EmailCodeActivity.class, next);
        type(email, R.id.email_et, "new@example.com");
        tap(email.findViewById(R.id.get_code));
        await(() -> server.lastCode("new@example.com") != null);
        type(email, R.id.code_et, server.lastCode("new@example.com"));
        tap(email.findViewById(R.id.btn_next));
        await(email::isFinishing);
        // Handing the e-mail screen's result code and intent to the login page is what makes the
        // login page finish.
        shadowOf(login).receiveResult(next, shadowOf(email).getResultCode(), shadowOf(email).getResultIntent());
        assertTrue(login.isFinishing());
        assertEquals("new@example.com", me().getEmail());
    }

    @Test
    public void weChatNeedsTheAppAndShowsAFailedSignIn() {
        LoginActivity login = open();
        tap(login.findViewById(R.id.wechat_btn));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Once a package with this name is installed, the button gets past the "not installed"
        // toast and tries a sign-in. That sign-in ends in the failure toast, with no stored login.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        tap(login.findViewById(R.id.wechat_btn));
        assertEquals("第三方登录授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(MMKVUtils.INSTANCE.isLogin());
    }
}

/*
 * Covers account flows that span several screens, against the stub server. Each screen is started
 * from the intent the previous one recorded. Codes are requested through the screen's own button
 * and read back from the server. Where a screen waits for a result, the result is passed back with
 * receiveResult. Server-side outcomes are checked with me() or a direct request, and server
 * refusals by the toast they produce.
 */
package com.belbedor.learn.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belbedor.learn.R;
import com.belbedor.learn.http.api.EmsLoginApi;
import com.belbedor.learn.http.api.LoginApi;
import com.belbedor.learn.http.api.SendSmsApi;
import com.belbedor.learn.ui.activity.BindPhoneActivity;
import com.belbedor.learn.ui.activity.ChangePhoneActivity;
import com.belbedor.learn.ui.activity.InputCodeActivity;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.ModifyPasswordActivity;
import com.belbedor.learn.ui.activity.RegisterCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register, reset a forgotten password, bind a phone to an e-mail account, change the bound phone. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndPasswordTest extends AccountTestBase {

    private LoginActivity openLogin() {
        // A plain intent without extras, unlike the one LoginActivityTest builds.
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((CheckBox) login.findViewById(R.id.login_checkbox)).setChecked(true);
        return login;
    }

    /**
     * Only for screens with phone_et, get_code and code_et. The code is typed only after the
     * server holds one for this number.
     */
    private void sendCode(Activity screen, String mobile) {
        type(screen, R.id.phone_et, mobile);
        tap(screen.findViewById(R.id.get_code));
        await(() -> server.lastCode(mobile) != null);
        type(screen, R.id.code_et, server.lastCode(mobile));
    }

    @Test
    public void registerWithPhoneAndCodeLogsIn() {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.btn_register));
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterCodeActivity register = start(RegisterCodeActivity.class, request);
        tap(register.findViewById(R.id.btn_next));
        // Next without a code toasts at once.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        sendCode(register, "13900000201");
        tap(register.findViewById(R.id.btn_next));
        await(register::isFinishing);
        // Handing the register screen's result to the login page is what makes the login page
        // finish.
        shadowOf(login).receiveResult(request, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertTrue(login.isFinishing());
        assertEquals("13900000201", me().getMobile());
    }

    @Test
    public void forgottenPasswordIsResetWithACode() {
        // The number must be registered before its password can be reset.
        newUser("13900000202");
        LoginActivity login = openLogin();
        type(login, R.id.phone_et, "13900000202");
        tap(login.findViewById(R.id.forget_btn));
        InputCodeActivity input = start(InputCodeActivity.class, next(login));
        // Opened from the login page, the tip reads 修改密码; opened directly, as in the next test, it
        // reads 重置密码.
        assertEquals("修改密码", ((TextView) input.findViewById(R.id.tip_tv)).getText().toString());
        sendCode(input, "13900000202");
        tap(input.findViewById(R.id.btn_next));
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class, shadowOf(input).getNextStartedActivityForResult().intent);
        type(modify, R.id.et_password_reset_password1, "newpass1");
        // Two different values come first, so the mismatch toast is checked before the matching
        // pair is saved.
        type(modify, R.id.et_password_reset_password2, "newpass2");
        tap(modify.findViewById(R.id.btn_sure));
        assertEquals(modify.getString(R.string.common_password_input_unlike), ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_password_reset_password2, "newpass1");
        tap(modify.findViewById(R.id.btn_sure));
        await(modify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        // Logs in with the new password by a direct request, showing the server stored it.
        LoginApi password = new LoginApi();
        password.setPhone("13900000202");
        password.setPassword("newpass1");
        assertEquals("13900000202", send(password, LoginApi.Bean.class).getMobile());
    }

    @Test
    public void resetForAnUnknownNumberShowsTheServerError() {
        InputCodeActivity input = start(InputCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), InputCodeActivity.class));
        assertEquals("重置密码", ((TextView) input.findViewById(R.id.tip_tv)).getText().toString());
        type(input, R.id.phone_et, "13900000299");
        tap(input.findViewById(R.id.get_code));
        await(() -> "手机号不存在".equals(ShadowToast.getTextOfLatestToast()));
        // No code is stored for a number the server refused.
        assertNull(server.lastCode("13900000299"));
    }

    @Test
    public void anEmailAccountBindsAPhone() {
        // An e-mail account is made by requests alone: a code is sent to the address, then used to
        // log in, with empty strings for the remaining setEmail arguments.
        send(new SendSmsApi().setEmail("bind@example.com"));
        send(new EmsLoginApi().setEmail("bind@example.com", server.lastCode("bind@example.com"), "", "", "", ""));
        // login is given the e-mail rather than a number, so the stored token is the e-mail
        // user's.
        login("bind@example.com");
        BindPhoneActivity bind = start(BindPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class));
        sendCode(bind, "13900000203");
        tap(bind.findViewById(R.id.btn_submit));
        await(bind::isFinishing);
        assertEquals("13900000203", me().getMobile());
    }

    @Test
    public void theBoundPhoneChangesOnlyToAFreeNumber() {
        newUser("13900000204");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class).putExtra("phone", "13900000204");
        ChangePhoneActivity change = start(ChangePhoneActivity.class, intent);
        assertTrue(((TextView) change.findViewById(R.id.old_phone_tv)).getText().toString().endsWith("13900000204"));
        // 13800000001 already belongs to a user, so asking it for a code is refused with 手机号已被占用.
        type(change, R.id.phone_et, "13800000001");
        tap(change.findViewById(R.id.get_code));
        await(() -> "手机号已被占用".equals(ShadowToast.getTextOfLatestToast()));
        // A free number then gets a code, and submitting moves the account to it.
        sendCode(change, "13900000205");
        tap(change.findViewById(R.id.btn_submit));
        await(change::isFinishing);
        assertEquals("13900000205", me().getMobile());
    }
}

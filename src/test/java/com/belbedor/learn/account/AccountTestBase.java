package com.belbedor.learn.account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belbedor.learn.commerce.CommerceTestBase;
import com.belbedor.learn.http.api.CodeLoginApi;
import com.belbedor.learn.http.api.GetSmsApi;
import com.belbedor.learn.http.api.LoginApi;
import com.belbedor.learn.http.api.UserInfoApi;
import com.belbedor.learn.http.model.HttpData;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import java.util.function.Predicate;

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
        post(sms);
        return post(new CodeLoginApi().setPhone(mobile).setCode(server.lastCode(mobile)).setDeviceModel(deviceModel));
    }

    /** The user the stored token stands for, as the server sees it. */
    static LoginApi.Bean me() {
        return post(new UserInfoApi());
    }

    @SuppressWarnings("unchecked")
    static <T> T post(IRequestApi api) {
        Object[] out = new Object[1];
        EasyHttp.post(new ApplicationLifecycle()).api(api).request(new OnHttpListener<HttpData<LoginApi.Bean>>() {
            @Override
            public void onSucceed(HttpData<LoginApi.Bean> result) {
                out[0] = result.getData() != null ? result.getData() : "";
            }

            @Override
            public void onFail(Exception e) {
                out[0] = e;
            }
        });
        await(() -> out[0] != null);
        if (out[0] instanceof Exception) throw new AssertionError((Exception) out[0]);
        return (T) out[0];
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view under root showing this text (popup and dialog buttons have no ids). */
    static void click(View root, String text) {
        View v = find(root, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
    }

    static View find(View root, Predicate<View> test) {
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View v = find(((ViewGroup) root).getChildAt(i), test);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}

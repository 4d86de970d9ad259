package com.belbedor.learn.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbedor.learn.commerce.CommerceTestBase;
import com.belbedor.learn.http.model.HttpData;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

/** My library: requests of the app's own API classes as the logged-in user, and views found by their text. */
abstract class LibraryTestBase extends CommerceTestBase {

    /** Sends the request and waits for the reply; a failure fails the test. */
    static void send(IRequestApi api) {
        Object[] out = new Object[1];
        EasyHttp.post(new ApplicationLifecycle()).api(api).request(new OnHttpListener<HttpData<Object>>() {
            @Override
            public void onSucceed(HttpData<Object> result) {
                out[0] = "";
            }

            @Override
            public void onFail(Exception e) {
                out[0] = e;
            }
        });
        await(() -> out[0] != null);
        if (out[0] instanceof Exception) throw new AssertionError((Exception) out[0]);
    }

    /** The shown view under the activity's window with exactly this text, or null. */
    static TextView text(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The same under a dialog's or popup's view. */
    static TextView text(View root, String text) {
        return find(root, text);
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}

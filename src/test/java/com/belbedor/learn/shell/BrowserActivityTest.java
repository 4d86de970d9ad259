/*
 * Checks the in-app browser opened two ways. When it is opened from a clickable span in the splash
 * or login text, it renders the server's text as HTML data under a fixed title. When it is opened
 * with title and url extras, it loads the address itself and sends a Referer header. page waits
 * until the shadow WebView has recorded a loadDataWithBaseURL call, so every check on rendered
 * data goes through it.
 */
package com.belbedor.learn.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.BrowserActivity;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The agreements and policies from the server's texts, and pages by address. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest extends ShellTestBase {

    /** The page the browser loaded from the server's text, once it came. */
    private static String page(BrowserActivity browser) {
        WebView web = browser.findViewById(R.id.wv_browser_view);
        // The data load follows a network response, so the first shadow read can be null; polling
        // until it is set keeps the next line from dereferencing null.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theTermsLinkShowsTheUserAgreement() {
        SplashActivity splash = open(SplashActivity.class, new Intent());
        tapLink(splash.findViewById(R.id.tv_ui_content), "《用户服务协议》");
        // The click only records a started intent, so the browser is built from that recorded
        // intent to see what the launch would show.
        BrowserActivity browser = open(BrowserActivity.class, next(splash));
        assertTrue(page(browser).contains("<body><p>用户协议：本应用为学习用途。</p></body>"));
        assertEquals("用户服务协议", browser.getTitleBar().getTitle().toString());
    }

    @Test
    public void theLoginPopupsLinkShowsThePolicyAndAnAddressOpensWithItsTitle() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        tapLink(login.findViewById(R.id.login_checkbox_text), "隐私政策");
        BrowserActivity policy = open(BrowserActivity.class, next(login));
        assertTrue(page(policy).contains("隐私政策：仅保存学习所需的数据。"));
        assertEquals("隐私协议", policy.getTitleBar().getTitle().toString());

        // as the chapter upload screen opens its terms
        String url = server.url() + "index/index/disclaimer";
        // With the url extra set, the browser loads the address instead of text data and takes its
        // title from the title extra.
        BrowserActivity byAddress = open(BrowserActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("title", "免责声明").putExtra("url", url));
        WebView web = byAddress.findViewById(R.id.wv_browser_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("https://study.example/", shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals("免责声明", byAddress.getTitleBar().getTitle().toString());
    }
}

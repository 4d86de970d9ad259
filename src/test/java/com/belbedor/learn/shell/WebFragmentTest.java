/*
 * Tests WebFragment as the partner tab. partnerTab logs in, builds TabsActivity with only the web
 * partner on, and restores the page URL that the startup response cleared. It then opens the tab
 * and keeps the activity and WebView in fields. The tests call the shadow's WebViewClient
 * directly: a hand-over link is intercepted with a confirmation dialog, and only confirming it
 * starts a VIEW intent for the link.
 */
package com.belbedor.learn.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.fragment.WebFragment;
import com.belbedor.learn.utils.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The partner web tab: its page, and a confirmation before a link hands over to another app. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest extends ShellTestBase {

    private TabsActivity tabs;
    private WebView web;

    private WebViewClient partnerTab() {
        login(USER);
        tabs = withPartners(0, 1);
        // this server's text data turns the partner off; one with a partner keeps its page stored
        await(() -> "".equals(MMKVUtils.INSTANCE.getString("cooperate2_name_url")));
        // The URL is written back before the tab is tapped, so the fragment loads this address.
        MMKVUtils.INSTANCE.put("cooperate2_name_url", server.url() + "files/banner.png");
        WebFragment tab = (WebFragment) tap(tabs, R.id.rb_six_btn);
        web = tab.requireView().findViewById(R.id.web_view);
        return shadowOf(web).getWebViewClient();
    }

    @Test
    public void aLinkToAnotherAppOpensInTheBrowserOnceConfirmed() {
        WebViewClient client = partnerTab();
        assertEquals(server.url() + "files/banner.png", shadowOf(web).getLastLoadedUrl());
        String link = server.url() + "jump?to=app";
        // True means the WebView does not load the link; the dialog asks first.
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("将跳转至浏览器打开APP", text(ask.getWindow().getDecorView(), R.id.tv_ui_content));
        tap(ask.findViewById(R.id.tv_ui_confirm));
        Intent browser = next(tabs);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getDataString());
    }

    @Test
    public void ownPagesLoadAndACancelledHandOverAsksAgain() {
        WebViewClient client = partnerTab();
        Dialog before = ShadowDialog.getLatestDialog();
        // A plain page on the same server is left to the WebView and opens no dialog, so the
        // latest dialog is unchanged.
        assertFalse(client.shouldOverrideUrlLoading(web, server.url() + "files/next.html"));
        assertSame(before, ShadowDialog.getLatestDialog());
        client.shouldOverrideUrlLoading(web, server.url() + "download/app");
        Dialog ask = ShadowDialog.getLatestDialog();
        client.shouldOverrideUrlLoading(web, server.url() + "openapp?x=1"); // one question at a time
        assertSame(ask, ShadowDialog.getLatestDialog());
        // Cancelling starts nothing and clears the pending question, so the next hand-over link
        // gets a new dialog that is showing.
        tap(ask.findViewById(R.id.tv_ui_cancel));
        assertNull(shadowOf(tabs).getNextStartedActivity());
        client.shouldOverrideUrlLoading(web, server.url() + "openapp?x=1");
        assertTrue(ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
    }
}

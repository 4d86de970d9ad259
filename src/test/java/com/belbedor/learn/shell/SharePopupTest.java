/*
 * Opens the share popup from the Mine tab's invite button and checks two of its three targets. The
 * first target reports success in a toast and closes the popup. The third copies the logged-in
 * user's invite URL to the clipboard. share taps the given view and then searches the activity
 * window for a shown SharePopup, so it returns null if the tap showed none.
 */
package com.belbedor.learn.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.utils.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sharing a link as the share buttons do (here the Mine tab's invite): to WeChat or Moments, or copying it. */
@RunWith(RobolectricTestRunner.class)
public class SharePopupTest extends ShellTestBase {

    private SharePopup share(TabsActivity tabs, View invite) {
        tap(invite);
        return over(tabs, SharePopup.class);
    }

    @Test
    public void theInviteLinkIsSharedToWeChatOrCopied() {
        login(USER);
        TabsActivity tabs = tabs();
        // The Mine tab opens only after login(USER); the invite button is looked up inside the
        // fragment that the tab tap leaves shown.
        View invite = tap(tabs, R.id.rb_five_btn).requireView().findViewById(R.id.mine_invite_btn);
        settle();
        SharePopup popup = share(tabs, invite);
        RecyclerView targets = popup.findViewById(R.id.rv_share_list);
        assertEquals(3, targets.getAdapter().getItemCount());
        assertEquals(tabs.getString(R.string.share_platform_wechat), text(shownRow(targets, 0), R.id.tv_share_text));
        tap(shownRow(targets, 0));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShow());

        // The same invite view is reused: the first popup has closed, so a new tap lays a fresh
        // SharePopup over the window.
        SharePopup again = share(tabs, invite);
        View copy = shownRow(again.findViewById(R.id.rv_share_list), 2);
        assertEquals(tabs.getString(R.string.share_platform_link), text(copy, R.id.tv_share_text));
        tap(copy);
        ClipboardManager clipboard = (ClipboardManager) tabs.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(MMKVUtils.INSTANCE.getUserInfo().getInvite_url(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(tabs.getString(R.string.share_platform_copy_hint), ShadowToast.getTextOfLatestToast());
    }
}

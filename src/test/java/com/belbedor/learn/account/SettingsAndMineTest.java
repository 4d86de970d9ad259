/*
 * Tests the Mine tab inside TabsActivity and the SettingActivity reached from it. mine() starts
 * the home screen and switches to the fifth tab. settings() builds on it: it taps the settings
 * button, starts the recorded intent, and waits until the profile has replaced the placeholder
 * user id. Log out and account deletion are checked by the home intent they start, by the emptied
 * token, and by the server's state.
 */
package com.belbedor.learn.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.ui.activity.FollowAndFansActivity;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.mine.data.SettingActivity;
import com.belbedor.learn.utils.MMKVUtils;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab as TabsActivity hosts it, and the settings screen it opens: edit, log out, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndMineTest extends AccountTestBase {

    @Before
    public void notificationsAllowed() {
        // Granted before each test, so every test starts with POST_NOTIFICATIONS already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The home screen with its Mine tab open. */
    private static TabsActivity mine() {
        TabsActivity tabs = start(TabsActivity.class, new Intent());
        tap(tabs.findViewById(R.id.rb_five_btn));
        // me_nickname is found only once the Mine tab's views exist, so its presence marks that
        // the tab switch completed.
        await(() -> tabs.findViewById(R.id.me_nickname) != null);
        return tabs;
    }

    /** The settings screen opened from the Mine tab, once the profile has loaded. */
    private static SettingActivity settings() {
        TabsActivity tabs = mine();
        tap(tabs.findViewById(R.id.btn_set));
        Intent intent = next(tabs);
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity page = start(SettingActivity.class, intent);
        // The placeholder text "User id" stays until the profile fills it; settings() returns only
        // after it has changed.
        await(() -> !"User id".contentEquals(((TextView) page.findViewById(R.id.user_id_tv)).getText()));
        return page;
    }

    private static void assertBackHome(SettingActivity page) {
        Intent home = next(page);
        assertEquals(TabsActivity.class.getName(), home.getComponent().getClassName());
        // Both log out and deletion must start the home screen with userOut 1 and leave the stored
        // token empty.
        assertEquals(1, home.getIntExtra("userOut", 0));
        assertTrue(MMKVUtils.INSTANCE.getString("token").isEmpty());
    }

    @Test
    public void mineTabShowsTheUserFromTheServerAndOpensAFunction() {
        login(USER);
        // Read from the server before the tab opens, so the tab is compared with the server's
        // nickname rather than a fixed string.
        String nickname = me().getNickname();
        TabsActivity tabs = mine();
        await(() -> nickname.contentEquals(((TextView) tabs.findViewById(R.id.me_nickname)).getText()));
        assertEquals("手机：" + USER, ((TextView) tabs.findViewById(R.id.me_phone)).getText().toString());
        tap(tabs.findViewById(R.id.mine_fans_btn));
        Intent fans = next(tabs);
        assertEquals(FollowAndFansActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(1, fans.getIntExtra("type", 0));
    }

    @Test
    public void theOrientationButtonTurnsTheScreenAndWidensTheFunctionGrid() {
        login(USER);
        TabsActivity tabs = mine();
        tap(tabs.findViewById(R.id.app_portrait_btn));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, tabs.getRequestedOrientation());
        RecyclerView functions = tabs.findViewById(R.id.commonly_used_rv);
        // After the switch to landscape, the function grid uses 8 columns.
        assertEquals(8, ((GridLayoutManager) functions.getLayoutManager()).getSpanCount());
    }

    @Test
    public void aBoughtCategoryShowsOnTheMineTab() {
        newUser("13900001103");
        buyCategoryPlan(3);
        TabsActivity tabs = start(TabsActivity.class, new Intent());
        tap(tabs.findViewById(R.id.rb_five_btn));
        // The list view exists only after the tab is built, so it is awaited before its adapter
        // count is.
        await(() -> tabs.findViewById(R.id.mine_top_vip_recycler_view) != null);
        RecyclerView cats = tabs.findViewById(R.id.mine_top_vip_recycler_view);
        await(() -> cats.getAdapter().getItemCount() == 1);
        assertEquals("少儿动画", text(shownRow(cats, 0), R.id.me_course_vip_item_title));
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.mine_top_vip_view).getVisibility());
    }

    @Test
    public void theSchoolIsSavedOnTheServerAndLoggingOutEndsTheToken() {
        newUser("13900001101");
        SettingActivity page = settings();
        tap(page.findViewById(R.id.user_school_btn));
        // The school editor is a ConfirmPopupView inside the page's decor view, not a Dialog, so
        // it is found by walking the view tree.
        View popup = find(decor(page), v -> v instanceof ConfirmPopupView);
        ((EditText) find(popup, v -> v instanceof EditText)).setText("No.1 School");
        click(popup, "确定");
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No.1 School", me().getSchool());

        // The token is saved before logging out and put back afterwards. This checks that the
        // server itself refuses it, not just that the app dropped it.
        String token = MMKVUtils.INSTANCE.getString("token");
        tap(page.findViewById(R.id.user_login_out_btn));
        assertBackHome(page);
        MMKVUtils.INSTANCE.put("token", token);
        // A refused token makes me() fail with an AssertionError, which is caught to mark the
        // token as ended.
        boolean refused = false;
        try {
            me();
        } catch (AssertionError e) {
            refused = true;
        }
        assertTrue("the server still takes the old token", refused);
    }

    @Test
    public void theTitleBarShowsNoBackAndItsRightButtonCloses() {
        newUser("13900001104");
        assertTitleBarClosesOnTheRight(settings());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServer() {
        newUser("13900001102");
        SettingActivity page = settings();
        tap(page.findViewById(R.id.user_logout_btn));
        // Deletion asks for confirmation in a Dialog, and its 确认注销 button must be clicked before
        // the page goes home.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认注销");
        assertBackHome(page);
        // tokenFor gives null once the server no longer holds a login for the number.
        assertNull(server.tokenFor("13900001102"));
    }
}

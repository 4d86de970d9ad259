/*
 * Runs SplashActivity from a launcher intent or an invite link and checks its startup paths. These
 * are the terms dialog on a first start, consent stored in the MMKV instance "first", and the
 * delayed switch to TabsActivity. They also cover the invite code kept from a link and the
 * one-time fetch of install parameters. invitedBy logs in as the inviter, reads their invite count
 * and clears MMKV again, so the sign-up between two counts runs logged out.
 */
package com.belbedor.learn.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.InviteDetailBean;
import com.belbedor.learn.http.api.InviteResApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.SplashActivity;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.dialog.AppProtocolDialog;
import com.belbedor.learn.utils.MMKVUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;
import java.time.Duration;

/** Launch from the launcher: the terms on a first start, the splash delay, the home screen; links with an invite code. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ShellTestBase {

    private SplashActivity launch(Intent intent) {
        return open(SplashActivity.class, intent);
    }

    private static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        // This is the launch intent the package manager resolves for this app, as a home-screen
        // tap would send it.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static MMKV first() {
        return MMKV.mmkvWithID("first");
    }

    @Test
    public void acceptingTheTermsOpensTheHomeScreenAfterTheSplash() {
        SplashActivity splash = launch(launcher());
        assertEquals("用户协议与隐私政策", text(over(splash, AppProtocolDialog.class), R.id.tv_ui_title));
        tap(splash.findViewById(R.id.tv_ui_confirm));
        assertTrue(first().getBoolean("agree_privacy", false));
        // the player's headers come from the server once the SDKs are up
        await(() -> "https://study.local".equals(first().getString("appReferer", "")));
        assertEquals("LearnApp/1.0", SuperPlayerGlobalConfig.getInstance().headers.get("User-Agent"));
        // Nothing has been started before the splash delay runs out; one more idle second is then
        // enough to start TabsActivity and finish the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(TabsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void acceptingTheTermsOpensOneHomeScreen() {
        SplashActivity splash = launch(launcher());
        tap(splash.findViewById(R.id.tv_ui_confirm));
        await(() -> "https://study.local".equals(first().getString("appReferer", "")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(TabsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so null on the second call shows
        // that TabsActivity was started only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void decliningTheTermsEndsTheApp() {
        SplashActivity splash = launch(launcher());
        // A one-element array lets the anonymous manager record the exit code; it stays -1 if exit
        // is never called.
        int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        // The manager allows every check except System.exit, which it turns into a
        // SecurityException so that the test process keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            tap(splash.findViewById(R.id.tv_ui_cancel));
        } catch (SecurityException exited) {
            // the process would end here
        } finally {
            // The manager is restored in finally so later tests run without the exit trap whatever
            // the tap throws.
            System.setSecurityManager(before);
        }
        assertEquals(0, status[0]);
        // After declining, consent stays unset, and even three idle seconds start no screen.
        assertFalse(first().getBoolean("agree_privacy", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aTappedInviteLinkOpensTheAppAndItsCodeIsSentWhenANewNumberSignsUp() {
        // Consent is stored first so the launch skips the terms; the invite URL is read from
        // USER's profile before MMKV is cleared to look logged out.
        first().encode("agree_privacy", true);
        login(USER);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(MMKVUtils.INSTANCE.getUserInfo().getInvite_url()))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        MMKVUtils.INSTANCE.clearAll();
        // A browsable VIEW intent for this URL must resolve to SplashActivity, or a tapped link
        // would not reach the app.
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        SplashActivity splash = launch(link);
        assertNull("no terms for a returning user", over(splash, AppProtocolDialog.class));
        // The code from the link is kept in the MY_PREFERENCE preferences, where a later sign-up
        // picks it up.
        assertEquals("DEMO01", splash.getSharedPreferences("MY_PREFERENCE", Context.MODE_PRIVATE).getString("invite_code", ""));
        int invited = invitedBy(USER);

        LoginActivity login = open(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.login_checkbox)).setChecked(true);
        // A clock-based number is new to the server, so logging in with it counts as a sign-up;
        // the last eight digits of the microseconds are zero-padded, e.g. 42 gives 13500000042.
        String mobile = "135" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
        login.<EditText>findViewById(R.id.phone_et).setText(mobile);
        tap(login.findViewById(R.id.get_code));
        // The verification code is read from the server's record for this number, not from a
        // message.
        await(() -> server.lastCode(mobile) != null);
        login.<EditText>findViewById(R.id.code_et).setText(server.lastCode(mobile));
        tap(login.findViewById(R.id.btn_login));
        await(login::isFinishing);
        assertEquals(invited + 1, invitedBy(USER));
    }

    @Test
    public void theInstallLinkIsAskedForOnceAfterTwoSeconds() {
        first().encode("agree_privacy", true);
        SplashActivity splash = launch(launcher());
        SharedPreferences prefs = splash.getSharedPreferences("MY_PREFERENCE", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("key_Has_Get_InstallParams", false));
        // Nothing is fetched before two seconds; after that the flag is set, and with no invite in
        // the install parameters the code stays empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(prefs.getBoolean("key_Has_Get_InstallParams", false));
        assertEquals("", prefs.getString("invite_code", ""));
    }

    /** How many users the inviter has brought, as the invite screen asks for it. */
    private int invitedBy(String inviter) {
        login(inviter);
        int[] n = {-1};
        // ApplicationLifecycle ties the request to the application, so no activity has to be open
        // for it.
        EasyHttp.post(new ApplicationLifecycle()).api(new InviteResApi().setPhone("1", 1))
                .request(new OnHttpListener<HttpData<InviteDetailBean>>() {
                    @Override
                    public void onSucceed(HttpData<InviteDetailBean> result) {
                        // Only success writes the count; on failure n stays -1 and the await below
                        // keeps waiting.
                        n[0] = result.getData().getInviteUserNum();
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
        await(() -> n[0] >= 0);
        MMKVUtils.INSTANCE.clearAll();
        return n[0];
    }
}

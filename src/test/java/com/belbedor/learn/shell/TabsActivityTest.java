/*
 * Exercises TabsActivity as the home screen. It checks which fragment each bottom button shows
 * with and without a login, and the two optional partner tabs driven by stored switches. It also
 * covers what starting does with server settings, the floating window, notifications and the back
 * key. Tabs are reached through the base class's tap, which returns the fragment left visible, so
 * a refused tab shows up as HomeNewFragment staying in front. Some tests post EventBus events or
 * broadcasts the way other parts of the app would, then poll for the effect because it follows
 * network responses.
 */
package com.belbedor.learn.shell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.http.api.SaveUserStudyProgressLogApi;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.fragment.BookshelfFragment;
import com.belbedor.learn.ui.fragment.HomeNewFragment;
import com.belbedor.learn.ui.fragment.MineFragment;
import com.belbedor.learn.ui.fragment.ShopFragment;
import com.belbedor.learn.ui.fragment.SuggestFragment;
import com.belbedor.learn.ui.fragment.WebFragment;
import com.belbedor.learn.ui.fragment.WordsCollectFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.notification.MediaPlayerService;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.utils.notification.PlaybackBroadcastReceiver;
import com.belbedor.learn.widget.FloatWindowWidget;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home screen: its tabs and their login gate, the partner tabs, and what it does when it starts. */
@RunWith(RobolectricTestRunner.class)
public class TabsActivityTest extends ShellTestBase {

    @Test
    public void aLoggedInUserSwitchesTabsAndEachKeepsItsPage() {
        login(USER);
        TabsActivity tabs = tabs();
        Fragment home = shown(tabs);
        assertTrue(home instanceof HomeNewFragment);
        assertTrue(tap(tabs, R.id.rb_two_btn) instanceof BookshelfFragment);
        // Each button selects its own icon; after returning home the Mine icon is no longer
        // selected.
        assertTrue(tabs.findViewById(R.id.img_two).isSelected());
        assertTrue(tap(tabs, R.id.rb_three_btn) instanceof WordsCollectFragment);
        assertTrue(tap(tabs, R.id.rb_seven_btn) instanceof ShopFragment);
        assertTrue(tap(tabs, R.id.rb_five_btn) instanceof MineFragment);
        // The same home instance comes back, so tabs are hidden and shown rather than recreated
        // and each keeps its page.
        assertSame(home, tap(tabs, R.id.rb_one_btn));
        assertFalse(tabs.findViewById(R.id.img_five).isSelected());
    }

    @Test
    public void loggedOutOnlyHomeAndShopOpenTheOthersAskForALogin() {
        TabsActivity tabs = tabs();
        for (int button : new int[]{R.id.rb_two_btn, R.id.rb_three_btn, R.id.rb_five_btn}) {
            // A refused tab leaves home in front and records a start of LoginActivity, checked
            // once per button.
            assertTrue(tap(tabs, button) instanceof HomeNewFragment);
            assertEquals(LoginActivity.class.getName(), next(tabs).getComponent().getClassName());
        }
        assertTrue(tabs.findViewById(R.id.img_one).isSelected());
        // The shop tab opens without a login.
        assertTrue(tap(tabs, R.id.rb_seven_btn) instanceof ShopFragment);
    }

    @Test
    public void thePartnerTabsSitBeforeMineWhenTheirSwitchesAreOn() {
        login(USER);
        TabsActivity both = withPartners(1, 1);
        // tv_six shows the cooperate2_name value that withPartners stored.
        assertEquals("伙伴", text(both.getWindow().getDecorView(), R.id.tv_six));
        assertTrue(tap(both, R.id.rb_four_btn) instanceof SuggestFragment);
        assertTrue(tap(both, R.id.rb_six_btn) instanceof WebFragment);
        assertTrue(tap(both, R.id.rb_five_btn) instanceof MineFragment);

        TabsActivity webOnly = withPartners(0, 1);
        // With the first switch at 0 its button is GONE, while the sixth button and Mine still
        // open their fragments.
        assertEquals(View.GONE, webOnly.findViewById(R.id.rb_four_btn).getVisibility());
        assertTrue(tap(webOnly, R.id.rb_six_btn) instanceof WebFragment);
        assertTrue(tap(webOnly, R.id.rb_five_btn) instanceof MineFragment);
        // the server's switches (both off) are kept for the next start
        assertEquals(0, (int) MMKVUtils.INSTANCE.getInt("cooperate2_switch"));
    }

    @Test
    public void startingKeepsTheServersSettingsAndShowsTheLastChapterInTheFloatingWindow() {
        login(newUser());
        // A new user with one saved progress record for chapter 102 gives the floating window a
        // last chapter to show.
        send(new SaveUserStudyProgressLogApi().setdata(1, 102, 30, "60", 12f));
        tabs();
        // The startup settings response overwrites cooperate_name and doubao_key, so seeing one of
        // them means the request has finished.
        await(() -> "合作专区".equals(MMKVUtils.INSTANCE.getString("cooperate_name")));
        assertEquals("stub-ark-key", MMKVUtils.INSTANCE.getString("doubao_key"));
        FloatWindowWidget window = FloatWindowWidget.getInstance();
        await(() -> window.getBookChapterId() == 102);
        assertEquals("第2集 The Lost Dinosaur", window.getBookChapterName());
        assertEquals("Puddle Pals 第一季", window.getBookName());
        assertTrue(window.isShowWindow());
    }

    @Test
    public void theNotificationsPreviousButtonSwitchesTheFloatingWindowsChapter() {
        login(newUser());
        send(new SaveUserStudyProgressLogApi().setdata(1, 102, 30, "60", 12f));
        tabs();
        FloatWindowWidget window = FloatWindowWidget.getInstance();
        await(() -> window.getBookChapterId() == 102);
        Application app = RuntimeEnvironment.getApplication();
        // An explicit broadcast with the previous action reaches the receiver, and the window
        // moves from chapter 102 to 101.
        app.sendBroadcast(new Intent(app, PlaybackBroadcastReceiver.class).setAction(PlaybackBroadcastReceiver.ACTION_PREV));
        await(() -> window.getBookChapterId() == 101);
    }

    @Test
    public void aLoginElsewhereRefreshesTheUser() {
        tabs();
        // as the login screen stores a login and tells the home screen
        MMKVUtils.INSTANCE.put("token", server.tokenFor(USER));
        MMKVUtils.INSTANCE.put("is_login", true);
        EventBus.getDefault().post(new MessageEvent(4));
        await(() -> MMKVUtils.INSTANCE.getUserInfo() != null);
        assertEquals(USER, MMKVUtils.INSTANCE.getUserInfo().getMobile());
    }

    @Test
    public void theFirstPlayStartsTheNotificationAndFeedsIt() {
        tabs();
        Application app = RuntimeEnvironment.getApplication();
        MediaPlayerService service = Robolectric.setupService(MediaPlayerService.class);
        // Binding to MediaPlayerService is answered with this instance's binder, so the activity
        // talks to the service under test.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class), service.onBind(new Intent()));
        EventBus.getDefault().post(new NotificationEvent(1));
        // The first event must start the service; the looper is then idled so the bind completes
        // before the next event is posted.
        assertEquals(MediaPlayerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().post(new NotificationEvent(6, "Unit 1", "", 10f, 100, true));
        await(() -> shadowOf(service).getLastForegroundNotification() != null
                && shadowOf(service).getLastForegroundNotification().bigContentView != null);
        // The big view is inflated into a throwaway parent so that its title text can be read.
        View big = shadowOf(service).getLastForegroundNotification().bigContentView.apply(app, new FrameLayout(app));
        assertEquals("Unit 1", ((TextView) big.findViewById(R.id.tv_notification_big_title)).getText().toString());
    }

    @Test
    public void notificationsAreAskedForUntilAllowed() {
        // Denying the permission that the base class granted makes the new TabsActivity start the
        // system permission request for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent ask = shadowOf(tabs()).getNextStartedActivity();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
    }

    @Test
    public void backOnceWarnsAndTwiceLeaves() {
        TabsActivity tabs = tabs();
        // The first press only shows the exit hint; the finish after the second press is checked
        // after idling 300 ms.
        tabs.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(tabs.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(tabs.isFinishing());
        tabs.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(tabs.isFinishing());
    }
}

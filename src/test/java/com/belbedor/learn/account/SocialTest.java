/*
 * Tests invitations, following, user pages, customer service and About, mostly by building users
 * through requests and then checking one screen. Every newUser or login call changes the stored
 * login, so the order of these calls decides whom each screen and me() stand for. For example, in
 * anInvitedFriendIsCounted the first user is created, and the invitee made with that user's code
 * becomes the stored login. login then switches back before the invite page opens.
 */
package com.belbedor.learn.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.http.api.BindInviteApi;
import com.belbedor.learn.http.api.SaveFollowerUserApi;
import com.belbedor.learn.ui.activity.AboutActivity;
import com.belbedor.learn.ui.activity.FollowAndFansActivity;
import com.belbedor.learn.ui.activity.InviteAvtivity;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.UserCenterActivity;
import com.belbedor.learn.ui.fragment.UserCourseFragment;
import com.belbedor.learn.ui.mine.feedback.FeedBackListActivity;
import com.belbedor.learn.ui.popup.CustomerServicePopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Invites, follows and fans, a user's page, customer service and About. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest extends AccountTestBase {

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** A new user's id (the stored login then is this user's). */
    private long userId(String mobile) {
        // newUser changes the stored login, so me() here is the new user.
        newUser(mobile);
        return me().getUser_id();
    }

    /** A new user who binds the invite code, as the profile page binds it; the stored login then is this user's. */
    private void newInvitee(String mobile, String code) {
        newUser(mobile);
        BindInviteApi bind = new BindInviteApi();
        bind.setInvite_code(code);
        send(bind);
    }

    @Test
    public void anInvitedFriendIsCounted() {
        newUser("13900000601");
        // me() is evaluated as an argument before newInvitee runs, so the code is the first
        // user's.
        newInvitee("13900000602", me().getInvite_code());
        login("13900000601");
        InviteAvtivity invite = start(InviteAvtivity.class, intent(InviteAvtivity.class));
        // tv_zjyq shows 1 for the one invitee, while tv_zjyj stays 0 in this test, where nothing
        // is bought.
        await(() -> "1".equals(text(decor(invite), R.id.tv_zjyq)));
        assertEquals("0", text(decor(invite), R.id.tv_zjyj));
    }

    @Test
    public void eachTierTabListsTheTierItNames() {
        newUser("13900000603");
        newInvitee("13900000604", me().getInvite_code());
        newInvitee("13900000605", me().getInvite_code()); // the first user's second tier
        // The stored login is now 13900000605, so the purchase is that user's. It shows on the
        // first user's page as the one second-tier row.
        buyCategoryPlan(3);
        login("13900000603");
        InviteAvtivity invite = start(InviteAvtivity.class, intent(InviteAvtivity.class));
        RecyclerView rows = invite.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 1); // 全部, the first load
        click(decor(invite), "一级");
        // The first-tier filter empties the list; the second-tier filter brings back the one row.
        await(() -> rows.getAdapter().getItemCount() == 0);
        click(decor(invite), "二级");
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("二级邀请佣金", text(shownRow(rows, 0), R.id.tv_yongjin_type));
    }

    @Test
    public void aUserPageFollowsTheUser() {
        long other = userId("13900000701");
        // Read while 13900000701 is still the stored login, before newUser switches it.
        String name = me().getNickname();
        newUser("13900000702");
        UserCenterActivity page = start(UserCenterActivity.class, intent(UserCenterActivity.class).putExtra("user_id", other));
        await(() -> name.equals(text(decor(page), R.id.me_nickname)));
        TextView follow = page.findViewById(R.id.btn_follow);
        assertEquals("关注", follow.getText().toString());
        tap(follow);
        await(() -> "已关注".equals(follow.getText().toString()));
        // me() is now 13900000702, whose getFollowers reads 1 after the tap.
        assertEquals("1", me().getFollowers());
    }

    @Test
    public void aUserPageListsThatUsersCourses() {
        newUser("13900000704");
        UserCenterActivity page = start(UserCenterActivity.class, intent(UserCenterActivity.class).putExtra("user_id", 2L)); // 王老师
        // The courses fragment is awaited until it exists with its view created, because
        // requireView below would throw before that.
        await(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserCourseFragment && f.getView() != null));
        Fragment courses = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserCourseFragment).findFirst().get();
        RecyclerView rows = courses.requireView().findViewById(R.id.rv);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("London Walks", text(shownRow(rows, 0), R.id.recommend_item_title));
    }

    @Test
    public void ownPageEditsAndALoggedOutFollowAsksToLogIn() {
        long me = userId("13900000703");
        UserCenterActivity own = start(UserCenterActivity.class, intent(UserCenterActivity.class).putExtra("user_id", me));
        await(() -> own.findViewById(R.id.btn_follow).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, own.findViewById(R.id.btn_edit).getVisibility());
        // With the MMKV store cleared there is no login, so following on another user's page
        // starts LoginActivity for a result.
        com.belbedor.learn.utils.MMKVUtils.INSTANCE.clearAll();
        UserCenterActivity page = start(UserCenterActivity.class, intent(UserCenterActivity.class).putExtra("user_id", 1L));
        tap(page.findViewById(R.id.btn_follow));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aFanIsFollowedBackAndThenUnfollowed() {
        long idol = userId("13900000801");
        newUser("13900000802");
        SaveFollowerUserApi follow = new SaveFollowerUserApi();
        follow.setId(idol);
        send(follow);
        login("13900000801");
        // The screen is opened with extra type 1, and its fragment with argument type 2 is the one
        // read.
        TextView fan = firstButton(start(FollowAndFansActivity.class, intent(FollowAndFansActivity.class).putExtra("type", 1)), 2);
        assertEquals("回关", fan.getText().toString());
        tap(fan);
        // The same TextView is polled, so the row must update in place rather than be rebuilt.
        await(() -> "互相关注".equals(fan.getText().toString()));
        TextView followed = firstButton(start(FollowAndFansActivity.class, intent(FollowAndFansActivity.class)), 1);
        assertEquals("已关注", followed.getText().toString());
        tap(followed);
        await(() -> "关注".equals(followed.getText().toString()));
        // After unfollowing, me(), still 13900000801, reads 0 again.
        assertEquals("0", me().getFollowers());
    }

    /** The button of the only row on the follow (1) or fans (2) page. */
    private static TextView firstButton(FollowAndFansActivity activity, int type) {
        // Fragments are matched by their argument type, not by position. Fragments without
        // arguments are skipped, and the first match wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type) {
                RecyclerView rv = f.getView().findViewById(R.id.rv);
                // Waits for exactly one laid-out row, because the button is read from child 0.
                await(() -> rv.getChildCount() == 1);
                return rv.getChildAt(0).findViewById(R.id.btn_item);
            }
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void customerServiceOpensAndCloses() {
        newUser("13900000901");
        FeedBackListActivity feedback = start(FeedBackListActivity.class, intent(FeedBackListActivity.class));
        // the title bar's right button; the bar's children are left, title, right
        tap(((ViewGroup) feedback.findViewById(R.id.title_bar_btn)).getChildAt(2));
        await(() -> find(decor(feedback), v -> v instanceof CustomerServicePopup) != null);
        tap(feedback.findViewById(R.id.close_btn));
        // Checked at once after the close tap: the popup must already be gone from the view tree.
        assertNull(find(decor(feedback), v -> v instanceof CustomerServicePopup));
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        AboutActivity about = start(AboutActivity.class, intent(AboutActivity.class));
        // The expected text comes from the package manager, so the test follows whatever
        // versionName the build sets.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertNotNull(version);
        assertEquals("v" + version, text(decor(about), R.id.version_tv));
    }
}

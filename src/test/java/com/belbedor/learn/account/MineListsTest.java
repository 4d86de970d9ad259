/*
 * Exercises the Mine tab's list screens one activity at a time. Each test seeds state through the
 * app's own requests: new users, logins from named devices, or an address. It then starts the
 * screen with the extras it expects, waits for the RecyclerView to load and lay out, and taps rows
 * and buttons. Screens opened for a result are started from the recorded intent, and their result
 * is passed back with receiveResult so the list reloads.
 */
package com.belbedor.learn.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.UserAddressBean;
import com.belbedor.learn.http.api.AddAddressApi;
import com.belbedor.learn.ui.activity.MessageCenterActivity;
import com.belbedor.learn.ui.activity.MessageDetailActivity;
import com.belbedor.learn.ui.mine.data.address.AddressAddActivity;
import com.belbedor.learn.ui.mine.data.address.AddressListActivity;
import com.belbedor.learn.ui.mine.devices.EquipmentManagementActivity;
import com.belbedor.learn.ui.mine.feedback.FeedBackListActivity;
import com.belbedor.learn.ui.mine.feedback.FeedBackPushActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab's list screens: devices, messages, feedback, shipping addresses. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest extends AccountTestBase {

    /**
     * An explicit intent for the screen in the test application; the caller adds any extras.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView rv = activity.findViewById(id);
        // Waits for both the adapter count and the laid-out child count to match, so shownRow only
        // reads rows that exist as views. For example, rows 2 means two items and two child views.
        await(() -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        return rv;
    }

    @Test
    public void anotherDeviceIsSignedOutWhileThisOneStaysFirst() {
        // Three logins for one number: the registering login with an empty device model, then Pad,
        // then Phone. That is why the device list expects three rows.
        newUser("13900000501");
        codeLogin("13900000501", "Pad");
        // "Phone" is written as deviceModel into the "first" MMKV store before the Phone login.
        // The screen then puts a row first that is labelled as this device and has no sign-out
        // button.
        MMKV.mmkvWithID("first").encode("deviceModel", "Phone");
        codeLogin("13900000501", "Phone");
        long userId = me().getUser_id();
        EquipmentManagementActivity devices = start(EquipmentManagementActivity.class,
                intent(EquipmentManagementActivity.class).putExtra("userId", userId));
        RecyclerView rv = list(devices, R.id.recycler_view, 3);
        assertEquals("本机设备", text(shownRow(rv, 0), R.id.equipment_item_desc));
        assertEquals(View.GONE, shownRow(rv, 0).findViewById(R.id.equipment_item_out_btn).getVisibility());
        // Awaited rather than asserted, because the limit text need not be in place when the rows
        // are.
        await(() -> "同账号可以保持3台设备同时登录".equals(text(decor(devices), R.id.app_management_max_num_title)));
        // Signing out row 1, another device, shrinks the list from three rows to two, which list
        // waits for.
        tap(shownRow(rv, 1).findViewById(R.id.equipment_item_out_btn));
        list(devices, R.id.recycler_view, 2);
    }

    @Test
    public void aNoticeOpensItsDetail() {
        // Started without logging a user in; the stub server lists two notices.
        MessageCenterActivity center = start(MessageCenterActivity.class, intent(MessageCenterActivity.class));
        RecyclerView rv = list(center, R.id.rv_message_center, 2);
        assertEquals("新课上线", text(shownRow(rv, 0), R.id.tv_system_message));
        tap(shownRow(rv, 0).findViewById(R.id.scl_system_message));
        // The detail intent the center started is then started by hand, and its title must match
        // the tapped notice.
        Intent detail = next(center);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        MessageDetailActivity page = start(MessageDetailActivity.class, detail);
        await(() -> "新课上线".equals(text(decor(page), R.id.tv_message_detail_title)));
    }

    @Test
    public void feedbackIsSentAndListed() {
        newUser("13900000502");
        FeedBackListActivity history = start(FeedBackListActivity.class, intent(FeedBackListActivity.class));
        // A fresh user has no feedback, so the empty-state button shows first.
        await(() -> history.findViewById(R.id.data_empty_btn).getVisibility() == View.VISIBLE);
        tap(history.findViewById(R.id.feed_back_add_btn));
        ShadowActivity.IntentForResult request = shadowOf(history).getNextStartedActivityForResult();
        FeedBackPushActivity push = start(FeedBackPushActivity.class, request.intent);
        // Waiting for the three feedback types makes sure the page has loaded before the empty
        // submit is tried.
        list(push, R.id.feed_back_type_rv, 3);
        tap(push.findViewById(R.id.feed_back_push_btn));
        // An empty submit is refused with a toast that is asserted at once.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        type(push, R.id.feed_back_content_et, "字幕有错");
        tap(push.findViewById(R.id.feed_back_push_btn));
        await(push::isFinishing);
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        // Returning the push screen's result makes the history reload, and its single row is then
        // the text just sent.
        shadowOf(history).receiveResult(request.intent, shadowOf(push).getResultCode(), null);
        assertEquals("字幕有错", text(shownRow(list(history, R.id.recycler_view, 1), 0), R.id.feed_back_item_title));
    }

    @Test
    public void anAddressIsAddedAndPickedForAPurchase() {
        newUser("13900000503");
        // With type 1, tapping a row finishes the list with that address as its result, as the end
        // of this test checks.
        AddressListActivity addresses = start(AddressListActivity.class, intent(AddressListActivity.class).putExtra("type", 1));
        await(() -> addresses.findViewById(R.id.day_sentence_empty).getVisibility() == View.VISIBLE);
        // the title bar's right button ("add"); the bar's children are left, title, right
        tap(((ViewGroup) addresses.findViewById(R.id.title_bar)).getChildAt(2));
        ShadowActivity.IntentForResult request = shadowOf(addresses).getNextStartedActivityForResult();
        AddressAddActivity add = start(AddressAddActivity.class, request.intent);
        tap(add.findViewById(R.id.btn_save));
        // Saving before a region is picked only toasts.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.add_address));
        // The region picker is a Dialog; confirming it untouched fills the field with 北京市东城区.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("北京市东城区", text(decor(add), R.id.address_tv));
        type(add, R.id.detail_address_et, "一号院");
        type(add, R.id.name_et, "张三");
        type(add, R.id.phone_et, "13900000503");
        tap(add.findViewById(R.id.btn_save));
        await(add::isFinishing);
        shadowOf(addresses).receiveResult(request.intent, shadowOf(add).getResultCode(), null);
        // Tapping the row finishes the list and puts the address as Serializable extra "address".
        tap(shownRow(list(addresses, R.id.recycler_view, 1), 0));
        assertTrue(addresses.isFinishing());
        UserAddressBean picked = (UserAddressBean) shadowOf(addresses).getResultIntent().getSerializableExtra("address");
        assertEquals("北京市", picked.getProvince());
        assertEquals("一号院", picked.getInfo());
    }

    @Test
    public void anAddressIsEditedWithoutPickingItsRegionAgain() {
        newUser("13900000504");
        // The address is created by request rather than through the add screen, so the edit screen
        // must show the stored region without the picker ever being used.
        AddAddressApi address = new AddAddressApi();
        address.setProvince("北京市");
        address.setCity("北京市");
        address.setDistrict("东城区");
        address.setInfo("一号院");
        address.setUsername("张三");
        address.setMobile("13900000504");
        address.setGender(1);
        send(address);
        AddressListActivity addresses = start(AddressListActivity.class, intent(AddressListActivity.class));
        tap(shownRow(list(addresses, R.id.recycler_view, 1), 0).findViewById(R.id.edit_btn));
        ShadowActivity.IntentForResult request = shadowOf(addresses).getNextStartedActivityForResult();
        AddressAddActivity edit = start(AddressAddActivity.class, request.intent);
        assertEquals("北京市东城区", text(decor(edit), R.id.address_tv));
        type(edit, R.id.name_et, "李四");
        tap(edit.findViewById(R.id.btn_save));
        await(edit::isFinishing);
        shadowOf(addresses).receiveResult(request.intent, shadowOf(edit).getResultCode(), null);
        // Awaited because the list reloads after receiveResult; the same row then shows the new
        // name.
        await(() -> "李四".equals(text(shownRow(list(addresses, R.id.recycler_view, 1), 0), R.id.address_name)));
    }
}

/*
 * Handles taps on rows of the Me page's function list. Each row's CommonlyUsedEntity id picks one
 * action on the owning MeFragment, such as opening a screen, showing a dialog or sending a quit
 * request. For ids 6 and 14, it only shows a non-cancelable MessageDialog and hands the fragment
 * to a listener class. Any id without a branch, such as 3, falls to the placeholder toast.
 */
package com.belbedor.learn.ui.fragment

import com.drake.brv.BindingAdapter
import com.hjq.http.EasyHttp
import com.belbedor.base.manager.UiManager
import com.belbedor.learn.databean.CommonlyUsedEntity
import com.belbedor.learn.http.api.QuitApi
import com.belbedor.learn.ui.activity.AboutActivity
import com.belbedor.learn.ui.activity.BrowserActivity
import com.belbedor.learn.ui.activity.InviteAvtivity
import com.belbedor.learn.ui.activity.TabsActivity
import com.belbedor.learn.ui.activity.WithdrawActivity
import com.belbedor.learn.ui.dialog.MessageDialog
import com.belbedor.learn.ui.mine.data.address.AddressListActivity
import com.belbedor.learn.ui.mine.devices.EquipmentManagementActivity
import com.belbedor.learn.ui.mine.feedback.FeedBackListActivity
import com.tencent.mmkv.MMKV

class MeFunctionClickHandler(
    private val meFragment: MeFragment
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // The adapter must bind CommonlyUsedEntity for every row, since the model is read as that
        // type.
        val data = holder.getModel<CommonlyUsedEntity>()
        when (data.id) {
            1 -> meFragment.startActivity(InviteAvtivity::class.java)
            2 -> meFragment.showYaoqingDialog(meFragment.yaoqingnum)
            4 -> meFragment.getText("kefu_image")
            // attachActivity is asserted non-null here and for ids 9 to 12, so these taps require
            // an attached fragment.
            5 -> AboutActivity.start(meFragment.attachActivity!!)
            6 -> {
                // Nothing is cleared here. The work is passed to ClearCacheConfirmListener
                // together with the fragment.
                MessageDialog.Builder(meFragment.requireActivity())
                    .setMessage("确定要清除缓存信息吗?")
                    .setConfirm("确认清楚")
                    .setCancelable(false)
                    .setListener(ClearCacheConfirmListener(meFragment))
                    .show()
            }

            7 -> meFragment.startActivity(FeedBackListActivity::class.java)
            8 -> meFragment.startActivity(AddressListActivity::class.java)
            // Ids 9, 10 and 11 differ only in the string key passed to BrowserActivity.
            9 -> BrowserActivity.start(meFragment.attachActivity!!, null, "disclaimer_text")

            10 -> BrowserActivity.start(meFragment.attachActivity!!, null, "register_text")
            11 -> BrowserActivity.start(meFragment.attachActivity!!, null, "private_text")
            12 -> {
                EasyHttp.post(meFragment.attachActivity) // 传入 LifecycleOwner 可在 AndroidLifecycle 结束时取消请求
                    .api(QuitApi().apply {
                        // The MMKV store with id "first" supplies the device model, and an empty
                        // string is used when none was saved.
                        deviceModel = MMKV.mmkvWithID("first").getString("deviceModel", "")
                    })
                    .request(QuitHttpListener(meFragment, meFragment.attachActivity as TabsActivity))
            }

            13 -> {
                WithdrawActivity.startAct(meFragment.requireContext())
            }

            14 -> {
                MessageDialog.Builder(meFragment.requireActivity())
                    .setMessage("确定要注销当前账号吗?")
                    .setConfirm("确认注销")
                    .setCancelable(false)
                    .setListener(UnregisterConfirmListener(meFragment))
                    .show()
            }

            15 -> UiManager.switcher(
                meFragment.requireContext(),
                HashMap<String?, Any?>().apply {
                    // mUserData must already be loaded, because it is asserted non-null to read
                    // user_id.
                    put("userId", meFragment.mUserData!!.user_id)
                },
                EquipmentManagementActivity::class.java
            ) // 传递用户的id到设备管理界面
            else -> meFragment.toast("敬请期待")
        }
    }
}

/*
 * Reacts to confirmation of a logout prompt by posting LogoutApi with EasyHttp and handling the
 * reply inline. A loading dialog covers the request. Success wipes MMKV data and the SD-card
 * folder, stores is_login as false, posts a MessageEvent and relaunches TabsActivity with
 * userOut=1. Failure shows the error text. Unlike ExitLoginCallback, it does not touch the float
 * window, and it writes is_login before posting the event.
 */
package com.belbedor.learn.ui.fragment

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.base.BaseDialog
import com.belbedor.learn.databean.MessageEvent
import com.belbedor.learn.http.api.LogoutApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.manager.ActivityManager
import com.belbedor.learn.ui.activity.TabsActivity
import com.belbedor.learn.ui.dialog.MessageDialog
import com.belbedor.learn.utils.FileUtils
import com.belbedor.learn.utils.MMKVUtils
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

class LogoutDialogListener(private val fragment: MeFragment): MessageDialog.OnListener {
    override fun onConfirm(dialog: BaseDialog) {
        // The fragment is passed as the lifecycle owner, so the request is tied to the fragment's
        // lifecycle.
        EasyHttp.post(fragment)
            .api(LogoutApi())
            .request(object : HttpCallback<HttpData<Any>>(fragment) {
                override fun onStart(call: Call) {
                    fragment.showDialog()
                }

                override fun onSucceed(data: HttpData<Any>) {
                    fragment.hideDialog()
                    fragment.lifecycleScope.launchWhenCreated {
                        // clearAll comes first so that the is_login value written next survives.
                        MMKVUtils.clearAll()
                        FileUtils.deleteFolderFile(FileUtils.getSdCardDir(fragment.context))
                        MMKVUtils.put("is_login", false)
                        EventBus.getDefault().post(MessageEvent(5))
                        val intent = Intent(fragment.context, TabsActivity::class.java)
                        intent.putExtra("userOut", 1)
                        fragment.startActivity(intent)
                        // Runs after startActivity, so TabsActivity has already been requested
                        // when the other screens are finished.
                        ActivityManager.getInstance().finishAllActivities(TabsActivity::class.java)
                    }
                    fragment.toast(data.message)
                }

                override fun onFail(e: Exception?) {
                    // The base callback's failure handling runs first, then the fragment shows the
                    // message and removes its loading dialog.
                    super.onFail(e)
                    fragment.toast(e?.message)
                    fragment.hideDialog()
                }

                override fun onEnd(call: Call) {

                }
            })
    }

    /**
     * Cancelling sends no request and leaves the stored login data as it is.
     */
    override fun onCancel(dialog: BaseDialog) {

    }
}

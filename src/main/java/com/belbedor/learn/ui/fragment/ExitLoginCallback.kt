/*
 * Handles the HTTP reply for a logout request sent from MeFragment. The fragment's loading dialog
 * is shown while the call runs. On success it closes the float window and wipes the MMKV store and
 * the SD-card folder. It then records the user as logged out and relaunches TabsActivity while
 * finishing the other activities. On failure it shows the error message and hides the dialog.
 */
package com.belbedor.learn.ui.fragment

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.databean.MessageEvent
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.manager.ActivityManager
import com.belbedor.learn.ui.activity.TabsActivity
import com.belbedor.learn.utils.FileUtils
import com.belbedor.learn.utils.MMKVUtils
import com.belbedor.learn.widget.FloatWindowWidget
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

internal class ExitLoginCallback(private val fragment: MeFragment,activity: TabsActivity) :
    HttpCallback<HttpData<Any>>(activity) {
    override fun onStart(call: Call) {
        fragment.showDialog()
    }

    override fun onSucceed(data: HttpData<Any>) {
        FloatWindowWidget.getInstance().setCloseFloatWindow()
        fragment.hideDialog()
        // The cleanup and relaunch wait until the fragment's lifecycle is at least CREATED.
        fragment.lifecycleScope.launchWhenCreated {
            MMKVUtils.clearAll()
            FileUtils.deleteFolderFile(FileUtils.getSdCardDir(fragment.context))
            EventBus.getDefault().post(MessageEvent(5))
            // Written after clearAll so that the logged-out flag is not erased by the wipe.
            MMKVUtils.put("is_login", false)
            val intent = Intent(fragment.context, TabsActivity::class.java)
            intent.putExtra("userOut", 1)
            fragment.startActivity(intent)
            // Runs after startActivity, so the new TabsActivity carrying userOut=1 is already
            // requested when the other screens are finished.
            ActivityManager.getInstance().finishAllActivities(TabsActivity::class.java)
        }
        fragment.toast(data.message)
    }

    override fun onFail(e: Exception?) {
        super.onFail(e)
        // e may be null, in which case the toast receives a null message.
        fragment.toast(e?.message)
        fragment.hideDialog()
    }

    override fun onEnd(call: Call) {

    }
}

/*
 * Handles the purchased-category list response for MeFragment: success hides the loading dialog,
 * then fills and shows the top VIP section or hides it, and failure toasts the message.
 */
package com.belbedor.learn.ui.fragment

import android.view.View
import com.drake.brv.utils.setModels
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.http.api.BuyCatListApi
import com.belbedor.learn.http.model.HttpData
import okhttp3.Call

class BuyCatListCallback(private val fragment: MeFragment): HttpCallback<HttpData<MutableList<BuyCatListApi.Entity>>>(fragment) {
    override fun onStart(call: Call) {

    }

    override fun onSucceed(result: HttpData<MutableList<BuyCatListApi.Entity>>) {
        fragment.hideDialog()

        // A null list and an empty list both hide the whole section, so no empty list is shown.
        if(result.data==null||result.data!!.size==0){
            fragment.mBinding?.mineTopVipView?.visibility=View.GONE
        }else{
            fragment.mBinding?.mineTopVipRecyclerView?.setModels(result.data)
            fragment.mBinding?.mineTopVipView?.visibility=View.VISIBLE
        }

    }

    override fun onEnd(call: Call) {

    }

    override fun onFail(e: Exception?) {
        // The default failure handling runs before the toast and the dialog is hidden.
        super.onFail(e)
        fragment.toast(e?.message)
        fragment.hideDialog()
    }


}

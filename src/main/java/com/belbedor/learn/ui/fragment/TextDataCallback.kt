/*
 * Handles a text-config response for MeFragment, branching on the key the caller passed in. The
 * "image" key stores the hidden-VIP settings and decides whether to load the purchased-category
 * list. The "exchange_image" key opens a redemption popup whose submit checks login and then posts
 * ExchangeApi. The "kefu_image" key opens a customer-service popup. A loading dialog is shown in
 * onStart and hidden on success or failure.
 */
package com.belbedor.learn.ui.fragment

import android.view.View
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.databean.MessageEvent
import com.belbedor.learn.http.api.ExchangeApi
import com.belbedor.learn.http.api.TextDataApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.ui.activity.ExchangeListActivity
import com.belbedor.learn.ui.activity.LoginActivity
import com.belbedor.learn.ui.popup.CustomerServicePopup
import com.belbedor.learn.ui.popup.RedemptionCenterPopup
import com.belbedor.learn.utils.MMKVUtils
import com.lxj.xpopup.XPopup
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

/**
 * The key must match the request that produced this response; an unknown key only hides the
 * dialog.
 */
class TextDataCallback(private val fragment: MeFragment, private val key: String): HttpCallback<HttpData<TextDataApi.Entity>>(fragment) {
    override fun onStart(call: Call) {
        fragment.showDialog()
    }

    override fun onSucceed(result: HttpData<TextDataApi.Entity>?) {
        fragment.hideDialog()
        if(result?.data==null) return
        when (key) {
            //我的金刚位
            "image"->{
                fragment.mVipSwitch = result.data?.hidden_vip_switch!!
                fragment.mVipSwitchImage = result.data?.hidden_vip_image!!
                fragment.mVipSwitchUrl = result.data?.hidden_vip_url!!
                // setMinVipView is called only after all three VIP fields are assigned.
                fragment.setMinVipView()
                //购课须知图片
                val catSwitch = result.data?.buy_cat_switch!!
                val catImage = result.data?.buy_cat_background_image!!
                // The list is loaded only when the switch equals "开" ("on"); any other value hides
                // the section.
                if(catSwitch=="开"){
                    fragment.getBuyCatList(catImage)
                }else{
                    fragment.mBinding?.mineTopVipView?.visibility=View.GONE
                }

            }
            //选择兑换课程页面
            "exchange_image"->{
                // The popup is destroyed on dismiss and does not auto-focus the code field.
                XPopup.Builder(fragment.attachActivity!!)
                    .isViewMode(true)
                    .isCoverSoftInput(false)
                    .autoFocusEditText(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(RedemptionCenterPopup(fragment.attachActivity!!,result.data?.exchange_image!!) { mcode,popup->
                        fragment.hideKeyboard(popup)
                        //检查登录，没登录到登陆页面
                        if(!MMKVUtils.isLogin()){
                            // A logged-out user is sent to login through resultLauncher; the code
                            // is not submitted and the popup stays open.
                            fragment.resultLauncher.launch(LoginActivity.start(fragment.attachActivity!!))
                            return@RedemptionCenterPopup
                        }

                        // The nested request shows and hides its own loading dialog around the
                        // code submission.
                        EasyHttp.post(fragment)
                                .api(ExchangeApi().apply {
                            this.code=mcode
                        }).request(object : HttpCallback<HttpData<Void>>(fragment){
                            override fun onStart(call: Call) {
                                fragment.showDialog()
                            }

                            // The popup is dismissed only on success, so a rejected code leaves it
                            // open for another try.
                            override fun onSucceed(result: HttpData<Void>) {
                                fragment.hideDialog()
                                EventBus.getDefault().post(MessageEvent(8))
                                ExchangeListActivity.start(fragment.attachActivity!!)
                                fragment.toast(result.message)
                                popup.dismiss()
                            }

                            override fun onEnd(call: Call) {

                            }

                            override fun onFail(e: Exception?) {
                                super.onFail(e)
                                fragment.toast(e?.message)
                                fragment.hideDialog()
                            }

                        })
                    }).show()
            }
            //客服图片
            "kefu_image"->{
                // Both the image and the server URL come from this same response.
                XPopup.Builder(fragment.attachActivity!!).isViewMode(true).asCustom(
                    CustomerServicePopup(fragment.attachActivity!!,result.data?.kefu_image!!,result.data?.server_url!!)
                ).show()
            }
        }
    }

    override fun onEnd(call: Call) {

    }

    /**
     * The default failure handling runs first, then the message is toasted and the dialog from
     * onStart is hidden.
     */
    override fun onFail(e: Exception?) {
        super.onFail(e)
        fragment.toast(e?.message)
        fragment.hideDialog()
    }


}

/*
 * Lets the user bind a phone number. One button asks for an SMS code for the typed number through
 * GetSmsApi, and the submit button sends the number and code through BindPhoneApi. Both requests
 * run through EasyHttp with callbacks tied to this activity. Each shows the loading dialog on
 * start and hides it on success or failure. A successful bind shows the server message and closes
 * the screen.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.ToastUtils
import com.belbedor.learn.aop.Log
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.ActivityBindPhoneBinding
import com.belbedor.learn.http.api.BindPhoneApi
import com.belbedor.learn.http.api.GetSmsApi
import com.belbedor.learn.http.api.LoginApi
import com.belbedor.learn.http.model.HttpData
import okhttp3.Call

/**
 *    desc   : 绑定手机号
 */
class BindPhoneActivity : BaseViewBindActivity<ActivityBindPhoneBinding>(){


    companion object {
        @Log
        fun start(context: Context) {
            context.startActivity(Intent(context,BindPhoneActivity::class.java))
        }
    }

    override fun initView() {


        // An empty number stops here with a toast. Otherwise the code request is sent and
        // getCode.start() is called right after it, without waiting for the request's result.
        mBinding.getCode.setOnClickListener {
            val phone = mBinding.phoneEt.text.toString().trim()
            if (phone.isEmpty()) {
                ToastUtils.show("请输入手机号")
                return@setOnClickListener
            }
            getSmsCode(phone)

            mBinding.getCode.start()
        }

        // The code is checked before the phone number, so when both are empty only the code prompt
        // is shown.
        mBinding.btnSubmit.setOnClickListener {
            val code = mBinding.codeEt.text.toString().trim()
            if (code.isEmpty()) {
                toast("请输入验证码")
                return@setOnClickListener
            }
            val phone = mBinding.phoneEt.text.toString().trim()
            if (phone.isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
           bindPhone(mBinding.phoneEt.text.toString(),mBinding.codeEt.text.toString())
        }
    }

    private fun bindPhone(mobile:String,code : String) {
        EasyHttp.post(this)
            .api(BindPhoneApi().apply {
                this.mobile = mobile
                this.code = code
            })
            .request(object : HttpCallback<HttpData<Any>>(this) {

                override fun onStart(call: Call) {
                    showDialog()
                }
                // Only a successful response closes the screen. On failure the dialog is hidden
                // and the activity stays open, so the user can submit again.
                override fun onSucceed(data: HttpData<Any>) {
                    hideDialog()
                    toast(data.getMessage())
                    finish()
                }
                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }
                override fun onEnd(call: Call) {
                }

            })
    }

    fun getSmsCode(phone : String){
        EasyHttp.post(this)
            .api(GetSmsApi().apply {
                setMobile(phone)
                setEvent("")
            })
            .request(object : HttpCallback<HttpData<LoginApi.Bean>>(this) {

                override fun onStart(call: Call) {
                    showDialog()
                }
                // The SMS response body is not read here; success only dismisses the dialog.
                override fun onSucceed(data: HttpData<LoginApi.Bean>) {
                    hideDialog()
                }
                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }
                override fun onEnd(call: Call) {
                }

            })
    }


    override fun initData() {

    }


}

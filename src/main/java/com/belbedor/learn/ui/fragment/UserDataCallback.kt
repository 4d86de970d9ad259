/*
 * Stores the user data from the LoginApi response on MeFragment and calls setUserInfo to show it;
 * a failure toasts the error and hides the dialog.
 */
package com.belbedor.learn.ui.fragment

import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.http.api.LoginApi
import com.belbedor.learn.http.model.HttpData
import okhttp3.Call

class UserDataCallback(private val fragment: MeFragment): HttpCallback<HttpData<LoginApi.Bean>>(fragment) {
    override fun onStart(call: Call) {

    }

    override fun onSucceed(result: HttpData<LoginApi.Bean>) {
        fragment.hideDialog()
        // result.data is assigned as is, even when it is null.
        fragment.mUserData= result.data
        fragment.setUserInfo()
    }

    override fun onEnd(call: Call) {

    }

    override fun onFail(e: Exception?) {
        super.onFail(e)
        fragment.toast(e?.message)
        fragment.hideDialog()
    }


}

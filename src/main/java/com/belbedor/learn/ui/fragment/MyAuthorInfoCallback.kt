/*
 * Fills MeFragment's three statistics views (book count, order count, order money) from the
 * MyAuthorInfoApi response; a failure only runs the default handling.
 */
package com.belbedor.learn.ui.fragment

import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.http.api.MyAuthorInfoApi
import com.belbedor.learn.http.model.HttpData
import okhttp3.Call

class MyAuthorInfoCallback(private val fragment: MeFragment): HttpCallback<HttpData<MyAuthorInfoApi.Entity>>(fragment) {
    override fun onStart(call: Call) {

    }

    override fun onSucceed(result: HttpData<MyAuthorInfoApi.Entity>) {
        // A missing data object or field is shown as "0".
        fragment.mBinding?.wdkcTv?.text=(result.data?.my_book_num?:0).toString()
        fragment.mBinding?.jrddTv?.text=(result.data?.order_num?:0).toString()
        fragment.mBinding?.jrsyTv?.text=(result.data?.order_money?:0).toString()

    }

    override fun onEnd(call: Call) {

    }

    override fun onFail(e: Exception?) {
       super.onFail(e)
    }


}

/*
 * Shows a paged list screen with its own title. initData triggers refresh on the page layout,
 * whose onRefresh handler calls getListData. That method posts a UserCourseApi request for the
 * page's current index and the stored user's id. On success the page shows its empty state; on
 * failure the message is toasted and the error state is shown.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.LayoutPageListBinding
import com.belbedor.learn.http.api.BookListApi
import com.belbedor.learn.http.api.UserCourseApi
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.utils.MMKVUtils
import okhttp3.Call

class MyUploadActivity : BaseViewBindActivity<LayoutPageListBinding>() {
    override fun initView() {
        mBinding.run {
            titleBar.setTitle("我的上传")
            rv.linear().setup {

            }
            // The refresh handler is registered and the loading state shown before initData calls
            // refresh, which then runs the request.
            page.onRefresh {
                getListData()
            }.showLoading()
        }
    }

    override fun initData() {
        mBinding.page.refresh()
    }

    private fun getListData() {
        EasyHttp.post(this@MyUploadActivity)
            .api(UserCourseApi().apply {
                // The page index is read from the page layout each time the request is built.
                page = mBinding.page.index
                // Falls back to user id 0 when no user info is stored, so the request is still
                // sent.
                user_id = MMKVUtils.getUserInfo()?.id ?: 0
            })
            .request(object : HttpCallback<HttpListData<BookListApi.Entity>>(this) {
                // The empty overrides replace the base callback's start and end handling, so the
                // page layout's own states are all that show progress.
                override fun onStart(call: Call) {}

                override fun onEnd(call: Call) {}

                override fun onSucceed(data: HttpListData<BookListApi.Entity>?) {
                    mBinding.page.showEmpty()
                }

                override fun onFail(e: Exception?) {
                    // Calling super first keeps the base failure handling before the toast and
                    // error state are added.
                    super.onFail(e)
                    toast(e?.message)
                    mBinding.page.showError()
                }

            })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyUploadActivity::class.java))
        }
    }
}

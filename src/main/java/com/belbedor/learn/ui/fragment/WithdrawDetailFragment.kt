/*
 * Shows a paged list of withdrawal records whose kind is chosen by the "type" argument. initData
 * calls refresh on the page layout, which fires the onRefresh callback registered in initView,
 * which in turn calls loadData. loadData posts a WithdrawDataApi request with the layout's current
 * page index and the type. On success the records are handed to the layout. On failure the layout
 * is finished as failed and the error message is toasted.
 */
package com.belbedor.learn.ui.fragment

import android.os.Bundle
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databinding.FragmentWithdrawDetailBinding
import com.belbedor.learn.databinding.ItemMyWithdrawDetailBinding
import com.belbedor.learn.http.api.WithdrawDataApi
import com.belbedor.learn.http.model.HttpData
import okhttp3.Call

class WithdrawDetailFragment :
    BaseViewBindFragment<AppActivity, FragmentWithdrawDetailBinding>() {
    companion object {
        fun newInstance(type: Int = 0): WithdrawDetailFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = WithdrawDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read lazily on first use. A missing arguments bundle or a missing key both give 0.
     */
    private val type: Int by lazy {
        arguments?.getInt("type", 0) ?: 0
    }

    override fun initView() {
        mBinding?.rv?.linear()?.setup {
            addType<WithdrawDataApi.Record>(R.layout.item_my_withdraw_detail)
            onBind {
                val model = getModel<WithdrawDataApi.Record>()
                val binding = getBinding<ItemMyWithdrawDetailBinding>()
                binding.tvTitle.text = model.memo
                // createtime is treated as seconds and multiplied by 1000 to get milliseconds; for
                // example, 1700000000 becomes 1700000000000 ms.
                binding.tvTime.text = TimeUtils.millis2String(model.createtime.toLong() * 1000,"yyyy.MM.dd HH:mm:ss")
                // A "+" is always prepended to money, whatever its value.
                binding.tvMoney.text = "+" + model.money
            }
        }
        mBinding?.page?.onRefresh {
            loadData()
        }
    }

    override fun initData() {
        // This only loads data because initView has already registered the onRefresh callback, so
        // initView must run first.
        mBinding?.page?.refresh()
    }

    private fun loadData() {
        EasyHttp.post(this)
            .api(WithdrawDataApi().apply {
                // Uses the layout's current page index, or 1 if the binding is gone.
                page = mBinding?.page?.index ?: 1
                style = type
            })
            .request(object :
                HttpCallback<HttpData<WithdrawDataApi.Entity>>(this@WithdrawDetailFragment) {
                override fun onSucceed(data: HttpData<WithdrawDataApi.Entity>?) {
                    mBinding?.page?.addData(data?.data?.list?.data)
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // Passing false ends the refresh or loading state as a failure. The toast may
                    // show a null message.
                    mBinding?.page?.finish(false)
                    toast(e?.message)
                }

                // onEnd and onStart are overridden with empty bodies and do not call super, so
                // HttpCallback's own start and end handling does not run.
                override fun onEnd(call: Call) {

                }

                override fun onStart(call: Call) {

                }
            })
    }
}

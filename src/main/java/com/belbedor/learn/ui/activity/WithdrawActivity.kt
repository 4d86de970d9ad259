/*
 * Shows a withdrawal screen with a balance summary fetched from the server and a tab strip kept in
 * step with a pager of detail fragments. initView builds one tab and one WithdrawDetailFragment
 * for each title, using the same index, so tab positions and page positions match. Tapping a tab
 * moves the pager through onTabSelected. Swiping the pager selects and scrolls to the matching tab
 * through onPageSelected. initData posts WithdrawDataApi once and copies the returned money
 * strings into four text views.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.base.FragmentPagerAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.ActivityWithdrawBinding
import com.belbedor.learn.http.api.WithdrawDataApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.ui.adapter.TabAdapter
import com.belbedor.learn.ui.fragment.WithdrawDetailFragment

class WithdrawActivity: BaseViewBindActivity<ActivityWithdrawBinding>(), TabAdapter.OnTabListener,
    ViewPager.OnPageChangeListener {


    companion object {

        fun startAct(
            context: Context
        ) {
            context.startActivity(Intent(context, WithdrawActivity::class.java))
        }
    }

    private val titles = mutableListOf("全部", "昨日", "今日", "本周", "本月")
    private val tabAdapter: TabAdapter by lazy {
        TabAdapter(
            this, normalColor = R.color.color_ff4300, selectColor = R.color.color_333333,
            indicatorColor = R.color.color_ff4300
        )
    }
    private val pagerAdapter by lazy { FragmentPagerAdapter<AppFragment<*>>(this) }
    override fun getTitleBar(): TitleBar {
        return mBinding.titleBar
    }

    override fun initView() {
        // Index i yields both tab i and WithdrawDetailFragment.newInstance(i), so the third title
        // pairs with page 2.
        for ((index,_) in titles.withIndex()) {
            tabAdapter.addItem(titles[index])
            pagerAdapter.addFragment(WithdrawDetailFragment.newInstance(index))
        }

        tabAdapter.setTextSize(resources.getDimension(R.dimen.sp_12), resources.getDimension(R.dimen.sp_12))
        mBinding.tabRv.adapter = tabAdapter
        tabAdapter.setOnTabListener(this)
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.viewPager.addOnPageChangeListener(this)
        mBinding.tvWithdraw.setOnClickListener {
        }
    }

    override fun initData() {
        loadData()
    }

    private fun loadData() {
        EasyHttp.post(this)
            .api(WithdrawDataApi())
            .request(object : HttpCallback<HttpData<WithdrawDataApi.Entity>>(this) {
                override fun onSucceed(result: HttpData<WithdrawDataApi.Entity>) {
                    // If data is null, each ?. call yields null, and the text views are set to
                    // null and show as empty.
                    mBinding.tvBalanceNum.text=result.data?.can_withdraw_money
                    mBinding.tvTotalIncome.text=result.data?.total_money
                    mBinding.tvMonthIncome.text=result.data?.month_money
                    mBinding.tvTodayIncome.text=result.data?.today_money
                }
            })
    }

    /**
     * After the pager moves, it calls onPageSelected, which re-selects this same tab. Returning
     * true reports the tap as handled.
     */
    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        mBinding.viewPager.currentItem = position
        return true
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Keeps the tab strip in step after a swipe and scrolls the strip so that the selected tab
     * comes into view.
     */
    override fun onPageSelected(position: Int) {
        tabAdapter.setSelectedPosition(position)
        mBinding.tabRv.smoothScrollToPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}

/*
 * Shows the purchased-courses list by placing a PurchasedFragment into the fl_content container
 * beneath a title bar. The "itemId" extra from the launch Intent, or 0 when it is missing, is
 * passed to the fragment. The title bar's left button finishes the activity.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.hjq.bar.OnTitleBarListener
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.CourseListActivityBinding
import com.belbedor.learn.ui.purchased.PurchasedFragment
import com.tencent.mmkv.MMKV

class ExchangeListActivity : BaseViewBindActivity<CourseListActivityBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ExchangeListActivity::class.java))
        }
    }


    override fun initView() {

        // When appPortrait is true in the "first" MMKV store, the title bar gets dp_45 padding on
        // both sides; otherwise it gets none.
        val defaultMMKV = MMKV.mmkvWithID("first")
        val sidePadding =
            if (defaultMMKV.getBoolean("appPortrait", false)) {
                resources.getDimension(R.dimen.dp_45).toInt()
            } else 0


        mBinding.titleBar.setPadding(sidePadding, 0, sidePadding, 0)
        val itemId: Int = intent.getIntExtra("itemId", 0)

        mBinding.titleBar.setTitle("已购课程")
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onTitleClick(view: View?) {

            }

            override fun onRightClick(view: View?) {

            }

        })
        // Uses add, so each run of initView puts a new PurchasedFragment into the container.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, PurchasedFragment.newInstance(itemId))
            .commit()

    }

    override fun initData() {


    }


}

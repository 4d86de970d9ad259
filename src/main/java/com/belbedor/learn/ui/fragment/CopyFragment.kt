/*
 * A blank fragment shown by CopyActivity: it inflates copy_fragment, and its initView and initData
 * do nothing.
 */
package com.belbedor.learn.ui.fragment

import com.belbedor.learn.R
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.ui.activity.CopyActivity

class CopyFragment : AppFragment<CopyActivity>() {

    companion object {

        fun newInstance(): CopyFragment {
            return CopyFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.copy_fragment
    }

    override fun initView() {
    }

    override fun initData() {
    }
}

/*
 * Inflates the copy_activity layout through getLayoutId and leaves both setup hooks empty, so
 * nothing runs after it appears.
 */
package com.belbedor.learn.ui.activity

import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity

/**
 * Shows only the copy_activity layout; it sets up no views and loads no data.
 */
class CopyActivity : AppActivity() {

    override fun getLayoutId(): Int {
        return R.layout.copy_activity
    }

    override fun initView() {
    }

    override fun initData() {
    }
}

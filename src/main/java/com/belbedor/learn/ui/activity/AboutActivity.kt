/*
 * Shows the about screen and fills its version label from the installed app's version name.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.AppUtils
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity

class AboutActivity : AppActivity() {
    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }
    /**
     * The view is looked up lazily on first access and is nullable, so the text assignment is
     * skipped if the layout has no such view.
     */
    private val versionTv : AppCompatTextView? by lazy { findViewById(R.id.version_tv) }
    override fun initView() {
        // For a version name of 1.2.0 the label reads v1.2.0.
        versionTv?.text = "v"+ AppUtils.getAppVersionName()
    }

    override fun getLayoutId(): Int = R.layout.about_activity

    override fun initData() {
    }


}

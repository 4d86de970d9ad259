/*
 * Wires a title bar and an optional immersive status bar into a fragment. onViewCreated registers
 * this fragment as the title bar's listener and, when isStatusBarEnabled is true (false unless
 * overridden), applies the ImmersionBar config and fits the title bar below the status bar.
 * onResume applies the same config again. The config is built lazily once in getStatusBarConfig
 * and reused after that.
 */
package com.belbedor.learn.app

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.belbedor.learn.R
import com.belbedor.learn.action.TitleBarAction

abstract class TitleBarFragment<A : AppActivity> : AppFragment<A>(), TitleBarAction {
    private var immersionBar: ImmersionBar? = null

    private var titleBar: TitleBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleBar: TitleBar? = getTitleBar()
        titleBar?.setOnTitleBarListener(this)
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init()
            if (titleBar != null) {
                // 设置沉浸式标题栏
                ImmersionBar.setTitleBar(this, titleBar)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init()
        }
    }

    /**
     * Built on first call and never reset, so isStatusBarDarkFont is read once per fragment
     * instance.
     */
    protected fun getStatusBarConfig(): ImmersionBar {
        if (immersionBar == null) {
            immersionBar = createStatusBarConfig()
        }
        return immersionBar!!
    }

    protected fun createStatusBarConfig(): ImmersionBar {
        //init ImmersionBar
        return ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarColor(R.color.white).autoDarkModeEnable(true, 0.2f)
    }

    /**
     * Follows the host activity; throws if no activity is attached.
     */
    protected open fun isStatusBarDarkFont(): Boolean {
        val attachActivity = getAttachActivity()
        return attachActivity!!.isStatusBarDarkFont()
    }

    open fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun getTitleBar(): TitleBar? {
        // The cached bar is kept only while isLoading() is true; otherwise it is looked up again
        // from the root view, which must be a non-null ViewGroup.
        if (titleBar == null || ! isLoading()) {
            titleBar = obtainTitleBar(view as ViewGroup)
        }
        return titleBar
    }
}

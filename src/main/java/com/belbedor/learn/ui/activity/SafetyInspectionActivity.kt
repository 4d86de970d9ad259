/*
 * Asks the user to confirm through their phone: the button shows the number passed to start and
 * finishes the activity when tapped. start launches the activity directly with the "phone" extra.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.SafetyInspectionActivityBinding

/**
 * 安全验证
 */
class SafetyInspectionActivity : BaseViewBindActivity<SafetyInspectionActivityBinding>() {

    companion object {

        fun start(context: Context,phoneNum:String) {
            context.startActivity(
                Intent(
                    context,
                    SafetyInspectionActivity::class.java
                ).apply {
                    putExtra("phone", phoneNum)
                }
            )
        }
    }

    /**
     * Null when the extra is missing, and then the string template prints "null" in the button
     * label.
     */
    private val phoneNum:String? by lazy { intent.getStringExtra("phone") }

    override fun initView() {
        mBinding.btnNext.text = "通过手机${phoneNum}验证"
        mBinding.btnNext.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }
}

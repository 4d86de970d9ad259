/*
 * Hosts the address list screen's title bar. The left button closes the screen, and the right
 * button opens AddAddressActivity for a result.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.hjq.bar.OnTitleBarListener
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.AddressListActivityBinding
import com.belbedor.learn.http.api.AddressListApi

class AddressListActivity : BaseViewBindActivity<AddressListActivityBinding>() {

    companion object {
        fun start(context: Context): Intent {
            return Intent(context, AddressListActivity::class.java)
        }
    }


    /**
     * The launcher is registered in a field initializer, so registration happens before the
     * activity starts, as the Activity Result API requires. Only a RESULT_OK result has its
     * address extra read.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getParcelableExtra<AddressListApi.Entity>("address")
            }
        }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {

    }

    override fun initData() {
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onTitleClick(v: View?) {
            }

            override fun onRightClick(v: View?) {
                // No entity is passed, so AddAddressActivity opens in add mode with pos -1.
                resultLauncher.launch(AddAddressActivity.start(this@AddressListActivity))
            }

        })
    }

}

/*
 * Creates or edits a delivery address. When it is started with an existing entity, it prefills the
 * form and saves through an edit request; otherwise it saves through an add request. The region
 * comes from a picker dialog and the gender from two image toggles. Both are kept in fields that
 * the save step reads, so whatever was last picked is what gets sent. On success it hands the
 * entered address back through setResult and finishes, so the caller must launch it for a result
 * to receive it.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.base.BaseDialog
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.AddAddressActivityBinding
import com.belbedor.learn.http.api.AddAddressApi
import com.belbedor.learn.http.api.AddressListApi
import com.belbedor.learn.http.api.EditAddressApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.ui.dialog.AddressDialog

import okhttp3.Call

class AddAddressActivity :
    BaseViewBindActivity<AddAddressActivityBinding>() {

    companion object {

        /**
         * Builds the Intent but does not start it; the caller launches it. A null entity means add
         * mode, and pos -1 is the default position.
         */
        fun start(context: Context, entity: AddressListApi.Entity? = null, pos: Int = -1): Intent {
            return Intent(context, AddAddressActivity::class.java).putExtra("addressData", entity)
                .putExtra("pos", pos)
        }

    }

    /**
     * Read once, lazily, from the extras. A non-null value switches both the prefill in initData
     * and the save request into edit mode.
     */
    private val addressData: AddressListApi.Entity? by lazy { intent.getParcelableExtra("addressData") }
    /**
     * Falls back to 0 only if the extra is absent; Intents built by start always carry pos, which
     * is -1 unless given.
     */
    private val pos by lazy { intent.getIntExtra("pos", 0) }
    /**
     * 1 when maleIv is the selected toggle and 2 when femaleIv is, matching the click handlers;
     * new addresses start at 1.
     */
    private var gender = 1
    /**
     * The region parts are set either by the prefill or by the picker. If neither happens they
     * stay empty and are sent as empty strings.
     */
    private var province = ""
    private var city = ""
    private var district = ""


    override fun initView() {
        setOnClickListener(mBinding.addAddress, mBinding.maleIv, mBinding.femaleIv, mBinding.btnSave)
    }

    override fun initData() {
        if (addressData != null) {

            mBinding.detailAddressEt.setText(addressData!!.info)
            mBinding.nameEt.setText(addressData!!.username)
            mBinding.phoneEt.setText(addressData!!.mobile)
            // The parts are joined with no separator, so province A, city B and district C display
            // as ABC.
            mBinding.addressTv.text = addressData!!.province + addressData!!.city + addressData!!.district
            // A missing gender falls back to 1 and missing region parts to empty strings, so the
            // later request never receives nulls.
            gender = addressData!!.gender ?: 1
            province = addressData!!.province ?: ""
            city = addressData!!.city ?: ""
            district = addressData!!.district ?: ""
            // Any stored gender other than 1 shows the second toggle as selected.
            if (gender == 1) {
                mBinding.maleIv.setImageResource(R.drawable.xuanzhong_ic)
                mBinding.femaleIv.setImageResource(R.drawable.weixuanzhong_ic)
            } else {
                mBinding.maleIv.setImageResource(R.drawable.weixuanzhong_ic)
                mBinding.femaleIv.setImageResource(R.drawable.xuanzhong_ic)
            }
        }
    }

    override fun onClick(view: View) {
        when (view) {
            // The region fields change only when a selection is made; cancelling keeps the
            // previous region.
            mBinding.addAddress -> AddressDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                .setListener(object : AddressDialog.OnListener {
                    override fun onSelected(
                        dialog: BaseDialog,
                        province: String,
                        city: String,
                        area: String
                    ) {
                        mBinding.addressTv.text = "$province$city$area"
                        // The qualifier is required because the callback parameters shadow the
                        // activity's fields of the same names.
                        this@AddAddressActivity.province = province
                        this@AddAddressActivity.city = city
                        this@AddAddressActivity.district = area
                    }

                    override fun onCancel(dialog: BaseDialog) {
                    }
                })
                .show()

            mBinding.maleIv -> {
                mBinding.maleIv.setImageResource(R.drawable.xuanzhong_ic)
                mBinding.femaleIv.setImageResource(R.drawable.weixuanzhong_ic)
                gender = 1
            }

            mBinding.femaleIv -> {
                mBinding.femaleIv.setImageResource(R.drawable.xuanzhong_ic)
                mBinding.maleIv.setImageResource(R.drawable.weixuanzhong_ic)
                gender = 2
            }

            mBinding.btnSave -> {
                // The checks run in order: name, then phone, then detail address. The first empty
                // one shows a toast and returns without sending anything; the region is not
                // checked.
                if (mBinding.nameEt.text.isNullOrEmpty()) {
                    toast("请输入收货人姓名")
                    return
                }
                if (mBinding.phoneEt.text.isNullOrEmpty()) {
                    toast("请输入收货人手机号")
                    return
                }
                if (mBinding.detailAddressEt.text.isNullOrEmpty()) {
                    toast("请输入详细地址")
                    return
                }

                // Which request is sent depends only on whether an entity was passed in.
                if (addressData != null) {
                    EasyHttp.post(this)
                        .api(EditAddressApi().apply {
                            this.username = mBinding.nameEt.text.toString()
                            this.mobile = mBinding.phoneEt.text.toString()
                            this.province = this@AddAddressActivity.province
                            this.city = this@AddAddressActivity.city
                            this.district = this@AddAddressActivity.district
                            this.info = mBinding.detailAddressEt.text.toString()
                            this.gender = this@AddAddressActivity.gender
                            // The existing record's id tells the server which address to update.
                            address_id = addressData!!.id
                        })
                        .request(object : HttpCallback<HttpData<Void>>(this) {
                            override fun onStart(call: Call) {
                            }

                            override fun onEnd(call: Call) {
                            }

                            // The returned entity is rebuilt from the form and the fields, not
                            // from the response, since the body type is Void. It keeps the
                            // original id.
                            override fun onSucceed(data: HttpData<Void>?) {
                                val intent = Intent().apply {
                                    putExtra(
                                        "address", AddressListApi.Entity(
                                            addressData!!.id,
                                            mBinding.nameEt.text.toString(),
                                            mBinding.phoneEt.text.toString(),
                                            this@AddAddressActivity.province,
                                            this@AddAddressActivity.city,
                                            this@AddAddressActivity.district,
                                            mBinding.detailAddressEt.text.toString(),
                                            this@AddAddressActivity.gender
                                        )
                                    )
                                    // The position is passed back so the caller can tell which
                                    // entry was edited.
                                    putExtra("pos", pos)
                                }
                                // The result is set before finish so the caller's launcher
                                // receives RESULT_OK along with this Intent.
                                setResult(RESULT_OK, intent)
                                toast(data?.message)
                                finish()
                            }

                            // After the default failure handling it shows the exception's message.
                            // The screen stays open with its input intact, so saving can be
                            // retried.
                            override fun onFail(e: java.lang.Exception?) {
                                super.onFail(e)
                                toast(e?.message)
                            }
                        })
                } else {
                    // Add mode sends the same fields but no address id.
                    EasyHttp.post(this)
                        .api(AddAddressApi().apply {
                            this.username = mBinding.nameEt.text.toString()
                            this.mobile = mBinding.phoneEt.text.toString()
                            this.province = this@AddAddressActivity.province
                            this.city = this@AddAddressActivity.city
                            this.district = this@AddAddressActivity.district
                            this.info = mBinding.detailAddressEt.text.toString()
                            this.gender = this@AddAddressActivity.gender
                        })
                        .request(object : HttpCallback<HttpData<Void>>(this) {
                            override fun onStart(call: Call) {
                            }

                            override fun onEnd(call: Call) {
                            }

                            override fun onSucceed(data: HttpData<Void>?) {
                                val intent = Intent().apply {
                                    // With a Void response there is no server id to return, so the
                                    // entity carries id 0, and no position extra is added.
                                    putExtra(
                                        "address", AddressListApi.Entity(
                                            0,
                                            mBinding.nameEt.text.toString(),
                                            mBinding.phoneEt.text.toString(),
                                            this@AddAddressActivity.province,
                                            this@AddAddressActivity.city,
                                            this@AddAddressActivity.district,
                                            mBinding.detailAddressEt.text.toString(),
                                            this@AddAddressActivity.gender
                                        )
                                    )
                                }
                                setResult(RESULT_OK, intent)
                                toast(data?.message)

                                finish()
                            }

                            // As in edit mode, a failure leaves the form open for another attempt.
                            override fun onFail(e: java.lang.Exception?) {
                                super.onFail(e)
                                toast(e?.message)
                            }
                        })
                }

            }
        }
    }
}

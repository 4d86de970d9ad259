/*
 * Shows the VIP purchase screen. It fetches the plan list and the user's VIP status, shows the
 * plans in a single-select list with the first plan preselected, and renders the selected plan's
 * HTML description in a WebView. The vipPrice field is shared by the list callbacks and the buy
 * button. Buying posts the checked plan's id, then passes the returned order identifiers and
 * vipPrice to PayMentActivity and closes this screen. The customer-service button fetches a text
 * map and shows a popup built from two of its entries.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.VipCenterActivityBinding
import com.belbedor.learn.databinding.VipItemBinding
import com.belbedor.learn.http.api.OpenVipApi
import com.belbedor.learn.http.api.TextDataApi
import com.belbedor.learn.http.api.VipDataApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.pay.OrderPayBean
import com.belbedor.learn.ui.popup.CustomerServicePopup
import com.belbedor.learn.utils.MMKVUtils
import com.lxj.xpopup.XPopup
import okhttp3.Call

class VipCenterActivity : BaseViewBindActivity<VipCenterActivityBinding>() {
    /**
     * Money string of the most recently selected plan, forwarded as "price1" to the payment
     * screen. It stays empty until loadData succeeds.
     */
    private var vipPrice = ""

    companion object {
        /**
         * Opens the screen without extras, because the screen loads all its data itself in
         * initData.
         */
        fun start(
            context: Context,
        ) {
            val intent = Intent(context, VipCenterActivity::class.java)
            context.startActivity(intent)

        }
    }

    override fun initView() {
        mBinding.rv.linear().setup {
            addType<VipDataApi.ListInfo>(R.layout.vip_item)
            // Each row is drawn from its model's isChecked flag, so a redraw is enough to move the
            // highlight from one row to another.
            onBind {
                val model = getModel<VipDataApi.ListInfo>()
                binding<VipItemBinding>().run {
                    vipName.text = model.title
                    vipPrice.text = "¥${model.money}"
                    vipUnitPrice.text = model.note
                    if (model.isChecked) {
                        /**如果当前item被选中，则边框色为ff4603，背景色为ffefe4**/
                        vipImg.setBackgroundResource(R.drawable.ff4603_border)
                        vipImg.shapeDrawableBuilder
                            .setSolidColor(resources.getColor(R.color.color_ffefe4))  // 设置 shape 背景色
                            .setStrokeColor(resources.getColor(R.color.color_ff4603))
                            .setSolidGradientRadius(R.dimen.dp_4)
                            .setStrokeSize(1)
                            .intoBackground()
                    } else {
                        /**如果当前item未被选中，则边框色为00000000，背景色为f7f8fc**/
                        vipImg.setBackgroundResource(0)
                        vipImg.shapeDrawableBuilder
                            .setSolidColor(resources.getColor(R.color.color_f7f8fc))  // 设置 shape 背景色
                            .setStrokeColor(resources.getColor(R.color.transparent))
                            .setSolidGradientRadius(R.dimen.dp_4)
                            .intoBackground()
                    }

                }
            }
            // The adapter calls this when setChecked changes a row. notifyDataSetChanged redraws
            // every row, so both the newly checked row and the previously checked row get
            // repainted.
            onChecked { position, checked, _ ->
                val item = getModel<VipDataApi.ListInfo>(position)
                item.isChecked = checked
                vipPrice = item.money
                notifyDataSetChanged()
            }
            // With single mode on, at most one plan stays checked, so getCheckedModels()[0] in the
            // buy handler is the current selection.
            setSingleMode(true)
            onClick(R.id.vip_item_root) {
                val item = getModel<VipDataApi.ListInfo>()
                val checked = item.isChecked
                vipPrice = item.money
                // Tapping the row that is already checked only refreshes vipPrice. It neither
                // re-checks the row nor reloads the WebView.
                if (!checked) {
                    //模拟单选模式
                    setChecked(layoutPosition, true)
                    // The plan's content field is HTML. It is loaded with a null base URL, so
                    // relative links in it have no origin to resolve against.
                    mBinding.vipDetailView.loadDataWithBaseURL(null, item.content, "text/html", "UTF-8", null)
                }
            }
        }
        //自适应屏幕
        val set = mBinding.vipDetailView.settings
        // Together with useWideViewPort, this zooms the HTML out to fit the screen width.
        set.loadWithOverviewMode = true
        set.useWideViewPort = true
        mBinding.agreement.setOnClickListener {
            BrowserActivity.start(activity!!, null, "user_text")
        }
        mBinding.privacyPolicy.setOnClickListener {
            BrowserActivity.start(activity!!, null, "private_text")
        }
        mBinding.btnBuy.setOnClickListener {
            EasyHttp.post(this@VipCenterActivity)
                .api(OpenVipApi().apply {
                    // The id comes from the single checked plan. The value of type is sent exactly
                    // as the request expects it.
                    id = mBinding.rv.bindingAdapter.getCheckedModels<VipDataApi.ListInfo>()[0].id
                    type = 2
                })
                .request(object : HttpCallback<HttpData<OrderPayBean>>(this@VipCenterActivity) {
                    override fun onStart(call: Call) {
                        showDialog()
                    }

                    // order_sn and order_id come from the server, while price1 comes from the
                    // client-side vipPrice. finish() removes this screen, so pressing back from
                    // payment does not return here.
                    override fun onSucceed(result: HttpData<OrderPayBean>) {
                        val intent = Intent(context, PayMentActivity::class.java)
                        intent.putExtra("order_sn", result.data?.order_sn)
                        intent.putExtra("order_id", result.data?.order_id)
                        intent.putExtra("price1", vipPrice)
                        intent.putExtra("buy_type", "vip")
                        startActivity(intent)
                        hideDialog()
                        finish()

                    }

                    override fun onFail(e: java.lang.Exception?) {
                        super.onFail(e)
                        hideDialog()
                        toast(e?.message)
                    }

                    // Left empty because onSucceed and onFail already hide the dialog.
                    override fun onEnd(call: Call) {
                    }
                })
        }
        mBinding.customerService.setOnClickListener {
            getText("kefu_image")
        }
    }

    override fun initData() {
        // The user info is read from MMKVUtils on each of the three lines. The avatar is
        // circle-cropped, and the background is center-cropped and then rounded by dp_7.
        GlideApp.with(mBinding.avatar).load(StringUtil.getHttpImage(MMKVUtils.getUserInfo()?.avatar)).circleCrop()
            .into(mBinding.avatar)
        GlideApp.with(mBinding.vipBg).load(StringUtil.getHttpImage(MMKVUtils.getUserInfo()?.vip_bgimg)).transform(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.dp_7).toInt()))
            .into(mBinding.vipBg)
        mBinding.nickname.text = MMKVUtils.getUserInfo()?.nickname
        // Runs after the header is filled from locally stored data, so the plans load separately
        // from that data.
        loadData()
    }

    private fun loadData() {
        EasyHttp.post(this)
            .api(VipDataApi())
            .request(object : HttpCallback<HttpData<VipDataApi.Entity>>(this) {
                override fun onStart(call: Call) {
                    showDialog()
                }

                override fun onSucceed(result: HttpData<VipDataApi.Entity>) {
                    hideDialog()
                    // This line needs data_list to hold at least one plan with a money value,
                    // because the !! operator throws on null.
                    vipPrice = result.data?.data_list?.get(0)?.money!!
                    mBinding.rv.setModels(result.data?.data_list)
                    val checkedModels = mBinding.rv.bindingAdapter
                    // Checking row 0 after setModels preselects the first plan, which triggers
                    // onChecked and redraws the rows.
                    checkedModels.setChecked(0, true)
                    // Falls back to an empty page when the first plan has no content.
                    mBinding.vipDetailView.loadDataWithBaseURL(null, result.data?.data_list?.get(0)?.content ?: "", "text/html", "UTF-8", null)
                    // vip is true when is_vip equals 0, and in that case the "not opened" text is
                    // shown. Any other value shows expires_time followed by the expiry suffix. If
                    // data_info is null, the expression is false and the text shows "null到期".
                    val vip = result.data?.data_info?.get(0)?.is_vip == 0
                    if (vip) {
                        mBinding.vipDesc.text = "VIP尚未开通"
                    } else {
                        mBinding.vipDesc.text = result.data?.data_info?.get(0)?.expires_time + "到期"
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    hideDialog()
                    toast(e?.message)
                }

                override fun onEnd(call: Call) {}
            })
    }

    /**
     * Fetches the shared text map and acts on the given key. Only "kefu_image" opens anything; any
     * other key just hides the dialog after a successful response.
     */
    fun getText(key: String) {
        EasyHttp.post(this)
            .api(TextDataApi())
            .request(object : HttpCallback<HttpData<Map<String, Any?>>>(this) {
                override fun onStart(call: Call) {
                    showDialog()
                }

                override fun onSucceed(result: HttpData<Map<String, Any?>>) {
                    hideDialog()
                    when (key) {
                        "kefu_image" -> {
                            // Both map entries are cast with "as String", so a missing or
                            // non-string "kefu_image" or "server_url" value throws instead of
                            // showing the popup.
                            XPopup.Builder(this@VipCenterActivity).isViewMode(true)
                                .asCustom(
                                    CustomerServicePopup(this@VipCenterActivity, (result.data?.get(key) as String), (result.data?.get("server_url") as String))
                                ).show()
                        }
                    }
                }

                // Unlike the other failure handlers, this one shows the toast before hiding the
                // dialog.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }

                override fun onEnd(call: Call) {}
            })

    }

}

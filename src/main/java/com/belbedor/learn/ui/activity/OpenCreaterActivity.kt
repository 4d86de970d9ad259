/*
 * Shows the screen for buying a creator membership and turns the chosen plan into a payment order.
 * initData fills the header from the stored user info, then starts two requests: one for the
 * membership status line and one for the plan list. The plans appear in a horizontal single-select
 * list. The checked plan's HTML content is rendered in the WebView below, and the first plan is
 * checked once the list arrives. The buy button posts the checked plan's id and, on success, opens
 * PayMentActivity. Each request shows the loading dialog when it starts and hides it on success.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.OpenCreatorActivityBinding
import com.belbedor.learn.databinding.VipItemBinding
import com.belbedor.learn.http.api.OpenCreateApi
import com.belbedor.learn.http.api.OpenCreaterApi
import com.belbedor.learn.http.api.TextDataApi
import com.belbedor.learn.http.api.VipDataApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.pay.OrderPayBean
import com.belbedor.learn.ui.popup.CustomerServicePopup
import com.belbedor.learn.utils.MMKVUtils
import com.lxj.xpopup.XPopup
import okhttp3.Call

/**
 * 开通创作者
 */
class OpenCreaterActivity : BaseViewBindActivity<OpenCreatorActivityBinding>() {
    private var vipPrice = ""

    override fun initView() {
        // Each row binds an OpenCreaterApi.Entity to the vip_item layout. The row's look depends
        // only on the entity's isChecked flag.
        mBinding.rv.linear(RecyclerView.HORIZONTAL).setup {
            addType<OpenCreaterApi.Entity> { R.layout.vip_item }
            onBind {
                val model = getModel<OpenCreaterApi.Entity>()
                val vipBinding = getViewBinding<VipItemBinding>()
                // The image is center-cropped, with corners rounded by the dp_4 dimension
                // converted to whole pixels.
                GlideApp.with(this@OpenCreaterActivity).load(StringUtil.getHttpImage(model.image))
                    .transform(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.dp_4).toInt()))
                    .into(vipBinding.vipImg)
                // An orange border marks the checked plan. Resource 0 clears the background, so a
                // recycled row never keeps a stale border.
                vipBinding.vipImg.apply {
                    if (model.isChecked) setBackgroundResource(R.drawable.ff4603_border)
                    else setBackgroundResource(0)
                }
            }

            // The adapter's checked state is copied onto the model. Rebinding every row then moves
            // the border from the old selection to the new one.
            onChecked { position, checked, _ ->
                getModel<OpenCreaterApi.Entity>(position).isChecked = checked
                notifyDataSetChanged()
            }
            singleMode = true
            onClick(R.id.vip_item_root) {
                // Tapping the plan that is already checked does nothing, so its HTML is not
                // reloaded.
                if (!getModel<OpenCreaterApi.Entity>().isChecked){
                    setChecked(layoutPosition,true)
                    // Stretch fixed pixel widths in the HTML to the view width
                    val updatedHtml = Regex("width:\\s*\\d+(\\.\\d+)?px;")
                        .replace(getModel<OpenCreaterApi.Entity>().content) { "width: 100%;" }
                    // The HTML is loaded as UTF-8 with no base URL. For example, "width: 375px;"
                    // or "width:12.5px;" becomes "width: 100%;", while percentage widths stay
                    // unchanged.
                    mBinding.vipDetailView.loadDataWithBaseURL(null,
                    updatedHtml,"text/html","UTF-8",null)
                }

            }
        }
        // Overview mode together with a wide viewport scales the page to the view's width.
        mBinding.vipDetailView.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        mBinding.agreement.setOnClickListener {
            BrowserActivity.start(activity!!, type = "user_text")
        }
        mBinding.privacyPolicy.setOnClickListener {
            BrowserActivity.start(activity!!, type = "private_text")
        }
        mBinding.btnBuy.setOnClickListener {
            sendPostCreate()
        }
        mBinding.customerService.setOnClickListener {
            // "kefu_image" is the only key that getText acts on.
            getText("kefu_image")
        }
    }
    /**
     * Returns silently when nothing is checked, for example when the plan list came back empty.
     * Single mode leaves at most one checked model, so index 0 is the selection.
     */
    fun sendPostCreate(){
        if (mBinding.rv.bindingAdapter.getCheckedModels<OpenCreaterApi.Entity>().isEmpty()) return
        EasyHttp.post(this)
            .api(OpenCreateApi().apply {
                author_set_id =
                    mBinding.rv.bindingAdapter.getCheckedModels<OpenCreaterApi.Entity>()[0].id
            })
            .request(object : HttpCallback<HttpData<OrderPayBean?>>(this) {
                override fun onStart(call: Call) {
                    super.onStart(call)
                    showDialog()
                }

                // The order id, the order_money value (as "price1") and the fixed buy type
                // "post_create" are passed as extras. If the response has no data, both order
                // extras are null.
                override fun onSucceed(data: HttpData<OrderPayBean?>) {
                    hideDialog()
                    val intent = Intent(this@OpenCreaterActivity, PayMentActivity::class.java)
                    intent.putExtra("order_id",data.data?.order_id)
                    intent.putExtra("price1",data.data?.order_money)
                    intent.putExtra("buy_type","post_create")
                    startActivity(intent)
                }
                override fun onFail(e: Exception) {
                    super.onFail(e)
                }

            })
    }

    /**
     * User info is read from MMKVUtils once for each field. It is not cached in this class.
     */
    override fun initData() {
        GlideApp.with(mBinding.avatar).load(StringUtil.getHttpImage(MMKVUtils.getUserInfo()?.avatar))
            .circleCrop()
            .into(mBinding.avatar)
        // The background image is shown only when creator_vip_img is non-empty. INVISIBLE still
        // keeps its layout space when it is hidden.
        if (!StringUtil.isNullOrEmpty(MMKVUtils.getUserInfo()?.creator_vip_img)){
            GlideApp.with(mBinding.vipBg).load(StringUtil.getHttpImage(MMKVUtils.getUserInfo()?.creator_vip_img))
                .transform(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.dp_7).toInt()))
                .into(mBinding.vipBg)
            mBinding.vipBg.visibility = View.VISIBLE
        }else{
            mBinding.vipBg.visibility = View.INVISIBLE
        }

        mBinding.nickname.text = MMKVUtils.getUserInfo()?.nickname
        // The two requests start independently, so their responses may arrive in either order.
        loadInfo()
        loadData()
    }

    private fun loadInfo(){
        EasyHttp.post(this).api(VipDataApi())
            .request(object : HttpCallback<HttpData<VipDataApi.Entity?>>(this) {
                override fun onStart(call: Call) {
                    showDialog()
                }

                override fun onSucceed(data: HttpData<VipDataApi.Entity?>) {
                    hideDialog()
                    // Only an explicit is_vip of 0 on the first data_info entry selects the "not
                    // opened" text. Any other value, including a missing list, falls through to
                    // the expiry text built from expires_time.
                    if (data.data?.data_info?.firstOrNull()?.is_vip==0){
                        mBinding.vipDesc.text = "创作者尚未开通"
                    }else{
                        mBinding.vipDesc.text = "${data.data?.data_info?.firstOrNull()?.expires_time}到期"
                    }
                }

                // On failure, the dialog is hidden and the exception message is shown as a toast.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    hideDialog()
                    toast(e?.message)
                }

                override fun onEnd(call: Call) {
                }
            })
    }

    /**
     * Fetches the whole text map, whatever the key. Only the "kefu_image" key opens a popup; any
     * other key just hides the dialog.
     */
    fun getText(key: String) {
        EasyHttp.post(this)
            .api(TextDataApi())
            .request(object : HttpCallback<HttpData<Map<String, Any>?>>(this) {
                override fun onStart(call: Call) {
                    showDialog()
                }

                override fun onSucceed(data: HttpData<Map<String, Any>?>) {
                    hideDialog()
                    if (key == "kefu_image"){
                        // The popup receives the image value and the "server_url" value. Either
                        // one becomes an empty string when it is missing or not a String.
                        XPopup.Builder(this@OpenCreaterActivity)
                            .isViewMode(true)
                            .asCustom(
                                CustomerServicePopup(
                                    context = this@OpenCreaterActivity,
                                    data.data?.get(key) as? String ?: "",
                                    data.data?.get("server_url") as? String ?: ""
                                )
                            )
                            .show()
                    }

                }
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }

                override fun onEnd(call: Call) {

                }
            })
    }

    /**
     * Loads the plan list, selects the first plan, and renders its HTML content.
     */
    private fun loadData(){
        EasyHttp.post(this).api(OpenCreaterApi())
            .request(object : HttpCallback<HttpData<MutableList<OpenCreaterApi.Entity>?>>(this){
                override fun onStart(call: Call) {
                    showDialog()
                }

                override fun onSucceed(data: HttpData<MutableList<OpenCreaterApi.Entity>?>) {
                    hideDialog()
                    // Models are assigned before the empty check, so a null or empty response
                    // clears the list and leaves nothing checked.
                    mBinding.rv.models = data.data
                    if (data.data.isNullOrEmpty()) return
                    // Checking position 0 fires onChecked, which sets the model flag and draws the
                    // border. The same width rewrite as in the click handler is then applied to
                    // that plan's content, with missing content becoming an empty string.
                    mBinding.rv.bindingAdapter.setChecked(0,true)
                    // Stretch fixed pixel widths in the HTML to the view width
                    val updatedHtml = Regex("width:\\s*\\d+(\\.\\d+)?px;")
                        .replace(data.data?.get(0)?.content ?: "") { "width: 100%;" }
                    mBinding.vipDetailView.loadDataWithBaseURL(null,updatedHtml,"text/html","UTF-8",null)
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    hideDialog()
                    toast(e?.message)
                }

                override fun onEnd(call: Call) {

                }

            })
    }

    companion object {
        /**
         * Starts the screen from any Context with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val starter = Intent(context, OpenCreaterActivity::class.java)
            context.startActivity(starter)
        }
    }
}

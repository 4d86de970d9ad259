/*
 * Runs the purchase screen for a course and VIP plans: a text-data request fetches a key/value
 * map, and its result feeds the plan request that fills a single-selection list. The checked row
 * decides the price shown on the buy button and which order API the buy button calls. Course
 * details arrive as a parcelable extra and, when present, add a course row and a countdown-driven
 * offer price. A successful order opens PayMentActivity with the order number, id and price, then
 * closes this screen. One shared result launcher serves both the address picker and the login
 * screen.
 */
package com.belbedor.learn.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databean.UserAddressBean
import com.belbedor.learn.databinding.BuyActivityBinding
import com.belbedor.learn.databinding.BuyCourseItemBinding
import com.belbedor.learn.http.api.AddressListApi
import com.belbedor.learn.http.api.BuyBookApi
import com.belbedor.learn.http.api.CourseDetailApi
import com.belbedor.learn.http.api.OpenVipApi
import com.belbedor.learn.http.api.PayApi
import com.belbedor.learn.http.api.TextDataApi
import com.belbedor.learn.http.api.VipDataApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.pay.OrderPayBean
import com.belbedor.learn.ui.mine.data.address.AddressListActivity
import com.belbedor.learn.ui.popup.CustomerServicePopup
import com.belbedor.learn.utils.MMKVUtils
import com.belbedor.widget.view.CountdownView
import com.lxj.xpopup.XPopup
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import okhttp3.Call

/**
 *    购买页面
 */
class BuyActivity : BaseViewBindActivity<BuyActivityBinding>() {


    private var price_book = 1;
    /**
     * Registered as a field initializer so it exists before the activity is started, as the
     * Activity Result API requires. Any RESULT_OK result is read for an "address" extra, and its
     * province, city, district and info are joined with no separators into the address line,
     * whichever screen was launched.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it?.data

                val address = data?.getSerializableExtra("address") as UserAddressBean?
                mBinding.tvAddress.text =
                    "${address?.province}${address?.city}${address?.district}${address?.info}"
            }
        }

    /**
     * Null when the screen was opened through start without course data; the course row, the
     * all-access row and the offer price all depend on this.
     */
    private val curveData by lazy {
        intent.getParcelableExtra<CourseDetailApi.Entity?>("course_data")
    }

    /**
     * Sent as cate_id in the plan request; 0 when the extra is absent.
     */
    private val cateId by lazy {
        intent.getIntExtra("cat_id", 0)
    }

    private val bookId by lazy {
        intent.getLongExtra("book_id", 0)
    }

    companion object {

        /**
         * 跳转
         * @param context Context
         */
        fun start(context: Context, cateId: Int, curveData: CourseDetailApi.Entity? = null) {
            // Only course_data and cat_id are put here, so bookId reads its default 0 when the
            // screen is opened this way.
            context.startActivity(
                Intent(context, BuyActivity::class.java)
                    .putExtra("course_data", curveData)
                    .putExtra("cat_id", cateId)
            )
        }
    }

    override fun initView() {
        // Rows are VipInfo models; onBind renders one row, and the vip_root click handler both
        // changes the selection and rewrites the buy button's price.
        mBinding.buyRv.linear().setup {
            addType<VipInfo>(R.layout.buy_course_item)
            onBind {
                val binding = getBinding<BuyCourseItemBinding>()
                getModel<VipInfo>().let { itemInfo ->
                    binding.bookName.text = itemInfo.name

                    // Book rows show their cover in bookCorver; other rows hide it and load the
                    // same image into vipCorver instead, both centre-cropped with 10px rounded
                    // corners.
                    if (itemInfo.isBook) {
                        binding.bookCorver.visibility = View.VISIBLE
                        GlideApp.with(binding.bookCorver)
                            .load(StringUtil.getHttpImage(itemInfo.image))
                            .transform(
                                CenterCrop(), RoundedCorners(10)
                            )
                            .into(binding.bookCorver)
                    } else {
                        binding.bookCorver.visibility = View.GONE

                        GlideApp.with(binding.vipCorver)
                            .load(StringUtil.getHttpImage(itemInfo.image))
                            .transform(
                                CenterCrop(), RoundedCorners(10)
                            )
                            .into(binding.vipCorver)
                    }

                    // The check mark follows the model's isCheck flag, which onChecked keeps in
                    // step with the adapter's selection.
                    binding.vipCorverImg.visibility =
                        if (itemInfo.isCheck) View.VISIBLE else View.GONE
                }
            }
            // Writes the new state into the model and redraws every row, so the row being
            // unchecked also loses its check mark.
            onChecked { position, checked, allChecked ->
                getModel<VipInfo>(position).isCheck = checked
                notifyDataSetChanged()
            }
            // Single-selection mode: checking one row clears the previously checked one, so
            // getCheckedModels on the buy button yields at most one model.
            this.singleMode = true
            R.id.vip_root.onClick {
                getModel<VipInfo>().let { itemInfo ->
                    if (itemInfo.isAll) {
                        if (!MMKVUtils.isLogin()) {
                            resultLauncher.launch(
                                LoginActivity.start(
                                    this@BuyActivity
                                )
                            )
                        } else {
                            VipCenterActivity.start(this@BuyActivity)
                        }
                    } else {
                        // Tapping the row that is already checked does nothing, so the price is
                        // only rewritten on an actual change.
                        if (!itemInfo.isCheck) {
                            setChecked(layoutPosition,true)
                            if (itemInfo.isBook) { //官方电子书
                                setBookBtn()
                            }else{
                                // Plan rows show the row's own price and hide the countdown,
                                // leaving the original-price label visible with whatever text it
                                // last held.
                                mBinding.originalPrice.visibility = View.VISIBLE
                                mBinding.cvDeailCountdown.visibility = View.INVISIBLE
                                mBinding.buyNowPrice.text = "¥${itemInfo.price}"
                            }
                        }

                    }
                }
            }

        }
    }

    private fun setBookBtn() {
        // A coupon_end_time of 0 means no offer, so the list price is shown alone. Any other
        // value, including a null curveData (null == 0L is false), takes the offer branch.
        if (curveData?.coupon_end_time == 0L) { //不显示倒计时
            mBinding.originalPrice.visibility = View.INVISIBLE
            mBinding.cvDeailCountdown.visibility = View.INVISIBLE
            mBinding.buyNowPrice.text = "¥${curveData?.line_price}"
        } else { //显示倒计时
            // The offer branch shows the discounted price, crosses out the list price and counts
            // down from coupon_end_time.
            mBinding.buyNowPrice.text = "限时优惠升级 ¥${curveData?.price}"
            mBinding.originalPrice.visibility = View.VISIBLE
            mBinding.cvDeailCountdown.visibility = View.VISIBLE
            // Assigning flags sets strike-through as the only paint flag on this label.
            mBinding.originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.originalPrice.text = "原价 ${curveData?.line_price}"

            mBinding.cvDeailCountdown.totalTime = curveData?.coupon_end_time ?: 0L
            mBinding.cvDeailCountdown.type = 1
            mBinding.cvDeailCountdown.start()

            mBinding.cvDeailCountdown.setOnCountdownFinishListener(object :
                CountdownView.OnCountdownFinishListener {
                // When the countdown ends it is hidden while the crossed-out price stays; the
                // button text keeps showing the offer price.
                override fun onFinish() {
                    mBinding.originalPrice.visibility = View.VISIBLE
                    mBinding.cvDeailCountdown.visibility = View.INVISIBLE
                }
            })
        }
    }

    override fun initData() {
        // The address load runs on its own, while getText() with its empty default key starts the
        // chain getText, then loadData, that fills the list.
        setOnClickListener(mBinding.modifyAddress, mBinding.customerService, mBinding.buyBtn)
        // The address list is only requested for a logged-in user; otherwise the address line
        // keeps its current text.
        if (MMKVUtils.isLogin()) {
            loadAddress()
        }

        getText()
    }


    /**
     * Receives the text-data map from getText; only its forever_vip_img entry is read here, for
     * the all-access row.
     */
    private fun loadData(data: Map<String, Any>?) {
        EasyHttp.post(this)
            .api(VipDataApi().apply {
                this.type = 1
                this.cate_id = cateId
            })
            .request(object : HttpCallback<HttpData<VipDataApi.Entity>>(this@BuyActivity) {
                // The dialog is hidden in onSucceed and onFail rather than in onEnd, which is left
                // empty.
                override fun onStart(call: Call) {
                    showDialog()
                }

                override fun onEnd(call: Call) {

                }

                override fun onSucceed(result: HttpData<VipDataApi.Entity>) {
                    hideDialog()
                    val beans = arrayListOf<VipInfo>()

                    // Rows are appended in a fixed order: the course first, then each plan from
                    // data_list, then the all-access row. Example: with course data, two plans and
                    // is_privilege 1, the list is [course, plan1, plan2, all-access] and index 0
                    // is the course.
                    curveData?.let {//如果是单课购买
                        beans.add(
                            VipInfo(
                                it.id,
                                it.book_name,
                                it.banner_image, it.price, true
                            )
                        )
                    }

                    if (result?.data?.data_list.isNullOrEmpty().not()) {
                        result?.data?.data_list?.forEach {
                            // Plan ids are widened to Long to fit the shared row model; OpenVipApi
                            // narrows them back with toInt.
                            beans.add(
                                VipInfo(
                                    it.id.toLong(), it.title, it.have_vip_img, it.money
                                )
                            )
                        }
                    }

                    // Only a course with is_privilege 1 gets the all-access row, and the cast then
                    // requires the text-data map to hold a String under forever_vip_img.
                    if (curveData?.is_privilege == 1) {
                        beans.add( //追加至尊vip
                            VipInfo(
                                0, "至尊", data?.get("forever_vip_img") as String, "", isAll = true
                            )
                        )
                    }

                    //加载数据
                    mBinding.buyRv.models = beans
                    // Row 0 is checked after every load, so the buy button has a selection
                    // whenever the list is non-empty. The all-access row needs course data, which
                    // also puts the course at index 0, so it is never the default.
                    if (!mBinding.buyRv.models.isNullOrEmpty()) {
                        mBinding.buyRv.bindingAdapter.setChecked(0, true)
                    }

                    //设置购买按钮 价格
                    curveData?.let {
                        // With course data the button shows the course price, matching the course
                        // row checked above.
                        setBookBtn()
                    } ?: run {
                        // Without course data row 0 is the first plan, so its money is shown; with
                        // no plans the button just reads 购买.
                        mBinding.originalPrice.visibility = View.VISIBLE
                        mBinding.cvDeailCountdown.visibility = View.INVISIBLE
                        //设置默认第一个vip 价格
                        if (result?.data?.data_list.isNullOrEmpty().not()) {
                            mBinding.buyNowPrice.text =
                                "¥${(result?.data?.data_list as MutableList<VipDataApi.ListInfo?>)[0]?.money}"
                        } else {
                            mBinding.buyNowPrice.text = "购买"
                        }
                    }
                }

                // super.onFail runs first, then the dialog is hidden and the message toasted.
                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    hideDialog()
                    toast(e?.message)
                }

            })
    }

    /**
     * 加载地址
     */
    private fun loadAddress() {

        // Fetches the saved addresses and shows the first one; no loading dialog is shown for this
        // request.
        EasyHttp.post(this)
            .api(AddressListApi())
            .request(object :
                HttpCallback<HttpData<MutableList<AddressListApi.Entity?>?>?>(this@BuyActivity) {
                override fun onStart(call: Call) {

                }

                override fun onEnd(call: Call) {

                }

                override fun onSucceed(result: HttpData<MutableList<AddressListApi.Entity?>?>?) {
                    val addressList = result?.data
                    // An empty or null list returns early and leaves the address line unchanged.
                    if (addressList.isNullOrEmpty()) return
                    mBinding.tvAddress.text = "${addressList[0]?.province}${addressList[0]?.city}${addressList[0]?.district}${addressList[0]?.info}"
                }

                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                }

            })
    }

    override fun onClick(view: View) {
        when (view) {
            mBinding.modifyAddress -> {

                val intent = Intent(this, AddressListActivity::class.java)
                // type 1 is passed on to AddressListActivity; the chosen address comes back
                // through resultLauncher.
                intent.putExtra("type", 1)
                resultLauncher.launch(intent)
            }

            mBinding.customerService -> {
                // Re-requests the text data with kefu_image, so getText opens the customer-service
                // popup instead of reloading the list.
                getText("kefu_image")

            }

            mBinding.buyBtn -> { //点击购买按钮
                // A logged-out user is sent to login first; the purchase does not continue
                // afterwards and needs another tap.
                if (!MMKVUtils.isLogin()) {
                    resultLauncher.launch(LoginActivity.start(this))
                    return
                }
                val checkedModel = mBinding.buyRv.bindingAdapter.getCheckedModels<Any?>()
                checkedModel?.let {
                    // An empty selection places no order; because of single mode, the first
                    // checked model is the only one.
                    if (it.isEmpty()) return
                    val dataBean: VipInfo? = it[0] as VipInfo?
                    dataBean?.let {
                        if (it.isBook) { //书籍
                            EasyHttp.post(this)
                                .api(BuyBookApi().apply {
                                    // The book order is placed with the selected row's id.
                                    this.book_id = it.id
                                })
                                .request(object :
                                    HttpCallback<HttpData<OrderPayBean?>>(this@BuyActivity) {
                                    override fun onStart(call: Call) {
                                        showDialog()
                                    }

                                    override fun onEnd(call: Call) {

                                    }

                                    override fun onSucceed(result: HttpData<OrderPayBean?>) {


                                        // The book order passes the price shown on the button to
                                        // the payment screen as "price1".
                                        val price = if (curveData?.coupon_end_time == 0L) curveData?.line_price else curveData?.price
                                        val intent = Intent(context, PayMentActivity::class.java)
                                        intent.putExtra("order_sn", result?.data?.order_sn)
                                            .putExtra("order_id", result?.data?.order_id)
                                            .putExtra("price1", price)
                                            .putExtra("buy_type", "book")

                                        // finish after startActivity removes this screen from the
                                        // back stack, so leaving the payment screen does not
                                        // return here.
                                        startActivity(intent)
                                        hideDialog()
                                        finish()
                                    }

                                    override fun onFail(e: java.lang.Exception?) {
                                        super.onFail(e)
                                        hideDialog()
                                        toast(e?.message)
                                    }

                                })
                        } else {//vip
                            // All-access rows place no order from the buy button; their tap is
                            // handled in the list instead.
                            if (!it.isAll) {
                                EasyHttp.post(this)
                                    .api(OpenVipApi().apply {
                                        this.id = it.id.toInt()
                                        this.type = 1
                                    })
                                    .request(object :
                                        HttpCallback<HttpData<OrderPayBean?>>(this@BuyActivity) {
                                        override fun onStart(call: Call) {
                                            showDialog()
                                        }

                                        override fun onEnd(call: Call) {

                                        }

                                        override fun onSucceed(result: HttpData<OrderPayBean?>) {
                                            // it is the selected row captured from the outer
                                            // lambda, so the price passed on is that plan's own
                                            // price.
                                            val price = it.price
                                            // buy_type distinguishes the two order kinds sent from
                                            // this screen: book for the course order, book_vip for
                                            // a plan order.
                                            val intent = Intent(context, PayMentActivity::class.java)
                                            intent.putExtra("order_sn", result?.data?.order_sn)
                                                .putExtra("order_id", result?.data?.order_id)
                                                .putExtra("price1", price)
                                                .putExtra("buy_type", "book_vip")

                                            startActivity(intent)
                                            hideDialog()
                                            finish()
                                        }

                                        override fun onFail(e: java.lang.Exception?) {
                                            super.onFail(e)
                                            hideDialog()
                                            toast(e?.message)
                                        }

                                    })
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * 支付
     */
    fun pay(out_data_noStr: String, book_id: Long? = null) {
        // Posts the given out_data_no to PayApi; on success it hides the dialog, toasts the
        // server's message and closes the screen.
        EasyHttp.post(this)
            .api(PayApi().apply {
                this.out_data_no = out_data_noStr
            })
            .request(object :
                HttpCallback<HttpData<Void?>?>(this@BuyActivity) {
                override fun onStart(call: Call) {
                    showDialog()
                }

                override fun onEnd(call: Call) {

                }

                override fun onSucceed(result: HttpData<Void?>?) {
                    hideDialog()
                    toast(result?.message)
                    finish()
                }

                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }

            })
    }

    /**
     * Fetches the text-data map on every call. With key kefu_image it opens the customer-service
     * popup using the String stored under that key; any other key, including the empty default,
     * hands the map to loadData.
     */
    fun getText(key: String = "") {
        EasyHttp.post(this)
            .api(TextDataApi())
            .request(object :
                HttpCallback<HttpData<Map<String, Any>?>>(this@BuyActivity) {
                override fun onStart(call: Call) {
                    showDialog()
                }

                override fun onEnd(call: Call) {

                }

                override fun onSucceed(result: HttpData<Map<String, Any>?>) {
                    hideDialog()
                    // The cast requires the map to hold a String under kefu_image; this branch
                    // never reloads the list.
                    if (key == "kefu_image") {
                        XPopup.Builder(this@BuyActivity).isViewMode(true)
                            .asCustom(
                                CustomerServicePopup(
                                    this@BuyActivity,
                                    result?.data?.get(key) as String
                                )
                            ).show()

                    } else {
                        loadData(result?.data)
                    }
                }

                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }

            })
    }

}

/*
 * Shows one course category as a row of subcategory tabs over a ViewPager of
 * CourseListDataFragment pages, with a banner and a VIP purchase area above them. Arguments give
 * the category id, whether the grid/list switch is enabled, and the banner images. initView sizes
 * the layout and loads cached second-level tags from MMKV. initData asks for the VIP state, then
 * TwoCateApi returns subcategories that setListFragmentData turns into tabs and pages. The current
 * page index mPageNum is shared state: tab taps, vertical list clicks, page swipes and sortType
 * all write it, and each pager rebuild restores it.
 */
package com.belbedor.learn.ui.fragment

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.base.FragmentStatePagerAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.CourseTypeEvent
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.CourseTypeFragmentBinding
import com.belbedor.learn.databinding.PurchasedTabLinearItemBinding
import com.belbedor.learn.http.api.HomeCateApi
import com.belbedor.learn.http.api.TwoCatTagApi
import com.belbedor.learn.http.api.TwoCateApi
import com.belbedor.learn.http.api.VipDataApi
import com.belbedor.learn.http.entity.BannerEntity
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.ui.activity.BuyActivity
import com.belbedor.learn.ui.adapter.CourseBannerAdapter
import com.belbedor.learn.ui.adapter.TabAdapter
import com.belbedor.learn.utils.MMKVUtils
import com.tencent.mmkv.MMKV
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

class CourseTypeFragment :
    BaseViewBindFragment<AppActivity, CourseTypeFragmentBinding>(), TabAdapter.OnTabListener,
    ViewPager.OnPageChangeListener {
    /**
     * Defaults to 0 when no arguments or key exist; only the value 1 enables the grid/list switch
     * button.
     */
    private val mCourseSwitch by lazy { getArguments()?.getInt("course_switch", 0) ?: 0 }
    /**
     * Category id, sent to every request and used in the MMKV tag cache key; defaults to 0.
     */
    private val cateId by lazy { getArguments()?.getInt("course_type", 0) ?: 0 }
    private val bannerImgs by lazy { getArguments()?.getStringArray("bannerImgs")?.toList() }
    /**
     * Replaced by a new instance on every subcategory load, so other code reads it only through
     * the nullable reference.
     */
    private var pagerAdapter: FragmentStatePagerAdapter<AppFragment<*>>? = null
    /**
     * Horizontal subcategory tabs; lazy and built on attachActivity!!, so the first access must
     * happen while the fragment is attached.
     */
    private val tabAdapter by lazy {
        TabAdapter(attachActivity!!, 1, false, false, R.color.color_00b7b6, R.color.color_333333, R.color.color_e5f9f9,paddingStart = 12, paddingEnd = 12)
    }
    /**
     * Second-level tag row; its item positions match mLabelList because both are filled from the
     * same list in the same order.
     */
    private val labelAdapter by lazy {
        TabAdapter(attachActivity!!, 1, false,false,R.color.color_00B4B4,R.color.color_666666,R.color.color_e5f9f9,R.color.color_E8E8E8,
            paddingStart = 13, paddingEnd = 13)
    }


    /**
     * Cached second-level tags; when the switch is on and tags exist, an extra entry with id 0 is
     * put at index 0.
     */
    private var mLabelList: MutableList<TwoCatTagApi.Entity>? = null

    //二级标签
    private var mTagId: Int? = 0

    //0大图，1列表
    var mListType: Int = 0

    /**
     * Selected subcategory index; survives pager rebuilds so a reload reopens the same page.
     */
    var mPageNum: Int = 0
    val bookid: Long = 0

    /**
     * Set only from the VIP response; while true, the open button does not start BuyActivity.
     */
    var isOpenVip = false

    override fun initView() {
        // appPortrait picks both the side padding and the banner height ratio.
        val appPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false)
        val customPadding = resources.getDimension(if (appPortrait) R.dimen.dp_50 else R.dimen.dp_14).toInt()

        //banner的参数
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            ((Resources.getSystem().displayMetrics.widthPixels - customPadding * 2) * (if (appPortrait) 0.07 else 0.15)).toInt()
        )
        params.setMargins(
            customPadding,
            resources.getDimension(R.dimen.dp_5).toInt(),
            customPadding,
            resources.getDimension(R.dimen.dp_5).toInt()
        )
        mBinding?.courseBannerLay?.layoutParams = params
        mBinding?.tabRv?.setPadding(customPadding, 0, customPadding, 0)
        tabAdapter.setTextSize(
            resources.getDimension(R.dimen.sp_12),
            resources.getDimension(R.dimen.sp_12)
        )
        labelAdapter.setTextSize(
            resources.getDimension(R.dimen.sp_13),
            resources.getDimension(R.dimen.sp_13)
        )
        // Tags are cached as JSON under "CatTag" plus the category id, e.g. "CatTag5" for cateId
        // 5; nothing is parsed when that entry is empty.
        if (!StringUtil.isNullOrEmpty(MMKV.mmkvWithID("first").getString("CatTag$cateId", ""))) {
            mLabelList = Gson().fromJson(
                MMKV.mmkvWithID("first").getString("CatTag$cateId", ""),
                object : TypeToken<List<TwoCatTagApi.Entity>>() {
                }.type
            )
        }

        mBinding?.tabRv?.adapter = tabAdapter
        mBinding?.labelRv?.adapter = labelAdapter
        if (mCourseSwitch == 1) {//开启列表大图切换

            mBinding?.courseSwitchBtn?.visibility = View.VISIBLE
            // List mode becomes the starting mode only when the switch is on and cached tags
            // exist. The added id-0 entry makes the first tag request send tag_id 0.
            if (mLabelList != null && mLabelList?.size!! > 0) {
                mLabelList!!.add(0, TwoCatTagApi.Entity(0, "全部"))
                mTagId = mLabelList?.get(0)?.id
                mListType = 1
            }
        } else {
            mBinding?.courseSwitchBtn?.visibility = View.GONE
        }

        setSwitchView()
        mBinding?.openBtn?.setOnClickListener {
            if (!isOpenVip)
                resultLauncher.launch(
                    Intent(
                        attachActivity,
                        BuyActivity::class.java
                    ).putExtra("cat_id", cateId)
                )

        }
        mBinding?.tabLinearRv?.linear()?.setup {
            // 绑定 purchased_tab_linear_item 布局
            addType<HomeCateApi.Entity>(R.layout.purchased_tab_linear_item)
            // Rows are rebound on every page change (see onPageSelected), so the highlight follows
            // mPageNum instead of tap state.
            onBind {
                val binding = getBinding<PurchasedTabLinearItemBinding>()
                val model = getModel<HomeCateApi.Entity>()
                binding.exchangeLinearItemTitle.text = model.video_cat_name
                if (modelPosition == mPageNum) {
                    binding.exchangeLinearItemTag.visibility = View.VISIBLE
                    binding.exchangeLinearItemTitle.setTextColor(Color.parseColor("#333333"))
                    binding.exchangeLinearItemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                } else {
                    binding.exchangeLinearItemTag.visibility = View.GONE
                    binding.exchangeLinearItemTitle.setTextColor(Color.parseColor("#67676C"))
                    binding.exchangeLinearItemView.setBackgroundColor(Color.parseColor("#0A0cb8b8"))
                }
            }
            onClick(R.id.exchange_linear_item_view) {
                mPageNum = modelPosition
                // Passes smoothScroll = false in list mode, so the pager jumps without animation.
                mBinding?.coursePager?.setCurrentItem(mPageNum, mListType != 1)
            }
        }
        mBinding?.courseSwitchBtn?.setOnClickListener {
            // Toggles mode 0/1 locally and broadcasts it. Existing pages were created with the old
            // mode and are not rebuilt here.
            mListType = if (mListType == 0) 1 else 0
            setSwitchView()
            EventBus.getDefault().post(CourseTypeEvent(mListType))
        }
        labelAdapter.setOnTabListener(object : TabAdapter.OnTabListener {
            override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
                // Position indexes mLabelList directly, which holds only because labelAdapter was
                // filled from that list in order. mPageNum resets to 0 because the new tag loads a
                // different subcategory set.
                mTagId = mLabelList?.get(position)?.id
                labelAdapter.setSelectedPosition(position)
                mPageNum = 0
                getTwoCateList()
                return true
            }

        })
    }

    /**
     * Applies mListType to the switch caption and icon, pager touch handling and row visibility.
     * In list mode without tags, tabRv is INVISIBLE rather than GONE, so it keeps its space while
     * courseLinearTvView shows.
     */
    private fun setSwitchView() {
        if (mListType == 1) {
            mBinding?.courseSwitchBtn?.text = "大图"
            mBinding?.courseSwitchBtn?.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.list_grid_icon), null, null, null
            )
            mBinding?.coursePager?.setItemTouchHandling(true)
            if (mLabelList != null && mLabelList?.size!! > 0) {
                mBinding?.tabRv?.visibility = View.GONE
                mBinding?.labelRv?.visibility = View.VISIBLE
                mBinding?.courseLinearTvView?.visibility = View.GONE
            } else {
                mBinding?.tabRv?.visibility = View.INVISIBLE
                mBinding?.labelRv?.visibility = View.GONE
                mBinding?.courseLinearTvView?.visibility = View.VISIBLE
            }
            mBinding?.tabLinearRv?.visibility = View.VISIBLE
        } else {
            mBinding?.courseSwitchBtn?.text = "列表"
            mBinding?.courseSwitchBtn?.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.list_linear_icon), null, null, null
            )
            mBinding?.coursePager?.setItemTouchHandling(false)
            mBinding?.tabRv?.visibility = View.VISIBLE
            mBinding?.labelRv?.visibility = View.GONE
            mBinding?.tabLinearRv?.visibility = View.GONE
            mBinding?.courseLinearTvView?.visibility = View.GONE
        }
    }

    override fun initData() {
        // VIP state is fetched only for logged-in users. getBannerData also calls getBanner in
        // every branch, so a logged-in user gets the banner set more than once.
        if (MMKVUtils.isLogin()) {
            getBannerData()
        }
        getBanner()
        // Clears all rows and pages before reloading, so repeated calls do not stack old tabs.
        mBinding?.tabLinearRv?.models = null
        tabAdapter.clearData()
        labelAdapter.clearData()
        pagerAdapter?.removeAllFragment()
        // Uses mLabelList as prepared in initView, including the id-0 entry when it was added.
        if (mLabelList != null && mLabelList?.size!! > 0) {
            mLabelList?.let {
                for (entity in it) {
                    labelAdapter.addItem(entity.tag_name)
                }
            }
        }
        getTwoCateList()

        mBinding?.coursePager?.addOnPageChangeListener(this)
        tabAdapter.setOnTabListener(this)
    }


    /**
     * Requests the subcategories of cateId for the current tag; mTagId null is sent as 0.
     */
    private fun getTwoCateList() {
        EasyHttp.post(this)
            .api(TwoCateApi().apply {
                video_cat_id = cateId
                tag_id = mTagId ?: 0
            })
            .request(object : HttpCallback<HttpData<MutableList<HomeCateApi.Entity>>>(this) {

                override fun onSucceed(data: HttpData<MutableList<HomeCateApi.Entity>>) {
                    // Scrolls to mPageNum before the models are replaced; setListFragmentData
                    // scrolls again after the new data is set.
                    mBinding?.tabLinearRv?.scrollToPosition(mPageNum)
                    mBinding?.tabLinearRv?.models = null
                    setListFragmentData(data.getData())
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                }

                override fun onEnd(call: Call) {
                }

                override fun onStart(call: Call) {
                }
            })

    }

    /**
     * Rebuilds the tabs, the vertical list and the pager from data. A null or empty list leaves
     * zero pages and shows courseEmptyView.
     */
    fun setListFragmentData(data: List<HomeCateApi.Entity>?) {
        tabAdapter.clearData()
        pagerAdapter?.removeAllFragment()
        // A fresh adapter is created after clearing the old one's fragments, then it is attached
        // to the pager below.
        pagerAdapter = FragmentStatePagerAdapter(this)
        mBinding?.tabLinearRv?.models = data
        data?.forEach {
            tabAdapter.addItem(it.video_cat_name)
            // Each page is created with the mListType current at build time; later toggles reach
            // pages only through the posted CourseTypeEvent.
            pagerAdapter?.addFragment(CourseListDataFragment.newInstance(cateId, it.id, mListType), it.video_cat_name)
        }

        mBinding?.coursePager?.adapter = pagerAdapter
        // Restores the saved index. For example, with mPageNum 2 after a reload, the third tab is
        // selected and shown, unless fewer pages came back.
        tabAdapter.setSelectedPosition(mPageNum)
        mBinding?.coursePager?.setCurrentItem(mPageNum, mListType != 1)
        mBinding?.tabRv?.scrollToPosition(mPageNum)
        if (mListType == 0) {
            mBinding?.tabLinearRv?.scrollToPosition(mPageNum)
        }
        // Safe to force-unwrap here because pagerAdapter was assigned a few lines above.
        if (pagerAdapter?.count!! > 0) {
            mBinding?.coursePager?.visibility = View.VISIBLE
            mBinding?.tabLinearRv?.visibility = if (mListType == 1) View.VISIBLE else View.GONE
            mBinding?.courseEmptyView?.visibility = View.GONE
        } else {
            mBinding?.coursePager?.visibility = View.GONE
            mBinding?.tabLinearRv?.visibility = View.GONE
            mBinding?.courseEmptyView?.visibility = View.VISIBLE
        }
    }


    /**
     * Registered as a property initializer so registration happens during fragment construction;
     * the result code is read but not acted on.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result: ActivityResult ->
                result.resultCode
            })


    /**
     * Asks for VIP data of type 1 for this category and switches between the purchase button and
     * the member badge.
     */
    private fun getBannerData() {
        EasyHttp.post(this)
            .api(VipDataApi().apply {
                type = 1
                cate_id = cateId
            })
            .request(object : HttpCallback<HttpData<VipDataApi.Entity>>(this) {

                override fun onStart(call: Call) {
                    showDialog()
                }

                override fun onSucceed(data: HttpData<VipDataApi.Entity>) {
                    hideDialog()
                    // An empty data_list hides both buttons and returns before isOpenVip is
                    // touched, so that flag keeps its earlier value.
                    if (data.data?.data_list.isNullOrEmpty()) {
                        mBinding?.openBtn?.visibility = View.GONE
                        mBinding?.openHaveVipBtn?.visibility = View.GONE
                        return
                    }

                    // Checks only the first data_info entry: 1 shows an expiry date, 2 shows
                    // permanent validity, and any other value, null included, shows the purchase
                    // button.
                    when (data.data?.data_info?.get(0)?.is_vip) {
                        1 -> {
                            getBanner()
                            isOpenVip = true
                            mBinding?.openBtn?.visibility = View.GONE
                            mBinding?.openHaveVipBtn?.visibility = View.VISIBLE
                            mBinding?.openVipEndTime?.text =
                                "有效:${data.data?.data_info?.get(0)?.expires_time}"
                        }

                        2 -> {//终身会员
                            getBanner()
                            isOpenVip = true
                            mBinding?.openBtn?.visibility = View.GONE
                            mBinding?.openHaveVipBtn?.visibility = View.VISIBLE
                            mBinding?.openVipEndTime?.text = "永久有效"
                        }

                        else -> {
                            isOpenVip = false
                            mBinding?.openHaveVipBtn?.visibility = View.GONE
                            mBinding?.openBtn?.visibility = View.VISIBLE
                            getBanner()
                        }
                    }

                }

                // On failure the banner is still set, so images show even without VIP data.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    hideDialog()
                    toast(e?.message)
                    getBanner()
                }

                override fun onEnd(call: Call) {
                }
            })
    }

    /**
     * Wraps each banner image URL in a BannerEntity with its index as id and empty other fields. A
     * null bannerImgs passes null to the adapter.
     */
    fun getBanner() {
        mBinding?.courseBanner?.setAdapter(
            CourseBannerAdapter(bannerImgs?.mapIndexed { index, s ->
                    BannerEntity(index, s, "", "", "", 0)
                }) { })
            ?.setIntercept(false)?.isAutoLoop(true)
    }


    companion object {
        /**
         * Stores all three arguments in the Bundle; the default empty list becomes an empty array,
         * so bannerImgs is then an empty list, not null.
         */
        fun newInstance(type: Int, courseSwitch: Int,bannerImgs: List<String> = emptyList()): CourseTypeFragment {
            return CourseTypeFragment().apply {
                arguments = Bundle().apply {
                    putInt("course_type", type)
                    putInt("course_switch", courseSwitch)
                    putStringArray("bannerImgs",bannerImgs.toTypedArray())
                }
            }
        }
    }

    /**
     * Launches the purchase screen unconditionally, unlike openBtn, which checks isOpenVip first.
     */
    fun goBuy(){
        resultLauncher.launch(
            Intent(
                attachActivity,
                BuyActivity::class.java
            ).putExtra("cat_id", cateId)
        )
    }

    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        mBinding?.coursePager?.setCurrentItem(position, mListType != 1)
        return true
    }

    /**
     * Updates mPageNum during drags with the leftmost visible page, before onPageSelected confirms
     * the final page.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        mPageNum = position
    }

    /**
     * Keeps both tab rows in sync with the pager. The vertical list smooth-scrolls only in mode 0,
     * but it is always redrawn so its highlight moves.
     */
    override fun onPageSelected(position: Int) {
        mPageNum = position
        tabAdapter.setSelectedPosition(position)
        mBinding?.tabRv?.scrollToPosition(position)
        if (mListType == 0) {
            mBinding?.tabLinearRv?.smoothScrollToPosition(position)
        }
        mBinding?.tabLinearRv?.adapter?.notifyDataSetChanged()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Detaches the pager adapter and both listeners that initData attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding?.coursePager?.adapter = null
        mBinding?.coursePager?.removeOnPageChangeListener(this)
        tabAdapter.setOnTabListener(null)
    }

    /**
     * Stores the index even before the pager has an adapter, so the next setListFragmentData opens
     * that page. For example, sortType(3) before data loads makes the fourth subcategory show
     * first.
     */
    fun sortType(sortstyle: Int) {
        mPageNum = sortstyle
        if (tabAdapter != null && mBinding?.coursePager?.adapter != null) {
            mBinding?.coursePager?.setCurrentItem(sortstyle, mListType != 1)
        }
    }


}

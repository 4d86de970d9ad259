/*
 * Shows one level-one course category, read as cached JSON under the key "exchange" plus the item
 * id, as a ViewPager with one page per child category, a horizontal tab strip, a tag filter strip
 * and a vertical side list. initView parses the cache, sizes the banner, picks the layout mode and
 * wires click handlers. initData then fills tags, the banner and the pager, and it does nothing
 * unless initView has already set mCourseData. The fields mPageNum, mListType and mTagId are
 * shared: every list and the pager read mPageNum to stay in step, mListType picks the tab layout
 * (0) or side-list layout (1), and mTagId picks which tag's children are fetched. Picking a tag
 * sends a request that replaces mCourseData.children and rebuilds the pager through
 * setListFragmentData.
 */
package com.belbedor.learn.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.base.FragmentStatePagerAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.ExchangeTypeEvent
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.ExchangeTypeFragmentBinding
import com.belbedor.learn.databinding.PurchasedTabLinearItemBinding
import com.belbedor.learn.http.api.BuyTwoCatListApi
import com.belbedor.learn.http.api.TwoCatTagApi
import com.belbedor.learn.http.api.UserBookCateApi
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

class ExchangeTypeFragment : BaseViewBindFragment<AppActivity, ExchangeTypeFragmentBinding>(),
    TabAdapter.OnTabListener,
    ViewPager.OnPageChangeListener {
    private val jumpType by lazy { arguments?.getInt("jump_type", 0) ?: 0 }
    /**
     * Used both as the suffix of the cache key and as video_cat_id in tag requests; falls back to
     * 0 when no arguments were set.
     */
    private val mLevelOneId by lazy { arguments?.getInt("itemId", 0) ?: 0 }
    /**
     * Null when no cached string exists, and then initData returns at once. Its children list is
     * cleared and refilled in place by getExchangeCatList.
     */
    var mCourseData: UserBookCateApi.Entity? = null
    /**
     * Tab strip with one tab per child category; its selected position follows mPageNum.
     */
    private val tabAdapter by lazy {
        TabAdapter(
            context = attachActivity as AppActivity,
            fixed = false,
            selectColor = R.color.color_00b7b6,
            normalColor = R.color.color_333333,
            selectBgColor = R.color.color_e5f9f9,
            selectSize = 12f, normalSize = 12f
        )
    }
    /**
     * Tag filter strip; setSwitchView shows it only in list mode when tags exist.
     */
    private val labelAdapter by lazy {
        TabAdapter(
            context = attachActivity as AppActivity,
            fixed = false,
            selectColor = R.color.color_00B4B4,
            normalColor = R.color.color_666666,
            selectBgColor = R.color.color_e5f9f9, normalStrokeColor = R.color.color_E8E8E8,
            selectSize = 13f, normalSize = 13f, radius = 10f
        )
    }

    /**
     * Set by getBannerData from the VIP response; while true, openBtn clicks do nothing.
     */
    var isOpenVip: Boolean = false

    companion object {
        /**
         * The argument keys must match the ones the lazy properties read, or the values fall back
         * to 0.
         */
        fun newInstance(jumpType: Int, itemId: Int): ExchangeTypeFragment {
            val args = Bundle()
            args.putInt("jump_type", jumpType)
            args.putInt("itemId", itemId)

            val fragment = ExchangeTypeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        tabAdapter.setTextSize(resources.getDimension(R.dimen.sp_12), resources.getDimension(R.dimen.sp_12))
        labelAdapter.setTextSize(resources.getDimension(R.dimen.sp_13), resources.getDimension(R.dimen.sp_13))
        // For example, level-one id 7 reads the key "exchange7"; a missing or empty value leaves
        // mCourseData null.
        if (!StringUtil.isNullOrEmpty(MMKVUtils.getString("exchange$mLevelOneId"))) {
            mCourseData = Gson().fromJson(MMKVUtils.getString("exchange$mLevelOneId"), UserBookCateApi.Entity::class.java)
        }
        val appPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false)
        val padding = resources.getDimension(if (appPortrait) R.dimen.dp_50 else R.dimen.dp_14).toInt()
        // 获取屏幕宽度
        val displayMetrics = Resources.getSystem().displayMetrics
        // The width is the full display width from system metrics, not the parent's width.
        // Example: 1080 px wide with 40 px padding gives a 1000 px card, so 150 px high at ratio
        // 0.15, or 70 px at 0.07 when appPortrait is set.
        var screenWidth = displayMetrics.widthPixels.toDouble()

        // 计算 CardView 的宽度（屏幕宽度减去左右padding）
        var cardViewWidth = screenWidth - (2 * padding)

        // 按宽度比例计算 CardView 的高度
        var cardViewHeight = cardViewWidth * if (appPortrait) 0.07 else 0.15

        // 动态设置 CardViewHeader 的高度
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            cardViewHeight.toInt()
        )
        layoutParams.setMargins(
            padding,
            0,
            padding,
            resources.getDimension(R.dimen.dp_10).toInt()
        )
        mBinding?.courseBannerLay?.setLayoutParams(layoutParams) // 设置宽度和高度
        mBinding?.tabRv?.setPadding(padding, 0, padding, 0)
        mBinding?.tabRv?.setAdapter(tabAdapter)
        mBinding?.labelRv?.setAdapter(labelAdapter)
        // The switch flag and tags come only from cached data, so without a cache mExchangeSwitch
        // stays 0 and the switch button is hidden.
        if (mCourseData != null) {
            //是否开启切换按钮
            mExchangeSwitch = mCourseData?.is_show_switch
            if (mCourseData?.tag_list != null && mCourseData?.tag_list!!.size > 0) {
                // The leading entry with id 0 is inserted into the list that mCourseData itself
                // holds. Label index 0 then means no tag filter, which scroll() tests through
                // mTagId == 0.
                mLabelList = mCourseData?.tag_list as MutableList<TwoCatTagApi.Entity>
                mLabelList!!.add(0, TwoCatTagApi.Entity(0, "全部"))
            }
        }
        // With the switch enabled and tags present, the screen starts in list mode with the
        // leading tag (id 0) selected; otherwise mListType keeps its earlier value.
        if (mExchangeSwitch != 1) {
            mBinding?.exchangeSwitchBtn?.visibility = View.GONE
        } else {
            mBinding?.exchangeSwitchBtn?.visibility = View.VISIBLE
            if (mLabelList != null && mLabelList!!.size > 0) {
                mTagId = mLabelList!![0].id
                mListType = 1
            }
        }
        setSwitchView()
        // Side list for list mode; each row's model is a UserBookCateApi.Data from
        // mCourseData.children, set in setListFragmentData.
        mBinding?.tabLinearRv?.linear()?.setup {
            addType<UserBookCateApi.Data>(R.layout.purchased_tab_linear_item)
            onBind {
                val data = getModel<UserBookCateApi.Data>()

                // The row binding is created once per view holder and stored back in viewBinding,
                // so later binds reuse it.
                val _binding = viewBinding as PurchasedTabLinearItemBinding? ?: PurchasedTabLinearItemBinding.bind(itemView)
                    .apply {
                        viewBinding = this
                    }
                _binding.exchangeLinearItemTitle.text = data.video_cat_name
                // Only the row at mPageNum is highlighted; onPageSelected calls
                // notifyDataSetChanged so the highlight follows the pager.
                if (modelPosition == mPageNum) {
                    _binding.exchangeLinearItemTag.visibility = View.VISIBLE
                    _binding.exchangeLinearItemTitle.setTextColor(Color.parseColor("#333333"))
                    _binding.exchangeLinearItemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                } else {
                    _binding.exchangeLinearItemTag.visibility = View.GONE
                    _binding.exchangeLinearItemTitle.setTextColor(Color.parseColor("#67676C"))
                    _binding.exchangeLinearItemView.setBackgroundColor(Color.parseColor("#0A0cb8b8"))
                }
            }
            // In list mode (mListType 1) the pager jumps without animation; in tab mode it scrolls
            // smoothly.
            R.id.exchange_linear_item_view.onClick {
                mPageNum = modelPosition
                if (mBinding?.coursePager != null) mBinding?.coursePager?.setCurrentItem(mPageNum, mListType != 1)
            }
        }
        mBinding?.courseBannerLay?.visibility = View.VISIBLE
        // The banner gets a single entry built from the banner_images text; getBanner turns each
        // entry into one slide.
        mImagesList.add(mCourseData?.banner_images.toString())
        mBinding?.openBtn?.setOnClickListener {
            if (!isOpenVip) {
                val intent = Intent(attachActivity, BuyActivity::class.java)
                // The chosen category id goes to BuyActivity as "cat_id", 0 when no data is
                // loaded.
                resultLauncher.launch(intent.putExtra("cat_id", mCourseData?.id ?: 0))
            }
        }
        //判断列表数据展示方式
        mBinding?.exchangeSwitchBtn?.setOnClickListener {
            // After toggling, subscribers receive the new mode and category id through EventBus;
            // pages already in the pager keep the mode they were created with until
            // setListFragmentData runs again.
            mListType = if (mListType == 0) 1 else 0
            setSwitchView()
            EventBus.getDefault().post(ExchangeTypeEvent(mListType, mCourseData?.id))
        }
        labelAdapter.setOnTabListener(object : TabAdapter.OnTabListener {
            override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
                // mPageNum is reset before the request so the rebuilt pager opens on its first
                // child.
                mTagId = mLabelList?.get(position)?.id
                labelAdapter.setSelectedPosition(position)
                mPageNum = 0
                getExchangeCatList()
                return true
            }
        })
    }

    /**
     * List mode enables the pager's item touch handling and shows the side list. With tags it
     * swaps the tab strip for the label strip. Without tags the tab strip turns INVISIBLE, so it
     * keeps its space, and exchangeLinearTvView appears. Tab mode shows only the tab strip.
     */
    private fun setSwitchView() {
        if (mListType == 1) {
            mBinding?.exchangeSwitchBtn?.text = "大图"
            mBinding?.exchangeSwitchBtn?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.list_grid_icon), null, null, null)
            mBinding?.coursePager?.setItemTouchHandling(true)
            if (mLabelList != null && mLabelList!!.size > 0) {
                mBinding?.tabRv?.visibility = View.GONE
                mBinding?.labelRv?.visibility = View.VISIBLE
                mBinding?.exchangeLinearTvView?.visibility = View.GONE
            } else {
                mBinding?.tabRv?.visibility = View.INVISIBLE
                mBinding?.labelRv?.visibility = View.GONE
                mBinding?.exchangeLinearTvView?.visibility = View.VISIBLE
            }
            mBinding?.tabLinearRv?.visibility = View.VISIBLE
        } else {
            mBinding?.exchangeSwitchBtn?.text = "列表"
            mBinding?.exchangeSwitchBtn?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.list_linear_icon), null, null, null)
            mBinding?.coursePager?.setItemTouchHandling(false)
            mBinding?.tabRv?.visibility = View.VISIBLE
            mBinding?.labelRv?.visibility = View.GONE
            mBinding?.tabLinearRv?.visibility = View.GONE
            mBinding?.exchangeLinearTvView?.visibility = View.GONE
        }
    }

    //是否是布局切换 0分类 1标签
    private var mExchangeSwitch: Int? = 0
    /**
     * 0 is the tab layout and 1 the side-list layout; new ExchangeListFragment pages receive this
     * value when created.
     */
    var mListType = 0
    private var mLabelList: MutableList<TwoCatTagApi.Entity>? = null

    private var mOldTagId: Int? = 0

    //标签id
    private var mTagId: Int? = 0

    /**
     * 页码
     */
    var mPageNum: Int = 0

    /**
     * The side list and labels are cleared first so repeated calls do not duplicate entries. The
     * VIP lookup runs only when logged in, while the banner is built at once either way and built
     * again after the VIP reply.
     */
    override fun initData() {
        if (mCourseData == null) {
            return
        }
        mBinding?.tabLinearRv?.models = null
        labelAdapter.clearData()
        if (MMKVUtils.isLogin()) {
            getBannerData()
        }
        getBanner()
        if (null != mLabelList && mLabelList!!.size > 0) {
            mLabelList!!.forEach {
                labelAdapter.addItem(it.tag_name)
            }
            labelAdapter.setSelectedPosition(0)
        }
        setListFragmentData()
        // These listeners are added after setListFragmentData, so its setCurrentItem call does not
        // reach onPageSelected or onTabSelected here.
        mBinding?.coursePager?.addOnPageChangeListener(this)
        tabAdapter.setOnTabListener(this)
    }

    private var pagerAdapter: FragmentStatePagerAdapter<AppFragment<*>>? = null
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {

        }
    }

    var mImagesList: MutableList<String> = mutableListOf()
    /**
     * Discards the old pages, builds a new adapter and gives the tab strip and side list one entry
     * per child. Pages of style 3 get IndepthBookListFragment; the rest get ExchangeListFragment
     * with the current mListType. Then the saved page is restored: with three children and
     * mPageNum 1, the second tab, page and row are selected.
     */
    fun setListFragmentData() {
        pagerAdapter?.removeAllFragment()
        pagerAdapter = FragmentStatePagerAdapter<AppFragment<*>>(this)
        tabAdapter.clearData()
        mBinding?.tabLinearRv?.models = mCourseData?.children
        mCourseData?.children?.run {
            for (item in this) {
                tabAdapter.addItem(item.video_cat_name)
                if (item.style == 3) {  //深度学习样式
                    pagerAdapter?.addFragment(IndepthBookListFragment.newInstance(item.id), item.video_cat_name)
                } else {
                    pagerAdapter?.addFragment(ExchangeListFragment.newInstance(mCourseData?.id ?: 0, item.id, mListType), item.video_cat_name)
                }
            }
        }
        mBinding?.coursePager?.setAdapter(pagerAdapter)
        // 根据当前页面索引定位
        tabAdapter.setSelectedPosition(mPageNum)
        mBinding?.coursePager?.setCurrentItem(mPageNum, mListType != 1)
        mBinding?.tabRv?.scrollToPosition(mPageNum)
        mBinding?.tabLinearRv?.smoothScrollToPosition(mPageNum)
        // No children means the empty view replaces the pager and the side list.
        if (pagerAdapter?.count!! > 0) {
            mBinding?.coursePager?.visibility = View.VISIBLE
            mBinding?.tabLinearRv?.visibility = if (mListType == 1) View.VISIBLE else View.GONE
            mBinding?.exchangeEmptyView?.visibility = View.GONE
        } else {
            mBinding?.coursePager?.visibility = View.GONE
            mBinding?.tabLinearRv?.visibility = View.GONE
            mBinding?.exchangeEmptyView?.visibility = View.VISIBLE
        }
    }

    /**
     * 标签下的二级分类列表
     */
    private fun getExchangeCatList() {
        // Sends the level-one id and current tag id. On success the children are replaced in
        // place, and a null body leaves them empty, which shows the empty view.
        EasyHttp.post(this)
            .api(
                BuyTwoCatListApi().apply {
                    video_cat_id = mLevelOneId
                    tag_id = mTagId
                }
            )
            .request(object : HttpCallback<HttpData<List<UserBookCateApi.Data>>>(this) {
                override fun onStart(call: Call) {
                }

                override fun onEnd(call: Call) {
                    // 任务执行结束
                }

                override fun onSucceed(data: HttpData<List<UserBookCateApi.Data>>?) {
                    mBinding?.tabLinearRv?.scrollToPosition(mPageNum)
                    mCourseData?.children?.clear()
                    if (data != null) {
                        data.getData()?.let { mCourseData?.children?.addAll(it) }
                    }
                    setListFragmentData()
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // On failure the old children and pages stay as they were; only a toast with
                    // the error message appears.
                    hideDialog()
                    toast(e?.message)
                }
            })
    }

    /**
     * 购买vip 信息
     */
    private fun getBannerData() {
        // Requests VIP status with type 1 for this category; onStart shows a loading dialog, and
        // both onSucceed and onFail hide it.
        EasyHttp.post(this)
            .api(
                VipDataApi()
                    .setData(1, mCourseData?.id ?: 0)
            )
            .request(object : HttpCallback<HttpData<VipDataApi.Entity>>(this) {
                override fun onStart(call: Call) {
                    // 加载中...
                    showDialog()
                }

                override fun onEnd(call: Call) {
                    // 任务执行结束
                }

                override fun onSucceed(data: HttpData<VipDataApi.Entity>) {
                    hideDialog()
                    // An empty data_list hides both VIP buttons. Otherwise is_vip of the first
                    // data_info entry decides: 2 shows the permanent label, 1 shows the expiry
                    // time, and any other value shows the buy button.
                    if (data.data?.data_list.isNullOrEmpty()) {
                        mBinding?.openBtn?.visibility = View.GONE
                        mBinding?.openHaveVipBtn?.visibility = View.GONE
                    } else {
                        when (data.data?.data_info?.get(0)?.is_vip) {
                            2 -> { //永不过期
                                getBanner()
                                isOpenVip = true
                                mBinding?.openBtn?.visibility = View.GONE
                                mBinding?.openHaveVipBtn?.visibility = View.VISIBLE
                                mBinding?.openVipEndTime?.text = "永久有效"
                            }

                            1 -> {
                                getBanner()
                                isOpenVip = true
                                mBinding?.openBtn?.visibility = View.GONE
                                mBinding?.openHaveVipBtn?.visibility = View.VISIBLE
                                mBinding?.openVipEndTime?.text = "有效:${data.data?.data_info?.get(0)?.expires_time}"
                            }

                            else -> {
                                isOpenVip = false
                                mBinding?.openHaveVipBtn?.visibility = View.GONE
                                mBinding?.openBtn?.visibility = View.VISIBLE
                                getBanner()
                            }
                        }
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    hideDialog()
                    toast(e?.message)
                    // The banner is built again on failure too, so the request outcome does not
                    // decide whether it appears.
                    getBanner()
                }
            })
    }

    /**
     * Each image string becomes a BannerEntity whose id is its index in mImagesList; the click
     * handler is empty and the banner loops on its own.
     */
    fun getBanner() {
        mBinding?.courseBanner
            ?.setAdapter(CourseBannerAdapter(mImagesList.mapIndexedNotNullTo(arrayListOf()) { index, item ->
                BannerEntity(index, item, "", "", "", 0)
            }) {})?.setIntercept(false)
            ?.isAutoLoop(true)
    }

    /**
     * Called by the tab strip; the tab highlight and mPageNum are then updated through
     * onPageSelected.
     */
    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        mBinding?.coursePager?.setCurrentItem(position, mListType != 1)
        return true
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Keeps mPageNum, the tab strip and the side list in step with the pager. The side list
     * scrolls smoothly here only in tab mode, and notifyDataSetChanged redraws the row highlight.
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

    /**
     * mPageNum is stored first so either path ends on the requested page. With no tag filter
     * (mTagId 0) the pager moves directly. Otherwise the filter is reset to the leading tag and
     * refetched: with tag 5 active, scroll(2) fetches all children and setListFragmentData then
     * selects index 2.
     */
    fun scroll(position: Int) {
        mPageNum = position
        if (tabAdapter == null || mBinding?.coursePager?.adapter == null) {
            return
        }
        if (mTagId == 0) {
            mBinding?.coursePager?.setCurrentItem(position, mListType != 1)
            mBinding?.tabLinearRv?.smoothScrollToPosition(position)
        } else {
            mTagId = 0
            labelAdapter.setSelectedPosition(0)
            getExchangeCatList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the pager adapter and the listeners this fragment registered in initData.
        mBinding?.coursePager?.setAdapter(null)
        mBinding?.coursePager?.removeOnPageChangeListener(this)
        tabAdapter.setOnTabListener(null)
    }
}

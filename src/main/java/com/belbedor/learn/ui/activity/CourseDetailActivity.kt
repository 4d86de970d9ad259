/*
 * Shows the detail screen for one course, identified by the id passed in the launching intent.
 * loadData fetches the course and fills in the header, price and countdown, the bookshelf toggle,
 * a strip of tabs and a ViewPager of CourseCatalogFragment pages. The tabs and pages are built
 * only when the pager is still empty. Two header buttons switch between the tab-and-pager view and
 * a vertical list of detail images. Share and add-to-bookshelf send logged-out users to login
 * through resultLauncher, and a successful return reloads the details. getText fetches a key–value
 * config that supplies the guide link and the customer-service popup content.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.base.FragmentPagerAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databean.CourseDetailListPop
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.CourseDetailActivityBinding
import com.belbedor.learn.databinding.CourseDetailImgBinding
import com.belbedor.learn.http.api.AddBookshelfApi
import com.belbedor.learn.http.api.CourseDetailApi
import com.belbedor.learn.http.api.TextDataApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.ui.adapter.TabAdapter
import com.belbedor.learn.ui.fragment.CourseCatalogFragment
import com.belbedor.learn.ui.mine.feedback.FeedBackListActivity
import com.belbedor.learn.ui.popup.CustomerServicePopup
import com.belbedor.learn.ui.popup.SharePopup
import com.belbedor.learn.utils.MMKVUtils
import com.belbedor.learn.widget.XCollapsingToolbarLayout
import com.belbedor.umeng.Platform
import com.belbedor.umeng.UmengShare
import com.belbedor.widget.view.CountdownView
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import com.belbedor.learn.databean.MessageEvent

class CourseDetailActivity : BaseViewBindActivity<CourseDetailActivityBinding>(),
    TabAdapter.OnTabListener, ViewPager.OnPageChangeListener, XCollapsingToolbarLayout.OnScrimsListener {
    companion object {
        /**
         * Stores the id under "courseId", which is the key the lazy courseId field reads back.
         */
        fun start(context: Context, courseId: Long) {
            context.startActivity(Intent(context, CourseDetailActivity::class.java).putExtra("courseId", courseId))
        }
    }

    /**
     * Falls back to 0 when the extra is absent, and that 0 is then sent unchanged as book_id.
     */
    private val courseId: Long by lazy { intent.getLongExtra("courseId", 0) }
    /**
     * Null until loadData first succeeds. Buying and bookshelf requests use 0 for missing ids
     * while it is null.
     */
    internal var courseData: CourseDetailApi.Entity? = null
    /**
     * Index of the chosen sort order, 0 to 4. It is handed back to the popup so the popup opens on
     * the current choice.
     */
    private var paixuPosition = 0
    /**
     * Empty until getText("guide_url") succeeds. btnGuide opens whatever value it holds.
     */
    internal var mGuideUrl = ""

    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * result API requires. Login is launched through it, and a RESULT_OK return fetches the
     * details again so the screen reflects the logged-in state.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            @Suppress("DEPRECATION") if (result.resultCode == RESULT_OK) {
                val data = result.data
                loadData()
            }
        }

    /**
     * 标签管理
     */
    internal val tabAdapter: TabAdapter by lazy {
        // Selected and normal sizes are both 12f, so only color and background mark the selected
        // tab. initView later replaces both sizes with the sp_12 dimension.
        TabAdapter(
            this,
            1,
            false,
            selectColor = R.color.color_00b7b6,
            normalColor = R.color.color_333333,
            selectBgColor = R.color.color_e5f9f9,
            selectSize = 12f,
            normalSize = 12f
        )
    }

    /**
     * 页面管理
     */
    internal val pagerAdapter: FragmentPagerAdapter<AppFragment<*>> by lazy { FragmentPagerAdapter(this) }

    /**
     * When the "appPortrait" flag in the "first" MMKV store is true, every content block gets
     * dp_35 of left and right inset. Otherwise the inset is 0, and the title still keeps its dp_20
     * top margin.
     */
    override fun initView() {
        val is_pad = MMKV.mmkvWithID("first").getBoolean("appPortrait", false)
        val padding = if (is_pad) resources.getDimension(R.dimen.dp_35).toInt() else 0
        val mLayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        mLayoutParams.setMargins(padding, resources.getDimension(R.dimen.dp_20).toInt(), padding, 0)
        mBinding.titleLay.layoutParams = mLayoutParams

        val mLayoutParams2 =
            CollapsingToolbarLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        mLayoutParams2.setMargins(padding, 0, padding, 0)
        mBinding.bookContent.layoutParams = mLayoutParams2
        mBinding.courseMiddleView.setPadding(padding, resources.getDimension(R.dimen.dp_15).toInt(), padding, 0)

        mBinding.tabRv.setPadding(padding, 0, padding, 0)
        mBinding.catalogImg.setPadding(padding, 0, padding, 0)
        mBinding.vpPager.setPadding(padding, 0, padding, 0)
        mBinding.customerBottomView.setPadding(padding, 0, padding, 0)

        // Converts sp_12 to pixels so tab text scales with the user's font setting.
        tabAdapter.setTextSize(resources.getDimension(R.dimen.sp_12), resources.getDimension(R.dimen.sp_12))
        mBinding.tabRv.adapter = tabAdapter
        // Lets onScrimsStateChange switch the status-bar font color as the toolbar collapses.
        mBinding.ctlHomeBar.setOnScrimsListener(this)
        // Every view listed here is dispatched through onClick by identity comparison.
        setOnClickListener(
            *arrayOf(
                mBinding.btnBack,
                mBinding.btnReport,
                mBinding.btnShare,
                mBinding.buyBtn,
                mBinding.customerService,
                mBinding.releaserName,
                mBinding.addBookShelfBtn,
                mBinding.cancelBookShelfBtn,
                mBinding.tuijianpaixu,
                mBinding.detailBtn,
                mBinding.catalogBtn,
                mBinding.btnGuide
            )
        )

        // Opens on the pager view with the image list hidden.
        changeTab(0)
    }

    override fun onClick(view: View) {
        if (view == mBinding.btnGuide) {
            StringUtil.setJumpUrl(this, mGuideUrl)
        } else if (view == mBinding.btnBack) {
            finish()
        } else if (view == mBinding.btnReport) {
            startActivity(FeedBackListActivity::class.java)
        } else if (view == mBinding.btnShare) {//分享
            // Sharing needs the user's invite link. After this check, getUserInfo is treated as
            // non-null and its invite_url becomes the shared web link.
            if (null == MMKVUtils.getUserInfo()) {
                // Nothing is shared after login returns; the user has to tap share again once the
                // details reload.
                resultLauncher.launch(LoginActivity.start(this))
                return
            }
            val umImage = UMImage(this, R.drawable.tingdu_logo)
            val web = UMWeb(MMKVUtils.getUserInfo()!!.invite_url)
            web.setTitle("每日听读")
            web.setThumb(umImage)
            web.setDescription(getString(R.string.app_name))
            XPopup.Builder(this).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true)
                .dismissOnBackPressed(false).isDestroyOnDismiss(false)
                .asCustom(SharePopup(this, web, 0).apply {
                    // onStart only delegates. Success, error and cancel each show a toast.
                    setListener(object : UmengShare.OnShareListener {
                        override fun onStart(platform: Platform?) {
                            super.onStart(platform)
                        }

                        override fun onSucceed(platform: Platform?) {
                            toast("分享成功")
                        }

                        override fun onError(platform: Platform?, t: Throwable) {
                            toast(t.message)
                        }

                        override fun onCancel(platform: Platform?) {
                            toast("分享取消")
                        }
                    })
                }).show()
        } else if (view == mBinding.buyBtn) {
            // If the details are not loaded yet, the category id goes out as 0 and the course as
            // null.
            BuyActivity.start(this, courseData?.video_cat_id ?: 0, courseData)
        } else if (view == mBinding.customerService) {
            // The popup appears only after the config request succeeds.
            getText("kefu_image")
        } else if (view == mBinding.addBookShelfBtn) {
            // Adding requires login, while removing goes straight to the request.
            if (!MMKVUtils.isLogin()) {
                resultLauncher.launch(LoginActivity.start(this))
            } else {
                collect(1);
            }
        } else if (view == mBinding.cancelBookShelfBtn) {
            collect(0);
        } else if (view == mBinding.tuijianpaixu) {
            // Opens the sort popup on the current position. The chosen index is stored, pushed to
            // the visible catalog page and reflected in the button.
            XPopup.Builder(this).isViewMode(true)
                .asCustom(CourseDetailListPop(this, this.paixuPosition, 2).setOnItemClickListener { position, contentType ->
                    paixuPosition = position
                    // Every page added to pagerAdapter is a CourseCatalogFragment, so the cast
                    // holds. Before the first load there is no page, and let skips the call.
                    pagerAdapter.showFragment?.let {
                        (it as CourseCatalogFragment).sortType(position)
                    }
                    // Indices 0 to 4 map to recommended, oldest first, newest first, A–Z and Z–A.
                    // Anything else falls back to recommended.
                    mBinding.tuijianpaixu.text = when (this.paixuPosition) {
                        0 -> "推荐排序"
                        1 -> "从旧到新"
                        2 -> "从新到旧"
                        3 -> "从A到Z"
                        4 -> "从Z到A"
                        else -> "推荐排序"
                    }
                    // The leading icon follows the same index mapping as the label.
                    mBinding.tuijianpaixu.setCompoundDrawablesWithIntrinsicBounds(
                        when (this.paixuPosition) {
                            0 -> resources.getDrawable(R.drawable.tuijian)
                            1 -> resources.getDrawable(R.drawable.time_jiu)
                            2 -> resources.getDrawable(R.drawable.xin)
                            3 -> resources.getDrawable(R.drawable.item_a)
                            4 -> resources.getDrawable(R.drawable.item_z)
                            else -> resources.getDrawable(R.drawable.tuijian)
                        }, null, null, null
                    )
                }).show()
        } else if (view == mBinding.detailBtn) {
            changeTab(0)
        } else if (view == mBinding.catalogBtn) {
            changeTab(1)
        }
    }

    /**
     * type 0 shows the tab strip and pager; type 1 shows the image list. The active button gets
     * 17f bold text in color_333333, and the other gets 15f normal text in color_666666. For
     * example, changeTab(1) hides llTab and vpPager, shows catalogImg and makes catalogBtn bold.
     */
    private fun changeTab(type: Int) {
        mBinding.catalogImg.visibility = if (type == 1) View.VISIBLE else View.GONE
        mBinding.llTab.visibility = if (type == 0) View.VISIBLE else View.GONE
        mBinding.vpPager.visibility = if (type == 0) View.VISIBLE else View.GONE

        mBinding.detailBtn.setTextColor(if (type == 1) ContextCompat.getColor(
            this,
            R.color.color_666666
        ) else ContextCompat.getColor(this, R.color.color_333333))
        mBinding.detailBtn.setTextSize(if (type == 1) 15f else 17f)
        mBinding.detailBtn.setTypeface(null, if (type == 1) Typeface.NORMAL else Typeface.BOLD)
        mBinding.catalogBtn.setTextColor(if (type == 1) ContextCompat.getColor(
            this,
            R.color.color_333333
        ) else ContextCompat.getColor(this, R.color.color_666666))
        mBinding.catalogBtn.setTextSize(if (type == 1) 17f else 15f)
        mBinding.catalogBtn.setTypeface(null, if (type == 1) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * The two requests run independently, and either may finish first.
     */
    override fun initData() {
        getText("guide_url")
        loadData()
    }

    /**
     * 添加到我的书架或从书架移除
     */
    private fun collect(type: Int) {
        // The request carries only book_id. type is used only after success to decide which of the
        // two buttons is shown.
        EasyHttp.post(this).api(AddBookshelfApi().apply {
            this.book_id = courseData?.id ?: 0L
        }).request(object : HttpCallback<HttpData<Void?>>(this) {
            override fun onSucceed(data: HttpData<Void?>) {
                if (type == 1) {
                    mBinding.addBookShelfBtn.visibility = View.INVISIBLE
                    mBinding.cancelBookShelfBtn.visibility = View.VISIBLE
                } else {
                    mBinding.addBookShelfBtn.visibility = View.VISIBLE
                    mBinding.cancelBookShelfBtn.visibility = View.INVISIBLE
                }
                // Posts MessageEvent(3) on the default EventBus after each successful change.
                EventBus.getDefault().post(MessageEvent(3))
            }

            // On failure the base callback handles the error and the buttons keep their state.
            override fun onFail(e: Exception?) {
                super.onFail(e)
            }

            override fun onEnd(call: Call) {}

            override fun onStart(call: Call) {}
        })
    }

    /**
     * 获取课程详情
     */
    fun loadData() {
        // Runs from initData and again after a successful login, so every step must tolerate
        // repeat calls.
        EasyHttp.post(this).api(CourseDetailApi().apply {
            this.book_id = courseId
        }).request(object : HttpCallback<HttpData<CourseDetailApi.Entity?>>(this) {
            override fun onSucceed(data: HttpData<CourseDetailApi.Entity?>) {
                // Replaced on each success, even when the response body is null.
                courseData = data.data
                GlideApp.with(this@CourseDetailActivity)
                    .load(StringUtil.getHttpImage(data.data?.banner_image))
                    .transform(CenterCrop(), RoundedCorners(10)).into(mBinding.bookImg)
                mBinding.bookName.text = data.data?.book_name
                mBinding.collectCount.text = "🔥${data.data?.play_num}播放"
                // Buy is hidden only when is_buy is 1. Any other value, including null, shows it.
                mBinding.buyBtn.visibility = if (data.data?.is_buy == 1) View.INVISIBLE else View.VISIBLE
                mBinding.releaserName.text = "发布者：${data.data?.public_nickname}"
                // Only an is_collect of 0 shows the add button. Every other value, including null,
                // shows the cancel button.
                if (data.data?.is_collect == 0) {
                    mBinding.addBookShelfBtn.visibility = View.VISIBLE
                    mBinding.cancelBookShelfBtn.visibility = View.INVISIBLE
                } else {
                    mBinding.addBookShelfBtn.visibility = View.INVISIBLE
                    mBinding.cancelBookShelfBtn.visibility = View.VISIBLE
                }
                mBinding.cihuiNum.text = "词汇量${data.data?.word_stock}"
                mBinding.bookAuthor.text = data.data?.author_name
                mBinding.bookDesc.text = data.data?.content

                var mDatas: ArrayList<String> = ArrayList()
                mDatas.add(0, "共${data.data?.book_chapter_num}篇")

                mBinding.bookTips.text = "共${data.data?.book_chapter_num}篇"

                // The guard keeps a reload from duplicating tabs and pages. Because of it, the
                // fragments keep the id, is_buy and images from the first response.
                if (pagerAdapter.count == 0) {
                // The first tab always lists the whole catalog, created with category id 0.
                tabAdapter.addItem("全部")
                pagerAdapter.addFragment(
                    CourseCatalogFragment.newInstance(
                        data.data?.id ?: 0L,
                        data.data?.is_buy ?: 0,
                        0,
                        data.data?.image_list ?: "",
                        data.data?.book_name ?: ""
                    ), "全部"
                )
                // Adds one tab and one page per category, in list order, so tab index i always
                // matches page index i. For example, two categories give three tabs with indices
                // 0, 1 and 2.
                if (StringUtil.isListNotEmpty(data.data?.cat_list)) {
                    data.data?.cat_list?.forEach { entity ->
                        tabAdapter.addItem(entity.cat_name)
                        pagerAdapter.addFragment(
                            CourseCatalogFragment.newInstance(
                                data.data?.id ?: 0L,
                                data.data?.is_buy ?: 0,
                                entity.id,
                                data.data?.image_list ?: "",
                                data.data?.book_name ?: ""
                            ), entity.cat_name
                        )
                    }
                    mBinding.tabRv.visibility = View.VISIBLE
                } else {
                    // With no categories the strip is hidden, and the pager holds only the "全部"
                    // page.
                    mBinding.tabRv.visibility = View.GONE
                }
                // The adapter and both listeners are attached once, inside the guard, and
                // onDestroy removes them.
                mBinding.vpPager.adapter = pagerAdapter
                mBinding.vpPager.addOnPageChangeListener(this@CourseDetailActivity);
                tabAdapter.setOnTabListener(this@CourseDetailActivity)
                }

                // 详情图片列表
                mBinding.catalogImg.linear().setup {
                    addType<String>(R.layout.course_detail_img)
                    onBind {
                        GlideApp.with(this@CourseDetailActivity)
                            .load(StringUtil.getHttpImage(getModel<String>()))
                            .into(getBinding<CourseDetailImgBinding>().courseDetailIv)
                    }
                }.models = data.data?.image_list?.split(",")

                // Only a coupon_end_time of exactly 0 means no offer. A null value falls to the
                // else branch, where the countdown receives 0.
                if (data.data?.coupon_end_time == 0L) { //没有优惠信息

                    mBinding.originalPrice.visibility = View.GONE
                    mBinding.cvDeailCountdown.visibility = View.GONE

                    mBinding.buyNowPrice.text = "¥${data.data?.line_price}"
                } else {
                    mBinding.buyNowPrice.text =
                        "限时优惠升级 ¥${data.data?.price}"
                    mBinding.originalPrice.visibility = View.VISIBLE
                    mBinding.cvDeailCountdown.visibility = View.VISIBLE
                    // Strikes through the original price shown next to the discounted one.
                    mBinding.originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    mBinding.originalPrice.text = "原价 ${data.data?.line_price}"
                    // The countdown is set and started with the server's coupon_end_time value.
                    mBinding.cvDeailCountdown.setTotalTime(data.data?.coupon_end_time ?: 0L)
                    mBinding.cvDeailCountdown.setType(1)
                    mBinding.cvDeailCountdown.start()
                    mBinding.cvDeailCountdown.setOnCountdownFinishListener(object : CountdownView.OnCountdownFinishListener {
                        // When the countdown ends, the original price and the timer are hidden.
                        override fun onFinish() {
                            mBinding.originalPrice.visibility = View.GONE
                            mBinding.cvDeailCountdown.visibility = View.GONE
                        }
                    })

                }
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
            }

            override fun onEnd(call: Call) {
            }

            override fun onStart(call: Call) {
            }
        })
    }

    /**
     * 菜单点击事件
     */
    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        // A tab tap moves the pager to the same index. Returning true reports the tap as handled.
        mBinding.vpPager.setCurrentItem(position)
        return true
    }

    /**
     * 监听viewpager切换
     */
    override fun onPageSelected(position: Int) {
        // A page change highlights the matching tab and scrolls the strip to it. Together with
        // onTabSelected, this keeps the tabs and pages in step.
        tabAdapter.setSelectedPosition(position)
        mBinding.tabRv.smoothScrollToPosition(position)
    }

    /**
     * Detaches the adapter and listeners so the pager and tab adapter stop holding references to
     * this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.vpPager.adapter = null
        mBinding.vpPager.removeOnPageChangeListener(this)
        tabAdapter.setOnTabListener(null)
    }

    override fun onScrimsStateChange(layout: XCollapsingToolbarLayout?, shown: Boolean) {
        // Dark status-bar text while the scrim is shown, light text otherwise.
        statusBarConfig.statusBarDarkFont(shown).init()
    }

    /**
     * One config endpoint serves every key, and key picks what to do with the result. With the
     * default empty key, only the loading dialog appears and then closes.
     */
    fun getText(key: String = "") {
        // The loading dialog opens in onStart and closes in either onSucceed or onFail.
        EasyHttp.post(this).api(TextDataApi()).request(object : HttpCallback<HttpData<Map<String, Any>?>>(this) {
            override fun onStart(call: Call) {
                showDialog()
            }

            override fun onSucceed(data: HttpData<Map<String, Any>?>) {
                hideDialog()
                // The values for kefu_image and server_url must be present strings, because a
                // missing or non-string value makes the `as String` cast throw.
                if (key == "kefu_image") {
                    XPopup.Builder(this@CourseDetailActivity).isViewMode(true)
                        .asCustom(
                            CustomerServicePopup(
                                this@CourseDetailActivity,
                                data.data?.get(key) as String,
                                data.data?.get("server_url") as String
                            )
                        ).show()
                } else if (key == "guide_url") {
                    mGuideUrl = data.data?.get("guide_url") as String
                    // The button is hidden only for an empty URL, since an empty string never
                    // starts with "Http". Any non-empty value shows it.
                    if (mGuideUrl.isEmpty() && !mGuideUrl.startsWith("Http")) {
                        mBinding?.btnGuide?.visibility = View.GONE
                    } else {
                        mBinding?.btnGuide?.visibility = View.VISIBLE

                    }
                }

            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                hideDialog()
            }

            override fun onEnd(call: Call) {
            }
        })
    }

    /**
     * Required by OnPageChangeListener; scroll progress is not used.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Required by OnPageChangeListener; scroll state changes are ignored.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }
}

/*
 * Builds the signed-in user's profile tab. On each resume, if the user is logged in, it fetches
 * user info and author info over HTTP and writes the results into the header views, the VIP card,
 * a shortcut grid and a creator banner. One isPortrait flag, kept under "appPortrait" in the
 * "first" MMKV store, sets the side padding, grid span count, banner height and requested screen
 * orientation, and toggling it re-runs those layout steps. All taps go through a single onClick
 * dispatcher that opens activities, share popups or links configured on the server.
 */
package com.belbedor.learn.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.belbedor.learn.BuildConfig
import com.belbedor.learn.aop.SingleClick
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.CommonlyUsedEntity
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.MeFragmentBinding
import com.belbedor.learn.http.api.BuyCatListApi
import com.belbedor.learn.http.api.LoginApi
import com.belbedor.learn.http.api.MyAuthorInfoApi
import com.belbedor.learn.http.api.TextDataApi
import com.belbedor.learn.http.api.UserInfoApi
import com.belbedor.learn.http.entity.BannerEntity
import com.belbedor.learn.http.entity.UserEntity
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.ui.activity.CreateCenterAvtivity
import com.belbedor.learn.ui.activity.ExchangeListActivity
import com.belbedor.learn.ui.activity.FollowAndFansActivity
import com.belbedor.learn.ui.activity.MessageCenterActivity
import com.belbedor.learn.ui.activity.MyGenduActivity
import com.belbedor.learn.ui.activity.TabsActivity
import com.belbedor.learn.ui.activity.UserCenterActivity
import com.belbedor.learn.ui.activity.VipCenterActivity
import com.belbedor.learn.ui.adapter.BannerImgAdapter
import com.belbedor.learn.ui.mine.creation.CreationBookEditActivity
import com.belbedor.learn.ui.mine.creation.MyUploadListActivity
import com.belbedor.learn.ui.mine.data.SettingActivity
import com.belbedor.learn.ui.mine.data.UserEditPageActivity
import com.belbedor.learn.ui.popup.SharePopup
import com.belbedor.learn.ui.popup.YaoQingPopup
import com.belbedor.learn.utils.MMKVUtils
import com.belbedor.learn.utils.StringUtils
import com.belbedor.umeng.Platform
import com.belbedor.umeng.UmengShare
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.youth.banner.indicator.RoundLinesIndicator
import java.util.ArrayList
import com.belbedor.learn.R

/**
 * Hosted by TabsActivity. mBinding is nullable, so every view access uses safe calls, and those
 * calls have no effect once the binding is null.
 */
class MeFragment : BaseViewBindFragment<TabsActivity, MeFragmentBinding>() {
    companion object {
        fun newInstance(): MeFragment {
            return MeFragment()
        }
    }

    /**
     * Last bean returned by UserInfoApi. It stays null until the first successful fetch, and
     * onConfigurationChanged and setUserInfo check it before use.
     */
    var mUserData: LoginApi.Bean? = null

    /**
     * When true, the layout uses 50dp side padding and 8 grid columns, and the activity is asked
     * for landscape. When false, it uses 15dp padding and 4 columns, and portrait is requested.
     */
    private var isPortrait: Boolean = false

    /**
     * Read only by setMinVipView: the value "1" shows the extra VIP image loaded from
     * mVipSwitchImage, and tapping it opens mVipSwitchUrl.
     */
    var mVipSwitch: String = ""
    var mVipSwitchImage: String = ""
    var mVipSwitchUrl: String = ""

    /**
     * These fields are copied from mUserData in setUserInfo. vip_img and creator_center_img are
     * passed as extras to CreateCenterAvtivity.
     */
    private var vip_img: String = ""
    private var creator_center_img: String = ""
    private lateinit var creator_center_images: ArrayList<String>
    /**
     * Passed to the invite-code popup when grid item 2 is tapped.
     */
    var yaoqingnum: String = ""
    /**
     * Target link for every banner page, whichever page is tapped. It stays empty until
     * setUserInfo has run.
     */
    private var creator_center_image_url: String = ""

    /**
     * Refetches on every resume, so changes made in screens opened from here show on return. When
     * logged out, neither request runs and the views keep their last content.
     */
    override fun onResume() {
        super.onResume()

        if (MMKVUtils.isLogin()) {
            getUserData()
            getMyAuthorInfo()
        }

    }

    /**
     * isPortrait must be read first, because the grid, banner and padding setup calls below all
     * size themselves from it.
     */
    override fun initView() {
        isPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false)
        mBinding?.meAppVersionName?.text = "V " + StringUtils.getAppVersionName(context)

        setBuyCatView()
        setFunctionView()
        setBannerView()
        setPortraitImage()
        // The "image" key loads the page background from the text-config endpoint.
        getText("image")
    }

    /**
     * Banner height comes from the screen width, so it is recomputed after rotation. setBannerView
     * installs a new adapter, so the image list is fed again whenever user data exists.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setBannerView()
        if (mUserData != null)
            setBannerViewData()
    }

    /**
     * Applies the padding that matches isPortrait and swaps the toggle button icon to match.
     */
    private fun setPortraitImage() {
        setVipImage()
        val dominated =
            if (!isPortrait) resources.getDimension(R.dimen.dp_15) else resources.getDimension(R.dimen.dp_50)
        mBinding?.meScrollView?.setPadding(
            dominated.toInt(),
            resources.getDimension(R.dimen.dp_15).toInt(),
            dominated.toInt(),
            0
        )
        mBinding?.appPortraitBtn?.setImageResource(
            if (!isPortrait) R.drawable.app_portrait_nol_icon else R.drawable.app_portrait_sel_icon
        )
    }

    /**
     * Sets the VIP card to full width, 100dp high, with a 15dp top margin. The new params are
     * LinearLayout params, so they fit a LinearLayout parent.
     */
    private fun setVipImage() {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.dp_100).toInt()
        )
        params.setMargins(
            0,
            resources.getDimension(R.dimen.dp_15).toInt(),
            0,
            0
        )
        mBinding?.vipFrameView?.layoutParams = params
    }

    /**
     * Banner height is (full device width minus both side paddings) times a ratio. For example,
     * with 1080px width and dp_15 resolving to 45px: 1080 − 90 = 990, and 990 × 0.29 ≈ 287px.
     */
    private fun setBannerView() {
        val dp =
            if (isPortrait) resources.getDimension(R.dimen.dp_50) else resources.getDimension(R.dimen.dp_15)
        val screenWidth =
            Resources.getSystem().displayMetrics.widthPixels - (dp.toInt() * 2) //宽度
        val params1 = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (screenWidth * if (isPortrait) 0.14 else 0.29).toInt()
        )
        mBinding?.mineBanner?.run {
            this.layoutParams = params1
            // Each call installs a fresh BannerImgAdapter, which drops earlier data until setDatas
            // is called again.
            setAdapter(BannerImgAdapter())
            setOnBannerListener { data, position ->
                StringUtil.setJumpUrl(requireContext(), creator_center_image_url)
            }
            setIndicator(RoundLinesIndicator(requireActivity()))
            setIndicatorGravity(1)
            setIntercept(false)
            isAutoLoop(true)
        }

    }

    /**
     * Horizontal list of BuyCatListApi.Entity items. The button in every item opens the VIP
     * center, whichever item it belongs to.
     */
    private fun setBuyCatView() {
        mBinding?.mineTopVipRecyclerView?.linear(
            orientation = RecyclerView.HORIZONTAL
        )?.setup {
            addType<BuyCatListApi.Entity>(R.layout.me_course_vip_item)
            onBind { }
            R.id.me_course_vip_item_btn.onClick {
                VipCenterActivity.start(requireActivity())
            }
        }
    }

    /**
     * Fetches every text-config entry and acts only on the one whose key matches. "image" loads
     * the background, while "kefu_image" and "exchange_image" open their first content value as a
     * link. Nothing is cached, so every tap makes a new request.
     */
    fun getText(key: String) {
        EasyHttp.post(this)
            .api(TextDataApi())
            .request(object : OnHttpListener<HttpData<List<TextDataApi.Bean>>> {
                override fun onSucceed(result: HttpData<List<TextDataApi.Bean>>?) {
                    result?.getData()?.let {
                        for (bean in it) {
                            // A matching entry with no content values does nothing.
                            if (bean.getAsKey() == key) {
                                if (key == "image") {
                                    bean.getContentArray()?.firstOrNull()?.let {
                                        GlideApp.with(mBinding?.meBackground as View)
                                            .load(StringUtil.getHttpImage(it))
                                            .into(mBinding?.meBackground as AppCompatImageView)
                                    }
                                } else if (key == "kefu_image") {
                                    bean.getContentArray()?.firstOrNull()?.let {
                                        StringUtil.setJumpUrl(requireContext(), it)
                                    }
                                } else if (key == "exchange_image") {
                                    bean.getContentArray()?.firstOrNull()?.let {
                                        StringUtil.setJumpUrl(requireContext(), it)
                                    }
                                }
                                // Leaves the loop after the first matching key, so later entries
                                // with the same key are ignored.
                                return@let
                            }
                        }
                    }
                }

                // Failures are only logged, and the tap gives the user no visible result.
                override fun onFail(e: Exception?) {
                    LogUtils.e(e?.message)
                }

            })
    }

    override fun initData() {
        // All listed views route to onClick below, where each tap is matched by view identity.
        setOnClickListener(
            mBinding?.meAvatar,
            mBinding?.btnSet,
            mBinding?.meBackground,
            mBinding?.meSystemMsg,
            mBinding?.meKefu,
            mBinding?.openBtn,
            mBinding?.vipBackgroundHidden,
            mBinding?.mineExchangeBtn,
            mBinding?.minePurchasedBtn,
            mBinding?.mineDubBtn,
            mBinding?.mineInviteBtn,
            mBinding?.mineCreatorMoreBtn,
            mBinding?.myCreateBookBtn,
            mBinding?.myUploadListBtn,
            mBinding?.mineFollowBtn,
            mBinding?.mineFansBtn,
            mBinding?.appPortraitBtn,
        )

        // setFunctionData appends to mList, so calling it more than once would duplicate the grid
        // entries.
        setFunctionData()
    }

    /**
     * On success it stores the bean, refreshes every user view, then loads the VIP product row
     * using the topvipad image. A response with null data leaves the previous state unchanged.
     */
    private fun getUserData() {
        EasyHttp.post(this)
            .api(UserInfoApi())
            .request(object : OnHttpListener<HttpData<LoginApi.Bean>> {
                override fun onSucceed(result: HttpData<LoginApi.Bean>?) {
                    result?.getData()?.let {
                        mUserData = it
                        setUserInfo()
                        getBuyCatList(it.getTopvipad())
                    }
                }

                override fun onFail(e: Exception?) {
                    LogUtils.e("onFail" + e?.message)
                }
            })
    }

    /**
     * A null or empty image skips the load and keeps whatever is already shown. A failed load
     * shows the bundled mine_top_vip_bg_icon, circle-cropped like the success case.
     */
    private fun getBuyCatList(image: String?) {
        if (!image.isNullOrEmpty()) {
            GlideApp.with(mBinding?.mineTopVipImage as View)
                .load(StringUtil.getHttpImage(image))
                .circleCrop()
                .error(R.drawable.mine_top_vip_bg_icon)
                .into(mBinding?.mineTopVipImage!!)
        }
        EasyHttp.post(this)
            .api(BuyCatListApi())
            .request(object : OnHttpListener<HttpData<List<BuyCatListApi.Entity?>?>?> {
                override fun onSucceed(result: HttpData<List<BuyCatListApi.Entity?>?>?) {
                    val data = result?.getData()
                    if (!StringUtil.isListNotEmpty(data)) {
                        mBinding?.mineTopVipRecyclerView?.models = data as List<Any?>?
                    }
                }

                override fun onFail(e: Exception?) {
                    if (BuildConfig.DEBUG) LogUtils.e(e?.message)
                }

            })
    }

    /**
     * Maps entity ids to actions: 1 shares the invite link, 2 shows the invite code, and 4 opens
     * the customer-service link. All other ids have no action in this handler.
     */
    private fun setFunctionView() {
        mBinding?.commonlyUsedRv?.grid(
            spanCount = if (isPortrait) 8 else 4
        )?.setup {
            addType<CommonlyUsedEntity>(R.layout.me_commonly_used_item)
            onBind { }
            R.id.me_commonly_used_item.onClick {
                when (getModel<CommonlyUsedEntity>().id) {
                    1 -> setShowInviteDialog()
                    2 -> showYaoqingDialog(yaoqingnum)
                    4 -> getText("kefu_image")
                }
            }
        }
    }

    /**
     * Grid backing list. setFunctionData fills it, and setUserInfo inserts or removes the id-1
     * invite entry at index 0.
     */
    private val mList: MutableList<CommonlyUsedEntity> = ArrayList()

    /**
     * Adds ids 2–13 and 15. Id 1 is left for the invite entry that setUserInfo adds when the
     * server enables it.
     */
    private fun setFunctionData() {
        mList.add(CommonlyUsedEntity(2, context?.getString(R.string.yqm), R.drawable.yaoqingma_icon))
        mList.add(CommonlyUsedEntity(3, context?.getString(R.string.hpyl), R.drawable.haoping_icon))
        mList.add(CommonlyUsedEntity(4, context?.getString(R.string.xlkf), R.drawable.lianxi_icon))
        mList.add(CommonlyUsedEntity(5, context?.getString(R.string.bbbh), R.drawable.banben_icon))
        mList.add(CommonlyUsedEntity(6, context?.getString(R.string.qchc), R.drawable.huancun_icon))
        mList.add(CommonlyUsedEntity(7, context?.getString(R.string.yjfk), R.drawable.yijian_icon))
        mList.add(CommonlyUsedEntity(8, context?.getString(R.string.shdz), R.drawable.shouhuo_icon))
        mList.add(CommonlyUsedEntity(9, context?.getString(R.string.mzsm), R.drawable.mianze_icon))
        mList.add(CommonlyUsedEntity(10, context?.getString(R.string.zcxy), R.drawable.zhuce_icon))
        mList.add(CommonlyUsedEntity(11, context?.getString(R.string.yszc), R.drawable.yinsi_icon))
        mList.add(CommonlyUsedEntity(12, context?.getString(R.string.tcdl), R.drawable.tuichu_icon))
        mList.add(CommonlyUsedEntity(13, context?.getString(R.string.tixian), R.drawable.tixian_icon))
        mList.add(
            CommonlyUsedEntity(
                15,
                context?.getString(R.string.phone_devices),
                R.drawable.phone_devices_icon
            )
        )

        mBinding?.commonlyUsedRv?.models = mList
    }

    /**
     * Registered as a property initializer so that registration happens during fragment
     * construction, as AndroidX requires before the fragment is created. The mineDubBtn branch
     * launches it.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    data.getIntExtra("index", 0)
                }
            }
        }

    /**
     * Requests author info with style 2 and saves authorId under "user_id" for other screens.
     * Unlike the other requests here, a failure is shown to the user as a toast.
     */
    private fun getMyAuthorInfo() {
        EasyHttp.post(this)
            .api(MyAuthorInfoApi().apply { setStyle(2) })
            .request(object : OnHttpListener<HttpData<UserEntity>> {
                override fun onSucceed(result: HttpData<UserEntity>) {
                    val data = result.getData()
                    if (data != null) {
                        MMKVUtils.put("user_id", data.authorId)
                    }
                }

                override fun onFail(e: Exception) {
                    LogUtils.e("MyAuthorInfoApi", e.message)
                    toast(e.message)
                }
            })
    }

    @SingleClick(500L)
    override fun onClick(view: View) {
        // Each branch compares the clicked view with a binding view by equality, and the first
        // match wins.
        when (view) {
            mBinding?.myCreateBookBtn -> {
                if (!getIsCreator())
                    return
                startActivity(
                    Intent(
                        requireActivity(),
                        CreationBookEditActivity::class.java
                    )
                )
            }
            mBinding?.myUploadListBtn -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        MyUploadListActivity::class.java
                    )
                )
            }
            // The new value is saved before anything else, so the next initView restores it. The
            // padding, orientation, span count and banner are then updated in the same pass.
            mBinding?.appPortraitBtn -> {
                isPortrait = !isPortrait

                MMKV.mmkvWithID("first").encode("appPortrait", isPortrait)
                setPortraitImage()

                // Changing the requested orientation can rotate the screen, which leads to
                // onConfigurationChanged and resizes the banner again.
                requireActivity().requestedOrientation =
                    if (!isPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                (mBinding?.commonlyUsedRv?.layoutManager as HoverGridLayoutManager).setSpanCount(if (isPortrait) 8 else 4)
                mBinding?.mineBanner?.adapter?.notifyDataSetChanged()
            }
            mBinding?.meAvatar -> {
                // Falls back to id 0 when no user info is stored.
                UserCenterActivity.start(requireActivity(), MMKVUtils.getUserInfo()?.id ?: 0L)
            }
            mBinding?.btnSet -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        SettingActivity::class.java
                    )
                )
            }
            mBinding?.meBackground -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        UserEditPageActivity::class.java
                    )
                )
            }
            mBinding?.meKefu -> {
                getText("kefu_image")
            }
            mBinding?.meSystemMsg -> {
                startActivity(MessageCenterActivity::class.java)
            }
            mBinding?.openBtn -> {
                VipCenterActivity.start(requireActivity())
            }
            mBinding?.vipBackgroundHidden -> {
                // setMinVipView may later replace this view's listener with its own, which opens
                // the same URL.
                StringUtil.setJumpUrl(requireContext(), mVipSwitchUrl)
            }
            mBinding?.mineExchangeBtn -> {
                getText("exchange_image")
            }
            mBinding?.minePurchasedBtn -> {
                startActivity(ExchangeListActivity::class.java)
            }
            mBinding?.mineDubBtn -> {
                // Passes type 3 and starts through resultLauncher instead of startActivity.
                val intent = Intent(attachActivity, MyGenduActivity::class.java)
                intent.putExtra("type", 3)
                resultLauncher.launch(intent)

            }
            mBinding?.mineInviteBtn -> {
                setShowInviteDialog()
            }
            mBinding?.mineCreatorMoreBtn -> {
                // activity may be null here, and the safe call then skips the launch.
                val intent = Intent(activity, CreateCenterAvtivity::class.java)
                intent.putExtra("vip_img", vip_img)
                intent.putExtra("creator_center_img", creator_center_img)
                activity?.startActivity(intent)
            }
            mBinding?.mineFollowBtn -> {
                FollowAndFansActivity.start(requireActivity())
            }
            mBinding?.mineFansBtn -> {
                FollowAndFansActivity.start(requireActivity(), 1)
            }
        }
    }

    private fun getIsCreator(): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Turns each image URL into a BannerEntity keyed by its index, using "" for null URLs. An
     * empty list leaves the banner's current data unchanged.
     */
    private fun setBannerViewData() {
        mUserData?.let {
            if (StringUtil.isListNotEmpty(it.getCreator_center_images())) {
                val mutableList = it.getCreator_center_images()?.mapIndexed { index, s ->
                    BannerEntity(
                        index,
                        s ?: ""
                    )
                }
                mBinding?.mineBanner?.setDatas(mutableList as List<BannerEntity>)
            }
        }
    }

    /**
     * Returns at once without user data. Otherwise it persists the bean, updates the grid, copies
     * the creator fields and fills every header and VIP view.
     */
    fun setUserInfo() {
        if (mUserData == null) return
        MMKVUtils.put("user_data", mUserData)
        // The token is saved only when it is non-empty, so an empty token never overwrites a
        // stored one.
        if (!StringUtil.isNullOrEmpty(mUserData?.getToken()))
            MMKVUtils.put("token", mUserData?.getToken())

        // A new instance is built on each call, so contains and remove depend on how
        // CommonlyUsedEntity defines equality.
        val yaoQing = CommonlyUsedEntity(
            1,
            "邀请中心",
            R.drawable.yaoqing_icon
        )

        if (mUserData?.invite_switch == 1) {
            if (!mList.contains(yaoQing))
                mList.add(0, yaoQing)
        } else {
            if (mList.contains(yaoQing))
                mList.remove(yaoQing)
        }
        mBinding?.commonlyUsedRv?.adapter?.notifyDataSetChanged()

        // Both creator images must come from the server, because a null value throws at the !!
        // here.
        vip_img = mUserData?.creator_vip_img!!
        creator_center_img = mUserData?.creator_center_img!!
        creator_center_images = mUserData?.creator_center_images ?: ArrayList()
        creator_center_image_url = mUserData?.creator_center_images_url ?: ""

        yaoqingnum = mUserData?.invite_code.toString()
        GlideApp.with(mBinding?.meAvatar as AppCompatImageView)
            .load(StringUtil.getHttpImage(mUserData?.getAvatar()))
            .circleCrop()
            .into(mBinding?.meAvatar!!)
        GlideApp.with(mBinding?.meBackground as AppCompatImageView)
            .load(StringUtil.getHttpImage(mUserData?.getBackground_image()))
            .into(mBinding?.meBackground!!)

        mBinding?.meNickname?.text =
            if (!StringUtil.isNullOrEmpty(mUserData?.getNickname())) mUserData?.getNickname()
            else "每日听读用户"
        mBinding?.mePhone?.text =
            if (!StringUtil.isNullOrEmpty(mUserData?.getMobile())) "手机: ${
                StringUtil.hidePhone(mUserData?.getMobile())
            }" else ""
        mBinding?.meId?.text = "ID号: ${mUserData?.getId()}"
        mBinding?.likeCountTv?.text = mUserData?.getLikes()
        mBinding?.commentCountTv?.text = mUserData?.getFollowers()
        mBinding?.fansCountTv?.text = mUserData?.getFans()
        if (!mUserData?.getBio().isNullOrEmpty()) {
            mBinding?.meDescTv?.text = mUserData?.getBio()
            mBinding?.meDescTv?.visibility = View.VISIBLE
        } else {
            mBinding?.meDescTv?.visibility = View.GONE
        }

        // All three whens switch on the same vip_state. 1 means a timed VIP shown with its expiry
        // time, 2 means permanent, and any other value means not opened.
        var funKey = when (mUserData?.vip_state) {
            1 -> ("${mUserData?.expires_time} 到期")
            2 -> ("永久VIP")
            else -> ("VIP尚未开通")
        }
        val funName = when (mUserData?.vip_state) {
            1 -> ("普通会员")
            2 -> ("永久会员")
            else -> ""
        }
        val funValue = when (mUserData?.vip_state) {
            1, 2 -> ("已开通")
            else -> ("去开通")
        }


        mBinding?.vipName?.text = funName
        mBinding?.endTime?.text = funKey
        mBinding?.openBtn?.text = funValue

        GlideApp.with(mBinding?.vipBackground as AppCompatImageView)
            .load(StringUtil.getHttpImage(mUserData?.getVip_bgimg()))
            .into(mBinding?.vipBackground!!)

        // Runs last, after creator_center_image_url is set, so banner taps use the current link.
        setBannerViewData()
    }

    /**
     * Calling setOnClickListener replaces the fragment-wide listener that initData registered for
     * this view.
     */
    fun setMinVipView() {
        if (mVipSwitch == "1") {
            mBinding?.vipBackgroundHidden?.visibility = View.VISIBLE
            GlideApp.with(mBinding?.vipBackgroundHidden as View)
                .load(StringUtil.getHttpImage(mVipSwitchImage))
                .into(mBinding?.vipBackgroundHidden!!)
            mBinding?.vipBackgroundHidden?.setOnClickListener {
                StringUtil.setJumpUrl(requireContext(), mVipSwitchUrl)
            }
        } else {
            mBinding?.vipBackgroundHidden?.visibility = View.GONE
        }
    }

    /**
     * Builds a share link from the stored user's invite_url. Stored user info must exist, because
     * the !! throws otherwise.
     */
    private fun setShowInviteDialog() {
        val userInfo = MMKVUtils.getUserInfo()
        val web = UMWeb(userInfo!!.invite_url)
        web.setTitle("每日听读") //标题
        web.setThumb(UMImage(attachActivity, R.drawable.tingdu_logo)) //缩略图
        web.setDescription(getString(R.string.app_name)) //描述

        // The last argument, 0, is passed unchanged to SharePopup.
        val popup = SharePopup((attachActivity as Activity), web, 0)
        // Every share outcome, whether success, error or cancel, is reported to the user with a
        // toast.
        popup.setListener(object : UmengShare.OnShareListener {

            override fun onSucceed(platform: Platform) {
                toast("分享成功")
            }

            override fun onError(platform: Platform, throwable: Throwable) {
                toast(throwable.message)
            }

            override fun onCancel(platform: Platform) {
                toast("分享取消")
            }
        })
        // The popup is shown as a view over a dimmed background. Back presses do not close it, and
        // it is not destroyed on dismiss, so the same instance can reappear.
        XPopup.Builder(context).hasShadowBg(true)
            .moveUpToKeyboard(false)
            .isViewMode(true)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(false)
            .asCustom(
                popup
            )
            .show()


    }

    /**
     * Inverts whatever the base fragment returns, so this tab gets the opposite status-bar setting
     * from the default.
     */
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    /**
     * A null code is shown as an empty string.
     */
    fun showYaoqingDialog(yaoqingNum: String?) {
        XPopup.Builder(getAttachActivity())
            .isViewMode(true)
            .asCustom(
                YaoQingPopup((attachActivity as Context), yaoqingNum ?: "")
            )
            .show()
    }
}

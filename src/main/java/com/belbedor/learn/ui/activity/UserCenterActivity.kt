/*
 * Shows the profile page of the user whose id comes in the launching intent, and fetches that
 * profile from the server on every resume to fill the header views. A tab strip and a two-page
 * view pager share positions and stay in sync: a tab tap sets the pager page, and a page change
 * marks its tab as selected. The collapsing toolbar's scrim state sets the status bar font mode,
 * the back icon and the small title avatar and nickname. The follow button opens login through a
 * result launcher that reloads the profile on OK, or posts a follow request and flips its own
 * label when the request succeeds.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.base.FragmentPagerAdapter
import com.belbedor.learn.R
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.UserCenterActivityBinding
import com.belbedor.learn.http.api.LoginApi
import com.belbedor.learn.http.api.OtherUserInfoApi
import com.belbedor.learn.http.api.SaveFollowerUserApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.ui.adapter.TabAdapter
import com.belbedor.learn.ui.fragment.UserCourseFragment
import com.belbedor.learn.ui.fragment.VoiceoverListFragment
import com.belbedor.learn.ui.mine.data.UserEditPageActivity
import com.belbedor.learn.utils.MMKVUtils
import com.belbedor.learn.widget.XCollapsingToolbarLayout
import okhttp3.Call

/**
 * @Desc 用户主页
 */
class UserCenterActivity : BaseViewBindActivity<UserCenterActivityBinding>(),
    TabAdapter.OnTabListener, ViewPager.OnPageChangeListener,
    XCollapsingToolbarLayout.OnScrimsListener {
    /**
     * Read once, on first access, from the intent extra; it is 0 when the extra is absent. Every
     * request and the own-profile checks use this value.
     */
    internal val userId by lazy {
        intent.getLongExtra(
            INTENT_KEY_IN_ID,
            0
        )
    }
    private val tabAdapter by lazy { TabAdapter(this, 2, false) }
    private val pagerAdapter by lazy {
        FragmentPagerAdapter<AppFragment<*>>(this)
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires. Only an OK result triggers a reload, so the follow state
     * is fetched again after a successful login.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data
                loadData()
            }
        }

    companion object {
        private const val INTENT_KEY_IN_ID = "user_id"

        /**
         * Entry point that puts the id under the same key that userId reads.
         */
        fun start(context: Context, id: Long) {
            context.startActivity(
                Intent(context, UserCenterActivity::class.java).putExtra(
                    INTENT_KEY_IN_ID,
                    id
                )
            )
        }
    }

    override fun initView() {
        tabAdapter.setTextSize(resources.getDimension(R.dimen.sp_17), resources.getDimension(R.dimen.sp_15))
        // The first tab's label depends on whether the stored logged-in user has this id. If no
        // user info is stored, the comparison is false and the other user's label is used.
        tabAdapter.addItem(if (MMKVUtils.getUserInfo()?.id == userId) "课程专栏" else "他的课程")
        tabAdapter.addItem("配音作品")
        tabAdapter.setOnTabListener(this)

        // Fragments are added in the same order as the tab items, because tab and page positions
        // are used interchangeably by onTabSelected and onPageSelected.
        pagerAdapter.addFragment(UserCourseFragment.newInstance(userId), if (MMKVUtils.getUserInfo()?.id == userId) "课程专栏" else "他的课程")
        pagerAdapter.addFragment(VoiceoverListFragment.newInstance(0), "配音作品")
        mBinding.vpHomePager.adapter = pagerAdapter
        mBinding.vpHomePager.addOnPageChangeListener(this)
        mBinding.rvHomeTab.adapter = tabAdapter

        // 设置沉浸式
        ImmersionBar.setTitleBar(this, mBinding.tbHomeTitle)

        mBinding.ctlHomeBar.setOnScrimsListener(this)

        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.userView.btnEdit.setOnClickListener {
            startActivity(Intent(this, UserEditPageActivity::class.java))
        }
        // Logged-out users go to login instead of sending the follow request.
        mBinding.btnFollow.setOnClickListener {
            if (!MMKVUtils.isLogin()) resultLauncher.launch(LoginActivity.start(this))
            else {
                EasyHttp.post(this)
                    .api(SaveFollowerUserApi().apply {
                        setId(userId)
                    })
                    .request(object :
                        HttpCallback<HttpListData<Any>>(this@UserCenterActivity) {
                        override fun onStart(call: Call) {

                        }

                        // No follow state is read from the response. The label is toggled from its
                        // current text, so it relies on loadData having set one of the two labels.
                        override fun onSucceed(data: HttpListData<Any>?) {
                            if (mBinding.btnFollow.text.equals("关注")) {
                                mBinding.btnFollow.text = "已关注"
                            } else mBinding.btnFollow.text = "关注"
                        }

                        override fun onFail(e: java.lang.Exception?) {
                            super.onFail(e)
                            toast(e?.message)
                        }

                        override fun onEnd(call: Call) {

                        }
                    })
            }
        }
    }

    /**
     * Reloading here means edits made in UserEditPageActivity show up on return. After a login
     * result, both the launcher callback and this method can start a load.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    fun loadData() {
        EasyHttp.post(this)
            .api(OtherUserInfoApi().apply {
                setId(userId)
            })
            .request(object :
                HttpCallback<HttpData<LoginApi.Bean>>(this@UserCenterActivity) {
                override fun onStart(call: Call) {
                    showDialog()
                }

                // If getData() is null, the id and count fields are set to the text "null",
                // because Kotlin's toString on a null receiver returns that string.
                override fun onSucceed(data: HttpData<LoginApi.Bean>) {
                    hideDialog()
                    GlideApp.with(mBinding.meAvatar)
                        .load(StringUtil.getHttpImage(data.getData()?.avatar)).circleCrop()
                        .into(mBinding.meAvatar)
                    GlideApp.with(mBinding.titleAvatar)
                        .load(StringUtil.getHttpImage(data.getData()?.avatar)).circleCrop()
                        .into(mBinding.titleAvatar)
                    GlideApp.with(mBinding.backgroundImg)
                        .load(StringUtil.getHttpImage(data.getData()?.background_image))
                        .into(mBinding.backgroundImg)
                    mBinding.meNickname.text = data.getData()?.nickname
                    mBinding.titleNickname.text = data.getData()?.nickname

                    mBinding.meId.text = data.getData()?.id.toString()
                    mBinding.userView.likeCountTv.text = data.getData()?.likes.toString()
                    mBinding.userView.commentCountTv.text =
                        data.data?.followers.toString()
                    mBinding.userView.fansCountTv.text =
                        data.data?.fans.toString()
                    mBinding.userDescView.meDescTv.text = data.data?.bio
                    // On your own profile, the edit button is shown and follow is hidden.
                    // Otherwise is_follower == 1 sets the followed label and any other value sets
                    // the follow label. The edit button's visibility is not changed in the else
                    // branch.
                    if (MMKVUtils.getUserInfo()?.id == userId) {
                        mBinding.userView.btnEdit.visibility = View.VISIBLE
                        mBinding.btnFollow.visibility = View.GONE
                    } else {
                        if (data.getData()?.is_follower == 1) {
                            mBinding.btnFollow.text = "已关注"
                        } else mBinding.btnFollow.text = "关注"
                    }
                }

                // The dialog is hidden here and in onSucceed rather than in onEnd, which is empty.
                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }

                override fun onEnd(call: Call) {

                }
            })
    }

    override fun initData() {
    }

    /**
     * Makes the first status bar setup match the toolbar's current scrim state. Later changes come
     * through onScrimsStateChange.
     */
    override fun isStatusBarDarkFont(): Boolean {
        // 跟随 CollapsingToolbarLayout 折叠的状态来改变状态栏的颜色模式
        return mBinding.ctlHomeBar.isScrimsShown
    }

    /**
     * [TabAdapter.OnTabListener]
     */

    override fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean {
        // The tab position is used directly as the pager index.
        mBinding.vpHomePager.currentItem = position
        return true
    }

    /**
     * [ViewPager.OnPageChangeListener]
     */

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Keeps the tab highlight in step when the user swipes pages.
     */
    override fun onPageSelected(position: Int) {
        tabAdapter.setSelectedPosition(position)
    }

    /**
     * [XCollapsingToolbarLayout.OnScrimsListener]
     */

    override fun onScrimsStateChange(layout: XCollapsingToolbarLayout?, shown: Boolean) {
        // Re-applies the status bar config on every scrim change. The back icon switches between
        // black and white drawables, and the compact title avatar and nickname are visible only
        // while the scrim is shown.
        statusBarConfig.statusBarDarkFont(shown).init()
        mBinding.ivBack.setImageResource(
            if (shown) R.drawable.bar_arrows_left_black else R.drawable.bar_arrows_left_white
        )
        mBinding.titleAvatar.setVisibility(if (shown) View.VISIBLE else View.GONE)
        mBinding.titleNickname.visibility = if (shown) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter and removes both listeners so the pager and tab adapter no longer
        // hold references back to this activity.
        mBinding.vpHomePager.adapter = null
        mBinding.vpHomePager.removeOnPageChangeListener(this)
        tabAdapter.setOnTabListener(null)
    }
}

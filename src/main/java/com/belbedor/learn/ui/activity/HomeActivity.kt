/*
 * Main tabbed screen: it hosts the home, bookshelf, words, optional suggest and me fragments, and
 * also runs app-wide start-up work. initView reads the saved cooperate values and sends the
 * text-data request, and the tabs are built only when that request ends. Because the switch is
 * read before the response saves new values, a changed cooperate_switch changes the tab count only
 * on a later start. initData checks the version, loads the latest play record into the floating
 * window, and listens to two flows that switch tabs. EventBus is registered in onStart, and
 * message 4 reloads the user data and play record.
 */
package com.belbedor.learn.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData
import com.fm.openinstall.model.Error
import com.gyf.immersionbar.ImmersionBar
import com.blankj.utilcode.util.LogUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.ApApplication
import com.belbedor.learn.app.AppFragment
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databean.GetLookDataBean
import com.belbedor.learn.databean.GetLookLogBean
import com.belbedor.learn.databean.MessageEvent
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databean.TXCSDKService
import com.belbedor.learn.databean.VideoKeyEvent
import com.belbedor.learn.databinding.HomeActivityBinding
import com.belbedor.learn.http.api.GetLookLogApi
import com.belbedor.learn.http.api.LoginApi
import com.belbedor.learn.http.api.TextDataApi
import com.belbedor.learn.http.api.UserInfoApi
import com.belbedor.learn.http.api.VersionApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.manager.ActivityManager
import com.belbedor.learn.manager.ViewModelHelper
import com.belbedor.learn.other.DoubleClickHelper
import com.belbedor.learn.ui.fragment.BookshelfFragment
import com.belbedor.learn.ui.fragment.HomeFragment
import com.belbedor.learn.ui.fragment.MeFragment
import com.belbedor.learn.ui.fragment.SuggestFragment
import com.belbedor.learn.ui.fragment.WordsCollectFragment
import com.belbedor.learn.ui.popup.AppVersionPopup
import com.belbedor.learn.utils.FileUtils
import com.belbedor.learn.utils.HeadphoneReceiver
import com.belbedor.learn.utils.MMKVUtils
import com.belbedor.learn.utils.StringUtils
import com.belbedor.learn.widget.FloatWindowWidget
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV

import java.util.ArrayList

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseViewBindActivity<HomeActivityBinding>() {
    /**
     * Stays null until initTabView runs. Its order sets each tab's index: home, bookshelf, words,
     * suggest (only when the switch is 1), then me.
     */
    private var mFragments: ArrayList<Fragment>? = null
    /**
     * Tab icons in the same index order as mFragments. The size is fixed at 4 or 5 by
     * initFourTabView.
     */
    private lateinit var mTabs: Array<ImageView?>
    private lateinit var tTabs: Array<TextView?>
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent = result.data ?: return@registerForActivityResult
                data.getIntExtra("index", 0)
            }
    }

    /**
     * Index of the shown fragment and of the selected icon and label. choosePosition reads it to
     * clear the old selection before it updates it.
     */
    private var currentTabIndex = 0

    private var mHeadphoneReceiver: HeadphoneReceiver? = null
    /**
     * Label for the optional fourth tab. The fallback here is used again when the saved name is
     * null or empty.
     */
    private var mCooperateName = "推荐"
    /**
     * Only the value 1 turns on the extra fifth tab. Any other value gives four tabs.
     */
    private var mCooperateSwitch = 0
    private var mMediaSession: MediaSessionCompat? = null
    /**
     * Becomes true once the user taps an item in the update popup. After that, later version
     * checks in this instance show no popup.
     */
    private var isUpVersion = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Reads values saved by an earlier getTextData, not the response of the request started
        // below.
        mCooperateName = MMKVUtils.getString("cooperate_name").toString()
        // The !! throws if MMKVUtils returns null for this key.
        mCooperateSwitch = MMKVUtils.getInt("cooperate_switch")!!
        FloatWindowWidget.getInstance().initWindow(this)
        //初始化腾讯云
        TXCSDKService.init(applicationContext)
        mBinding.rbOneBtn.setOnClickListener { setOnTabSelected(0) }
        mBinding.rbTwoBtn.setOnClickListener { setOnTabSelected(1) }
        mBinding.rbThreeBtn.setOnClickListener { setOnTabSelected(2) }
        mBinding.rbFourBtn.setOnClickListener { setOnTabSelected(3) }
        // The fifth button always opens the me fragment, which is last in mFragments. With the
        // switch on it is index 4. With four tabs it moves to index 3.
        mBinding.rbFiveBtn.setOnClickListener { setOnTabSelected(if (mCooperateSwitch == 1) 4 else 3) }
        // Must run last, because its onEnd callback builds the tabs from the fields set above.
        getTextData()
    }

    @SuppressLint("ResourceType")
    private fun initTabView() {
        // Resetting to 0 makes the first choosePosition call clear and then select slot 0, so no
        // stale index is used.
        currentTabIndex = 0
        initFourTabView()
    }

    private fun initFourTabView() {
        // With four tabs, imgFive and tvFive go into slot 3 below. This keeps the indices
        // contiguous and the same as the fragment list.
        mTabs = arrayOfNulls(if (mCooperateSwitch == 1) 5 else 4)
        tTabs = arrayOfNulls(if (mCooperateSwitch == 1) 5 else 4)
        mTabs[0] = mBinding.imgOne
        mTabs[1] = mBinding.imgTwo
        mTabs[2] = mBinding.imgThree
        if (mCooperateSwitch == 1) {
            mTabs[3] = mBinding.imgFour
            mTabs[4] = mBinding.imgFive
        } else {
            mTabs[3] = mBinding.imgFive
        }
        tTabs[0] = mBinding.tvOne
        tTabs[1] = mBinding.tvTwo
        tTabs[2] = mBinding.tvThree
        if (mCooperateSwitch == 1) {
            tTabs[3] = mBinding.tvFour
            tTabs[4] = mBinding.tvFive
        }else {
            tTabs[3] = mBinding.tvFive
        }
        mBinding.tvFour.text = if (StringUtil.isNullOrEmpty(mCooperateName)) "推荐" else mCooperateName
        // Hides the fourth button when the switch is off. The hidden views are also never placed
        // in mTabs or tTabs.
        mBinding.rbFourBtn.visibility = if (mCooperateSwitch == 1) View.VISIBLE else View.GONE
        mFragments = java.util.ArrayList()
        mFragments!!.add(HomeFragment.newInstance())
        mFragments!!.add(BookshelfFragment.newInstance())
        mFragments!!.add(WordsCollectFragment.newInstance())
        if (mCooperateSwitch == 1) {
            mFragments!!.add(SuggestFragment.newInstance())
        }
        mFragments!!.add(MeFragment.newInstance())
        // Only the first fragment is attached here. The others are added lazily the first time
        // setOnTabSelected shows them.
        supportFragmentManager.beginTransaction()
            .add(R.id.tabs_frame, mFragments!![currentTabIndex])
            .show(mFragments!![currentTabIndex])
            .commitAllowingStateLoss()
        choosePosition(currentTabIndex)
    }

    /**
     * Precondition: mTabs and tTabs must be filled. Every caller reaches this only after
     * initFourTabView. setOnTabSelected returns early while mFragments is still null.
     */
    private fun choosePosition(index: Int) {
        tTabs[currentTabIndex]!!.isSelected = false
        mTabs[currentTabIndex]!!.isSelected = false
        tTabs[index]!!.isSelected = true
        mTabs[index]!!.isSelected = true
        currentTabIndex = index
    }

    override fun initData() {
        getVersionList()
        getVideoRecord()
        lifecycleScope.launch {
            /** 立即去书架 */
            ApApplication.goShelfFlow.collect {
                setOnTabSelected(1)
            }
        }
        lifecycleScope.launchWhenCreated {
            /** 退出账号  切换首页*/
            ViewModelHelper.appViewModel.quitFlow.collect {
                setOnTabSelected(0)
            }
        }
        loadInstallBind()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        FloatWindowWidget.getInstance().initWindow(this)
        setVideoFloatWindow()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        intent.getIntExtra("userOut", 0)
    }

    /**
     * Index 0 is open to everyone. Any other index needs a login, so a logged-out user is sent to
     * LoginActivity with the wanted index instead of the tab.
     */
    private fun setOnTabSelected(i: Int) {
        if (i != 0 && !MMKVUtils.isLogin()) {
            resultLauncher.launch(LoginActivity.start(this,null,null,i))
            return
        }
        // Tabs are built only when the text request ends; until then there is nothing to switch.
        if (mFragments == null) {
            return
        }
        // Reselecting the current tab skips the transaction and only refreshes the selected state.
        if (currentTabIndex != i) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.hide(mFragments!![currentTabIndex])
            // Adding a fragment a second time would fail, so add is used only on the first visit
            // to that index.
            if (!mFragments!![i].isAdded) {
                transaction.add(R.id.tabs_frame, mFragments!![i])
            }
            transaction.show(mFragments!![i]).commitAllowingStateLoss()
        }
        choosePosition(i)
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .navigationBarColor(R.color.white)
    }

    /**
     * The first press only shows the exit hint. A second press that DoubleClickHelper counts as a
     * double click closes the floating window and sends the task to the back. After 300 ms it
     * finishes all tracked activities.
     */
    override fun onBackPressed() {
        if (!DoubleClickHelper.isOnDoubleClick()) {
            toast(R.string.home_exit_hint)
            return
        }
        FloatWindowWidget.getInstance().setCloseFloatWindow()
        moveTaskToBack(false)
        postDelayed({
            // 结束整个应用
            ActivityManager.getInstance().finishAllActivities()
        }, 300)
    }

    /**
     * 绑定剪切板安装
     */
    private fun loadInstallBind(){
        // Only logs the channel code and bind data that come back. Nothing is stored or acted on.
        OpenInstall.getInstall(object : AppInstallAdapter() {
            override fun onInstall(appData: AppData) {
                //获取渠道代码
                val channelCode = appData.channel
                //获取绑定数据
                val bindData = appData.data
                LogUtils.e("TAG", "channelCode =$channelCode")
                LogUtils.e("TAG", "bindData =$bindData")
            }

            override fun onInstallFinish(appData: AppData?, error: Error?) {
                // A retryable error is only logged. No retry is made here.
                if (error?.shouldRetry() == true) {
                    LogUtils.e("onInstallFinish获取数据异常，可以尝试重新获取")
                } else {
                    LogUtils.e("onInstallFinish"+appData?.data)
                }
            }
        })
    }

    /**
     * 获取上传的文本内容
     */
    private fun getTextData() {
        EasyHttp.post(this)
            .api(TextDataApi())
            .request(object : HttpCallback<HttpData<TextDataApi.Entity?>?>(this) {
                override fun onSucceed(result: HttpData<TextDataApi.Entity?>?) {
                    if (result == null) {
                        return
                    }
                    val mTextDataBean = result.data
                    // Saves each field even when data is null. The cooperate values are read by
                    // initView on the next start.
                    MMKVUtils.put("doubao_key", mTextDataBean?.doubao_key)
                    MMKVUtils.put("doubao_model", mTextDataBean?.doubao_model)
                    MMKVUtils.put("cooperate_name", mTextDataBean?.cooperate_name)
                    MMKVUtils.put("cooperate_switch", mTextDataBean?.cooperate_switch)
                   val advertisement_image = result.data?.advertisement_image
                    // An ad image is fetched only when the response has a non-empty address.
                    if (!advertisement_image.isNullOrEmpty()){
                        setDownAdvertisementImage(advertisement_image)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }

                // Builds the tabs from onEnd rather than onSucceed, so the screen gets its tabs
                // even when the request fails.
                override fun onEnd(call: Call) {
                    initTabView()
                }

                override fun onStart(call: Call) {}
            })
    }

    /**
     * 下载广告图
     * @param advertisementImage   图片地址
     */
    private fun setDownAdvertisementImage(advertisementImage:String){
        val mmkv = MMKV.mmkvWithID("first")
        val advertisement = mmkv.getString("advertisement", "")
        // The cache key is the part after the last slash. For example, "a/b/ad1.png" gives
        // "ad1.png". With no slash, lastIndexOf returns -1, so the whole string is used.
        val substring = advertisementImage.substring(advertisementImage.lastIndexOf("/") + 1)
        // Skips the download when the saved file name matches the new one.
        if (substring == advertisement) {
            return
        }
        val imagePath = StringUtil.getHttpImage(advertisementImage)
        GlideApp.with(this@HomeActivity)
            .asBitmap()
            .load(imagePath)
            .into(object : SimpleTarget<Bitmap>(){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The bitmap is saved only while the target still holds its request. It is
                    // saved under the full image address passed in.
                    if (request != null) {
                        FileUtils.saveBitmapFile(resource, context, advertisementImage)
                    }
                }
            })
    }

    private fun getVersionList() {
        EasyHttp.post(this)
            .api(VersionApi().setStyle("1"))
            .request(object : HttpCallback<HttpData<VersionApi.VersionBean?>?>(this) {
                override fun onSucceed(result: HttpData<VersionApi.VersionBean?>?) {
                    if (result == null) {
                        return
                    }
                    val mVersionBean = result.data
                    if (mVersionBean != null) {
                        initVersionData(mVersionBean)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }

                override fun onEnd(call: Call) {}
                override fun onStart(call: Call) {}
            })
    }

    /**
     * 版本信息
     * @param mVersionBean VersionBean
     */
    private fun initVersionData(mVersionBean: VersionApi.VersionBean?) {
        if (mVersionBean == null) {
            return
        }
        val appVersionName = StringUtils.getAppVersionName(this)
        // Compares the installed version name with newversion. Only a result of -1 leads to the
        // update popup.
        val runnable = StringUtil.compareVersion(
            appVersionName,
            mVersionBean.newversion
        )
        if (runnable == -1) {
            if (!isUpVersion) {
                val appVersionPopup =
                    AppVersionPopup(
                        context,
                        mVersionBean
                    )
                appVersionPopup.setOnItemClickListener(object :AppVersionPopup.OnItemClickListener{
                    override fun onItemClick(position: Int) {
                        isUpVersion = true
                    }
                })
                // Back presses and outside touches cannot close the popup, so it goes away only
                // through its own controls.
                XPopup.Builder(this)
                    .isCoverSoftInput(false)
                    .autoFocusEditText(false)
                    .isDestroyOnDismiss(true)
                    .isViewMode(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(appVersionPopup)
                    .show()
            }
        }
    }

    /**
     *  获取播放记录
     */
    private var  mGetLookLogBean: GetLookLogBean? = null
    /**
     * Does nothing for logged-out users, so the floating window only ever shows a logged-in user's
     * record.
     */
    private fun getVideoRecord() {
        if (!MMKVUtils.isLogin()){
            return
        }
        EasyHttp.post(this)
            .api(GetLookLogApi())
            .request(object : HttpCallback<HttpData<GetLookDataBean>>(this) {
                override fun onStart(call: Call) {}
                override fun onSucceed(result: HttpData<GetLookDataBean>) {
                    // Takes only the first record in the list. The !! throws if the response has
                    // no inner data.
                    val data = result.data!!.data
                    if (data != null && data.size > 0) {
                        val bean = data[0]
                        if(bean != null){
                            mGetLookLogBean = bean
                            setVideoFloatWindow()
                        }
                    }
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                }
            })
    }

    /**
     * 设置记录播放的窗口
     */
    fun setVideoFloatWindow(){
        // A record with no chapterRes is ignored. bookId and bookChapterId must be non-null, or
        // the !! below throws.
        if(mGetLookLogBean != null && mGetLookLogBean?.chapterRes != null){
            val floatWindowWidget = FloatWindowWidget.getInstance()
            floatWindowWidget.setBookId(mGetLookLogBean?.bookId!!)
            floatWindowWidget.setBookCoverImg(mGetLookLogBean?.chapterRes?.bannerImage)
            floatWindowWidget.setBookChapterId(mGetLookLogBean?.bookChapterId!!)
            floatWindowWidget.setPlayUrl(mGetLookLogBean?.chapterRes?.m3u8Url)
            floatWindowWidget.setBookChapterName(mGetLookLogBean?.chapterRes?.chapterName)
            floatWindowWidget.setBookName(mGetLookLogBean?.chapterRes?.bookName)
            // Shown only after every field is set, so the window opens with this record's book and
            // chapter.
            floatWindowWidget.showGlobalWindow()
        }
    }
    /**
     * 初始化耳机注册
     */
    private fun initEarphones(){
        // 创建接收器并注册广播
        mHeadphoneReceiver = HeadphoneReceiver()
        val filter = IntentFilter().apply {
            addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY) // 耳机拔出广播
            priority = 1000 // 设置高优先级
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mHeadphoneReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(mHeadphoneReceiver, filter)
        }
        // 创建并设置 MediaSession
        mMediaSession = MediaSessionCompat(this, "AudioSession")
        mMediaSession?.setCallback(object : MediaSessionCompat.Callback() {
            override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
                val keyEvent = mediaButtonEvent?.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN) {
                    val currActivity = ActivityManager.getInstance().topActivity
                    when (keyEvent.keyCode) {
                        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                        KeyEvent.KEYCODE_MEDIA_PLAY,
                        KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                            if(currActivity?.localClassName != "ui.activity.VideoDetailsActivity"){
                                FloatWindowWidget.getInstance().setVideoState()
                            }else {
                                EventBus.getDefault().post(VideoKeyEvent(0))
                            }
                            return true
                        }

                        KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                            if(currActivity?.localClassName != "ui.activity.VideoDetailsActivity"){
                                FloatWindowWidget.getInstance().switchBookChapter(1)
                            }else {
                                EventBus.getDefault().post(VideoKeyEvent(1))
                            }
                            return true
                        }

                        KeyEvent.KEYCODE_MEDIA_NEXT -> {
                            if(currActivity?.localClassName != "ui.activity.VideoDetailsActivity"){
                                FloatWindowWidget.getInstance().switchBookChapter(2)
                            }else {
                                EventBus.getDefault().post(VideoKeyEvent(2))
                            }
                            return true
                        }
                    }
                }
                return super.onMediaButtonEvent(mediaButtonEvent)
            }
        })
        mMediaSession?.isActive = true // 激活 Session
    }

    /**
     * Unregisters only here, not in onStop. The activity keeps getting events while it is stopped
     * but still alive.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The isRegistered check stops a second registration when onStart runs again after a stop.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    private fun getUserData(){
        EasyHttp.post(this)
            .api(UserInfoApi())
            .request(object :  HttpCallback<HttpData<LoginApi.Bean>>(this){
                override fun onStart(call: Call) {

                }

                // Shows the failure message and hides any dialog. Saved user data is left as it
                // was.
                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }

                override fun onSucceed(data: HttpData<LoginApi.Bean>) {
                    if (data.data != null) {
                        // Overwrites the stored user_data only when the response carries a user
                        // bean.
                        MMKVUtils.put("user_data", data.data!!)
                    }
                }

                override fun onEnd(call: Call) {
                }
            })
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MessageEvent) {
        if (event.message == 4) {
            getUserData()
            FloatWindowWidget.getInstance().initWindow(this)
            getVideoRecord()
        }
    }
    companion object {
        private const val INTENT_KEY_IN_FRAGMENT_CLASS = "fragmentClass"
        private const val INTENT_KEY_IN_FRAGMENT_INDEX = "fragmentIndex"

        @JvmOverloads
        fun start(
            context: Context,
            fragmentClass: Class<out AppFragment<*>?> = HomeFragment::class.java
        ) {
            val intent = Intent(context, HomeActivity::class.java)
            // Passes the fragment class as an extra. Home is the default when the caller gives
            // none.
            intent.putExtra(INTENT_KEY_IN_FRAGMENT_CLASS, fragmentClass)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, such as the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

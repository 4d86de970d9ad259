/*
 * Hosts the app's bottom-tab home screen and the state that follows the user across pages. Seven
 * tab buttons sit on one frame; the tabs actually shown, and the indexes they map to, depend on
 * two partner switches and a URL cached in MMKV. On first data load it fetches the watch record,
 * version info, text settings and a banner ad, caching most results in MMKV. It also listens on
 * EventBus to drive a countdown stop timer, the global floating player window, and a bound
 * MediaPlayerService that shows playback in a notification, keeping the last video state in fields
 * so the notification can be rebuilt.
 */
package com.belbedor.learn.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.ActivityCollector;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.GetLookDataBean;
import com.belbedor.learn.databean.GetLookLogBean;
import com.belbedor.learn.databean.HomeBannerBean;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.VideoKeyEvent;
import com.belbedor.learn.databinding.HomeActivityBinding;
import com.belbedor.learn.http.api.GetLookLogApi;
import com.belbedor.learn.http.api.HomeBannerApi;
import com.belbedor.learn.http.api.LoginApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.api.UserInfoApi;
import com.belbedor.learn.http.api.VersionApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.manager.ActivityManager;
import com.belbedor.learn.other.DoubleClickHelper;
import com.belbedor.learn.ui.dialog.HomeBannerDialog;
import com.belbedor.learn.ui.fragment.BookshelfFragment;
import com.belbedor.learn.ui.fragment.HomeNewFragment;
import com.belbedor.learn.ui.fragment.MineFragment;
import com.belbedor.learn.ui.fragment.ShopFragment;
import com.belbedor.learn.ui.fragment.SuggestFragment;
import com.belbedor.learn.ui.fragment.WebFragment;
import com.belbedor.learn.ui.fragment.WordsCollectFragment;
import com.belbedor.learn.ui.popup.AppVersionPopup;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.StringUtils;
import com.belbedor.learn.utils.notification.MediaPlayerService;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment order in mFragments and slot order in the mTabs/tTabs arrays are built from the same
 * flags, so the same index always names the same page in both.
 */
public class TabsActivity extends BaseViewBindActivity<HomeActivityBinding> {
    //限定时播放
    private CountDownTimer mPlayCountDownTimer;
    //当前推荐名称
    private String mCooperateName = "推荐";
    //当前合作方式
    private int mCooperateSwitch = 0;
    //当前推荐名称
    private String mCooperateName2 = "推荐";
    //当前合作方式
    private int mCooperateSwitch2 = 0;
    //从0开始，分别对应主页目录
    private ArrayList<Fragment> mFragments;
    /**
     * Icon and label views per tab, parallel to mFragments; the length is 5, 6 or 7 depending on
     * which partner tabs are enabled.
     */
    private ImageView[] mTabs;
    private TextView[] tTabs;
    /**
     * Index into mFragments and the tab arrays of the page now shown; starts at 0, the home page.
     */
    private int currentTabIndex = 0;

    //第二个合作页面链接
    private String mCooperateNameUrl;
    //检测是否下载
    private boolean isUpVersion = false;

    //记录缓存信息
    private GetLookLogBean mGetLookLogBean;


    /**
     * Reads the cached partner settings first, because initTabView and the fragment list below
     * both branch on them and must agree on the tab count.
     */
    @Override
    protected void initView() {
        initBackCallback();
        setRequestPermissions();
        // These keys are written by getTextData's success handler; nothing in this class rebuilds
        // the tabs afterwards, so new server values only take effect the next time initView runs.
        mCooperateName = MMKVUtils.INSTANCE.getString("cooperate_name");
        mCooperateSwitch = MMKVUtils.INSTANCE.getInt("cooperate_switch");

        mCooperateName2 = MMKVUtils.INSTANCE.getString("cooperate2_name");
        mCooperateSwitch2 = MMKVUtils.INSTANCE.getInt("cooperate2_switch");
        mCooperateNameUrl = MMKVUtils.INSTANCE.getString("cooperate2_name_url");
        // Sets up the floating player window before any watch record can fill it in
        // getVideoRecord.
        FloatWindowWidget.getInstance().initWindow(this);
        initTabView();
        setViewClick();

        // Fragments are created in tab order; only the current one is added here, the rest are
        // added on first selection in OnTabSelected.
        mFragments = new ArrayList<Fragment>();
        mFragments.add(HomeNewFragment.newInstance());
        mFragments.add(BookshelfFragment.Companion.newInstance());
        mFragments.add(WordsCollectFragment.newInstance());
        mFragments.add(new ShopFragment());

        //添加推荐内容
        if (mCooperateSwitch == 1) {
            // Present only when the first partner switch is 1, matching the extra tab slot in
            // initTabView.
            mFragments.add(SuggestFragment.newInstance());
        }

        // The web partner page needs both the switch and a non-empty URL; the same test is
        // repeated in initTabView so both lists stay the same length.
        if (mCooperateSwitch2 == 1 && !StringUtil.isNullOrEmpty(mCooperateNameUrl)) {
            mFragments.add(new WebFragment());
        }

        // Always last, which is why the rbFiveBtn handler selects mFragments.size() - 1.
        mFragments.add(new MineFragment());

        // Shows the page at currentTabIndex (0 on creation) inside the tabs_frame container.
        getSupportFragmentManager().beginTransaction().add(R.id.tabs_frame,
                mFragments.get(currentTabIndex)).show(mFragments.get(currentTabIndex)).commit();
    }

    // 请求权限方法
    private void setRequestPermissions() {
        //Android13版本以上需要授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only on Android 13 and above is the notification permission a runtime grant; the
            // result callback does nothing extra with it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 10099);
            }
        }
    }


    /**
     * Sizes the tab arrays from the partner flags and fills each slot with the matching binding
     * views; for example switch 1, switch2 1 but an empty URL gives 6 slots, with imgFour at 4 and
     * imgFive at 5.
     */
    private void initTabView() {
        // Five fixed tabs; each enabled partner tab adds one, giving 6 or 7.
        int iTabNum = 5;
        if (mCooperateSwitch == 1 && mCooperateSwitch2 == 1 && !StringUtil.isNullOrEmpty(mCooperateNameUrl)) {
            iTabNum = 7;
        } else if (mCooperateSwitch == 1 || (mCooperateSwitch2 == 1 && !StringUtil.isNullOrEmpty(mCooperateNameUrl))) {
            iTabNum = 6;
        }
        // Arrays are sized exactly; a slot past the chosen count would throw on assignment, so the
        // branches below must match the count branches above.
        mTabs = new ImageView[iTabNum];
        tTabs = new TextView[iTabNum];


        // Slot 3 holds the Seven views because the shop page is the fourth fragment.
        mTabs[0] = mBinding.imgOne;
        mTabs[1] = mBinding.imgTwo;
        mTabs[2] = mBinding.imgThree;
        mTabs[3] = mBinding.imgSeven;
        // Partner tabs fill slots 4 and 5 in this order, and the Five views (the last page) always
        // take the final slot.
        if (mCooperateSwitch == 1 && mCooperateSwitch2 == 1 && !StringUtil.isNullOrEmpty(mCooperateNameUrl)) {
            mTabs[4] = mBinding.imgFour;
            mTabs[5] = mBinding.imgSix;
            mTabs[6] = mBinding.imgFive;
        } else if (mCooperateSwitch == 1) {
            mTabs[4] = mBinding.imgFour;
            mTabs[5] = mBinding.imgFive;
        } else if (mCooperateSwitch2 == 1 && !StringUtil.isNullOrEmpty(mCooperateNameUrl)) {
            mTabs[4] = mBinding.imgSix;
            mTabs[5] = mBinding.imgFive;
        } else {
            mTabs[4] = mBinding.imgFive;
        }

        tTabs[0] = mBinding.tvOne;
        tTabs[1] = mBinding.tvTwo;
        tTabs[2] = mBinding.tvThree;
        tTabs[3] = mBinding.tvSeven;
        if (mCooperateSwitch == 1 && mCooperateSwitch2 == 1 && !StringUtil.isNullOrEmpty(mCooperateNameUrl)) {
            tTabs[4] = mBinding.tvFour;
            tTabs[5] = mBinding.tvSix;
            tTabs[6] = mBinding.tvFive;
        } else if (mCooperateSwitch == 1) {
            tTabs[4] = mBinding.tvFour;
            tTabs[5] = mBinding.tvFive;
        } else if (mCooperateSwitch2 == 1 && !StringUtil.isNullOrEmpty(mCooperateNameUrl)) {
            tTabs[4] = mBinding.tvSix;
            tTabs[5] = mBinding.tvFive;
        } else {
            tTabs[4] = mBinding.tvFive;
        }
        // 设置合作标签名称与可见性
        mBinding.tvFour.setText(mCooperateName);
        // Labels are set even when the tab is hidden; visibility below uses the same conditions as
        // the slot layout.
        mBinding.tvSix.setText(mCooperateName2);
        // Hidden buttons use GONE so the remaining tabs close up the space.
        mBinding.rbFourBtn.setVisibility(mCooperateSwitch == 1 ? View.VISIBLE : View.GONE);
        mBinding.rbSixBtn.setVisibility(mCooperateSwitch2 == 1 && !StringUtil.isNullOrEmpty(mCooperateNameUrl) ? View.VISIBLE : View.GONE);

        // Called with the current index on both sides, so it clears and then reselects slot 0.
        choosePosition(currentTabIndex);
    }

    /**
     * Moves the selected state from the old slot to the new one; index must be within the arrays,
     * which holds for every button handler since they compute indexes from the same flags.
     */
    private void choosePosition(int index) {
        // Deselects by the old index before it is overwritten on the last line.
        tTabs[currentTabIndex].setSelected(false);
        mTabs[currentTabIndex].setSelected(false);

        tTabs[index].setSelected(true);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    /**
     * Switches pages by hiding the current fragment and showing the target one, adding it lazily
     * so each page keeps its state across switches.
     */
    private void OnTabSelected(int position) {
        // Message 9 is posted on any tap on a non-home tab, including a tap that ends in the login
        // redirect below.
        if (position != 0) {
            //离开首页时发送通知
            EventBus.getDefault().post(new MessageEvent(9));
        }

        // Only tabs 0 and 3 open without a login; any other tap opens LoginActivity and returns
        // before the selection changes.
        if (position != 0 && position != 3 && !MMKVUtils.INSTANCE.isLogin()) {
            UiManager.switcher(getContext(), LoginActivity.class);
            return;
        }

        // Tapping the tab already shown skips the transaction and just reapplies the selection.
        if (currentTabIndex != position) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments.get(currentTabIndex));
            // A fragment already added is only shown again, so adding it twice is avoided.
            if (!mFragments.get(position).isAdded()) {
                transaction.add(R.id.tabs_frame, mFragments.get(position));
            }
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved.
            transaction.show(mFragments.get(position)).commitAllowingStateLoss();
        }
        // Runs even when no transaction was needed, so the icon state always matches the chosen
        // index.
        choosePosition(position);
    }


    /**
     * Starts four independent requests; each reports on its own callback and none depends on
     * another's result.
     */
    @Override
    protected void initData() {
        // Returns at once when not logged in; message 4 in onMessageEvent calls it again later.
        getVideoRecord();
        //检测版本更新
        getVersionList();
        //获取文本数据
        getTextData();

        // 首次进入加载一次广告弹窗
        getHomeBanner();
    }

    /**
     * Maps each button to a page index; the partner and last-page buttons compute the index
     * because earlier optional pages shift it.
     */
    private void setViewClick() {
        mBinding.rbOneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnTabSelected(0);
            }
        });
        mBinding.rbTwoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnTabSelected(1);
            }
        });
        mBinding.rbThreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnTabSelected(2);
            }
        });
        mBinding.rbSevenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnTabSelected(3);
            }
        });
        mBinding.rbFourBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 推荐页面总在第四个固定页面之后
                OnTabSelected(4);
            }
        });
        mBinding.rbSixBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web partner page sits at 5 when the suggest page occupies 4, otherwise it
                // takes 4 itself.
                OnTabSelected(mCooperateSwitch == 1 ? 5 : 4);
            }
        });
        mBinding.rbFiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mine page is always appended last, so its index is the list size minus one:
                // 4, 5 or 6.
                OnTabSelected(mFragments.size() - 1);
            }
        });
    }

    /**
     * Back is handled as a double press; the first press shows a hint and the activity stays.
     */
    private void initBackCallback() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // When the helper does not report a double press, only the hint toast is shown.
                if (!DoubleClickHelper.isOnDoubleClick()) {
                    ToastUtil.show(getContext(), getString(R.string.home_exit_hint));
                    return;
                }
                // Closes the floating player and sends the task to the background before the
                // activities are finished.
                FloatWindowWidget.getInstance().setCloseFloatWindow();
                moveTaskToBack(false);
                //清空所有的Activity
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Finishes every activity tracked by ActivityCollector after a 300 ms
                        // delay posted on the main looper.
                        ActivityCollector.getInstance().finishAll();
                    }
                }, 300);
            }
        });
    }

    /**
     * 检测版本更新
     */
    private void getVersionList() {
        // Style "1" is sent with the version request; a result with null data does nothing.
        EasyHttp.post(this).api(new VersionApi().setStyle("1")).request(new HttpCallback<HttpData<VersionApi.VersionBean>>(this) {
            @Override
            public void onSucceed(HttpData<VersionApi.VersionBean> data) {
                if (data != null && data.getData() != null) {
                    initVersionData(data.getData());
                }
            }

            @Override
            public void onFail(Exception e) {
                // Hides any loading dialog left open; onStart is overridden empty, so this request
                // shows none itself.
                super.onFail(e);
                hideDialog();
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    /**
     * 对比版本更新信息
     */
    private void initVersionData(VersionApi.VersionBean mVersionBean) {
        // Compares the installed version name with the server's newest version and shows the
        // update popup when the installed one is older.
        if (mVersionBean == null) return;

        String TempVersion = StringUtils.getAppVersionName(getContext());
        // A result of -1 is the only value that opens the popup.
        int chiCode = StringUtil.compareVersion(TempVersion, mVersionBean.getNewversion());
        // isUpVersion stops a second popup once the user has picked an item in this activity's
        // lifetime.
        if (chiCode == -1 && !isUpVersion) {
            AppVersionPopup mPopup = new AppVersionPopup(getContext(), mVersionBean);
            mPopup.setOnItemClickListener(new AppVersionPopup.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // Any item index sets the flag; pos is not checked.
                    isUpVersion = true;
                }
            });
            // The popup ignores back presses and outside touches, so it only closes from its own
            // controls.
            new XPopup.Builder(this).isCoverSoftInput(false).autoFocusEditText(false)
                    .isDestroyOnDismiss(true).isViewMode(true)
                    .dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(mPopup).show();
        }
    }

    /**
     * 首页广告弹窗获取
     */
    private void getHomeBanner() {
        // Requests the home banner with data 1 and passes the image and click URLs on when data is
        // present.
        EasyHttp.post(this).api(new HomeBannerApi().setData(1)).request(new HttpCallback<HttpData<HomeBannerBean>>(this) {

            @Override
            public void onSucceed(HttpData<HomeBannerBean> data) {
                if (data != null && data.getData() != null) {
                    setBannerDialog(data.getData().getBanner_image(), data.getData().getBanner_image_url());
                }
            }
        });
    }

    /**
     * 弹窗设置显示
     *
     * @param image_url 显示链接
     * @param click_url 点击跳转链接 可为空
     */
    private void setBannerDialog(String image_url, String click_url) {
        // Shows the banner dialog unless the same image was already marked shown; an empty image
        // URL does nothing.
        if (StringUtil.isNullOrEmpty(image_url)) return;
        boolean isShow = MMKVUtils.INSTANCE.getBoolean("HomeBannerShow");
        String bannerUrl = MMKVUtils.INSTANCE.getString("HomeBanner");
        // Both conditions must hold to skip: the stored flag true and the stored image equal to
        // the new one; a different image always shows.
        if (isShow && image_url.equals(bannerUrl)) {
            return;
        }
        // Marks the banner unshown and stores its image and click URLs; nothing in this class sets
        // the flag back to true.
        MMKVUtils.INSTANCE.put("HomeBannerShow", false);
        MMKVUtils.INSTANCE.put("HomeBanner", image_url);
        MMKVUtils.INSTANCE.put("HomeBannerUrl", click_url);

        // The dialog receives only a context, no URLs, and is kept (not destroyed) on dismiss.
        HomeBannerDialog mHomeBannerDialog = new HomeBannerDialog(getContext());
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)//按返回键是否消失
                .dismissOnTouchOutside(true)//点击外部是否消失
                .hasShadowBg(true)//是否显示遮罩
                .moveUpToKeyboard(false)//不随软键盘上移
                .isViewMode(true)
                .isDestroyOnDismiss(false) //消失时不销毁
                .asCustom(mHomeBannerDialog).show();
    }

    /**
     * 检测是否观看记录
     */
    private void getVideoRecord() {
        // The watch log is fetched only for a logged-in user.
        if (!MMKVUtils.INSTANCE.isLogin()) return;
        EasyHttp.post(this).api(
                new GetLookLogApi()
        ).request(new HttpCallback<HttpData<GetLookDataBean>>(this) {
            @Override
            public void onSucceed(HttpData<GetLookDataBean> data) {
                // Takes only the first record of the returned list; an empty or null list leaves
                // the floating window untouched.
                if (data != null && data.getData() != null && StringUtil.isListNotEmpty(data.getData().getData())) {
                    // Kept in a field so setVideoFloatWindow can read it.
                    mGetLookLogBean = data.getData().getData().get(0);
                    setVideoFloatWindow();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    /**
     * 更新全局悬浮框播放
     */
    private void setVideoFloatWindow() {

        // Copies the first watch record into the floating window and shows it; a record without
        // chapter data is skipped because the play URL and names come from there.
        if (mGetLookLogBean == null || mGetLookLogBean.getChapterRes() == null) return;

        FloatWindowWidget.getInstance().setBookId(mGetLookLogBean.getBookId());
        FloatWindowWidget.getInstance().setBookChapterId(mGetLookLogBean.getBookChapterId());
        FloatWindowWidget.getInstance().setPlayUrl(mGetLookLogBean.getChapterRes().getM3u8Url());
        FloatWindowWidget.getInstance().setBookChapterName(mGetLookLogBean.getChapterRes().getChapterName());
        FloatWindowWidget.getInstance().setBookName(mGetLookLogBean.getChapterRes().getBookName());

        // The book's banner is preferred as cover; the chapter's banner is the fallback when no
        // book data came back.
        if (mGetLookLogBean.getBookRes() != null) {
            FloatWindowWidget.getInstance().setBookCoverImg(mGetLookLogBean.getBookRes().getBanner_image());
        } else {
            FloatWindowWidget.getInstance().setBookCoverImg(mGetLookLogBean.getChapterRes().getBannerImage());
        }

        // Shown only after every field above is set.
        FloatWindowWidget.getInstance().showGlobalWindow();
    }


    /**
     * 获取文本数据
     */
    private void getTextData() {
        // Fetches text settings, shows a loading dialog from start to end, and caches them in
        // MMKV; the partner keys here feed initView.
        EasyHttp.post(this).api(new TextDataApi()).request(new HttpCallback<HttpData<TextDataApi.Entity>>(this) {
            @Override
            public void onStart(Call call) {
                // Paired with hideDialog in onEnd, which runs for both success and failure.
                showDialog();
            }

            @Override
            public void onSucceed(HttpData<TextDataApi.Entity> data) {
                if (data != null && data.getData() != null) {
                    MMKVUtils.INSTANCE.put("doubao_key", data.getData().getDoubao_key());
                    MMKVUtils.INSTANCE.put("doubao_model", data.getData().getDoubao_model());
                    //设置推荐信息
                    MMKVUtils.INSTANCE.put("cooperate_name", data.getData().getCooperate_name());
                    // The switch is stored as sent; initView shows a partner tab only when it
                    // reads back 1.
                    MMKVUtils.INSTANCE.put("cooperate_switch", data.getData().getCooperate_switch());

                    MMKVUtils.INSTANCE.put("cooperate2_name", data.getData().getCooperate2_name());
                    MMKVUtils.INSTANCE.put("cooperate2_switch", data.getData().getCooperate2_switch());
                    MMKVUtils.INSTANCE.put("cooperate2_name_url", data.getData().getCooperate2_name_url());

                    //设置启动页下载
                    String advertisement_image = data.getData().getAdvertisement_image();
                    // The startup image is downloaded only when the server sends a non-empty path.
                    if (!StringUtil.isNullOrEmpty(advertisement_image)) {
                        setDownAdvertisementImage(advertisement_image);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onEnd(Call call) {
                hideDialog();
            }
        });
    }

    /**
     * 对比后下载图片
     */
    private void setDownAdvertisementImage(String advertisement_image) {
        // Compares the file name part of the new path with the one stored under "advertisement" in
        // the MMKV instance "first"; for "img/ad/x.png" it compares "x.png", and a path without
        // '/' compares whole since lastIndexOf gives -1.
        MMKV mmkv = MMKV.mmkvWithID("first");
        String advertisement = mmkv.getString("advertisement", "");
        // A match means the image is already present, so no download starts.
        if (advertisement.equals(advertisement_image.substring(advertisement_image.lastIndexOf('/') + 1))) {
            return;
        }
        // Builds the full image address from the path before Glide loads it as a bitmap.
        String image_url = StringUtil.getHttpImage(advertisement_image);

        GlideApp.with(this).asBitmap()
                .load(image_url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // The bitmap is saved only while the target still has a request; the
                        // original path is passed to the save call.
                        if (getRequest() != null) {
                            FileUtils.saveBitmapFile(resource, getContext(), advertisement_image);
                        }
                    }
                });
    }


    /**
     * 获取用户信息
     */
    private void getUserData() {
        // Reloads the logged-in user's data with a loading dialog and caches it under "user_data";
        // called for message 4.
        EasyHttp.post(this).api(new UserInfoApi()).request(new HttpCallback<HttpData<LoginApi.Bean>>(this) {

            @Override
            public void onStart(Call call) {
                showDialog();
            }

            @Override
            public void onSucceed(HttpData<LoginApi.Bean> data) {
                if (data != null && data.getData() != null) {
                    // Only a non-null payload replaces the cached user data.
                    MMKVUtils.INSTANCE.put("user_data", data.getData());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onEnd(Call call) {
                hideDialog();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Registers once per start; the check avoids the exception EventBus throws on a double
     * register.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Saves the floating window position on every stop; registration stays active, so events are
     * still handled until onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //记住窗口位置
        MMKVUtils.INSTANCE.put("windowLocationX", FloatWindowWidget.getInstance().getWindowX());
        MMKVUtils.INSTANCE.put("windowLocationY", FloatWindowWidget.getInstance().getWindowY());
    }

    /**
     * Unregisters from EventBus and ends the player service together with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Unbinds only when a connection was made; the stop below is issued either way.
        if (isServiceBound) {
            unbindService(mPlayerServiceConnection);
        }
        Intent intent = new Intent(this, MediaPlayerService.class);
        stopService(intent);
    }

    /**
     * Handles app-wide numeric messages on the main thread: 4 reloads user data, the floating
     * window and the watch record, 70 shows a network error toast, and 10 and 11 start and cancel
     * the stop timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent == null) return;
        switch (messageEvent.getMessage()) {
            // Reinitialises the window before getVideoRecord fills it, the same order as initView
            // then initData.
            case 4:
                getUserData();
                FloatWindowWidget.getInstance().initWindow(this);
                getVideoRecord();
                break;

            case 70:
                ToastUtil.show(getContext(), "网络请求失败，请检查网络设置");
                break;

            // startPlayTimer first cancels any running timer, so repeated 10 messages keep only
            // one timer.
            case 10:
                startPlayTimer();
                break;
            case 11:
                cancelPlayerTimer();
                break;
        }
    }

    /**
     * 通知栏播放事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(NotificationEvent notificationEvent) {
        // Each type updates the cached video fields and then pushes them to the notification or
        // forwards a control action; types not listed are ignored.
        if (notificationEvent == null) return;
        switch (notificationEvent.getType()) {

            case 1:    //初始化通知栏
                // Type 1 binds only once; a second type 1 while bound is ignored.
                if (isServiceBound) return;
                initService();
                break;

            // Caches every field so updateNotification can send the full state.
            case 6:  //更新视频信息
                mVideoTitle = notificationEvent.getTitle();
                mVideoImage = notificationEvent.getImage();
                mVideoTime = notificationEvent.getTotalTime();
                mVideoProgress = notificationEvent.getPlayProgress();
                mVideoPlayState = notificationEvent.isPlay();
                updateNotification();
                break;

            case 8:  //同步播放状态与进度
                mVideoPlayState = notificationEvent.isPlay();
                mVideoProgress = notificationEvent.getPlayProgress();
                updateNotification();
                break;

            case 4:  //暂停播放
                mVideoPlayState = notificationEvent.isPlay();
                // Pause is sent as type 0, which setVideoPlayState turns into a state toggle on
                // the floating window outside the video page.
                setVideoPlayState(0);
                updateNotification();
                break;

            case 3: //切换章节
                // Chapter changes mark playback stopped but do not refresh the notification here.
                mVideoPlayState = false;
                setVideoPlayState(1);
                break;

            case 2: //切换章节
                mVideoPlayState = false;
                setVideoPlayState(2);
                break;

            case 7: //移除通知栏
                mVideoPlayState = false;
                // Unbinds and stops the service, then clears the flag so later updates become
                // no-ops and type 1 can bind again.
                if (isServiceBound) {
                    unbindService(mPlayerServiceConnection);
                }
                Intent intent = new Intent(this, MediaPlayerService.class);
                stopService(intent);
                isServiceBound = false;
                break;

            case 5: //进度条跳转
                // Seek progress is applied only while playing; when paused the stored progress
                // stays as it was.
                if (mVideoPlayState) {
                    mVideoProgress = notificationEvent.getPlayProgress();
                    updateNotification();
                }
                break;

            case 9: //播放页面跳转
                // Reads the current position from the floating window and passes it on for the
                // page jump.
                mVideoProgress = FloatWindowWidget.getInstance().getProgress_ms();
                FloatWindowWidget.getInstance().setJumpPage(mVideoProgress);
                break;
        }
    }

    /**
     * Sends a control action to whichever player is in front: the video details page gets a
     * VideoKeyEvent, anything else drives the floating window.
     */
    private void setVideoPlayState(int type) {
        Activity navActivity = ActivityManager.Companion.getInstance().getTopActivity();
        if (null == navActivity) return;
        // getLocalClassName gives the class name relative to the app package, so this matches only
        // that exact page.
        if ("ui.activity.VideoDetailsActivity".equals(navActivity.getLocalClassName())) {
            EventBus.getDefault().post(new VideoKeyEvent(type));
        } else {
            // Type 0 toggles play state; 1 and 2 are passed on unchanged as chapter switches.
            if (type == 0) {
                FloatWindowWidget.getInstance().setVideoState();
            } else {
                FloatWindowWidget.getInstance().switchBookChapter(type);
            }
        }

    }

    /**
     * Last known video state, written by notification events and resent as a whole on each
     * updateNotification.
     */
    private String mVideoTitle;
    private String mVideoImage;
    private int mVideoTime = 0;
    private float mVideoProgress;
    private boolean mVideoPlayState;

    /**
     * Entry point for notification setup from type 1 events.
     */
    private void initService() {
        bindPlayerService();
    }

    /**
     * Reads the countdown length in milliseconds from "downTime"; 0 means no timer and nothing
     * starts.
     */
    private void startPlayTimer() {
        final long downTime = MMKVUtils.INSTANCE.getLong("downTime");
        cancelPlayerTimer();
        if (downTime == 0) return;
        // Ticks each second with no per-tick work; only onFinish acts.
        mPlayCountDownTimer = new CountDownTimer(downTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                FloatWindowWidget.getInstance().setStopPlayer();
                EventBus.getDefault().post(new VideoKeyEvent(5));
                // When the timer fires it stops playback and writes -1 to "downTime" and 0 to
                // "videoTimeType".
                MMKVUtils.INSTANCE.put("downTime", -1);
                MMKVUtils.INSTANCE.put("videoTimeType", 0);
            }
        }.start();
    }

    /**
     * Cancels and drops the timer; safe to call when none is running.
     */
    private void cancelPlayerTimer() {
        if (null != mPlayCountDownTimer) {
            mPlayCountDownTimer.cancel();
            mPlayCountDownTimer = null;
        }
    }

    /**
     * True only between onServiceConnected and an unbind or disconnect; guards every use of
     * mPlayerService.
     */
    private boolean isServiceBound = false;
    private MediaPlayerService mPlayerService;
    /**
     * The binder is cast to the service's LocalBinder, so the service runs in this app's process.
     */
    private final ServiceConnection mPlayerServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MediaPlayerService.LocalBinder binder = (MediaPlayerService.LocalBinder) service;
            mPlayerService = binder.getService();

            // Set here, in the callback, not in bindPlayerService, because the binding is
            // asynchronous.
            isServiceBound = true;
            //设置是否绑定服务
            FloatWindowWidget.getInstance().setNotificationService(isServiceBound);
            // Pushes the state cached before the connection arrived, so early events are not lost.
            updateNotification();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears both fields so updateNotification stops calling into a dead service.
            isServiceBound = false;
            mPlayerService = null;
        }
    };

    /**
     * Binds with BIND_AUTO_CREATE and also starts the service in the foreground, so it keeps
     * running apart from the binding.
     */
    private void bindPlayerService() {
        Intent pcnIntent = new Intent(this,MediaPlayerService.class);
        bindService(pcnIntent, mPlayerServiceConnection, Context.BIND_AUTO_CREATE);
        // startForegroundService is a Context method from API 26.
        startForegroundService(pcnIntent);
    }

    /**
     * Forwards all cached video fields in one call; does nothing before the service is connected.
     */
    private void updateNotification() {
        if (!isServiceBound || null == mPlayerService) return;
        mPlayerService.updateNotification(mVideoTitle, mVideoImage, mVideoProgress, mVideoTime, mVideoPlayState);
    }
}

/*
 * Runs the launch splash screen and decides how the app leaves it. Until the privacy dialog is
 * answered, nothing else is set up: confirming stores consent, initializes the SDKs and navigates,
 * and cancelling closes the screen. After consent, the stored ad switch chooses between a splash
 * ad loaded through TTAdSdk and a cached local image shown while a timer runs. Each exit path ends
 * in toActivity, whose hasNavigated flag lets only the first call open TabsActivity and finish;
 * those paths are the timer finishing, the ad closing, any load or render failure, and the
 * dialog's confirm.
 */
package com.belbedor.learn.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppApplication;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.SplashActivityBinding;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.ui.dialog.AppProtocolDialog;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.utils.SplashTimeUtil;
import com.belbedor.learn.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import java.io.File;

public class StartActivity extends BaseViewBindActivity<SplashActivityBinding> {


    /**
     * Set once by toActivity. It stops the timer, an ad callback and the dialog from each trying
     * to navigate.
     */
    private boolean hasNavigated = false; // 标记是否已经跳转
    /**
     * Created in initView but started only by setStartActivity; the ad and privacy paths leave it
     * idle, and both toActivity and onDestroy cancel it.
     */
    private SplashTimeUtil timeCountUtil; //计时器

    /**
     * Kept only so onDestroy can release the ad's mediation resources. It stays null unless an ad
     * was rendered and shown.
     */
    private CSJSplashAd mSplashAd;

    @Override
    protected void initView() {
        mBinding = getMBinding();
        timeCountUtil = new SplashTimeUtil(3000, 1000, this);
        timeCountUtil.setOnFinishListen(new SplashTimeUtil.OnFinishListen() {
            @Override
            public void setFinish() {
                toActivity();
            }
        });
        mBinding.ivSplashName.setText(getContext().getString(R.string.app_name) + "\n" + StringUtils.getAppVersionName(getContext()));

        // Without stored consent the method returns here, so neither the ad nor the timer is set
        // up. The dialog's confirm button navigates directly.
        Boolean agreedPrivacy = MMKV.mmkvWithID("first").getBoolean("agree_privacy", false);
        if (!agreedPrivacy){
            setAuthorityDialog();
            return;
        }
        int advert_status = MMKV.mmkvWithID("first").getInt("APPAdvertSwitch", 0);

        // Ads run only when the value is 1 and the SDK is already ready. The default 0, any other
        // value, or an SDK not yet ready all fall back to the local splash image and timer.
        if (advert_status == 1) {
            if (TTAdSdk.isSdkReady()) {
                loadSplashAd();
            } else {
                setStartActivity();
            }
        } else {
            setStartActivity();
        }
    }

    private void setStartActivity() {
        String savePath = MMKV.mmkvWithID("first").getString("advertisement", "");
        if (!StringUtil.isNullOrEmpty(savePath)) {
            // The stored path is appended straight onto the cache directory path, so it must begin
            // with a separator: a cache dir of /cache plus /ad.png gives /cache/ad.png. A missing
            // file only leaves the image hidden, and the timer still runs.
            File file = new File(getCacheDir().getPath() + savePath);
            if (FileUtils.isFileExists(file)) {

                GlideApp.with(StartActivity.this).load(new File(getCacheDir().getPath() + savePath)).into(mBinding.splashImage);
                mBinding.splashImage.setVisibility(View.VISIBLE);
            }
        }
        timeCountUtil.start();
    }

    private void setAuthorityDialog() {
        AppProtocolDialog appProtocolDialog = new AppProtocolDialog(StartActivity.this);
        appProtocolDialog.setOnListener(new AppProtocolDialog.OnListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                // Consent is saved before SDK initialization, so the next launch skips this dialog
                // and goes straight to the ad-switch check.
                MMKV.mmkvWithID("first").encode("agree_privacy", true);
                AppApplication.getInstance().initSDK();
                toActivity();
            }
        });
        new XPopup.Builder(StartActivity.this)
                .isCoverSoftInput(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，对性能有优化
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(appProtocolDialog)
                .show();
    }

    private void toActivity() {
        // These preference writes run before the navigation guard, so each call rewrites them even
        // when navigation has already happened.
        MMKV.mmkvWithID("first").encode("appVersion", StringUtils.getAppVersionName(getContext()));
        MMKV.mmkvWithID("first").encode("CatTag", "");
        MMKV.mmkvWithID("first").encode("is_hidden_analysis", 0);
        MMKVUtils.INSTANCE.put("isDialogShow", false);
        MMKVUtils.INSTANCE.put("isShow", false);

        if (StringUtil.isNullOrEmpty(MMKVUtils.INSTANCE.getString("videoLanguageType"))) {
            MMKVUtils.INSTANCE.put("videoLanguageType", "0,1,2,3");
        }
        if (hasNavigated || isFinishing()) {
            return;  // 如果已跳转或 Activity 正在结束，则直接返回，避免重复跳转
        }
        hasNavigated = true;
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        // The device id is written only while the stored value is empty, so later launches keep
        // the first value recorded.
        if (StringUtil.isNullOrEmpty(MMKV.mmkvWithID("first").getString("deviceModel", "")))
            MMKV.mmkvWithID("first").encode("deviceModel", FileUtils.getAndroidId(StartActivity.this));
        UiManager.switcher(this, TabsActivity.class);
        if (mBinding != null && mBinding.ivSplashNotView != null) {
            mBinding.ivSplashNotView.removeAllViews();
        }
        finish();
    }

    private void loadSplashAd() {
        //step3:创建开屏广告请求参数AdSlot
        // 获取设备屏幕的分辨率
        int screenWidth =  ScreenUtil.getScreenWidth(this);
        int screenHeight =  ScreenUtil.getScreenHeight(this);
        // 将像素转换为 DP
        int dpWidth =  ScreenUtil.px2dp(this, screenWidth);
        int dpHeight =  ScreenUtil.px2dp(this, screenHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                //模板广告期望的大小,单位dp
                .setExpressViewAcceptedSize(dpWidth, dpHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("show_adn_load_error_detail", true)
                        .build()
                )
                .build();


        //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        //超时时间为4000毫秒
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {
                // Loading alone displays nothing; display waits for onSplashRenderSuccess.
                Log.e("CSJActivity", "CSJActivity-onSplashLoadSuccess");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.e("CSJActivity", "CSJActivity-onSplashLoadFail, errorCode: " + csjAdError.getCode() + ", errorMsg: " + csjAdError.getMsg());
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                Log.e("CSJActivity", "CSJActivity-onSplashRenderSuccess");
                // A null ad, a missing container or a finishing activity all skip display and
                // navigate instead, so the user is not left on an empty splash.
                if (splashAd == null) {
                    goToMainActivity();
                    return;
                }

                //step6:在获取到广告后展示
                if (mBinding.ivSplashNotView == null) {
                    goToMainActivity();
                    return;
                }

                if (isFinishing()) {
                    goToMainActivity();
                    return;
                }

                // Any earlier view in the container is removed, so only this ad is shown.
                mBinding.ivSplashNotView.removeAllViews();
                showSplashAd(splashAd, mBinding.ivSplashNotView);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
                Log.e("CSJActivity", "CSJActivity-onSplashRenderFail, errorCode: " + csjAdError.getCode() + ", errorMsg: " + csjAdError.getMsg());
                goToMainActivity();
            }
        }, 4000);
    }

    private void showSplashAd(CSJSplashAd splashAd, FrameLayout adContainer) {
        // The ad is stored after it is shown so that onDestroy can destroy its mediation manager.
        // A close of any close type is what moves this screen on.
        splashAd.showSplashView(adContainer);
        mSplashAd = splashAd;
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                Log.e("CSJActivity", "onSplashAdClose closeType = " + closeType);
                goToMainActivity();
            }
        });
    }

    private void goToMainActivity() {
        toActivity();
    }

    @Override
    protected void onDestroy() {

        // The timer is cancelled and the ad's mediation resources are released before the base
        // class teardown runs.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        if (mSplashAd != null && mSplashAd.getMediationManager() != null) {
            mSplashAd.getMediationManager().destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        // Consuming the back key keeps the user on the splash until the timer, the ad or the
        // dialog moves on. Other keys get the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) return true;  // 屏蔽返回键
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
    }
}

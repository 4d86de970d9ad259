/*
 * Runs the home recommend tab: initView sizes the search bar, buttons, daily-sentence image and
 * banner from screen metrics and the "appPortrait" flag in the MMKV store "first", wires every
 * click handler and builds one TXVodPlayer. initData fires three independent POST requests (banner
 * list, demo image config, daily sentence), and pull-to-refresh simply reruns it. The
 * daily-sentence response is kept in mDaySentence, which gates the play, read, album and share
 * handlers. Page audio is stopped on pause, before any sentence dialog opens, and on EventBus
 * message 9. A successful code exchange posts message 8 and opens the exchange list.
 */
package com.belbedor.learn.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.DaySentenceBean;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.RecommendFragmentBinding;
import com.belbedor.learn.http.api.ExchangeApi;
import com.belbedor.learn.http.api.RecommendBannerApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.api.TodayImageApi;
import com.belbedor.learn.http.entity.BannerEntity;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.ExchangeListActivity;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.MessageCenterActivity;
import com.belbedor.learn.ui.activity.SearchActivity;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.adapter.BannerImageRadiusAdapter;
import com.belbedor.learn.ui.dialog.BaseDialogFragment;
import com.belbedor.learn.ui.popup.CustomerServicePopup;
import com.belbedor.learn.ui.popup.RedemptionCenterPopup;
import com.belbedor.learn.ui.sentence.DaySentenceListActivity;
import com.belbedor.learn.ui.sentence.popup.DaySentenceAlbumDialog;
import com.belbedor.learn.ui.sentence.popup.DaySentenceReadDialog;
import com.belbedor.learn.ui.sentence.popup.DaySentenceShareDialog;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends BaseViewBindFragment<TabsActivity, RecommendFragmentBinding> {

    /**
     * Cached from getMBinding() in initView; every callback below reads views through it, so
     * initView must have run before any request or click handler fires.
     */
    private RecommendFragmentBinding mBinding;

    /**
     * Read once in initView from key "appPortrait" (default false); it picks dp_50 or dp_15 side
     * padding, the exchange button icon and the banner gallery margin.
     */
    private boolean mAppPortrait = false;

    /**
     * Null until a daily sentence arrives and reset to null when the server returns none; the
     * play, read, album and share handlers return early while it is null.
     */
    private DaySentenceBean mDaySentence;

    //示范url
    private String mDailyUrl;

    @Override
    protected void initView() {
        // The binding comes from the base class and is stored so the lambdas and HTTP callbacks
        // can reach views without calling the getter again.
        mBinding = getMBinding();
        //是否是竖屏
        mAppPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);

        int padding;
        // When the flag is true the side padding is dp_50, otherwise dp_15; the same value is
        // applied to both sides of the search bar and the button row.
        if (mAppPortrait) {
            padding = (int) getResources().getDimension(R.dimen.dp_50);
        } else {
            padding = (int) getResources().getDimension(R.dimen.dp_15);
        }

        //设置页面搜索框padding
        mBinding.searchItemView.setPadding(padding, (int) getResources().getDimension(R.dimen.dp_13), padding, 0);
        //设置两个按钮左右间距
        mBinding.recommendMiddleBtnView.setPadding(padding, 0, padding, 0);

        //设置按钮竖排横排切换
        mBinding.btnGuihuan.setImageResource(!mAppPortrait ? R.drawable.home_two_btn_icon : R.drawable.home_two_btn_l_icon);
        // Unlike btnGuihuan, this icon does not depend on the flag.
        mBinding.btnYigou.setImageResource(R.drawable.home_one_btn_icon);


        //关闭上拉加载
        mBinding.pageRefresh.setEnableLoadMore(false);

        //动态设置每日一句的宽高
        int screenWidth = (int) (ScreenUtil.getScreenWidth(requireContext()) - getResources().getDimension(R.dimen.dp_30));
        // The height is only used to cap the image width when the screen is wider than it is tall.
        int screenHeight = ScreenUtil.getScreenHeight(requireContext());
        //宽大于高时以屏幕高度为准
        if (screenWidth > screenHeight) {
            // In landscape, e.g. 2400x1080 px with dp_30 = 90 px, the width 2310 exceeds 1080, so
            // it becomes 1080 - 90 = 990.
            screenWidth = (int) (screenHeight - getResources().getDimension(R.dimen.dp_30));
        }
        // Image height is 1.32 times the width, truncated: a 1080 px wide portrait screen with
        // dp_30 = 90 px gives 990 * 1.32 = 1306 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (screenWidth * 1.32));
        mBinding.daySentenceItem.sentenceDayDayImage.setLayoutParams(params);

        //动态设置轮播图高度
        int bannerScreen = (int) (ScreenUtil.getScreenWidth(requireContext()) - (getResources().getDimension(R.dimen.dp_5) * 2));
        // Banner height is 44% of screen width minus two dp_5 margins, e.g. 1080 px wide with dp_5
        // = 15 px gives 1050 * 0.44 = 462 px.
        LinearLayout.LayoutParams paramsBanner = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (bannerScreen * 0.44));
        mBinding.recommendBanner.setLayoutParams(paramsBanner);

        //设置点击事件
        setViewBtn();

        //初始化播放器
        initTXVodPlayer();
    }

    @Override
    protected void initData() {
        //请求轮播图数据
        getBannerList();

        //请求示范图片
        getTextData();

        //请求每日一句数据
        getTodayImage();
    }

    //点击事件设置
    private void setViewBtn() {
        //下拉刷新监听
        mBinding.pageRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refreshing reruns all three requests, but only getTodayImage's onEnd calls
                // finishRefresh, so the indicator stops when the daily-sentence request ends.
                initData();
            }
        });

        //示范图片跳转
        mBinding.emptyImage.setOnClickListener(v -> {
            //跳转示范网址
            setJumpUrl(mDailyUrl);
        });

        //搜索跳转按钮
        mBinding.searchBtn.setOnClickListener(v -> {
            // Search, message centre, purchased list and exchange all send a logged-out user to
            // LoginActivity instead; the customer-service button has no such check.
            if (!MMKVUtils.INSTANCE.isLogin()) {
                UiManager.switcher(getContext(), LoginActivity.class);
                return;
            }
            UiManager.switcher(getContext(), SearchActivity.class);
        });

        //消息中心按钮
        mBinding.btnMessage.setOnClickListener(v -> {
            if (!MMKVUtils.INSTANCE.isLogin()) {
                UiManager.switcher(getContext(), LoginActivity.class);
                return;
            }
            UiManager.switcher(getContext(), MessageCenterActivity.class);
        });

        //客服跳转
        mBinding.btnKefu.setOnClickListener(v -> getTextKey("kefu_image"));

        //已购列表
        mBinding.btnYigou.setOnClickListener(v -> {
            if (!MMKVUtils.INSTANCE.isLogin()) {
                UiManager.switcher(getContext(), LoginActivity.class);
                return;
            }

            UiManager.switcher(getContext(), ExchangeListActivity.class);
        });

        //兑换跳转
        mBinding.btnGuihuan.setOnClickListener(v -> {
            if (!MMKVUtils.INSTANCE.isLogin()) {
                UiManager.switcher(getContext(), LoginActivity.class);
                return;
            }

            // The exchange popup needs the "exchange_image" entry, so the config is fetched on
            // every tap rather than cached.
            getTextKey("exchange_image");
        });

        //每日一句更多
        mBinding.daySentenceBtn.setOnClickListener(v -> {
            UiManager.switcher(requireContext(), DaySentenceListActivity.class);
        });

        //播放每日一句的音频
        mBinding.daySentenceItem.sentenceDayPlayBtn.setOnClickListener(v -> {
            // Does nothing until a daily sentence has loaded, since the audio URL comes from it.
            if (mDaySentence == null) {
                return;
            }

            //停止全局播放器
            FloatWindowWidget.getInstance().setStopPlayer();
            //播放当前的
            mTXVodPlayer.startVodPlay(StringUtil.getHttpImage(mDaySentence.getMp3()));
            // The player was set up with auto-play off, so resume() is what actually starts
            // playback after startVodPlay loads the source.
            mTXVodPlayer.resume();
        });

        //每日一句跟读
        mBinding.daySentenceItem.sentenceDayRecordNum.setOnClickListener(v -> {
            //停止全局播放器
            FloatWindowWidget.getInstance().setStopPlayer();
            //停止此页面播放器
            setStopVioce();

            // Both players are stopped before this check, so a tap stops audio even when no
            // sentence is loaded.
            if (mDaySentence == null) {
                return;
            }
            // Only the read-along dialog requires login; the album and share dialogs open without
            // it.
            if (!MMKVUtils.INSTANCE.isLogin()) {
                UiManager.switcher(getContext(), LoginActivity.class);
                return;
            }
            Bundle bundle = new Bundle();
            // Each dialog receives just the sentence id and loads its own data from it.
            bundle.putInt("id", mDaySentence.getId());

            DaySentenceReadDialog fragmentDialog = new DaySentenceReadDialog();
            fragmentDialog.setBaseDialogCloseClickListener(() -> {
                // Value 1 is passed when the dialog closes, undoing the 0 passed right after it is
                // shown, so the float window is hidden only while the dialog is open.
                FloatWindowWidget.getInstance().setVisibilityFloatWindow(1);
            });
            fragmentDialog.setArguments(bundle);
            fragmentDialog.show(requireActivity().getSupportFragmentManager(), "sentenceReadDialog");
            // Called after show(), so the float window changes state only once the dialog has been
            // handed to the fragment manager.
            FloatWindowWidget.getInstance().setVisibilityFloatWindow(0);
        });
        //每日一句视频
        mBinding.daySentenceItem.sentenceDayRecordBtn.setOnClickListener(v -> {
            //停止全局播放器
            FloatWindowWidget.getInstance().setStopPlayer();
            //停止此页面播放器
            setStopVioce();

            if (mDaySentence == null) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("id", mDaySentence.getId());
            DaySentenceAlbumDialog fragmentDialog = new DaySentenceAlbumDialog();
            fragmentDialog.setBaseDialogCloseClickListener(() -> {
                FloatWindowWidget.getInstance().setVisibilityFloatWindow(1);
            });
            fragmentDialog.setArguments(bundle);
            fragmentDialog.show(requireActivity().getSupportFragmentManager(), "sentenceAlbumDialog");
            FloatWindowWidget.getInstance().setVisibilityFloatWindow(0);
        });

        //分享每日一句
        mBinding.daySentenceItem.sentenceDayShareBtn.setOnClickListener(v -> {
            //停止全局播放器
            FloatWindowWidget.getInstance().setStopPlayer();
            //停止此页面播放器
            setStopVioce();

            if (mDaySentence == null) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("id", mDaySentence.getId());
            DaySentenceShareDialog fragmentDialog = new DaySentenceShareDialog();
            fragmentDialog.setBaseDialogCloseClickListener(() -> {
                FloatWindowWidget.getInstance().setVisibilityFloatWindow(1);
            });
            fragmentDialog.setArguments(bundle);
            fragmentDialog.show(requireActivity().getSupportFragmentManager(), "sentenceShareDialog");
            FloatWindowWidget.getInstance().setVisibilityFloatWindow(0);
        });

    }

    //播放器
    private TXVodPlayer mTXVodPlayer;

    //播放器初始化
    private void initTXVodPlayer() {
        // The agent string is the stored value (default "StudyAppHttp") plus "/" and the app
        // version name, e.g. "StudyAppHttp/<version name>".
        String appUserAgent = MMKV.mmkvWithID("first").getString("appUserAgent", "StudyAppHttp");
        appUserAgent = appUserAgent + "/" + FileUtils.getAppVersionName(requireContext());
        // The stored referer, or the built-in default, is sent with the agent as HTTP headers on
        // every media request this player makes.
        String appReferer = MMKV.mmkvWithID("first").getString("appReferer", "https://study.example");

        mTXVodPlayer = new TXVodPlayer(getContext());
        // Auto-play is off, so the play handler must call resume() after loading a source.
        mTXVodPlayer.setAutoPlay(false);
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Referer", appReferer);
        headersMap.put("User-Agent", appUserAgent);
        mPlayConfig.setHeaders(headersMap);
        mPlayConfig.setEnableAccurateSeek(true);//是否最大限度解决精准seek问题（会增加耗时）
        // Progress callbacks are requested every 200 ms.
        mPlayConfig.setProgressInterval(200);
        mTXVodPlayer.setConfig(mPlayConfig);
    }

    //获取示范图片
    private void getTextData() {
        ((PostRequest) EasyHttp.post(this).api(new TextDataApi())).request(new HttpCallback<HttpData<TextDataApi.Entity>>(this) {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onSucceed(HttpData<TextDataApi.Entity> result) {
                hideDialog();
                // On an empty response mDailyUrl and the image keep whatever an earlier request
                // set.
                if (result == null || result.getData() == null) {
                    return;
                }

                //设置示范链接
                mDailyUrl = result.getData().getDaily_image_url();
                // The demo image fills emptyImage, which is the view shown when no daily sentence
                // is available.
                GlideApp.with(requireContext())
                        .load(StringUtil.getHttpImage(result.getData().getDaily_image()))
                        .into(mBinding.emptyImage);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }

    //轮播图配置
    private void getBannerList() {
        ((PostRequest) EasyHttp.post(this).api(new RecommendBannerApi())).request(new HttpCallback<HttpData<List<BannerEntity>>>(this) {
            @Override
            public void onSucceed(HttpData<List<BannerEntity>> result) {
                // Only a null result is filtered here; a null list inside it reaches
                // setBannerView, which hides the banner.
                if (result == null) {
                    return;
                }

                //初始化轮播图
                setBannerView(result.getData());
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    //获取每日一句
    private void getTodayImage() {
        ((PostRequest) EasyHttp.post(this).api(new TodayImageApi())).request(new HttpCallback<HttpData<DaySentenceBean>>(this) {
            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onEnd(Call call) {
                // This is the single place the pull-to-refresh indicator is finished, after this
                // request ends.
                mBinding.pageRefresh.finishRefresh();
            }

            @Override
            public void onSucceed(HttpData<DaySentenceBean> result) {
                if (result == null || result.getData() == null) {
                    // Clearing the field disables the sentence buttons, and the view is swapped
                    // for the demo image area.
                    mDaySentence = null;
                    mBinding.daySentenceView.setVisibility(View.GONE);
                    mBinding.emptyImageView.setVisibility(View.VISIBLE);
                    return;
                }

                //设置每日一句展示
                setDaySentenceView(result.getData());

                // The sentence view is made visible only after setDaySentenceView has filled it.
                mBinding.emptyImageView.setVisibility(View.GONE);
                mBinding.daySentenceView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    //展示每日一句视图
    private void setDaySentenceView(DaySentenceBean daySentence) {
        // Stored first so the click handlers read the same bean whose text is being displayed.
        mDaySentence = daySentence;

        GlideApp.with(this)
                .load(StringUtil.getHttpImage(daySentence.getImage()))
                .into(mBinding.daySentenceItem.sentenceDayDayImage);

        // Null or empty texts become "" so a field from an earlier load is cleared rather than
        // kept.
        mBinding.daySentenceItem.sentenceDayEnTitle.setText(!StringUtil.isNullOrEmpty(daySentence.getEn_sentence()) ? daySentence.getEn_sentence() : "");
        mBinding.daySentenceItem.sentenceDayChTitle.setText(!StringUtil.isNullOrEmpty(daySentence.getZh()) ? daySentence.getZh() : "");
        mBinding.daySentenceItem.sentenceDayBookTitle.setText(!StringUtil.isNullOrEmpty(daySentence.getBook_name()) ? daySentence.getBook_name() : "");
        // The read count falls back to "0": a null count shows "跟读·0人", a value of "12" shows
        // "跟读·12人".
        mBinding.daySentenceItem.sentenceDayRecordNum.setText("跟读·" + (!StringUtil.isNullOrEmpty(daySentence.getRead_user_num()) ? daySentence.getRead_user_num() : "0") + "人");

    }

    //设置每日一句展示的日期(日、月.年)
    private void setTimeTitle(String timeTitle) {
        //传空直接返回
        if (StringUtil.isNullOrEmpty(timeTitle)) {
            // Skips null and empty input; any other string must begin with a "yyyy-MM-dd" date of
            // at least ten characters, or substring or parse throws.
            return;
        }

        //获取完整时间
        String yearTitle = timeTitle.substring(0, 4);
        // Characters 8 and 9 hold the day of month.
        String dayTitle = timeTitle.substring(8, 10);
        //如果以0开头,表明是一位数,截取后者
        if (!StringUtil.isNullOrEmpty(dayTitle) && dayTitle.startsWith("0")) {
            // A leading zero is dropped, so a day of "07" is shown as "7".
            dayTitle = dayTitle.substring(1, 2);
        }

        DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // Locale.US fixes English three-letter month names regardless of the device language.
        DateTimeFormatter monthFormatter = DateTimeFormatter.ofPattern("MMM", Locale.US);

        // The whole string is parsed with the date pattern, so it must be exactly "yyyy-MM-dd";
        // month "03" formats as "Mar".
        String monthTitle = LocalDate.parse(timeTitle, timeFormatter).format(monthFormatter);

        mBinding.daySentenceItem.sentenceDayDayTitle.setText(dayTitle);
        // The second line reads month, dot, year, e.g. "Mar." followed by the four year
        // characters.
        mBinding.daySentenceItem.sentenceDayYearTitle.setText(monthTitle + "." + yearTitle);

    }

    //按key获取配置并弹出对应弹窗
    private void getTextKey(final String keyStr) {
        ((PostRequest) EasyHttp.post(this).api(new TextDataApi())).request(new HttpCallback<HttpData<Map<String, Object>>>(this) {
            @Override
            public void onStart(Call call) {
                // Shows the loading dialog while the config is fetched; success and failure both
                // hide it.
                showDialog();
            }

            @Override
            public void onSucceed(HttpData<Map<String, Object>> result) {
                hideDialog();
                // A null result or data opens no popup.
                if (result == null || result.getData() == null) {
                    return;
                }
                //页面跳转
                if ("kefu_image".equals(keyStr)) {
                    // The "kefu_image" value and "server_url" are cast to String and passed to the
                    // customer-service popup.
                    new XPopup.Builder(getContext())
                            .isViewMode(true)
                            .asCustom(new CustomerServicePopup(getContext(), (String) result.getData().get(keyStr), (String) result.getData().get("server_url")))
                            .show();
                } else if ("exchange_image".equals(keyStr)) {
                    // The "exchange_image" value is cast to a list of strings for the redemption
                    // popup; any other key opens nothing.
                    new XPopup.Builder(getContext())
                            .isViewMode(true)
                            .asCustom(new RedemptionCenterPopup(requireContext(), (List<String>) result.getData().get(keyStr), new Function2<String, BasePopupView, Unit>() {
                                @Override
                                public Unit invoke(String code, BasePopupView popupView) {
                                    //隐藏键盘
                                    hideKeyboard(popupView);
                                    // The keyboard is hidden before submitting, and the popup is
                                    // passed on so it can be dismissed once the exchange succeeds.
                                    setExchangeData(code, popupView);
                                    return null;
                                }
                            })).show();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // The error text is toasted, or "Unknown error" when no exception object is given.
                toast(e != null ? e.getMessage() : "Unknown error");
                hideDialog();
            }

            @Override
            public void onEnd(Call call) {

            }
        });
    }

    private void setExchangeData(String code, BasePopupView popupView) {
        // Login is checked again at submit time, and a logged-out user goes to LoginActivity
        // without the code being sent.
        if (!MMKVUtils.INSTANCE.isLogin()) {
            UiManager.switcher(getContext(), LoginActivity.class);
            return;
        }

        ExchangeApi exchangeApi = new ExchangeApi();
        // The typed code is the only request field set here.
        exchangeApi.setCode(code);
        ((PostRequest)EasyHttp.post(this).api(exchangeApi)).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onSucceed(HttpData<Void> result) {
                hideDialog();
                // Message 8 goes to every EventBus subscriber; this fragment itself only reacts to
                // 9.
                EventBus.getDefault().post(new MessageEvent(8));

                //页面跳转
                UiManager.switcher(requireContext(), ExchangeListActivity.class);
                // The server's message is toasted, and the popup closes only on success.
                ToastUtil.show(requireContext(), result.getMessage());
                popupView.dismiss();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // On failure the popup stays open, so the user can correct the code and submit
                // again.
                ToastUtil.show(requireContext(), e.getMessage());
            }

            @Override
            public void onEnd(Call call) {
            }
        });
    }


    //轮播图
    private void setBannerView(List<BannerEntity> bannerList) {
        // A null or empty list hides the banner, and no adapter is attached.
        if (bannerList == null || bannerList.isEmpty()) {
            mBinding.recommendBanner.setVisibility(View.GONE);
            return;
        }

        // The 20 passed here is the adapter's corner radius argument.
        BannerImageRadiusAdapter bannerAdapter = new BannerImageRadiusAdapter(requireContext(), bannerList, 20);
        mBinding.recommendBanner.setAdapter(bannerAdapter);
        // Tying the banner to the fragment lifecycle lets the library pause and resume
        // auto-looping with it.
        mBinding.recommendBanner.addBannerLifecycleObserver(RecommendFragment.this)
                .setIntercept(false)
                .isAutoLoop(true)
                .setIndicator(new RoundLinesIndicator(requireContext()))
                .setIndicatorGravity(1)
                //设置banner播放的图片为画廊样式,参数1:左右间距,参数2:页面间距,3:缩放比例
                .setBannerGalleryEffect((int) (mAppPortrait ? getResources().getDimension(R.dimen.dp_50) : getResources().getDimension(R.dimen.dp_5)), 5, 0.87f)
                .start();
        bannerAdapter.setOnBannerListener(new OnBannerListener<BannerEntity>() {
            @Override
            public void OnBannerClick(BannerEntity data, int position) {
                // Clicks on a missing entry are ignored; otherwise the entry's URL is opened the
                // same way as the demo image.
                if (data == null) {
                    return;
                }

                setJumpUrl(data.getUrl());
            }
        });
        // Shown only after the adapter is set and started, which also re-shows a banner hidden by
        // an earlier empty load.
        mBinding.recommendBanner.setVisibility(View.VISIBLE);

    }

    //跳转
    private void setJumpUrl(String mUrl) {
        // All link handling, including a null URL from an unloaded demo image, is delegated to
        // StringUtil.setJumpUrl.
        StringUtil.setJumpUrl(requireContext(), mUrl);
    }

    //EventBus注册
    @Override
    public void onStart() {
        super.onStart();
        // 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //EventBus取消注册
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy means events still arrive while the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //退出页面处理内容
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page stops its audio but keeps the player, so it can play again later.
        setStopVioce();
    }

    //接收EventBus消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Message 9 stops this page's audio; every other code, including the 8 this fragment
        // posts, is ignored.
        switch (event.getMessage()) {
            case 9:
                setStopVioce();
                break;
            default:
                break;
        }
    }


    //结束播放器
    private void setStopVioce() {
        // The null check covers calls that arrive before initTXVodPlayer has created the player.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(false);
        }
    }

}

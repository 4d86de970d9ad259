/*
 * Shows one course chapter as a row of tabs over a shared frame (video_frame), with one hidden
 * fragment per tab and only the selected one shown. The book and chapter ids come from intent
 * extras or a sticky EventBus event. onResume fetches course detail (purchase state, banner
 * image); its first success calls getDetail, and getDetail's chapter detail feeds
 * setAddFragmentList. setAddFragmentList rebuilds mLabels and mFragments in step, so a tab
 * position selects the fragment at the same index, and publishes the chapter to
 * ChapterDataViewModel. EventBus events switch chapters, toggle full screen and track casting, and
 * while casting, back asks before stopping the cast.
 */
package com.belbedor.learn.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnemex.dlnasender.api.DLNASender;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.ChapterPlayBean;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.SwitchChaptersEvent;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.VideoKeyEvent;
import com.belbedor.learn.databean.utils.ChapterDataViewModel;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.VideoallActivityBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.CourseDetailApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.adapter.TagListAdapter;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.fragment.ChapterFavoritePageFragment;
import com.belbedor.learn.ui.fragment.ChapterQuestionPageFragment;
import com.belbedor.learn.ui.fragment.ChapterWordsFragment;
import com.belbedor.learn.ui.fragment.JingjiangFragment;
import com.belbedor.learn.ui.fragment.VideoDetailsPlayFragment;
import com.belbedor.learn.ui.fragment.VideoJIngjiangFragment;
import com.belbedor.learn.ui.fragment.VideoJieXiBijiListFragment;
import com.belbedor.learn.ui.fragment.VideoSpeechFragment;
import com.belbedor.learn.ui.fragment.VideoTextBookFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.MarketUtils;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailsActivity extends BaseViewBindActivity<VideoallActivityBinding> {

    /**
     * Tab titles. Each tab position must match the fragment at the same index in mFragments, and
     * setAddFragmentList keeps the two lists aligned.
     */
    private List<String> mLabels = new ArrayList<>();
    private TagListAdapter mTabAdapter;
    /**
     * setAddFragmentList overwrites this with the book id from the chapter detail, so the intent
     * or event value only seeds the course detail request.
     */
    private int book_id = 0;
    private int book_chapter_id = 0;
    private int pageIndex;
    private String bookname;
    /**
     * Start position handed to a newly created play fragment. setRefreshData resets it to 0, so a
     * switched chapter does not reuse the old chapter's position.
     */
    private float playProgress = 0;
    /**
     * Only the sticky event changes this. It stays 1 when the screen is opened through intent
     * extras.
     */
    private float mVideoRate = 1;
    /**
     * isstudy and isbuy use 1 for access. When both are 0, the overlay stays up and playback is
     * stopped. isstudy comes from the chapter detail and isbuy from the course detail.
     */
    private int isstudy = 0;
    private int isbuy = 0;
    /**
     * Banner image from the course detail. It is passed to a newly created play fragment and to
     * the float window.
     */
    private String roomIcon = "";
    private List<CatalogApi.Entity> mList = new ArrayList<>();//章节内容列表
    private boolean isDlna = false;//是否处于投屏中更换了章节
    private boolean mIsFullScreens = false;//是否全屏
    private Context mContext;
    private boolean isLoad = false;
    /**
     * Stays null until the course detail succeeds. Until then, an overlay tap by a logged-in user
     * does nothing, because the purchase screen needs this object.
     */
    private CourseDetailApi.Entity courseData;
    //与顶部Tab对应的页面列表
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Index into mFragments of the visible page. It is kept across rebuilds and reset to 0 when a
     * rebuild produces fewer pages.
     */
    private int currentTabIndex = 0;
    /**
     * Stays null until the first chapter detail arrives. getCourseDetail only starts getDetail
     * while this is null, so later resumes refresh purchase state without reloading the chapter.
     */
    private VideoYuanwenApi.Data detailData;
    private ChapterDataViewModel mChapterDataViewModel;
    /**
     * The 原文 page. It is reused across rebuilds while it is still attached, so a chapter switch
     * does not recreate the player.
     */
    private VideoDetailsPlayFragment mVideoDetailsPlayFragment;

    /**
     * Message for the confirmation dialog that back opens while casting. A type 3 key event sets
     * it again.
     */
    private String mDialogTitle = "如要切换章节可点击左下角章节列表进行切换，返回将会退出投屏，确定要返回吗?";
    /**
     * Written by the one-shot accelerometer reading and read only when a new play fragment is
     * created.
     */
    private boolean isCurrentlyLandscape = false;

    public VideoDetailsActivity() {
    }

    @Override
    protected void initView() {
        // The orientation sensor is used only when MarketUtils reports a tablet. Phones keep the
        // default orientation.
        if (MarketUtils.isTablet(this)) {
            initScreenOrientation();
        }
        // The screen stays on while this activity exists. onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mChapterDataViewModel = new ViewModelProvider(VideoDetailsActivity.this).get(ChapterDataViewModel.class);
        // The catalog screens send the chapter as extras and leave its chapter list in the application's
        // LargeDataViewModel under "chapterList" + bookId; an older sticky event must not replace them.
        if (getIntent().hasExtra("chapterId")) {
            // Removing the sticky event here matters because registration in onStart would
            // otherwise deliver it after these extras are read and overwrite them.
            EventBus.getDefault().removeStickyEvent(EventVideoStickyBean.class);
            book_id = getIntent().getIntExtra("bookId", 0);
            book_chapter_id = getIntent().getIntExtra("chapterId", 0);
            // The extra is read as an int and widened to the float field.
            playProgress = getIntent().getIntExtra("playProgress", 0);
            pageIndex = getIntent().getIntExtra("pageIndex", 1);
            // The view model comes from the application's ViewModelStore, so the list outlives the
            // catalog screen. For example, bookId 12 is stored under the key "chapterList12".
            Object chapters = new ViewModelProvider((ViewModelStoreOwner) getApplication()).get(LargeDataViewModel.class).getData("chapterList" + book_id);
            // Any value that is not a List leaves mList empty.
            if (chapters instanceof List) mList.addAll((List<CatalogApi.Entity>) chapters);
        }
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The side padding is 0 unless the "first" MMKV store has appPortrait set, in which case
        // dp_50 is applied on the left and on the right.
        int ps = 0;
        if (MMKV.mmkvWithID("first").getBoolean("appPortrait", false)) {
            ps = (int) getResources().getDimension(R.dimen.dp_50);
        }
        // A status bar height of 0 falls back to dp_20. For example, a 60px status bar with dp_10
        // at 30px gives 90px of top padding.
        int marginTop = ImmersionBar.getStatusBarHeight(this);
        if (marginTop == 0) {
            marginTop = (int) getResources().getDimension(R.dimen.dp_20);
        }
        mBinding.llAllVideoTop.setPadding(ps, marginTop + (int) getResources().getDimension(R.dimen.dp_10), ps, 0);
        mBinding.rvHomeTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTabAdapter = new TagListAdapter(this, mLabels, R.color.color_ff2900, R.color.color_666666, getResources().getDimension(R.dimen.sp_20), getResources().getDimension(R.dimen.sp_17), R.color.white, R.color.white, 0f);
        mBinding.rvHomeTab.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped position goes to the play fragment's setPausePlay before the pages
                // switch, so it sees every tap, including a tap on the current tab.
                if (mVideoDetailsPlayFragment != null) {
                    mVideoDetailsPlayFragment.setPausePlay(position);
                }
                mTabAdapter.setCheckItem(position);
                OnTabSelected(position);
            }
        });
        // When not logged in, a tap opens login. When logged in without purchase or study access,
        // it opens the purchase screen. With access, a tap does nothing.
        mBinding.zhezhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MMKVUtils.INSTANCE.isLogin()) {
                    startActivity(LoginActivity.Companion.start(VideoDetailsActivity.this, "", "", 0));
                } else {
                    if (isstudy == 0 && isbuy == 0) {
                        if (courseData == null) {
                            return;
                        }
                        BuyActivity.Companion.start(VideoDetailsActivity.this, courseData.getVideo_cat_id(), courseData);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The float window is bound to this activity here. onResume and the course detail
        // callbacks close it while this screen is shown.
        FloatWindowWidget.getInstance().initWindow(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Course detail is refetched on every resume, so a purchase made on another screen updates
        // isbuy and the overlay. When the user is not logged in, neither request starts here.
        if (MMKVUtils.INSTANCE.isLogin())
            getCourseDetail();
        if (FloatWindowWidget.getInstance().isShowWindow()) {
            FloatWindowWidget.getInstance().setCloseFloatWindow();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity returns to the foreground, and EventBus throws when
        // the same subscriber registers twice. Registering here also delivers any sticky
        // EventVideoStickyBean.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering happens only here, so events posted while the activity is stopped in the
        // background are still handled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //视频全屏
    public void setGone() {
        // mIsFullScreens is read when a new play fragment is created, so the player starts in the
        // matching mode.
        mIsFullScreens = true;
        mBinding.llAllVideoTop.setVisibility(View.GONE);
    }

    //视频非全屏
    public void setVisiable() {
        mIsFullScreens = false;
        mBinding.llAllVideoTop.setVisibility(View.VISIBLE);
    }

    //视频是否全屏
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // A message of 1 enters full screen and 2 leaves it. Other values are ignored. This
        // subscriber uses the default mode, so it runs on the thread that posted the event.
        int result = event.getMessage();
        switch (result) {
            case 1:
                setGone();
                break;
            case 2:
                setVisiable();
                break;
            default:
                break;
        }
    }

    /**
     * Called on every exit path. For logged-in users with access, local playback stops first and
     * the global float window takes over.
     */
    private void setFloatWindowView() {
        if (MMKVUtils.INSTANCE.isLogin()) {
            if (isbuy == 1 || isstudy == 1) {
                if (mVideoDetailsPlayFragment != null) {
                    mVideoDetailsPlayFragment.setStopPlay();
                }
            }
            FloatWindowWidget.getInstance().showGlobalWindow();
        }
    }

    /**
     * Taps on the current tab and positions beyond the page list are ignored. For example, with
     * currentTabIndex 0 and a tap on 2, page 0 is hidden, page 2 is added on first use and then
     * shown, and the index becomes 2.
     */
    private void OnTabSelected(int position) {
        if (currentTabIndex == position) {
            return;
        }
        if (position >= mFragments.size()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments.get(currentTabIndex));
        if (!mFragments.get(position).isAdded()) {
            transaction.add(R.id.video_frame, mFragments.get(position));
        }
        transaction.show(mFragments.get(position)).commit();
        currentTabIndex = position;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBusSticky(EventVideoStickyBean eventBus) {
        if (eventBus != null) {
            book_id = eventBus.getBookId();
            book_chapter_id = eventBus.getBookChapterId();
            playProgress = eventBus.getPlayProgress();
            mVideoRate = eventBus.getVideoRate();
            pageIndex = eventBus.getPosition();
            if (!StringUtil.isNullOrEmpty(eventBus.getmCatalogs())) {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<CatalogApi.Entity>>() {
                }.getType();
                List<CatalogApi.Entity> objects = gson.fromJson(eventBus.getmCatalogs(), listType);
                if (StringUtil.isListNotEmpty(objects)) {
                    mList.clear();
                    mList.addAll(objects);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(SwitchChaptersEvent event) {
        if (event == null) {
            return;
        }
        book_id = event.getBookId();
        book_chapter_id = event.getChapterId();
        setRefreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoKeyEvent(VideoKeyEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            case 3://投屏时更换了视频章节 需要弹窗提示整个屏幕退出投屏
                isDlna = true;
                mDialogTitle = "如要切换章节可点击左下角章节列表进行切换，返回将会退出投屏，确定要返回吗?";
                break;
            case 6://点击了投屏关闭
                isDlna = false;
                break;
        }
    }

    private void setRefreshData() {
        // The new chapter starts from the beginning.
        playProgress = 0;
        getDetail();
    }

    @Override
    public void onBackPressed() {
        if (!isDlna) {
            super.onBackPressed();
            setFloatWindowView();
            finish();
        } else {
            setDlnaCloseDialog();
        }
    }

    //关闭弹窗提示
    private void setDlnaCloseDialog() {
        // The dialog cannot be dismissed from outside. Confirm stops the cast, shows the float
        // window and finishes. Cancel leaves everything as it is.
        new MessageDialog.Builder(this).setTitle("温馨提示")
                .setMessage(mDialogTitle)
                .setConfirm("确定")
                .setCancel(R.string.common_cancel).setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        DLNASender.getInstance().stopDLNA();
                        setFloatWindowView();
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }

    // 个人课程详情
    private void getCourseDetail() {
        // Requested for book_id. On success, the course, isbuy and banner are stored, and
        // getDetail runs only before the first chapter detail exists.
        CourseDetailApi courseDetailApi = new CourseDetailApi();
        courseDetailApi.setBook_id(book_id);
        PostRequest api = EasyHttp.post(VideoDetailsActivity.this).api(courseDetailApi);
        api.request(new HttpCallback<HttpData<CourseDetailApi.Entity>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
            }

            @Override
            public void onSucceed(HttpData<CourseDetailApi.Entity> data) {
                if (data == null || data.getData() == null) {
                    ToastUtil.show(getContext(), "数据获取异常，请退出后重试");
                    return;
                }
                courseData = data.getData();
                isbuy = data.getData().is_buy();
                roomIcon = data.getData().getBanner_image();
                if (detailData == null)
                    getDetail();
                // Before the first chapter detail loads, isstudy is still 0, so the overlay
                // depends only on isbuy here. setAddFragmentList sets it again once isstudy is
                // known.
                mBinding.zhezhao.setVisibility(View.VISIBLE);
                if (isbuy == 1 || isstudy == 1) {
                    mBinding.zhezhao.setVisibility(View.GONE);
                }
                if (FloatWindowWidget.getInstance() != null && FloatWindowWidget.getInstance().isShowWindow()) {
                    FloatWindowWidget.getInstance().setCloseFloatWindow();
                }
                // The float window gets the book id and cover only when the user has access.
                if (MMKVUtils.INSTANCE.isLogin() && (isbuy == 1 || isstudy == 1)) {
                    FloatWindowWidget.getInstance().setBookId(book_id);
                    FloatWindowWidget.getInstance().setBookCoverImg(roomIcon);
                }
            }

            @Override
            public void onFail(Exception e) {
                // On failure, courseData and isbuy keep their earlier values, and the overlay is
                // not changed.
                ToastUtil.show(getContext(), e.getMessage());
                if (FloatWindowWidget.getInstance() != null && FloatWindowWidget.getInstance().isShowWindow()) {
                    FloatWindowWidget.getInstance().setCloseFloatWindow();
                }
            }
        });

    }

    private void getDetail() {
        // Both lists are emptied before the request. Until a rebuild, OnTabSelected ignores every
        // tap, because any position is at or beyond the page count of 0.
        if (mLabels != null) {
            mLabels.clear();
        }
        if (mFragments != null) {
            mFragments.clear();
        }
        // The request is keyed by book_chapter_id only.
        PostRequest api = EasyHttp.post(this).api(new VideoYuanwenApi().setBookChapterId(book_chapter_id));
        api.request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {
            @Override
            public void onSucceed(HttpData<VideoYuanwenApi.Data> data) {
                // A missing body rebuilds the pages from the chapter detail already loaded.
                if (data.getData() == null) {
                    // The lists were cleared before the request, so the rebuild from the old
                    // detail restores the tabs.
                    ToastUtils.show("网络异常，请稍后重试");
                    if (detailData != null) setAddFragmentList();
                    return;
                }
                // 同一章节已加载时沿用现有数据重建页面
                if (detailData != null && data.getData().getId() == detailData.getId()) {
                    setAddFragmentList();
                    return;
                }
                // A different chapter id replaces the stored detail before the rebuild.
                detailData = data.getData();
                setAddFragmentList();
            }

            @Override
            public void onFail(Exception e) {
                // The base callback handles the failure first. Then the pages are rebuilt from the
                // previous detail if one exists. Otherwise the tabs stay empty.
                super.onFail(e);
                if (detailData != null) setAddFragmentList();
            }
        });
    }

    /**
     * Each section looks up the old page by its tag, removes it, adds a fresh hidden instance and
     * appends its label. All changes go into one transaction that shows only the current page.
     * With style 2 and every optional page present, there are 9 tabs: 课本, 原文, 精讲, 答题, 教材, 台词本, 词汇,
     * 收藏, 笔记. With none present, there are 4: 原文, 词汇, 收藏, 笔记.
     */
    private void setAddFragmentList() {
        if (detailData == null) {
            ToastUtils.show("数据异常，请关闭后重试");
            return;
        }
        if (mLabels != null) {
            mLabels.clear();
        }
        if (mFragments != null) {
            mFragments.clear();
        }

        ChapterPlayBean chapterPlayBean = new ChapterPlayBean(detailData, mList);
        // Pages read the chapter and the catalog through this activity-scoped view model. A reused
        // play fragment gets no new arguments, so this is what changes for it.
        mChapterDataViewModel.setData(chapterPlayBean);

        // isstudy is updated before the access check below, and isbuy comes from the last course
        // detail.
        isstudy = detailData.getIs_study();
        // A chapter that is neither bought nor free to study keeps the overlay up, and local and
        // cast playback both stop; any other chapter is uncovered.
        if (isbuy == 0 && detailData.getIs_study() == 0) {
            mBinding.zhezhao.setVisibility(View.VISIBLE);
            // NotificationEvent code 7 is posted only on this no-access path.
            EventBus.getDefault().post(new NotificationEvent(7));
            if (mVideoDetailsPlayFragment != null) {
                mVideoDetailsPlayFragment.setStopPlay();//停止播放
                mVideoDetailsPlayFragment.setDlnaStopPlay();
            }
        } else {
            mBinding.zhezhao.setVisibility(View.GONE);
        }
        // Pages created after this line receive the chapter's own book id.
        book_id = detailData.getBook_id();

        // This is false only when a 课本 page exists. It tells the play fragment whether it is the
        // first tab.
        boolean hasYuanwenTab = true;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // 课本
        Fragment textFragment = getSupportFragmentManager().findFragmentByTag("课本");
        // Style 2 puts 课本 at index 0 of both lists. mFragments was cleared above, so its fragment
        // is also first.
        if (detailData.getStyle() == 2) {
            VideoTextBookFragment textBookFragment = VideoTextBookFragment.newInstance(book_id, book_chapter_id, isbuy, pageIndex);
            if (textFragment != null) {
                transaction.remove(textFragment);
                mFragments.remove(textFragment);
                mLabels.remove("课本");
            }
            transaction.add(R.id.video_frame, textBookFragment, "课本");
            transaction.hide(textBookFragment);
            addOrReplaceFragment(mFragments, textBookFragment);
            if (mLabels.contains("课本")) mLabels.remove("课本");
            mLabels.add(0, "课本");
            hasYuanwenTab = false;
        } else {
            if (textFragment != null) {
                transaction.remove(textFragment);
                mLabels.remove("课本");
            }
        }

        // 原文
        Fragment yuanwenFragment = getSupportFragmentManager().findFragmentByTag("原文");
        // A new player is created only when no attached 原文 page exists or the field is null.
        // Otherwise the existing player keeps playing.
        if (yuanwenFragment == null || !yuanwenFragment.isAdded() || mVideoDetailsPlayFragment == null) {
            if (yuanwenFragment != null) {
                transaction.remove(yuanwenFragment);
            }
            mVideoDetailsPlayFragment = VideoDetailsPlayFragment.newInstance(roomIcon, isbuy, isstudy, hasYuanwenTab, mIsFullScreens, isDlna, playProgress, mVideoRate, pageIndex, isCurrentlyLandscape);
            transaction.add(R.id.video_frame, mVideoDetailsPlayFragment, "原文");
        }
        // The page is hidden even when it is current. The show call at the end of the same
        // transaction reveals it again.
        transaction.hide(mVideoDetailsPlayFragment);
        addOrReplaceFragment(mFragments, mVideoDetailsPlayFragment);
        if (mLabels.contains("原文")) mLabels.remove("原文");
        mLabels.add("原文");

        // 精讲
        Fragment jingjiangFragment = getSupportFragmentManager().findFragmentByTag("精讲");
        // 精讲 is dropped when both URLs are blank.
        if (StringUtils.isTrimEmpty(detailData.getMiracle_video_url()) && StringUtils.isTrimEmpty(detailData.getVideo_out_url())) { // 课程精讲视频为空  课程外视频为空
            if (jingjiangFragment != null) {
                transaction.remove(jingjiangFragment);
                mFragments.remove(jingjiangFragment);
                mLabels.remove("精讲");
            }
        } else {
            // A non-blank outside video URL takes precedence over the miracle video URL.
            VideoJIngjiangFragment jingjiangFrag = VideoJIngjiangFragment.newInstance(detailData.getChapter_name(), StringUtils.isTrimEmpty(detailData.getVideo_out_url()) ? detailData.getMiracle_video_url() : detailData.getVideo_out_url(), detailData.getYun_style());
            if (jingjiangFragment != null) {
                transaction.remove(jingjiangFragment);
                mFragments.remove(jingjiangFragment);
                mLabels.remove("精讲");
            }
            transaction.add(R.id.video_frame, jingjiangFrag, "精讲");
            transaction.hide(jingjiangFrag);
            addOrReplaceFragment(mFragments, jingjiangFrag);
            if (mLabels.contains("精讲")) mLabels.remove("精讲");
            mLabels.add("精讲");
        }

        // 答题
        Fragment questionFragment = getSupportFragmentManager().findFragmentByTag("答题");
        // 答题 appears for any nonzero is_questions value.
        if (detailData.getIs_questions() != 0) {
            ChapterQuestionPageFragment chapterQuestionPageFragment = ChapterQuestionPageFragment.Companion.newInstance(book_chapter_id);
            if (questionFragment != null) {
                transaction.remove(questionFragment);
                mFragments.remove(questionFragment);
                mLabels.remove("答题");
            }
            transaction.add(R.id.video_frame, chapterQuestionPageFragment, "答题");
            transaction.hide(chapterQuestionPageFragment);
            addOrReplaceFragment(mFragments, chapterQuestionPageFragment);
            if (mLabels.contains("答题")) mLabels.remove("答题");
            mLabels.add("答题");
        } else {
            if (questionFragment != null) {
                transaction.remove(questionFragment);
                mFragments.remove(questionFragment);
                mLabels.remove("答题");
            }
        }

        // 教材
        Fragment jiaocaiFragment = getSupportFragmentManager().findFragmentByTag("教材");
        // 教材 appears only when a textbook image is set.
        if (!StringUtils.isTrimEmpty(detailData.getTextbook_image())) {
            JingjiangFragment jiaocaiFrag = JingjiangFragment.newInstance(book_chapter_id);
            if (jiaocaiFragment != null) {
                transaction.remove(jiaocaiFragment);
                mFragments.remove(jiaocaiFragment);
                mLabels.remove("教材");
            }
            transaction.add(R.id.video_frame, jiaocaiFrag, "教材");
            transaction.hide(jiaocaiFrag);
            addOrReplaceFragment(mFragments, jiaocaiFrag);
            if (mLabels.contains("教材")) mLabels.remove("教材");
            mLabels.add("教材");
        } else {
            if (jiaocaiFragment != null) {
                transaction.remove(jiaocaiFragment);
                mFragments.remove(jiaocaiFragment);
                mLabels.remove("教材");
            }
        }

        // 台词本
        Fragment taicibenFragment = getSupportFragmentManager().findFragmentByTag("台词本");
        // 台词本 appears only when the switch equals 1, not for any other nonzero value.
        if (detailData.getDialogue_book_switch() == 1) {
            VideoSpeechFragment taicibenfrag = VideoSpeechFragment.newInstance(book_chapter_id, detailData.getChapter_name(), detailData.getDialogue_book_pdf());
            if (taicibenFragment != null) {
                transaction.remove(taicibenFragment);
                mFragments.remove(taicibenFragment);
                mLabels.remove("台词本");
            }
            transaction.add(R.id.video_frame, taicibenfrag, "台词本");
            transaction.hide(taicibenfrag);
            addOrReplaceFragment(mFragments, taicibenfrag);
            if (mLabels.contains("台词本")) mLabels.remove("台词本");
            mLabels.add("台词本");
        } else {
            if (taicibenFragment != null) {
                transaction.remove(taicibenFragment);
                mFragments.remove(taicibenFragment);
                mLabels.remove("台词本");
            }
        }

        // 词汇
        Fragment cihuiFragment = getSupportFragmentManager().findFragmentByTag("词汇");
        // 词汇, 收藏 and 笔记 are rebuilt on every pass, with no condition.
        ChapterWordsFragment wordsFragment = ChapterWordsFragment.newInstance(book_chapter_id);
        if (cihuiFragment != null) {
            transaction.remove(cihuiFragment);
            mFragments.remove(cihuiFragment);
            mLabels.remove("词汇");
        }
        transaction.add(R.id.video_frame, wordsFragment, "词汇");
        transaction.hide(wordsFragment);
        addOrReplaceFragment(mFragments, wordsFragment);
        if (mLabels.contains("词汇")) mLabels.remove("词汇");
        mLabels.add("词汇");

        // 收藏
        Fragment collectionFragment = getSupportFragmentManager().findFragmentByTag("收藏");
        ChapterFavoritePageFragment courseDetailedFragment = ChapterFavoritePageFragment.Companion.newInstance(book_chapter_id);
        if (collectionFragment != null) {
            transaction.remove(collectionFragment);
            mFragments.remove(collectionFragment);
            mLabels.remove("收藏");
        }
        transaction.add(R.id.video_frame, courseDetailedFragment, "收藏");
        transaction.hide(courseDetailedFragment);
        addOrReplaceFragment(mFragments, courseDetailedFragment);
        if (mLabels.contains("收藏")) mLabels.remove("收藏");
        mLabels.add("收藏");
        // 笔记
        Fragment bijiFragment = getSupportFragmentManager().findFragmentByTag("笔记");
        VideoJieXiBijiListFragment bijiFrag = VideoJieXiBijiListFragment.newInstance(book_id, book_chapter_id, 0);
        if (bijiFragment != null) {
            transaction.remove(bijiFragment);
            mFragments.remove(bijiFragment);
            mLabels.remove("笔记");
        }
        transaction.add(R.id.video_frame, bijiFrag, "笔记");
        transaction.hide(bijiFrag);
        addOrReplaceFragment(mFragments, bijiFrag);
        if (mLabels.contains("笔记")) mLabels.remove("笔记");
        mLabels.add("笔记");

        // 绑定
        mTabAdapter.notifyDataSetChanged();

        // 显示默认项
        if (currentTabIndex >= mFragments.size()) {
            currentTabIndex = 0;
        }
        transaction.show(mFragments.get(currentTabIndex));

        // 提交事务时判断FragmentManager是否已保存状态，避免IllegalStateException
        if (!getSupportFragmentManager().isStateSaved()) {
            transaction.commit();
        } else {
            transaction.commitAllowingStateLoss();
        }

        //错误上报
        if (mLabels.size() != mFragments.size() || mLabels.size() > 6) {
            Gson gson = new Gson();
            String s = gson.toJson(mLabels);
            CrashReport.postCatchedException(new IllegalArgumentException("播放页面数据异常：页面数量：" + mFragments.size() + "顶部Tab数量" + mLabels.size() + "；" + s));
        }
    }


    @SuppressLint("SourceLockedOrientationActivity")
    private void initScreenOrientation() {
        // The method returns quietly when the device has no sensor manager or no accelerometer.
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) return;
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) return;
        sensorManager.registerListener(new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // This reading compares gravity on the x and y axes. For example, x=9.5 and y=1.2
                // gives landscape, while x=0.8 and y=9.7 gives portrait.
                boolean isLandscape = Math.abs(event.values[0]) > Math.abs(event.values[1]);
                isCurrentlyLandscape = isLandscape;
                runOnUiThread(() -> {
                    if (isLandscape) {//横屏
                        // Only landscape is requested. No branch requests portrait, so a tablet
                        // held upright keeps the default orientation.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                });

                // The listener unregisters after its first event, so the orientation is decided
                // once per launch.
                sensorManager.unregisterListener(this);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                // 不需要处理
            }
        }, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
    }

    /**
     * Scanning from the end, this removes the last entry of the same class and then appends the
     * new fragment, so the replaced page moves to the end. For example, [A1, B1] with A2 becomes
     * [B1, A2]. Null entries are skipped, and a null list or fragment is ignored.
     */
    private void addOrReplaceFragment(List<Fragment> list, Fragment frg) {
        if (list == null || frg == null) {
            return;
        }
        String cls = frg.getClass().getName();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment temp = list.get(i);
            if (temp == null) {
                continue;
            }
            String tempCls = temp.getClass().getName();
            if (tempCls.equals(cls)) {
                // 移除老的数据
                list.remove(i);
                break;
            }
        }
        list.add(frg);
    }
}

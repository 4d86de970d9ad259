/*
 * Hosts a chapter's video lesson screen as a row of tabs over a ViewPager of fragments, with a
 * mask that covers the content until the course is bought or studied. A sticky EventBus event
 * delivers the book id, chapter id, playback progress, rate, page index and catalog when the
 * activity registers in initView. Each resume while logged in fetches course detail, which records
 * the purchase flag, cover image and course data, and on the first load triggers the chapter
 * detail request that rebuilds every tab and page. A chapter-switch event resets progress and
 * rebuilds the pages the same way, and a MessageEvent hides or shows the top bar for full screen.
 * Leaving the screen, or a request from the original-text fragment, stops that fragment's playback
 * and shows the global floating window, but only for a logged-in user who has bought or is
 * studying the course.
 */
package com.belbedor.learn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.AppFragment;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.RoomPlayService;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.SwitchChaptersEvent;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.CourseDetailApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.adapter.TabAdapter_video;
import com.belbedor.learn.ui.fragment.ChapterFavoritePageFragment;
import com.belbedor.learn.ui.fragment.ChapterQuestionPageFragment;
import com.belbedor.learn.ui.fragment.ChapterWordPageFragment;
import com.belbedor.learn.ui.fragment.JingjiangFragment;
import com.belbedor.learn.ui.fragment.VideoJIngjiangFragment;
import com.belbedor.learn.ui.fragment.VideoJieXiBijiListFragment;
import com.belbedor.learn.ui.fragment.VideoSpeechFragment;
import com.belbedor.learn.ui.fragment.VideoTextBookFragment;
import com.belbedor.learn.ui.fragment.videoYuanwenFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as listener for three sources: tab clicks, pager page changes, and the original-text
 * fragment asking for the floating window.
 */
public class VideoAllActivity extends AppActivity 
implements TabAdapter_video.OnTabListener,
                                                ViewPager.OnPageChangeListener, videoYuanwenFragment.OnNotifyActivityEventListener {
    private Context mContext;
    private ViewPager mViewPager;
    private RecyclerView mTabView;
    private TabAdapter_video mTabAdapter;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private videoYuanwenFragment mVideoYuanwenFragment;
    private LinearLayout ll_all_video_top;

    /**
     * Stays 0 until the sticky event or a chapter-switch event sets it; the course detail request
     * sends whatever value it holds.
     */
    private int book_id = 0;
    private String bookname;
    private int book_chapter_id = 0;
    /**
     * Start position handed to the original-text fragment; reset to 0 on each chapter switch so a
     * new chapter starts from the beginning.
     */
    private float playProgress = 0;
    private float mVideoRate = 1;
    /**
     * Study and purchase flags, compared against 0 and 1, from the chapter and course responses;
     * either one equal to 1 hides the mask.
     */
    private int isstudy = 0;
    private int isbuy = 0;
    private List<CatalogApi.Entity> mList = new ArrayList<>();
    /**
     * Null until the first chapter response arrives; while it is null, every course detail
     * response also requests chapter detail.
     */
    private VideoYuanwenApi.Data detailData;
    private int pageIndex;
    private View zhezhao;
    private String roomIcon;
    private boolean isDlna = false;

    private ConfirmPopupView overlayPermissionDialog;
    /**
     * Kept so a rebuilt original-text fragment starts in the same full-screen state as the top
     * bar.
     */
    private boolean mIsFullScreens=false;

    @Override
    protected int getLayoutId() {
        return R.layout.videoall_activity;
    }

    @Override
    protected void initView() {
        mContext = this;
        // EventBus delivers a pending sticky event during register, so the ids and progress are in
        // place before onResume sends any request.
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The foreground play service is started each time the view is initialised.
        Intent intent = new Intent(getActivity(), RoomPlayService.class);
        getActivity().startForegroundService(intent);

        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mViewPager = findViewById(R.id.vp_home_pager);
        mTabView = findViewById(R.id.rv_home_tab);
        zhezhao = findViewById(R.id.zhezhao);
        ll_all_video_top = findViewById(R.id.ll_all_video_top);
        // Horizontal padding of dp_50 is added only when the "appPortrait" flag in the "first"
        // MMKV store is set. Top padding is the status bar height, with dp_40 used when it reports
        // 0, plus dp_10; a 72 px status bar with dp_10 at 30 px gives 102 px.
        boolean appPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        int padding =0;
        if (appPortrait){
             padding = (int) getResources().getDimension(R.dimen.dp_50);
        }
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        if (statusBarHeight == 0){
            statusBarHeight = (int) getResources().getDimension(R.dimen.dp_40);
        }
        statusBarHeight += (int) getResources().getDimension(R.dimen.dp_10);
        ll_all_video_top.setPadding(padding,statusBarHeight,padding,(int)getResources().getDimension(R.dimen.dp_10));

        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mViewPager.addOnPageChangeListener(this);

        mTabAdapter = new TabAdapter_video(getActivity());
        mTabAdapter.setOnTabListener(this);
        mTabView.setAdapter(mTabAdapter);
        // Returning false leaves every touch to the ViewPager, so swiping between pages still
        // works.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Not logged in opens login; logged in with neither flag set opens the purchase screen,
        // but only once courseData has arrived, otherwise the tap does nothing.
        zhezhao.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!MMKVUtils.INSTANCE.isLogin()) {
                            LoginActivity.Companion.start(VideoAllActivity.this,"","",0);

                        }else {
                            if (isstudy ==0&&isbuy ==0){
                                if (courseData !=null){
                                    BuyActivity.Companion.start(VideoAllActivity.this,courseData.getVideo_cat_id(),courseData);
                                }
                            }
                        }
                    }
                }
        );

    }

    @Override
    protected void initData() {
        FloatWindowWidget.getInstance().initWindow(this);
    }

    /**
     * Runs on every return to the screen, so a purchase made in BuyActivity is picked up by the
     * fresh course detail request and the mask is updated.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MMKVUtils.INSTANCE.isLogin()) {
            getCourseDetail();
        }

        if (FloatWindowWidget.getInstance().isShowWindow()) {
            FloatWindowWidget.getInstance().setCloseFloatWindow();

        }
    }

    /**
     * 页面前后切换监听
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 页面选中监听
     */
    @Override
    public void onPageSelected(int position) {
        // Page changes can arrive before the tab adapter exists.
        if (mTabAdapter == null) {
            return;
        }
        // Keeps the highlighted tab in step with the page; after a swipe the pager is already on
        // this item.
        mTabAdapter.setSelectedPosition(position);
        mViewPager.setCurrentItem(position);
    }

    /**
     * 页面状态改变监听
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * {@link TabAdapter_video.OnTabListener}
     * 标签选中监听
     */
    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // The original-text player is paused with the target position before the pager moves.
        if (mVideoYuanwenFragment != null) {
            mVideoYuanwenFragment.setPausePlay(position);

        }
        mViewPager.setCurrentItem(position);
        return true;
    }

    /**
     * Tabs and pages are cleared before the request and rebuilt only on success, so tab index i
     * must always name pager item i. Order is textbook (style 2 only), original, explained,
     * questions, material, script, words, favorites, notes. Style 2 with only an outer video URL
     * gives six tabs: textbook, original, explained, words, favorites, notes.
     */
    private void getDetail() {
        mTabAdapter.getData().clear();
        mPagerAdapter.removeAllFragment();
        EasyHttp.post(this)
                .api(
                        new VideoYuanwenApi()
                                .setBookChapterId(book_chapter_id)
                )
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {
                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> result) {
                        detailData = result.getData();
                        // A null payload shows a toast and returns, leaving the tab row and pager
                        // empty since both were cleared above.
                        if (detailData == null) {
                            ToastUtils.show("网络异常，请稍后重试");
                            return;
                        }
                        isstudy = result.getData().getIs_study();

                        // Only the study flag is checked here; the purchase flag is applied to the
                        // mask in the course detail response.
                        if (result.getData().getIs_study() == 1) {
                            zhezhao.setVisibility(View.GONE);
                        } else {
                            if (isDlna){
                            isDlna = false;
                        }
                        }


                        // The catalog from the sticky event is passed to the original-text
                        // fragment as a JSON string.
                        String json = new Gson().toJson(mList);
                        book_id  =detailData.getBook_id();
                        boolean isTextBook = true;
                        // The textbook page is inserted at index 0 in both adapters so the
                        // original-text page shifts to index 1 and the pairing stays aligned.
                        if (detailData.getStyle() == 2) {
                            isTextBook = false;

                            mPagerAdapter.addFragment(VideoTextBookFragment.newInstance(book_id, book_chapter_id,isbuy,pageIndex), "课本",0);
                            mTabAdapter.addItem(0,"课本");


                        }

                        mTabAdapter.addItem("原文");
                        // Carries the current progress, rate, full-screen state, DLNA flag and
                        // page index into the new fragment.
                        mVideoYuanwenFragment = videoYuanwenFragment.newInstance(isTextBook,mIsFullScreens,isDlna,playProgress, mVideoRate, detailData, json,pageIndex);
                        mVideoYuanwenFragment.setBookIcon(roomIcon);
                        // Receives the flags as they stand now; isbuy comes from the most recent
                        // course response.
                        mVideoYuanwenFragment.setVipData(isbuy,isstudy);
                        mPagerAdapter.addFragment(mVideoYuanwenFragment, "原文");



                        // Shown when either URL is non-blank; the outer URL wins, so with both set
                        // the fragment gets video_out_url.
                        if (!StringUtils.isTrimEmpty(detailData.getMiracle_video_url()) || !StringUtils.isTrimEmpty(detailData.getVideo_out_url())) {
                            mPagerAdapter.addFragment(VideoJIngjiangFragment.newInstance(detailData.getChapter_name(), !StringUtils.isTrimEmpty(detailData.getVideo_out_url()) ? detailData.getVideo_out_url() : detailData.getMiracle_video_url(),detailData.getYun_style()), "精讲");
                            mTabAdapter.addItem("精讲");

                        }

                        if (detailData.getIs_questions() != 0) {
                            mPagerAdapter.addFragment(ChapterQuestionPageFragment.Companion.newInstance(book_chapter_id), "答题");
                            mTabAdapter.addItem("答题");

                        }


                        if (!StringUtils.isTrimEmpty(detailData.getTextbook_image())) {
                            mPagerAdapter.addFragment(JingjiangFragment.newInstance(book_chapter_id), "教材");
                            mTabAdapter.addItem("教材");
                        }
                        if (detailData.getDialogue_book_switch() == 1) {
                            mPagerAdapter.addFragment(VideoSpeechFragment.newInstance(book_chapter_id, detailData.getChapter_name(), detailData.getDialogue_book_pdf()), "台词本");
                            mTabAdapter.addItem("台词本");

                        }
                        mPagerAdapter.addFragment(ChapterWordPageFragment.Companion.newInstance(book_chapter_id), "词汇");
                        mTabAdapter.addItem("词汇");

                        mPagerAdapter.addFragment(ChapterFavoritePageFragment.Companion.newInstance(book_chapter_id), "收藏");
                        mTabAdapter.addItem("收藏");

                        mPagerAdapter.addFragment(VideoJieXiBijiListFragment.newInstance(book_id,book_chapter_id,0), "笔记");
                        mTabAdapter.addItem("笔记");
                        mTabAdapter.notifyDataSetChanged();
                        mPagerAdapter.notifyDataSetChanged();
                        // Setting the adapter to null and back makes the ViewPager drop its old
                        // pages and build them from the new fragment list.
                        mViewPager.setAdapter(null);
                        mViewPager.setAdapter(mPagerAdapter);

                    }

                }

                );
    }

    /**
     * Null until the course response arrives; the mask's purchase path needs it.
     */
    private CourseDetailApi.Entity courseData;

    private void getCourseDetail() {
        CourseDetailApi courseDetailApi = new CourseDetailApi();
        courseDetailApi.setBook_id(book_id);
        EasyHttp.post(VideoAllActivity.this)
                .api(courseDetailApi)
                .request(new HttpCallback<HttpData<CourseDetailApi.Entity>>(VideoAllActivity.this) {


                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);

                    }

                    @Override
                    public void onSucceed(HttpData<CourseDetailApi.Entity> result) {
                        courseData = result.getData();
                        isbuy = result.getData().is_buy();
                        roomIcon = result.getData().getBanner_image();
                        // Chapter detail is loaded only while detailData is null, so later resumes
                        // refresh purchase state without rebuilding the tabs.
                        if (detailData == null) {
                            getDetail();
                        }
                        // The mask is shown first, then hidden when either flag is 1; isstudy is
                        // only as current as the last chapter response.
                        zhezhao.setVisibility(View.VISIBLE);

                        if (isbuy == 1 || isstudy == 1) {
                            zhezhao.setVisibility(View.GONE);
                        }

                        // Closes any open floating window, then gives it the current book id and
                        // cover for the next time it is shown.
                        if (FloatWindowWidget.getInstance() != null && FloatWindowWidget.getInstance().isShowWindow()) {
                            FloatWindowWidget.getInstance().setCloseFloatWindow();
                        }
                        FloatWindowWidget.getInstance().setBookId(book_id);
                        FloatWindowWidget.getInstance().setBookCoverImg(roomIcon);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure only the floating window is closed; the flags, cover and mask
                        // keep their earlier values.
                        if (FloatWindowWidget.getInstance() != null && FloatWindowWidget.getInstance().isShowWindow()) {
                            FloatWindowWidget.getInstance().setCloseFloatWindow();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in initView so the activity receives no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void setGone() {
        mIsFullScreens =true;
        ll_all_video_top.setVisibility(View.GONE);

    }

    public void setVisiable() {
        mIsFullScreens =false;
        ll_all_video_top.setVisibility(View.VISIBLE);

    }


    /**
     * Value 1 enters full screen and 2 leaves it; any other value is ignored. With no thread mode
     * given, it runs on the posting thread.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        int message = messageEvent.getMessage();
        switch (message) {
            case 1:
                setGone();
                break;
            case 2:
                setVisiable();
                break;

        }

    }




    /**
     * Requires bought or studying and a login; the fragment's playback is stopped before the
     * global window is shown.
     */
    private void setFloatWindowView() {
        if (isbuy == 1 || isstudy == 1) {
            if (MMKVUtils.INSTANCE.isLogin()) {
                if (mVideoYuanwenFragment != null){
                    mVideoYuanwenFragment.setStopPlay();
                }
                FloatWindowWidget.getInstance().showGlobalWindow();
            }
        }
    }

    /**
     * Invoked by the original-text fragment through its listener interface.
     */
    @Override
    public void showFloatWindow() {
        setFloatWindowView();

    }

    /**
     * Overwrites book, chapter, progress, rate and page index from the sticky event; the catalog
     * is parsed only when its JSON string is not empty.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBusSticky(EventVideoStickyBean message) {
        if (message !=null){
            book_id = message.getBookId();
            book_chapter_id = message.getBookChapterId();
            playProgress = message.getPlayProgress();
            mVideoRate = message.getVideoRate();
            pageIndex =message.getPosition();
            if (!StringUtil.isNullOrEmpty(message.getmCatalogs())) {
                // A TypeToken supplies the generic list type, which a plain class literal cannot
                // express for Gson.
                Type listtype = new TypeToken<List<CatalogApi.Entity>>() {
                }.getType();
                List<CatalogApi.Entity> listStr = (List<CatalogApi.Entity>) new Gson().fromJson(message.getmCatalogs(), listtype);
                if (!StringUtil.isListNotEmpty(listStr)) {
                    mList.clear();
                    mList.addAll(listStr);
                }
            }
        }
    }


    /**
     * Switching chapters keeps the playback rate and page index but takes new ids and the DLNA
     * flag, then rebuilds through setRefreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(SwitchChaptersEvent message) {
        if (message == null) {
            return;
        }
        book_id = message.getBookId();
        book_chapter_id = message.getChapterId();
        isDlna =message.isDlna();
        setRefreshData();
    }

    private void setRefreshData() {
        playProgress = 0;
        getDetail();
    }


    /**
     * The floating window is shown after the default back handling and before the activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setFloatWindowView();
        finish();
    }
}

package com.belbedor.learn.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.AllVideoSettingPop;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ZimuListAdapter;
import com.belbedor.learn.databean.utils.ChapterDataViewModel;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.manager.ActivityManager;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.adapter.VideoSubsectionAdapter;
import com.belbedor.learn.utils.FullScreenHelper;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.RecyclerViewScrollDetector;
import com.belbedor.learn.utils.TextDoubleClickHelper;
import com.belbedor.learn.utils.VideoDlnaPlayManager;
import com.belbedor.learn.utils.download.DownloadUtil;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXVodPlayer;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Video play page for a chapter with subtitle lists, section picking, repeat and casting. Chapter
 * data is read from the activity-scoped ChapterDataViewModel.
 */
public class VideoDetailsPlayTwoFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {

    private static final String WORD_TRANSLATE_TAG = "word_translate_tag";
    private String mAccessToken;
    private AllVideoSettingPop mAllVideoSettingDialog;
    private VideoDetailsPlayFragmentBinding mBinding;
    private int mBookChapterId;
    private long mClickReadEndTime;
    private VideoDlnaPlayManager mDLNACallbackManager;
    private VideoYuanwenApi.Data mDetailsData;
    private int mDlnaPercent;
    private int mDlnaType;
    private String mDlnaVideoName;
    private String mDlnaVideoUrl;
    private DownloadUtil mDownloadUtil;
    private int mEndChapterId;
    private FullScreenHelper mFullScreenHelper;
    private RecyclerViewScrollDetector mFullScrollDetector;
    private LelinkServiceInfo mLelinkServiceInfo;
    private DeviceInfo mMLDeviceInfo;
    private float mPlayProgress;
    private ZimuListAdapter mRecyclerAdapter;
    private ZimuListAdapter mRecyclerFullAdapter;
    private long mRepeatEndTime;
    private boolean mRepeatLast;
    private int mRepeatNowNum;
    private int mRepeatNum;
    private float mRepeatStartSeek;
    private long mRepeatStartTime;
    private RecyclerViewScrollDetector mScrollDetector;
    private int mScrollPosition;
    private int mStudyProgress;
    private String mSubtitlesColor;
    private int mSubtitlesIndex;
    private TextDataApi.Entity mSwitchData;
    private TXVodPlayer mTXVodPlayer;
    private TextDoubleClickHelper mTextDoubleClickHelper;
    private int mTimingType;
    private VideoSubsectionAdapter mVideoFullSubsectionAdapter;
    private long mVideoProgressMS;
    private int mVideoRepeatIndex;
    private boolean mVideoRepeatType;
    private int mVideoSortType;
    private VideoSubsectionAdapter mVideoSubsectionAdapter;
    private float mVideoTime;
    private List<CatalogApi.Entity> mList = new ArrayList<>();
    private List<VideoYuanwenApi.ZhVttUrlJson> mSectionList = new ArrayList<>();
    private String bookImage = "";
    private int mListPageIndex = 1;
    private String[] PLAY_ORDERS = {"顺序播放", "随机播放", "单篇循环"};
    private float mStudyTime = 0f;
    private float mVideoRate = 1.0f;
    private boolean mClickReadMode = false;
    private boolean mRepeatType = false;
    private long mCountDownTime = -1L;
    /**
     * Bound to the main looper, so the progress runnable and the delayed subsection clicks run on
     * the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDlnaNetError = false;
    private boolean isCloseDlna = false;
    private boolean isLoad = false, isDlnaOpen = false;
    private boolean isDlnaPlay = false;
    private boolean isDlnaNext = false;
    private boolean isShowWord = false;
    private int mPageIndex = 0;
    private int isBuy = 0, isStudy = 0;
    private ArrayList<Integer> mLanguageType = new ArrayList<>();
    private String mVideoRatio = "16:9";
    private boolean mIsFullScreens = false, isPlayOver = false, padLandscape = false;
    private long lastCheckTime = 0L;
    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private boolean mApplicationLifecycleCallbackRegistered = false;
    // 应用切到后台时按设置暂停当前页播放
    private final ActivityManager.ApplicationLifecycleCallback mApplicationLifecycleCallback = new ActivityManager.ApplicationLifecycleCallback() {
        @Override
        public void onApplicationBackground(Activity activity) {
            // Playback is paused only when the backgroundPause setting is on.
            if (MMKVUtils.INSTANCE.getBoolean("backgroundPause")) {
                pauseCurrentPagePlaybackForBackground();
            }
        }

        @Override
        public void onApplicationCreate(Activity activity) {
        }

        @Override
        public void onApplicationDestroy(Activity activity) {
        }

        @Override
        public void onApplicationForeground(Activity activity) {
        }
    };
    private long lastPostTime = 0L;
    // 每秒检查一次，播放中最多每3秒发送一次学习时长
    private Runnable mUpdateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTXVodPlayer != null && mTXVodPlayer.isPlaying()) {
                long currentTime = System.currentTimeMillis();
                // The runnable runs every second, but it posts at most once every 3 seconds while
                // playing. With lastPostTime starting at 0, the first check posts immediately,
                // then at about 3 s, 6 s and so on.
                if (currentTime - lastPostTime >= 3000) {
                    EventBus.getDefault().post(new NotificationEvent(5, mStudyTime));
                    lastPostTime = currentTime;
                }
            }
            // Rescheduled whether or not the player is playing, so the loop keeps running until
            // its callbacks are removed.
            mHandler.postDelayed(this, 1000);
        }
    };


    /**
     * The bundle keys here must match the ones read in onAttach.
     */
    public static VideoDetailsPlayTwoFragment newInstance(String image, int isBuy, int isStudy, boolean isLoad, boolean isFull,
                                                          boolean isDlna, float playProgress, float rate, int pageIndex, boolean isLandscape) {
        VideoDetailsPlayTwoFragment fragment = new VideoDetailsPlayTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLoad", isLoad);
        bundle.putBoolean("isFull", isFull);
        bundle.putBoolean("isDlna", isDlna);
        bundle.putString("image", image);
        bundle.putInt("buy", isBuy);
        bundle.putInt("isStudy", isStudy);
        bundle.putFloat("playProgress", playProgress);
        bundle.putFloat("rate", rate);
        bundle.putInt("pageIndex", pageIndex);
        bundle.putBoolean("isLandscape", isLandscape);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context mContext) {
        super.onAttach(mContext);
        // Without arguments, the field initializers are kept. With arguments, a missing int or
        // float key reads as 0, so mListPageIndex becomes 0, not 1.
        if (getArguments() != null) {
            bookImage = getArguments().getString("image");
            isBuy = getArguments().getInt("buy");
            isStudy = getArguments().getInt("isStudy");
            isLoad = getArguments().getBoolean("isLoad", false);
            isDlnaOpen = getArguments().getBoolean("isDlna", false);
            mIsFullScreens = getArguments().getBoolean("isFull", false);
            mPlayProgress = getArguments().getFloat("playProgress");
            mListPageIndex = getArguments().getInt("pageIndex");
            padLandscape = getArguments().getBoolean("isLandscape");
        }
    }

    /**
     * Reuses this fragment for another chapter. It stops the old playback, swaps in the new
     * arguments, resets per-session state, and reloads the views if they exist.
     */
    public void refreshData(String image, int isBuy, int isStudy, boolean isLoad, boolean isFull, boolean isDlna,
                            float playProgress, float rate, int pageIndex, boolean isLandscape) {
        // Capture the old flag here, because isDlnaOpen is overwritten with the new argument below
        // and the previous cast session must be stopped based on the old value.
        boolean needStopPreviousDlna = isDlnaOpen;
        // Stop the current playback before any fields are replaced, so the stop calls still see
        // the old session's state.
        if (mBinding != null) {
            // 停止当前播放
            setStopPlay();
            if (needStopPreviousDlna) {
                setDlnaStopPlay();
            }
            if (mBinding.superPlayerView.mSuperPlayer != null) {
                mBinding.superPlayerView.mSuperPlayer.stop();
            }
        }
        // Pending word translation requests are cancelled before the new chapter's fields are set.
        cancelWordTranslateRequests();
        bookImage = image;
        this.isBuy = isBuy;
        this.isStudy = isStudy;
        this.isLoad = isLoad;
        isDlnaOpen = isDlna;
        mIsFullScreens = isFull;
        mPlayProgress = playProgress;
        mVideoRate = rate;
        mListPageIndex = pageIndex;
        padLandscape = isLandscape;
        // reset playback/progress
        resetPlaybackStateForRefresh();
        // requireActivity throws when the fragment is not attached, so chapter data is only read
        // while it is added.
        if (isAdded()) {
            ChapterDataViewModel chapterDataViewModel = new ViewModelProvider(requireActivity()).get(ChapterDataViewModel.class);
            if (chapterDataViewModel.getDataValue() != null) {
                mDetailsData = chapterDataViewModel.getDataValue().getChapterBean();
                // Clear before refilling so a refresh does not append the new chapter list to the
                // previous one.
                mList.clear();
                if (StringUtil.isListNullOrEmpty(chapterDataViewModel.getDataValue().getList())) {
                    mList.addAll(chapterDataViewModel.getDataValue().getList());
                }
            }
        }
        if (mBinding != null) {
            mBinding.superPlayerView.setPadLandscape(padLandscape);
            // Load right away if this page was already loaded or is visible. Once loaded, isLoad
            // stays true, so later refreshes reload even while the page is hidden.
            if (this.isLoad || !isHidden()) {
                this.isLoad = true;
                initViewData();
            }
        }
    }

    /**
     * Resets every per-session playback, repeat, cast and progress field so that nothing carries
     * over into the next chapter.
     */
    private void resetPlaybackStateForRefresh() {
        // The progress runnable reschedules itself every second, so removing its callbacks is the
        // only way to stop it. Otherwise the previous session's study time would keep being posted
        // after a refresh.
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        mStudyTime = 0;
        mSubtitlesIndex = 0;
        mStudyProgress = 0;
        mVideoProgressMS = 0;
        mVideoRepeatIndex = 0;
        mRepeatStartSeek = 0;
        mRepeatStartTime = 0;
        mRepeatEndTime = 0;
        mVideoTime = 0f;
        // Back to -1, the same value the field starts with.
        mCountDownTime = -1;
        mClickReadMode = false;
        mRepeatType = false;
        isPlayOver = false;
        isDlnaPlay = false;
        isDlnaNext = false;
        mDlnaPercent = 0;
        mDlnaNetError = false;
        isCloseDlna = false;
        isShowWord = false;
        // Clear the list in place instead of assigning a new one, since both subsection adapters
        // were built around this same list instance and would otherwise keep showing the old
        // entries.
        mSectionList.clear();
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        ChapterDataViewModel chapterDataViewModel = new ViewModelProvider(requireActivity()).get(ChapterDataViewModel.class);
        if (chapterDataViewModel.getDataValue() != null) {
            mDetailsData = chapterDataViewModel.getDataValue().getChapterBean();
            if (StringUtil.isListNullOrEmpty(chapterDataViewModel.getDataValue().getList())) {
                mList.addAll(chapterDataViewModel.getDataValue().getList());
            }
        }
        // 初始化默认1.0最好
        mVideoRate = MMKV.defaultMMKV().getFloat("videoRate", 1.0f);
        mTimingType = MMKV.defaultMMKV().getInt("videoTimeType", 0);
        int videoOrder = MMKVUtils.INSTANCE.getInt("videoOrder");
        setViewPlaySort(videoOrder);
        initService();
        mBinding.superPlayerView.setPadLandscape(padLandscape);
        // 隐藏全屏播放器的底部区域
        mBinding.superPlayerView.mFullScreenPlayer.setLayoutFullBottomHide(true);
        // The notice area stays visible until isVideoNoticeShow is set in the "first" store.
        boolean showView = MMKV.mmkvWithID("first").getBoolean("isVideoNoticeShow", false);
        mBinding.videoDescLay.setVisibility(showView ? View.GONE : View.VISIBLE);
        mBinding.superPlayerView.mWindowPlayer.mIvDlna.setImageResource(R.drawable.video_dlna_icon);
        mBinding.superPlayerView.mFullScreenPlayer.mIvDlna.setVisibility(View.GONE);
        mBinding.videoRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Rows are updated without change animations.
        mBinding.videoRecyclerView.setItemAnimator(null);
        mRecyclerAdapter = new ZimuListAdapter(requireContext());
        mBinding.videoRecyclerView.setAdapter(mRecyclerAdapter);
        mScrollDetector = new RecyclerViewScrollDetector(mBinding.videoRecyclerView);
        mBinding.videoRecyclerView.addOnScrollListener(mScrollDetector);
        // 关键代码：处理 ZimuAdapter 中的点击事件回调
        mRecyclerAdapter.setResolveClickListener(new ZimuListAdapter.ResolveClickListener() {
            @Override
            public void onClick(VideoYuanwenApi.EnVttUrlJson enDataInfo, VideoYuanwenApi.ZhVttUrlJson zhDataInfo) {
                setShowParseDialog(enDataInfo, zhDataInfo);
            }
        });
        // 关键代码：处理 ZimuAdapter 中的点击事件回调
        mRecyclerAdapter.setOnItemClickListener(new ZimuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoYuanwenApi.EnVttUrlJson dataInfo, int position) {
                // Line taps are ignored while a word lookup is showing.
                if (isShowWord) return;
                long currentTime = System.currentTimeMillis();
                // This debounce is shared by both subtitle lists through lastCheckTime. A tap at
                // 1000 ms followed by one at 1400 ms on either list ignores the second tap.
                if (currentTime - lastCheckTime < 500) return;
                lastCheckTime = currentTime;
                setItemPlay(dataInfo, position);
            }
        });
        mRecyclerAdapter.setWordSelectedListener(new ZimuListAdapter.WordSelectedListener() {
            @Override
            public void onWordSelected(String word) {
                if (isShowWord) return;
                // Set before the lookup starts, so further word selections from either list are
                // dropped until the flag is cleared again. A refresh also clears it.
                isShowWord = true;
                setItemWordData(word);
            }
        });
        mBinding.videoFullRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.videoFullRecyclerView.setItemAnimator(null);
        mRecyclerFullAdapter = new ZimuListAdapter(requireContext());
        mBinding.videoFullRecyclerView.setAdapter(mRecyclerFullAdapter);
        mFullScrollDetector = new RecyclerViewScrollDetector(mBinding.videoFullRecyclerView);
        mBinding.videoFullRecyclerView.addOnScrollListener(mFullScrollDetector);
        // 关键代码：处理 ZimuAdapter 中的点击事件回调
        mRecyclerFullAdapter.setResolveClickListener(new ZimuListAdapter.ResolveClickListener() {
            @Override
            public void onClick(VideoYuanwenApi.EnVttUrlJson enDataInfo, VideoYuanwenApi.ZhVttUrlJson zhDataInfo) {
                setShowParseDialog(enDataInfo, zhDataInfo);
            }
        });
        // 关键代码：处理 ZimuAdapter 中的点击事件回调
        mRecyclerFullAdapter.setOnItemClickListener(new ZimuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoYuanwenApi.EnVttUrlJson dataInfo, int position) {
                if (isShowWord) return;
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastCheckTime < 500) return;
                lastCheckTime = currentTime;
                setItemPlay(dataInfo, position);
            }
        });
        mRecyclerFullAdapter.setWordSelectedListener(new ZimuListAdapter.WordSelectedListener() {
            @Override
            public void onWordSelected(String word) {
                if (isShowWord) return;
                isShowWord = true;
                setItemWordData(word);
            }
        });
        // 选集
        mBinding.videoRvSubsectionView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mVideoSubsectionAdapter = new VideoSubsectionAdapter(requireContext(), mSectionList);
        mBinding.videoRvSubsectionView.setAdapter(mVideoSubsectionAdapter);
        mVideoSubsectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Section ids are 1-based and are used as indexes into the English subtitle list.
                // For example, id 1 maps to index 0, and an id of 0 gives -1, which the check
                // below rejects.
                int getId = mSectionList.get(position).getId() - 1;
                mVideoSubsectionAdapter.setCheckItem(position);
                mVideoSubsectionAdapter.notifyDataSetChanged();
                // The 200 ms delay lets the checked-item redraw happen first. Bounds and
                // mDetailsData are checked again inside the runnable because a refresh may replace
                // the chapter data in the meantime.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getId >= 0 && mDetailsData != null &&
                                StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json()) && getId < mDetailsData.getEn_vtt_url_json().size()) {
                            VideoYuanwenApi.EnVttUrlJson dataInfo = mDetailsData.getEn_vtt_url_json().get(getId);
                            setItemPlay(dataInfo, getId);
                        }
                    }
                }, 200);
            }
        });

        mBinding.videoFullRvSubsectionView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mVideoFullSubsectionAdapter = new VideoSubsectionAdapter(requireContext(), mSectionList);
        mBinding.videoFullRvSubsectionView.setAdapter(mVideoFullSubsectionAdapter);
        mVideoFullSubsectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int getId = mSectionList.get(position).getId() - 1;
                mVideoSubsectionAdapter.setCheckItem(position);
                mVideoSubsectionAdapter.notifyDataSetChanged();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getId >= 0 && mDetailsData != null &&
                                StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json()) && getId < mDetailsData.getEn_vtt_url_json().size()) {
                            VideoYuanwenApi.EnVttUrlJson dataInfo = mDetailsData.getEn_vtt_url_json().get(getId);
                            setItemPlay(dataInfo, getId);
                        }
                    }
                }, 200);
            }
        });
        // 事件监听器
        setSuperPlayerListener();
        // 点击事件回调
        setViewClickBtn();
        // When isLoad is false, data loading is deferred until refreshData is called with a
        // visible or already-loaded page.
        if (isLoad) {
            initViewData();
        }
    }

    /**
     * Loads settings and chapter data into the views. It runs only once this page is loaded,
     * either from initView or from refreshData.
     */
    private void initViewData() {
        textTrans();
        // A stored repeat count of 0 is treated as 10000.
        mRepeatNum = MMKVUtils.INSTANCE.getInt("videoRepeatNum") == 0 ? 10000 : MMKVUtils.INSTANCE.getInt("videoRepeatNum");
        mVideoRepeatType = MMKVUtils.INSTANCE.getBoolean("videoRepeatType");
        setRepeatNumType();
        setDetailsData();
        setPlayerRate();
        setSelectedPosition();
        // The floating window only receives the chapter list for logged-in users who have bought
        // or are studying.
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setBookChapterList(mList, mListPageIndex);
        }
    }
}

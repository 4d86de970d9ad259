package com.belbedor.learn.ui.fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.PositionInfo;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyLog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.AllVideoSettingPop;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.VideoKeyEvent;
import com.belbedor.learn.databean.ZimuListAdapter;
import com.belbedor.learn.databean.utils.ChapterDataViewModel;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.adapter.VideoSubsectionAdapter;
import com.belbedor.learn.utils.FullScreenHelper;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.TextDoubleClickHelper;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXVodPlayer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoDetailsPlayFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {
    private VideoDetailsPlayFragmentBinding mBinding;

    private ZimuListAdapter mRecyclerAdapter;
    private VideoSubsectionAdapter mVideoSubsectionAdapter;
    private List<CatalogApi.Entity> mList = new ArrayList<>();
    private List<VideoYuanwenApi.ZhVttUrlJson> mSectionList = new ArrayList<>();
    private VideoYuanwenApi.Data mDetailsData;
    private TextDoubleClickHelper mTextDoubleClickHelper;
    private String[] PLAY_ORDERS = {"顺序播放", "随机播放", "单篇循环"};
    private String mVideoRatio;
    private int mSubtitlesIndex, mVideoRepeatIndex, mVideoSortType;
    private ZimuListAdapter mRecyclerFullAdapter;
    private TXVodPlayer mTXVodPlayer;
    private float mVideoTime, mRepeatStartSeek;
    private int mRepeatNum, mRepeatNowNum, mBookChapterId, mTimingType,mEndChapterId;
    private boolean mVideoRepeatType, mRepeatType, mRepeatLast;

    private long mClickReadEndTime, mCountDownTime = -1,mRepeatStartTime, mRepeatEndTime, mVideoProgressMS;
    private VideoSubsectionAdapter mVideoFullSubsectionAdapter;
    private String mAccessToken, mDlnaVideoUrl, mDlnaVideoName;
    private String mSubtitlesColor;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDlnaNetError = false;
    private int mDlnaPercent;
    private float mStudyTime = 0, mVideoRate = 1, mPlayProgress;
    private boolean mClickReadMode = false;
    private FullScreenHelper mFullScreenHelper;
    private AllVideoSettingPop mAllVideoSettingDialog;
    private String bookImage = "";
    private boolean isCloseDlna = false, isLoad = false, isDlnaOpen = false,isDlnaPlay = false,isDlnaNext = false,isShowWord = false;

    private int mPageIndex = 0;
    private int mListPageIndex = 1;
    private int isBuy = 0, isStudy = 0;
    private ArrayList<Integer> mLanguageType = new ArrayList<>();
    private boolean isPlayOver = false;
    private boolean padLandscape = false;

    //播放中每秒通知一次学习时长
    private Runnable mUpdateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTXVodPlayer != null && mTXVodPlayer.isPlaying()) {
                EventBus.getDefault().post(new NotificationEvent(5, mStudyTime));
            }
            // Reposts itself every time, so the loop keeps running while paused and stops only
            // when it is removed from mHandler. The event is posted only while the player is
            // actually playing.
            mHandler.postDelayed(this, 1000);
        }
    };

    //投屏回调
    private final WXDLNAMethodCallback mDLNASenderCallback = new WXDLNAMethodCallback() {
        @Override
        public void onSuccess(String s, Object obj) {
            // Callbacks that arrive after casting is turned off are dropped, so late Play, Pause
            // or position reports cannot change isDlnaPlay.
            if (!isDlnaOpen) {
                return;
            }
            switch (s) {
                case "Play":
                    isDlnaPlay = true;
                    break;
                case "Stop":
                    // Runs on the main looper. The cast is closed only when a 3102 failure set
                    // mDlnaNetError or isCloseDlna was already set; a plain Stop leaves the cast
                    // open.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mDlnaNetError) {
                                isCloseDlna = true;
                                setToastMessage("网络请求异常，已和投屏设备断连");
                            }
                            if (isCloseDlna) {
                                setStopDlnaPlay();
                            }
                        }
                    });
                    break;
                case "Pause":
                    isDlnaPlay = false;
                    break;
                case "GetPosition":
                case "UpdatePosition":
                    if (obj instanceof PositionInfo) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Position reports count only while isDlnaPlay is true, so reports
                                // received while paused neither move the position nor advance to
                                // the next video.
                                if (isDlnaPlay) {
                                    int elapsedPercent = ((PositionInfo) obj).getElapsedPercent();
                                    setDlnaVideoPosition((PositionInfo) obj);
                                    if (elapsedPercent == 0) {
                                        mDlnaPercent = elapsedPercent;
                                    }
                                    EasyLog.print("投屏播放进度：" + elapsedPercent);
                                    // mDlnaPercent latches at 100 once the next video is requested
                                    // and is reset only by a 0% report. A run of 100% reports
                                    // therefore calls setDLNANextVideo once per video.
                                    if (elapsedPercent == 100 && !isDlnaNext && mDlnaPercent != 100) {
                                        mDlnaPercent = 100;
                                        setDLNANextVideo();
                                    }
                                }
                            }
                        });
                    }
                    break;
                case "GetState":
                    if (obj instanceof Constant.State) {
                        Constant.State state = (Constant.State) obj;
                        // Each state change touches views, so it is posted to the main looper.
                        // Stop resets the icons but leaves isDlnaPlay unchanged.
                        switch (state) {
                            case Play:
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        isDlnaPlay = true;
                                        mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                                        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
                                    }
                                });
                                break;
                            case Pause:
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        isDlnaPlay = false;
                                        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                                        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                                    }
                                });
                                break;
                            case Stop:
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                                        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                                    }
                                });
                                break;
                            case Complete:
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EasyLog.print("投屏播放完成");
                                        // Advances only if the position path has not already done
                                        // so (isDlnaNext false and mDlnaPercent not 100). This
                                        // keeps a Complete state and a 100% report from skipping
                                        // two videos.
                                        if (!isDlnaNext && mDlnaPercent != 100) {
                                            setDLNANextVideo();
                                        }
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailure(String method, int errorCode, String errorMsg) {
            // Set on every failure. Only code 3102 sets the flag and any other code clears it, so
            // it reflects just the latest failure. The next Stop callback reads it.
            mDlnaNetError = errorCode == 3102;
            // A failure while closing still finishes the close. The flags are cleared first, the
            // cast views are hidden and the notification is refreshed with the local player state.
            if (isCloseDlna) {
                isCloseDlna = false;
                isDlnaOpen = false;
                EventBus.getDefault().post(new VideoKeyEvent(6));
                mBinding.videoDlnaView.setVisibility(View.GONE);
                mBinding.videoDlnaFeedBackBtn.setVisibility(View.GONE);
                // The notification needs both the chapter data and the player; without either it
                // is not refreshed.
                if (mDetailsData != null && mTXVodPlayer != null) {
                    EventBus.getDefault().post(new NotificationEvent(6, mDetailsData.getChapter_name(), bookImage, mStudyTime, (int) mVideoTime, mTXVodPlayer.isPlaying()));
                }
            }
            // The message is chosen on the main looper. Codes 3108 and 4 get fixed texts and any
            // other code shows the code and message as received.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    EasyLog.print("投屏播放异常：" + errorCode + "：" + errorMsg + "：" + method);
                    if (errorCode == 3108) {
                        setToastMessage("资源地址错误");
                    } else if (errorCode == 4) {
                        setToastMessage("投屏设备无响应:" + errorMsg);
                    } else {
                        setToastMessage(errorCode + ":" + errorMsg);
                    }
                }
            });
        }
    };


    /**
     * @param isLoad 是否加载
     * @param isFull 是否全屏
     * @param isDlna 是否开启投屏
     */
    public static VideoDetailsPlayFragment newInstance(String img, int isBuy, int isStudy, boolean isLoad, boolean isFull, boolean isDlna, float playProgress,
                                                       float rate, int mPageIndex, boolean padLandscape) {
        // All values go into the Bundle so they survive fragment re-creation, and onAttach reads
        // them back. pageIndex is read into mListPageIndex, not mPageIndex.
        VideoDetailsPlayFragment fragment = new VideoDetailsPlayFragment();
        Bundle args = new Bundle();
        args.putBoolean("isLoad", isLoad);
        args.putBoolean("isFull", isFull);
        args.putBoolean("isDlna", isDlna);
        args.putString("image", img);
        args.putInt("buy", isBuy);
        args.putInt("isStudy", isStudy);
        args.putFloat("playProgress", playProgress);
        args.putFloat("rate", rate);
        args.putInt("pageIndex", mPageIndex);
        args.putBoolean("isLandscape", padLandscape);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Without arguments every field keeps its initializer, e.g. mListPageIndex stays 1. Keys
        // missing from a present Bundle read as 0, false or null.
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

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // Scoped to the activity, so this fragment gets the same ChapterDataViewModel instance as
        // the activity and its other fragments. mList is appended to, never cleared here.
        ChapterDataViewModel viewModel = new ViewModelProvider(requireActivity()).get(ChapterDataViewModel.class);
        if (viewModel.getDataValue() != null) {
            mDetailsData = viewModel.getDataValue().getChapterBean();
            if (StringUtil.isListNullOrEmpty(viewModel.getDataValue().getList())) {
                mList.addAll(viewModel.getDataValue().getList());
            }
        }
        // Defaults when nothing is saved: rate 1, timing type 0.
        mVideoRate = MMKV.defaultMMKV().getFloat("videoRate", 1);
        mTimingType = MMKV.defaultMMKV().getInt("videoTimeType", 0);
        initService();
        //设置是否pad横屏
        mBinding.superPlayerView.setPadLandscape(padLandscape);
        mBinding.superPlayerView.mFullScreenPlayer.setLayoutFullBottomHide(true);
        // The stored flag is inverted: true hides the subtitle view.
        mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
        // Read from the separate "first" MMKV instance. The notice stays visible until the flag is
        // stored as true.
        mBinding.videoDescLay.setVisibility(MMKV.mmkvWithID("first").getBoolean("isVideoNoticeShow", false) ? View.GONE : View.VISIBLE);

        //设置投屏按钮图片
        mBinding.superPlayerView.mWindowPlayer.mIvDlna.setImageResource(R.drawable.video_dlna_icon);
        // Casting is offered from the window player only; the full-screen player hides its cast
        // button.
        mBinding.superPlayerView.mFullScreenPlayer.mIvDlna.setVisibility(View.GONE);

        mBinding.videoRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRecyclerAdapter = new ZimuListAdapter(requireContext());
        mBinding.videoRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setResolveClickListener(new ZimuListAdapter.ResolveClickListener() {
            @Override
            public void onClick(VideoYuanwenApi.EnVttUrlJson entity, VideoYuanwenApi.ZhVttUrlJson zhDataInfo) {
                setShowParseDialog(entity, zhDataInfo);
            }
        });
        mRecyclerAdapter.setOnItemClickListener(new ZimuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoYuanwenApi.EnVttUrlJson entity, int position) {
                // While a word lookup is showing, row taps do not seek.
                if(!isShowWord){
                    setItemPlay(entity, position);
                }
            }
        });
        mRecyclerAdapter.setWordSelectedListener(new ZimuListAdapter.WordSelectedListener() {
            @Override
            public void onWordSelected(String data) {
                if (!isShowWord) {
                    // Set before setItemWordData, so a second selection cannot open another lookup
                    // while one is showing.
                    isShowWord = true;
                    setItemWordData(data);
                }
            }
        });
        // The full-screen list uses its own adapter with the same handlers as the window list.
        mBinding.videoFullRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRecyclerFullAdapter = new ZimuListAdapter(requireContext());
        mBinding.videoFullRecyclerView.setAdapter(mRecyclerFullAdapter);
        mRecyclerFullAdapter.setResolveClickListener(new ZimuListAdapter.ResolveClickListener() {
            @Override
            public void onClick(VideoYuanwenApi.EnVttUrlJson entity, VideoYuanwenApi.ZhVttUrlJson zhDataInfo) {
                setShowParseDialog(entity, zhDataInfo);
            }
        });
        mRecyclerFullAdapter.setOnItemClickListener(new ZimuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoYuanwenApi.EnVttUrlJson entity, int position) {
                if(!isShowWord){
                    setItemPlay(entity, position);
                }
            }
        });

        mRecyclerFullAdapter.setWordSelectedListener(new ZimuListAdapter.WordSelectedListener() {
            @Override
            public void onWordSelected(String data) {
                if (!isShowWord) {
                    isShowWord = true;
                    setItemWordData(data);
                }
            }
        });
        mBinding.videoRvSubsectionView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // Both subsection adapters are built on the same mSectionList, so a change to that list
        // shows in both after a notify.
        mVideoSubsectionAdapter = new VideoSubsectionAdapter(requireContext(), mSectionList);
        mBinding.videoRvSubsectionView.setAdapter(mVideoSubsectionAdapter);
        mVideoSubsectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Section ids are 1-based: id 1 maps to subtitle index 0, id 3 to index 2.
                int ji = mSectionList.get(position).getId()-1;
                mVideoSubsectionAdapter.setCheckItem(position);
                mVideoSubsectionAdapter.notifyDataSetChanged();
                //延迟500ms再定位播放
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mDetailsData != null) {
                            // The bounds check runs when the delayed task fires, so it checks
                            // against the subtitle data current at that moment.
                            if (StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json()) && ji < mDetailsData.getEn_vtt_url_json().size()) {
                                VideoYuanwenApi.EnVttUrlJson entity = mDetailsData.getEn_vtt_url_json().get(ji);
                                setRecyclerViewScroll(ji);
                                setItemPlay(entity, ji);
                            }
                        }
                    }
                }, 500);
            }
        });
        mBinding.videoFullRvSubsectionView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        mVideoFullSubsectionAdapter = new VideoSubsectionAdapter(requireContext(), mSectionList);
        mBinding.videoFullRvSubsectionView.setAdapter(mVideoFullSubsectionAdapter);
        mVideoFullSubsectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int ji = mSectionList.get(position).getId()-1;
                mVideoSubsectionAdapter.setCheckItem(position);
                mVideoSubsectionAdapter.notifyDataSetChanged();
                //延迟500ms再定位播放
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mDetailsData != null) {
                            if (StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json()) && ji < mDetailsData.getEn_vtt_url_json().size()) {
                                VideoYuanwenApi.EnVttUrlJson entity = mDetailsData.getEn_vtt_url_json().get(ji);
                                setRecyclerViewScroll(ji);
                                setItemPlay(entity, ji);
                            }
                        }
                    }
                }, 500);
            }
        });
        setSuperPlayerListener();
        setViewClickBtn();
        // Views and listeners are always set up; data is filled in only when isLoad was passed as
        // true.
        if (isLoad) {
            initViewData();
        }
    }

    private int mStudyProgress;



    private void initViewData() {
        textTrans();
        // A stored repeat count of 0 is treated as unset and becomes 10000.
        mRepeatNum = MMKVUtils.INSTANCE.getInt("videoRepeatNum") == 0 ? 10000 : MMKVUtils.INSTANCE.getInt("videoRepeatNum");
        mVideoRepeatType = MMKVUtils.INSTANCE.getBoolean("videoRepeatType");
        setRepeatNumType();
        setDetailsData();
        setPlayerRate();
        setSelectedPosition();
        // The chapter list goes to the float window only for a logged-in user with isBuy or
        // isStudy equal to 1.
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setBookChapterList(mList, mListPageIndex);
        }
    }

    private boolean mIsFullScreens = false;

}

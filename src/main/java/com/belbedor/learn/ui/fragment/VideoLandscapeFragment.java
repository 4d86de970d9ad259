/*
 * Runs a landscape chapter player. It loads one chapter's media URL and its English and Chinese
 * subtitle lists into a player view and a scrolling subtitle list, and keeps the highlighted
 * sentence in step with playback. It also offers a click-read mode that stops at each sentence end
 * and a repeat mode that loops one sentence a set number of times. Player events drive the main
 * loop: each progress tick updates the labels, highlights the matching sentence, applies the
 * repeat or click-read stop, and at the end saves progress, after which switchBookChapter,
 * getVideoDetails and setDetailsData may load the next chapter. Settings popups store font, size,
 * colour, rate, language and timer choices in MMKV and reapply them to the list adapter and the
 * overlay. Tapping a word queries a dictionary API and falls back to a translation service whose
 * token is fetched when the data first loads.
 */
package com.belbedor.learn.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnemex.dlnasender.api.DLNASender;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.aop.SingleClick;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.AllVideoSettingPop;
import com.belbedor.learn.databean.BaiduTokenBean;
import com.belbedor.learn.databean.BaiduTranslateUtils;
import com.belbedor.learn.databean.ButtonClickUtils;
import com.belbedor.learn.databean.ChongfuCishuPop;
import com.belbedor.learn.databean.DingshiPop;
import com.belbedor.learn.databean.EnWordInfoBean;
import com.belbedor.learn.databean.FankuiErrorPop;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.SearchFavoriteEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.SwitchChaptersEvent;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.VideoJieXiPop;
import com.belbedor.learn.databean.VideoKeyEvent;
import com.belbedor.learn.databean.VideoSettingBottomListPop;
import com.belbedor.learn.databean.WordSelectPop;
import com.belbedor.learn.databean.ZimuListAdapter;
import com.belbedor.learn.databinding.VideoLandscapeFragmentBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.QueryEnWordsApi;
import com.belbedor.learn.http.api.ReadWordsApi;
import com.belbedor.learn.http.api.SaveUserStudyProgressLogApi;
import com.belbedor.learn.http.api.ShuoCangItemApi;
import com.belbedor.learn.http.api.ShuoCangItemCancleApi;
import com.belbedor.learn.http.api.SwitchBookChapterApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.AppConfig;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.activity.VideoLandscapeActivity;
import com.belbedor.learn.ui.adapter.VideoSubsectionAdapter;
import com.belbedor.learn.ui.dialog.InputDialog;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.popup.WordDetailsDialogFragment;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.belbedor.learn.widget.ResolveStatementPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most state lives in fields shared by the player listener, the click handlers and the network
 * callbacks. These run on the main thread, except the OkHttp callbacks in textTrans and translate,
 * which write mAccessToken and isShowWord from OkHttp's thread.
 */
public class VideoLandscapeFragment extends BaseViewBindFragment<VideoLandscapeActivity, VideoLandscapeFragmentBinding> {

    /**
     * Cached from getMBinding in initView. Every view access goes through it, so the methods that
     * touch views assume initView has already run.
     */
    private VideoLandscapeFragmentBinding mBinding;
    private VideoSubsectionAdapter mVideoSubsectionAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private ZimuListAdapter mRecyclerAdapter;
    private TXVodPlayer mTXVodPlayer;
    /**
     * Sleep-timer length in seconds chosen in showTimingType, with -1 meaning no countdown is set.
     * setStartPlayTimer converts it to milliseconds.
     */
    private long mCountDownTime = -1;
    /**
     * mSubtitlesColor is the English subtitle colour, kept in step with the "zimuTextColor"
     * preference. mAccessToken is filled asynchronously by textTrans and appended to every
     * translate request.
     */
    private String mSubtitlesColor, bookName, mAccessToken;

    /**
     * Chapter list decoded from the "list" argument. It is handed to the floating window together
     * with mListPageIndex.
     */
    private List<CatalogApi.Entity> mList = new ArrayList<>();
    private int mListPageIndex = 1;
    /**
     * Section entries whose ids are 1-based subtitle indexes. The list is shared by reference with
     * mVideoSubsectionAdapter, so it is cleared and refilled in place and never replaced.
     */
    private List<VideoYuanwenApi.ZhVttUrlJson> mSectionList = new ArrayList<>();
    /**
     * The index into this array is the value kept in mVideoSortType. setNextVideo restarts the
     * chapter for 2, stops at the end chapter for 0, and otherwise fetches the next chapter.
     */
    private String[] PLAY_ORDERS = new String[]{"顺序播放", "随机播放", "单篇循环"};
    /**
     * When isBuy and isStudy are both 0, PLAY_EVT_PLAY_BEGIN pauses playback as soon as it starts.
     */
    private int isBuy = 0, isStudy = 0;
    /**
     * The click-read and repeat buttons each turn the other mode off. isShowWord blocks new word
     * lookups and row taps while a lookup or word popup is active, and every close or failure path
     * resets it.
     */
    private boolean mClickReadMode = false,
            mVideoRepeatType, mRepeatType = false,
            isColoseDlna = false, isLoad = false, isDlnaOpen = false,
            isDlnaPlay = false, isShowWord = false;
    /**
     * mPageIndex comes from setPausePlay and decides whether playback continues when the fragment
     * leaves view. mEndChapterId comes from the switch-chapter response. mTimingType mirrors
     * "videoTimeType", where 7 means stop after the current chapter.
     */
    private int mPageIndex = 0, mEndChapterId, mTimingType, mVideoRepeatIndex, mStudyProgress;
    /**
     * Millisecond bounds of the current sentence: mClickReadEndTime is the click-read stop point,
     * and mRepeatStartTime/mRepeatEndTime bound the repeat loop.
     */
    private long mClickReadEndTime, mRepeatEndTime, mRepeatStartTime;
    /**
     * mPlayProgress and mStudyTime are whole seconds taken from progress events. mVideoTime is the
     * player duration in seconds and doubles as the seek bar maximum. mRepeatStartSeek is the
     * sentence start in seconds, used for seeking.
     */
    private float mPlayProgress, mStudyTime = 0, mVideoRate = 1, mVideoTime, mRepeatStartSeek;
    /**
     * mSubtitlesIndex indexes mSubList at the play head. mRepeatNum is the wanted number of plays
     * per sentence, and mRepeatNowNum counts the repeats already done.
     */
    private int mBookChapterId, mSubtitlesIndex, mRepeatNum, mRepeatNowNum, mVideoSortType;
    /**
     * Cycle order for the subtitle-language button, built lazily from the "videoLanguageType"
     * preference.
     */
    private ArrayList<Integer> mLanguageType = new ArrayList<>();
    private VideoYuanwenApi.Data mDetailsData;
    private String bookImage = "";
    private AllVideoSettingPop mAllVideoSettingDialog;

    /**
     * English subtitles of the current chapter. Positions here match the list adapter's rows, so
     * an index in this list is also a row index.
     */
    private List<VideoYuanwenApi.EnVttUrlJson> mSubList = new ArrayList<>();

    /**
     * Packs the start-up values into arguments that onAttach reads back. The bookId parameter
     * carries a JSON array of CatalogApi.Entity stored under "list".
     */
    public static VideoLandscapeFragment newInstance(String bookImage, int isBuy, int isStudy, boolean isLoad, boolean isDlna, float playProgress, float rate, VideoYuanwenApi.Data data, String bookId, int mListPageIndex) {
        VideoLandscapeFragment fragment = new VideoLandscapeFragment();
        Bundle args = new Bundle();
        args.putBoolean("isLoad", isLoad);
        args.putBoolean("isDlna", isDlna);
        args.putString("image", bookImage);
        args.putInt("buy", isBuy);
        args.putInt("isStudy", isStudy);
        args.putFloat("playProgress", playProgress);
        args.putFloat("rate", rate);
        args.putParcelable("data", data);
        args.putString("list", bookId);
        args.putInt("pageIndex", mListPageIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reading the arguments in onAttach puts the fields in place before initView runs.
        if (getArguments() != null) {
            bookImage = getArguments().getString("image");
            isBuy = getArguments().getInt("buy");
            isStudy = getArguments().getInt("isStudy");
            isLoad = getArguments().getBoolean("isLoad", false);
            isDlnaOpen = getArguments().getBoolean("isDlna", false);
            mDetailsData = getArguments().getParcelable("data");
            // Starting progress. setDetailsData treats a positive value as a reason to keep
            // mStudyTime rather than take the server's saved progress.
            mPlayProgress = (float) getArguments().getFloat("playProgress");
            mListPageIndex = getArguments().getInt("pageIndex");
            String bookChapterId = getArguments().getString("list");
            if (!StringUtil.isNullOrEmpty(bookChapterId)) {
                // Missing or empty JSON leaves mList empty; a non-empty decoded list is appended
                // to it.
                List<CatalogApi.Entity> list = new Gson().fromJson(bookChapterId, new TypeToken<List<CatalogApi.Entity>>() {
                }.getType());
                if (StringUtil.isListNotEmpty(list)) {
                    mList.addAll(list);
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // The rate and timer type are read before any view setup. setPlayerRate later maps
        // mVideoRate to a speed option.
        mVideoRate = MMKVUtils.INSTANCE.getFloat("videoRate");
        mTimingType = MMKVUtils.INSTANCE.getInt("videoTimeType");

        // Pushes the title bar below the status bar, falling back to the dp_40 dimension when the
        // reported height is 0.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(requireContext());
        if (statusBarHeight == 0) {
            statusBarHeight = (int) getResources().getDimension(R.dimen.dp_40);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.videoDetailsTitleView.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, (int) getResources().getDimension(R.dimen.dp_10));
        mBinding.videoDetailsTitleView.setLayoutParams(layoutParams);

        // The player's own bottom controls and subtitle view are hidden because this fragment
        // draws both with its own views.
        mBinding.superPlayerView.showLayoutBottomView(false);
        mBinding.superPlayerView.mSubtitleView.setVisibility(View.GONE);

        boolean isVideoSubtitleShow = MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow");
        // The flag is inverted: true hides the overlay subtitle view.
        mBinding.videoSubtitleView.setVisibility(isVideoSubtitleShow ? View.GONE : View.VISIBLE);

        boolean isVideoNotice = MMKV.mmkvWithID("first").getBoolean("isVideoNoticeShow", false);
        mBinding.videoDescLay.setVisibility(isVideoNotice ? View.GONE : View.VISIBLE);

        mBinding.rvSubsectionView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mVideoSubsectionAdapter = new VideoSubsectionAdapter(getContext(), mSectionList);
        mBinding.rvSubsectionView.setAdapter(mVideoSubsectionAdapter);
        // A section tap maps section id minus one to a subtitle index, so section id 5 jumps to
        // mSubList index 4. The jump runs 500 ms later on the calling thread's looper and is
        // skipped when the index is past the list.
        mVideoSubsectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int num = mSectionList.get(position).getId() - 1;
                mVideoSubsectionAdapter.setCheckItem(position);
                mVideoSubsectionAdapter.notifyDataSetChanged();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (num >= mSubList.size()) return;
                        VideoYuanwenApi.EnVttUrlJson item = mSubList.get(num);
                        // Offset that roughly centres the row, taking 250 px as a row height. For
                        // example, a 1050 px list gives (1050 - 250) / 2 = 400 px from the top.
                        int padding = (mBinding.videoRecyclerView.getHeight() - 250) / 2; // 根据 RecyclerView 高度进行偏移
                        mLinearLayoutManager.scrollToPositionWithOffset(num, padding);
                        mRecyclerAdapter.setSelectedPosition(num);
                        setItemPlay(item, num);
                    }
                }, 500);
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mBinding.videoRecyclerView.setLayoutManager(mLinearLayoutManager);

        mRecyclerAdapter = new ZimuListAdapter(getContext());
        mBinding.videoRecyclerView.setAdapter(mRecyclerAdapter);
        // The analysis button pauses both the player and the floating window's state before the
        // popup opens, so playback does not move past the sentence while it is read.
        mRecyclerAdapter.setResolveClickListener(new ZimuListAdapter.ResolveClickListener() {
            @Override
            public void onClick(VideoYuanwenApi.EnVttUrlJson dataInfo, VideoYuanwenApi.ZhVttUrlJson zhData) {
                mBinding.superPlayerView.mSuperPlayer.pause();
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                FloatWindowWidget.getInstance().setPlaying(false);

                showParseDialog(dataInfo, zhData);
            }
        });

        mRecyclerAdapter.setOnItemClickListener(new ZimuListAdapter.OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(VideoYuanwenApi.EnVttUrlJson dataInfo, int position) {
                // Row taps are ignored while a word lookup or word popup is active.
                if (isShowWord) return;
                setItemPlay(dataInfo, position);
            }
        });

        mRecyclerAdapter.setWordSelectedListener(new ZimuListAdapter.WordSelectedListener() {
            @Override
            public void onWordSelected(String selectedWord) {
                // The flag is set before any network call, so further taps during the lookup
                // return early.
                if (isShowWord) return;
                isShowWord = true;
                // Punctuation is stripped only for the digit test; the lookup still receives the
                // original selectedWord.
                String text = selectedWord.replaceAll("[.,!?，。！？]", "");
                mBinding.superPlayerView.onPause();
                mBinding.superPlayerView.mSuperPlayer.pause();
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                FloatWindowWidget.getInstance().setPlaying(false);

                // A selection containing any digit, such as "2nd", clears the flag and opens
                // nothing, and the player stays paused.
                Pattern pattern = Pattern.compile("\\d");
                Matcher matcher = pattern.matcher(text);
                if (matcher.find()) {
                    isShowWord = false;
                } else {
                    getWordsInfo(selectedWord);
                }
            }
        });

        // Listeners are always wired, but the data loads here only when isLoad was passed.
        // Otherwise onHiddenChanged loads it the first time the fragment is shown.
        setSuperPlayerListener();
        setViewClickBtn();
        if (isLoad) initViewData();
    }

    private void initViewData() {
        // The token request goes out first so that mAccessToken can arrive before the first
        // translation.
        textTrans();
        // A stored 0 means unset and becomes 10000, which setRepeatNumType shows as unlimited
        // because it exceeds 1000.
        mRepeatNum = MMKVUtils.INSTANCE.getInt("videoRepeatNum") == 0 ? 10000 : MMKVUtils.INSTANCE.getInt("videoRepeatNum");
        mVideoRepeatType = MMKVUtils.INSTANCE.getBoolean("videoRepeatType");
        setRepeatNumType();
        // setDetailsData fills the lists and starts the player. setPlayerRate therefore runs after
        // it, when a player exists to receive the rate, and setSelectedPosition then applies the
        // language mode to the filled adapter.
        setDetailsData();
        setPlayerRate();
        setSelectedPosition();
        FloatWindowWidget.getInstance().setBookChapterList(mList, mListPageIndex);
    }

    private void setViewClickBtn() {
        mBinding.videoPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While casting, the button drives the DLNA sender and picks pause or play from
                // isDlnaPlay; otherwise it toggles local playback.
                if (isDlnaOpen) {
                    if (isDlnaPlay) {
                        DLNASender.getInstance().pause();
                    } else {
                        DLNASender.getInstance().play();
                    }
                } else {
                    setVideoPlayState();
                }
            }
        });

        // 1 and 2 are the dataType codes that switchBookChapter sends for the previous and next
        // chapter.
        ButtonClickUtils.setOnClickListener(mBinding.videoFrontBtn, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchBookChapter(1);
            }
        });

        ButtonClickUtils.setOnClickListener(mBinding.videoNextBtn, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchBookChapter(2);
            }
        });

        mBinding.sbPlayerViewProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Drags are ignored until a player event has set a positive duration.
                if (mVideoTime == 0) return;
                final int progress = seekBar.getProgress();
                // The bar's units are seconds because its max is the duration in seconds; the DLNA
                // sender receives the same value.
                if (isDlnaOpen) {
                    DLNASender.getInstance().seekTo(progress);
                } else {
                    mBinding.superPlayerView.mSuperPlayer.pause();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        public void run() {
                            // A drag to within the last second counts as reaching the end.
                            // Progress is zeroed and saved with isNext true, which may load
                            // another chapter depending on the play order.
                            if (progress > mVideoTime - 1) {
                                mBinding.superPlayerView.mSuperPlayer.pause();
                                mPlayProgress = 0.0f;
                                savaVideoProgress(0, true);
                                FloatWindowWidget.getInstance().setPlaying(false);
                            } else {
                                // A drag to 0 restarts from the beginning and resumes.
                                if (progress == 0) {
                                    mBinding.superPlayerView.seek(0);
                                    mBinding.superPlayerView.mSuperPlayer.resume();
                                } else {
                                    // Otherwise the dragged second is looked up in the subtitle
                                    // list: starts are parsed as seconds and ends converted from
                                    // milliseconds. A sentence from 12.0 to 15.5 s matches a drag
                                    // to 13, and setVideoPlayByIndex snaps the play head to 12.0.
                                    // Each row checked before the match issues a plain seek to the
                                    // dragged second.
                                    for (int i = 0; i < mSubList.size(); i++) {
                                        float seekTime = TimePercentage.parseFloatTime(mSubList.get(i).getStart_time());
                                        long endTime = TimePercentage.getTimeLong(mSubList.get(i).getEnd_time());
                                        long startTime = TimePercentage.getTimeLong(mSubList.get(i).getStart_time());
                                        long realEndTime = TimePercentage.getTimeLong(mSubList.get(i).getEnd_time());
                                        if (progress > seekTime && progress < endTime / 1000f) {
                                            int position = mRecyclerAdapter.getSelectPosition();
                                            if (position != i) {
                                                int padding = (mBinding.videoRecyclerView.getHeight() - 250) / 2;
                                                mLinearLayoutManager.scrollToPositionWithOffset(i, padding);
                                                mRecyclerAdapter.setSelectedPosition(i);
                                            }
                                            // The repeat and click-read bounds move to the matched
                                            // sentence so both modes continue from the new place.
                                            if (mRepeatType) {
                                                mRepeatEndTime = realEndTime;
                                                mRepeatStartTime = startTime;
                                                mRepeatStartSeek = seekTime;
                                            }
                                            if (mClickReadMode) {
                                                mClickReadEndTime = realEndTime;
                                            }
                                            mSubtitlesIndex = i;
                                            setVideoPlayByIndex(mSubtitlesIndex);
                                            break;
                                        } else {
                                            mBinding.superPlayerView.mSuperPlayer.seek(progress);
                                        }
                                    }
                                }
                            }
                        }
                    });
                    // The icon switches to the playing state at once, although the seek itself
                    // runs in a later main-thread pass.
                    mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                }
            }
        });

        //隐藏显示字幕
        mBinding.videoSubtitlesCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.videoSubtitlesView.setVisibility(View.GONE);
                mBinding.videoSubtitlesOpenBtn.setVisibility(View.VISIBLE);
            }
        });

        mBinding.videoSubtitlesOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.videoSubtitlesView.setVisibility(View.VISIBLE);
                mBinding.videoSubtitlesOpenBtn.setVisibility(View.GONE);
            }
        });

        //倍速播放选择
        mBinding.videoSpeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVideoSpeedDialog(v);
            }
        });

        //顺序播放设置
        mBinding.videoSortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVideoSortDialog(v);
            }
        });

        //点读模式
        mBinding.videoClickReadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning click-read on cancels repeat and sets the stop point to the end of the
                // sentence at mSubtitlesIndex. This requires that index to be valid in mSubList.
                mRepeatType = false;
                mClickReadEndTime = TimePercentage.getTimeLong(mSubList.get(mSubtitlesIndex).getEnd_time());
                mClickReadMode = !mClickReadMode;
                mBinding.videoClickReadBtn.setImageResource(mClickReadMode ? R.drawable.diandu_s : R.drawable.video_click_read_icon);
                mBinding.videoRepeatImg.setImageResource(R.drawable.video_repeat_icon);
            }
        });

        //重复播放
        mBinding.videoRepeatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat cancels click-read; setVideoRepeat toggles the mode and reloads its
                // bounds from the current sentence.
                mClickReadMode = false;
                setVideoRepeat();
                mBinding.videoRepeatImg.setImageResource(R.drawable.fudu_s);

            }
        });

        //切换字幕
        mBinding.videoChangeSubtitlesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChangeSubtitles();
            }
        });

        //设置
        mBinding.videoSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings popup needs chapter data for its media URL and book id.
                if (mDetailsData == null) {
                    ToastUtil.show(getContext(), "数据异常，请稍后重试");
                    return;
                }
                setShowSettingPop();
            }
        });
    }

    /**
     * 字幕显示切换弹窗
     */
    private void setShowChangeSubtitlesDialog() {
        // Values 0 to 3 follow setSelectedPosition: 0 shows both lines, 1 Chinese only, 2 English
        // only, and 3 hides the overlay.
        String[] items = new String[]{"双语", "中文", "英语", "隐藏"};
        VideoSettingBottomListPop popupView = new VideoSettingBottomListPop(requireContext(), -100, "在播放界面，点击字幕显示选项按钮，字幕将在以上勾选项中循环切换", items, "字幕显示切换选项");
        popupView.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> allCheck, int index) {
                // A selection only clears the cached cycle, so the next setChangeSubtitles call
                // rebuilds it from the "videoLanguageType" preference.
                mLanguageType.clear();
            }
        });
        XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).enableDrag(false).isDestroyOnDismiss(true);
        builder.asCustom(popupView).show();
    }

    /**
     * 更新字幕翻译显示
     */
    private void setChangeSubtitles() {
        // The cycle is built lazily. An empty preference is seeded with "0,1,2,3" so that all four
        // modes are in the cycle.
        if (!StringUtil.isListNotEmpty(mLanguageType)) {
            int[] numbers;
            String videoLanguageType = MMKVUtils.INSTANCE.getString("videoLanguageType");
            if (StringUtil.isNullOrEmpty(videoLanguageType)) {
                MMKVUtils.INSTANCE.put("videoLanguageType", "0,1,2,3");
                videoLanguageType = "0,1,2,3";
            }
            numbers = Arrays.stream(videoLanguageType.split(","))
                    .mapToInt(Integer::parseInt)
                    .toArray();
            if (numbers != null) {
                for (int s : numbers) {
                    mLanguageType.add(s);
                }
            }
        }

        int videoLanguage = MMKVUtils.INSTANCE.getInt("videoLanguage");
        // Steps to the next entry and wraps around. A one-entry list, or a current value missing
        // from the list, goes to the first entry. With [0,2,3] and current 3: 3 is at index 2,
        // index 3 equals the size, so 0 is stored.
        if (mLanguageType.size() == 1 || !mLanguageType.contains(videoLanguage)) {
            MMKVUtils.INSTANCE.put("videoLanguage", mLanguageType.get(0));
            setSelectedPosition();
        } else {
            for (int i = 0; i < mLanguageType.size(); i++) {
                if (videoLanguage == mLanguageType.get(i)) {
                    int languageIndex = i + 1;
                    if (languageIndex < mLanguageType.size()) {
                        MMKVUtils.INSTANCE.put("videoLanguage", mLanguageType.get(languageIndex));
                    } else {
                        MMKVUtils.INSTANCE.put("videoLanguage", mLanguageType.get(0));
                    }
                    setSelectedPosition();
                    break;
                }
            }
        }
    }

    /**
     * The position passed to setPlayOrder equals the PLAY_ORDERS index.
     */
    private void setVideoSortDialog(View view) {
        new XPopup.Builder(getContext())
                .isViewMode(true)
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .hasShadowBg(false)
                .atView(view)
                .asAttachList(PLAY_ORDERS, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        setPlayOrder(position);
                    }
                }, 0, 0)
                .show();
    }

    private void setVideoSpeedDialog(View view) {
        // Options are listed from 2.0x down to 0.5x, the same order setPlayerRateView switches on;
        // the floating window receives the same index.
        new XPopup.Builder(getContext())
                .isViewMode(true)
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .hasShadowBg(false)
                .atView(view)
                .asAttachList(new String[]{"2.0x", "1.5x", "1.25x", "1.0x", "0.8x", "0.5x"}, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        FloatWindowWidget.getInstance().setVideoRate(position);
                        setPlayerRateView(position);
                    }
                }, 0, 0)
                .show();
    }

    private void showParseDialog(VideoYuanwenApi.EnVttUrlJson enDataInfo, VideoYuanwenApi.ZhVttUrlJson zhDataInfo) {
        // Each action works on one sentence, with its English entry and matching Chinese entry
        // passed together.
        ResolveStatementPopupView mDetailsMorePopup = new ResolveStatementPopupView(requireContext(), enDataInfo);
        mDetailsMorePopup.setOnItemClickListener(new ResolveStatementPopupView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                if (mDetailsData == null) {
                    ToastUtil.show(requireContext(), "数据异常，请刷新后重试");
                    return;
                }
                String zhStr = zhDataInfo.getText();
                String enStr = enDataInfo.getText();
                String start_time = enDataInfo.getStart_time();
                String end_time = enDataInfo.getEnd_time();
                int itemId = enDataInfo.getId();

                switch (view.getId()) {
                    // When is_hidden_analysis is 1, this item opens type 0 and the list item opens
                    // type 1; otherwise they open 1 and 2. The jiexi item always opens 0.
                    case R.id.tv_pop_biji:
                        int type = MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0);
                        showBottomNotePop(enStr, itemId, type == 1 ? 0 : 1);
                        break;
                    case R.id.tv_pop_jiexi:
                        showBottomNotePop(enStr, itemId, 0);
                        break;
                    case R.id.tv_pop_bijilist://笔记列表
                        int type1 = MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0);
                        showBottomNotePop(enStr, itemId, type1 != 1 ? 2 : 1);
                        break;
                    case R.id.tv_pop_shoucang:
                        //收藏切换
                        if (enDataInfo.getIs_collect() == 0) {
                            setCollectAddItem(enStr, zhStr, start_time, end_time, itemId);
                        } else {
                            setCollectDelItem(itemId);
                        }
                        break;
                    case R.id.tv_pop_copy:
                        // Copies the English text; empty text returns without a toast.
                        if (StringUtil.isNullOrEmpty(enStr)) return;
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("copy content", enStr);
                        clipboard.setPrimaryClip(clip);
                        ToastUtil.show(requireContext(), getString(R.string.share_platform_copy_hint));
                        break;
                }
            }
        });
        new XPopup.Builder(getContext()).isViewMode(true).isDestroyOnDismiss(true).hasShadowBg(true).asCustom(mDetailsMorePopup).show();
    }

    /**
     * 底部解析/笔记弹窗
     */
    private void showBottomNotePop(String msg, int itemId, int type) {
        // Passes the book id and chapter id from mDetailsData, which callers check for null
        // beforehand.
        VideoJieXiPop popupView = new VideoJieXiPop(requireContext(), getFragmentManager(), 1, itemId, msg, mDetailsData.getBook_id(), mDetailsData.getId(), type);
        XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).isDestroyOnDismiss(true);
        builder.asCustom(popupView).show();
    }


    /**
     * In click-read mode, play replays the current sentence from its start instead of continuing,
     * so each press plays one sentence up to mClickReadEndTime.
     */
    private void setVideoPlayState() {
        SuperPlayerDef.PlayerState playerState = mBinding.superPlayerView.mSuperPlayer.getPlayerState();
        if (mClickReadMode) {
            if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                FloatWindowWidget.getInstance().setPlaying(false);
                mBinding.superPlayerView.mSuperPlayer.pause();
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
            } else {
                FloatWindowWidget.getInstance().setPlaying(true);
                setVideoPlayByIndex(mSubtitlesIndex);
                mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
            }
        } else {
            if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                FloatWindowWidget.getInstance().setPlaying(false);
                mBinding.superPlayerView.mSuperPlayer.pause();
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
            } else {
                FloatWindowWidget.getInstance().setPlaying(true);
                // In repeat mode, when the last recorded progress is past mClickReadEndTime and a
                // start above 0 is known, playback restarts at the sentence start instead of
                // resuming.
                if (mRepeatType && mRepeatStartSeek > 0 && mVideoProgressMS >= mClickReadEndTime) {
                    mBinding.superPlayerView.mSuperPlayer.seek(mRepeatStartSeek);
                } else {
                    mBinding.superPlayerView.mSuperPlayer.resume();
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
            }
        }
    }

    /**
     * Seeks to the sentence start in seconds, stores its millisecond bounds as the repeat bounds,
     * and centres and highlights the row. A position outside mSubList throws.
     */
    private void setVideoPlayByIndex(int position) {
        mSubtitlesIndex = position;
        String startTime = mSubList.get(position).getStart_time();
        String endTime = mSubList.get(position).getEnd_time();
        float seekTime = TimePercentage.parseFloatTime(startTime);
        mRepeatStartTime = TimePercentage.getTimeLong(startTime);
        mRepeatEndTime = TimePercentage.getTimeLong(endTime);
        mBinding.superPlayerView.seek(seekTime);
        int padding = (mBinding.videoRecyclerView.getHeight() - 250) / 2;
        mLinearLayoutManager.scrollToPositionWithOffset(position, padding);
        mRecyclerAdapter.setSelectedPosition(position);
        mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
    }

    /**
     * Resets the lists and modes, then loads a chapter into the views and the player. It runs on
     * first load and after each chapter switch through getVideoDetails. Null data, a missing
     * subtitle list or a missing media URL closes the host instead.
     */
    private void setDetailsData() {
        mSectionList.clear();
        mSubList.clear();
        mRecyclerAdapter.setSelectedPosition(-1);
        mLinearLayoutManager.scrollToPosition(0);
        if (mDetailsData == null) {
            ToastUtil.show(getContext(), "数据异常，请稍后重试");
            finish();
            return;
        }
        mBinding.videoDetailsTitle.setText(!StringUtil.isNullOrEmpty(mDetailsData.getChapter_name()) ? mDetailsData.getChapter_name() : "");
        mBookChapterId = mDetailsData.getId();
        // A positive mPlayProgress keeps the current mStudyTime; otherwise playback starts at the
        // server's saved progress. mPlayProgress is then zeroed, so later loads use the server
        // value unless playback has updated it.
        mStudyTime = mPlayProgress > 0 ? mStudyTime : mDetailsData.getPlayer_progress();

        mPlayProgress = 0;
        mClickReadMode = false;
        mBinding.videoClickReadBtn.setImageResource(R.drawable.video_click_read_icon);
        mRepeatType = false;
        mBinding.videoRepeatImg.setImageResource(R.drawable.video_repeat_icon);

        if (mDetailsData.getZh_vtt_url_json() == null || mDetailsData.getEn_vtt_url_json() == null || mDetailsData.getM3u8_url() == null) {
            finish();
            return;
        }
        if (mDetailsData.getVtt_arr() != null && !mDetailsData.getVtt_arr().isEmpty()) {
            mSectionList.addAll(mDetailsData.getVtt_arr());
        }
        mVideoSubsectionAdapter.notifyDataSetChanged();
        mBinding.rvSubsectionView.setVisibility(StringUtil.isListNotEmpty(mSectionList) ? View.VISIBLE : View.GONE);

        // Reapplies the order held by the floating window so that it survives chapter changes.
        setPlayOrder(FloatWindowWidget.getInstance().getPlayOrder());

        // mSubList and the adapter receive the same English list, which keeps indexes and rows
        // aligned.
        mSubList.addAll(mDetailsData.getEn_vtt_url_json());
        mRecyclerAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());

        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        superPlayerModel.appId = 0;//云点播appId
        superPlayerModel.url = mDetailsData.getM3u8_url();
        superPlayerModel.playAction = 0;
        // The start time is set before play and the player is paused right away, so playback waits
        // for the user. PLAY_EVT_VOD_PLAY_PREPARED later seeks to mStudyTime.
        mBinding.superPlayerView.setStartTime(mStudyTime);
        mBinding.superPlayerView.playWithModelNeedLicence(superPlayerModel);
        mBinding.superPlayerView.mWindowPlayer.toggleCoverView(false);//强制不显示UI视图
        mBinding.superPlayerView.mSuperPlayer.pause();
        mBinding.superPlayerView.onPause();


        // An empty stored colour defaults to #0056FF and is written back, so showSubtitleColorList
        // finds a matching option.
        mSubtitlesColor = MMKVUtils.INSTANCE.getString("zimuTextColor");
        if (TextUtils.isEmpty(mSubtitlesColor)) {
            mSubtitlesColor = "#0056FF";
            MMKVUtils.INSTANCE.put("zimuTextColor", mSubtitlesColor);
        }
        String mSubtitlesZHColor = MMKVUtils.INSTANCE.getString("zimuZHTextColor");
        mRecyclerAdapter.setWordZHColor(mSubtitlesZHColor);
        mRecyclerAdapter.setWordColor(mSubtitlesColor);
        mRecyclerAdapter.setWordFonts(MMKVUtils.INSTANCE.getString("captionsFonts"));
        setSubtitlesSize();

        // Keeps the floating window's chapter id, URL, chapter name and book name in step with the
        // loaded chapter.
        FloatWindowWidget.getInstance().setBookChapterId(mBookChapterId);
        FloatWindowWidget.getInstance().setPlayUrl(mDetailsData.getM3u8_url());
        FloatWindowWidget.getInstance().setBookChapterName(mDetailsData.getChapter_name());
        FloatWindowWidget.getInstance().setBookName(mDetailsData.getBook_name());
    }

    /**
     * 播放器事件监听
     */
    private void setSuperPlayerListener() {
        // Every player event arrives here; only the VOD callback does work.
        mBinding.superPlayerView.setSuperPlayerListener(new ISuperPlayerListener() {
            @Override
            public void onVodNetStatus(TXVodPlayer player, Bundle bundle) {

            }

            @Override
            public void onLiveNetStatus(Bundle bundle) {

            }

            @Override
            public void onLivePlayEvent(int event, Bundle bundle) {

            }

            @Override
            public void onVodPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // Each event reapplies accurate seek, a progress interval of 1 and no autoplay. It
                // then refreshes the duration, the last subtitle's end time, the seek bar and the
                // time labels from mStudyTime.
                mTXVodPlayer = player;
                TXVodPlayConfig playConfig = new TXVodPlayConfig();
                playConfig.setEnableAccurateSeek(true);
                playConfig.setProgressInterval(1);
                mTXVodPlayer.setAutoPlay(false);
                mTXVodPlayer.setConfig(playConfig);

                mVideoTime = mTXVodPlayer.getDuration();
                setVideoEndTime(mVideoTime);
                // The seek bar max is set only once a positive duration is known.
                if (mVideoTime > 0) {
                    mBinding.sbPlayerViewProgress.setMax((int) mVideoTime);
                    mBinding.sbPlayerViewProgress.setProgress((int) mStudyTime);
                }
                mBinding.videoPlayTime.setText(TimePercentage.getTimeStr((int) mStudyTime));
                mBinding.videoTime.setText(TimePercentage.getTimeStr((int) mVideoTime));

                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                        // Local progress ticks are ignored while casting.
                        if (isDlnaOpen) return;
                        int duration = param.getInt("EVT_PLAY_DURATION_MS");//时长
                        int playable = param.getInt("EVT_PLAY_PROGRESS_MS");//进度
                        FloatWindowWidget.getInstance().setProgress_ms(playable);
                        // Event values are milliseconds and are cut to whole seconds by integer
                        // division; for example, 83750 ms becomes 83 s.
                        int totalSeconds = duration / 1000;//视频总时间
                        long playedSeconds = playable / 1000;//视频已播放时间
                        mPlayProgress = playedSeconds;
                        mStudyTime = playedSeconds;
                        if (mDetailsData != null && mDetailsData.getEn_vtt_url_json() != null) {
                            // Refills mSubList from the chapter data when it is empty.
                            if (!StringUtil.isListNotEmpty(mSubList)) {
                                mSubList.addAll(mDetailsData.getEn_vtt_url_json());
                            }
                            for (int i = 0; i < mSubList.size(); i++) {
                                long startTime = TimePercentage.getTimeLong(mSubList.get(i).getStart_time());
                                long endTime = TimePercentage.getTimeLong(mSubList.get(i).getEnd_time());
                                // A sentence matches when start < play head <= end, in
                                // milliseconds. The loop does not break, so with overlapping
                                // ranges the last match sets mSubtitlesIndex. The list scrolls
                                // only when the row changes and repeat is off, so repeat keeps its
                                // own row.
                                if (playable > startTime && playable <= endTime) {
                                    int position = mRecyclerAdapter.getSelectPosition();
                                    mBinding.tvVideoItemZimuEn.setText(mSubList.get(i).getText());
                                    mBinding.tvVideoItemZimuCn.setText(getZhText(mSubList.get(i).getId()));
                                    if (position != i && !mRepeatType) {
                                        int padding = (mBinding.videoRecyclerView.getHeight() - 250) / 2;
                                        mLinearLayoutManager.scrollToPositionWithOffset(i, padding);
                                        mRecyclerAdapter.setSelectedPosition(i);
                                    }
                                    mSubtitlesIndex = i;
                                }
                            }
                            // Percent of the chapter played: 150 of 300 s gives 50. The value is
                            // stored in mStudyProgress for saving.
                            double progress = (double) mPlayProgress / totalSeconds * 100;
                            mStudyProgress = (int) progress;
                            // Only one branch runs. Repeat comes first, then click-read, which
                            // stops 100 ms before the sentence end, then the normal checks.
                            if (mRepeatType) {
                                setRepeatType(playable);
                            } else if (mClickReadMode && playable >= (mClickReadEndTime - 100)) {
                                setVideoClickRead();
                            } else {
                                // Users who are not logged in are paused on every tick.
                                if (!MMKVUtils.INSTANCE.isLogin()) {
                                    mBinding.superPlayerView.mSuperPlayer.pause();
                                    mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                                }
                                // Above 99.9 counts as the end. With a 300 s chapter only 300/300
                                // passes, since 299 gives 99.67. Saving with isNext true calls
                                // setNextVideo once the request ends.
                                if (progress > 99.9) {
                                    mBinding.superPlayerView.mSuperPlayer.pause();
                                    mPlayProgress = 0.0f;
                                    savaVideoProgress(0, true);
                                    mBinding.tvVideoItemZimuEn.setText("");
                                    mBinding.tvVideoItemZimuCn.setText("");
                                    hideDialog();
                                }
                            }
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        FloatWindowWidget.getInstance().setPlaying(true);
                        mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                        // Playback is paused as soon as it begins when casting, when logged out,
                        // or when isBuy and isStudy are both 0.
                        if (isDlnaOpen || !MMKVUtils.INSTANCE.isLogin() || (isBuy == 0 && isStudy == 0)) {
                            mBinding.superPlayerView.mSuperPlayer.pause();
                            FloatWindowWidget.getInstance().setPlaying(false);
                            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        FloatWindowWidget.getInstance().setPlaying(false);
                        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                        break;
                    case TXLiveConstants.PLAY_EVT_GET_PLAYINFO_SUCC:
                        SuperPlayerModel superPlayerModel = mBinding.superPlayerView.getCurrentSuperPlayerModel();
                        if (superPlayerModel != null) {
                            SuperPlayerVideoId videoId = superPlayerModel.videoId;
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                        // A saved start at or past the duration restarts from 0.
                        mStudyTime = mStudyTime >= mVideoTime ? 0 : mStudyTime;
                        mBinding.superPlayerView.seek(mStudyTime);
                        mBinding.superPlayerView.mWindowPlayer.mIvPause.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                        break;
                }
            }
        });
    }

    /**
     * * item 点击跳转视频对应语句位置
     *
     * @param dataInfo 当前语句信息
     * @param position 当前语句index
     */
    private void setItemPlay(VideoYuanwenApi.EnVttUrlJson dataInfo, int position) {
        // Seeks to the tapped sentence's start. The start in milliseconds is divided by 1000:
        // 12340 ms gives 12.34 s locally and 12 for DLNA, through long division. In repeat mode
        // the repeat bounds also move, and DLNA receives the parsed seconds instead.
        mSubtitlesIndex = position;
        String startTime = dataInfo.getStart_time();
        String endTime = dataInfo.getEnd_time();
        long seek = TimePercentage.getTimeLong(startTime);
        long realSeek = seek / 1000;
        float seekTime = TimePercentage.parseFloatTime(startTime);
        mClickReadEndTime = TimePercentage.getTimeLong(endTime);

        if (mRepeatType) {
            mRepeatStartTime = seek;
            mRepeatStartSeek = seekTime;
            mRepeatEndTime = mClickReadEndTime;
            if (isDlnaOpen) {
                DLNASender.getInstance().seekTo((long) seekTime);
            } else {
                mBinding.superPlayerView.seek(seekTime);
            }
            int padding = (mBinding.videoRecyclerView.getHeight() - 250) / 2;
            mLinearLayoutManager.scrollToPositionWithOffset(mSubtitlesIndex, padding);
            mRecyclerAdapter.setSelectedPosition(mSubtitlesIndex);
        } else {
            if (isDlnaOpen) {
                DLNASender.getInstance().seekTo(realSeek);
            } else {
                mBinding.superPlayerView.seek(seek / 1000f);
            }
            mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
            mRecyclerAdapter.setSelectedPosition(mSubtitlesIndex);
        }
    }

    /**
     * Matches the Chinese line by id, not by index, so the two lists may differ in order or
     * length; returns "" when no line matches.
     */
    private String getZhText(int itemId) {
        if (mDetailsData == null || mDetailsData.getZh_vtt_url_json() == null) return "";
        for (VideoYuanwenApi.ZhVttUrlJson item : mDetailsData.getZh_vtt_url_json()) {
            if (item.getId() == itemId) return item.getText();
        }
        return "";
    }

    /**
     * Click-read stop: pauses the local player, or the remote one while casting, and shows the
     * play icon.
     */
    private void setVideoClickRead() {
        if (isDlnaOpen) {
            DLNASender.getInstance().pause();
        } else {
            mBinding.superPlayerView.mSuperPlayer.pause();
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        FloatWindowWidget.getInstance().setPlaying(false);
    }

    /**
     * 字幕大小弹窗
     */
    private void setShowSubtitlesSizeDialog() {
        // Stored sizes 14, 16, 18 and 22 map to options 0 to 3. A stored 0, meaning nothing was
        // saved, is treated as 16, the second option.
        String[] items = new String[]{"小", "适中", "大", "最大"};
        int size = MMKVUtils.INSTANCE.getInt("zimuTextSize");
        int position = 0;
        switch (size) {
            case 0:
            case 16:
                position = 1;
                break;
            case 14:
                position = 0;
                break;
            case 18:
                position = 2;
                break;
            case 22:
                position = 3;
                break;
        }
        VideoSettingBottomListPop popupView = new VideoSettingBottomListPop(requireContext(), position, "", items, "字幕字体");
        popupView.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> allCheck, int position) {
                switch (position) {
                    case 0:
                        MMKVUtils.INSTANCE.put("zimuTextSize", 14);
                        break;
                    case 1:
                        MMKVUtils.INSTANCE.put("zimuTextSize", 16);
                        break;
                    case 2:
                        MMKVUtils.INSTANCE.put("zimuTextSize", 18);
                        break;
                    case 3:
                        MMKVUtils.INSTANCE.put("zimuTextSize", 22);
                        break;
                }
                setSubtitlesSize();
            }
        });
        XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).enableDrag(false).isDestroyOnDismiss(true);
        builder.asCustom(popupView).show();
    }

    /**
     * The adapter receives the option index. Overlay sizes are in sp, with Chinese 2 sp smaller
     * than English. Any other stored value leaves the sizes as they were.
     */
    private void setSubtitlesSize() {
        int size = MMKVUtils.INSTANCE.getInt("zimuTextSize");
        switch (size) {
            case 0:
            case 16:
                mRecyclerAdapter.setWordSize(1);
                mBinding.tvVideoItemZimuEn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                mBinding.tvVideoItemZimuCn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                break;
            case 14:
                mRecyclerAdapter.setWordSize(0);
                mBinding.tvVideoItemZimuEn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                mBinding.tvVideoItemZimuCn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
                break;
            case 18:
                mRecyclerAdapter.setWordSize(2);
                mBinding.tvVideoItemZimuEn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                mBinding.tvVideoItemZimuCn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                break;
            case 22:
                mRecyclerAdapter.setWordSize(3);
                mBinding.tvVideoItemZimuEn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                mBinding.tvVideoItemZimuCn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                break;
        }
    }

    /**
     * 重复次数弹窗
     */
    private void setShowRepeatNumDialog() {
        // The popup returns a play count and the jump-or-stop choice. Both are kept only in fields
        // here and are not persisted.
        ChongfuCishuPop editPop = new ChongfuCishuPop(requireContext());
        editPop.setOnItemClickListener(new ChongfuCishuPop.OnItemClickListener() {
            @Override
            public void onItemClick(int num, boolean onEnd) {
                mVideoRepeatType = onEnd;
                mRepeatNum = num;
                setRepeatNumType();
            }
        });
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .isViewMode(true)
                .asCustom(editPop)
                .show();
    }

    private void setRepeatNumType() {
        // Counts above 1000 display as unlimited. Otherwise the label shows the count over a
        // marker chosen by mVideoRepeatType.
        if (mRepeatNum > 1000) {
            mBinding.videoRepeatNumType.setText("无限");
        } else {
            mBinding.videoRepeatNumType.setText(mRepeatNum + "\n——\n" + (mVideoRepeatType ? "跳" : "停"));
        }
    }

    private void setSelectedPosition() {
        // Applies the stored language mode, which the adapter also receives. Mode 3 hides the
        // overlay regardless of isVideoSubtitleShow; the other modes still honour that flag.
        int videoLanguage = MMKVUtils.INSTANCE.getInt("videoLanguage");
        mRecyclerAdapter.setVisiable(videoLanguage);
        switch (videoLanguage) {
            case 0:
                mBinding.videoChangeSubtitlesBtn.setImageResource(R.drawable.shuangyu_1);
                mBinding.tvVideoItemZimuEn.setVisibility(View.VISIBLE);
                mBinding.tvVideoItemZimuCn.setVisibility(View.VISIBLE);
                mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
                break;
            case 1:
                mBinding.videoChangeSubtitlesBtn.setImageResource(R.drawable.shuangyu_4);
                mBinding.tvVideoItemZimuEn.setVisibility(View.GONE);
                mBinding.tvVideoItemZimuCn.setVisibility(View.VISIBLE);
                mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
                break;
            case 2:
                mBinding.videoChangeSubtitlesBtn.setImageResource(R.drawable.shuangyu_3);
                mBinding.tvVideoItemZimuEn.setVisibility(View.VISIBLE);
                mBinding.tvVideoItemZimuCn.setVisibility(View.GONE);
                mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
                break;
            case 3:
                mBinding.videoChangeSubtitlesBtn.setImageResource(R.drawable.shuangyu_2);
                mBinding.tvVideoItemZimuEn.setVisibility(View.GONE);
                mBinding.tvVideoItemZimuCn.setVisibility(View.GONE);
                mBinding.videoSubtitleView.setVisibility(View.GONE);
                break;
        }
    }

    private void setPlayerRate() {
        // Float-to-string conversion gives 2.0f as "2.0", 1f as "1.0" and 0.8f as "0.8". Any value
        // not listed falls back to 1x.
        switch (String.valueOf(mVideoRate)) {
            case "2.0":
                setPlayerRateView(0);
                break;
            case "1.5":
                setPlayerRateView(1);
                break;
            case "1.25":
                setPlayerRateView(2);
                break;
            case "0.8":
                setPlayerRateView(4);
                break;
            case "0.5":
                setPlayerRateView(5);
                break;
            case "1.0":
            default:
                setPlayerRateView(3);
                break;
        }
    }

    private void setPlayerRateView(int position) {
        // Indexes follow the speed menu order. Each choice persists its rate and updates the speed
        // icon.
        switch (position) {
            case 0:
                setVideoSpeed(2.0f);
                mBinding.videoSpeedBtn.setImageResource(R.drawable.beisu2_s);
                break;
            case 1:
                setVideoSpeed(1.5f);
                mBinding.videoSpeedBtn.setImageResource(R.drawable.beisu15_s);
                break;
            case 2:
                setVideoSpeed(1.25f);
                mBinding.videoSpeedBtn.setImageResource(R.drawable.beisu125_s);
                break;
            case 3:
                setVideoSpeed(1f);
                mBinding.videoSpeedBtn.setImageResource(R.drawable.video_beisu1_icon);
                break;
            case 4:
                setVideoSpeed(0.8f);
                mBinding.videoSpeedBtn.setImageResource(R.drawable.beisu075_s);
                break;
            case 5:
                setVideoSpeed(0.5f);
                mBinding.videoSpeedBtn.setImageResource(R.drawable.beisu05_s);
                break;
        }
    }

    private void setVideoSpeed(Float speed) {
        // The rate is stored before it is applied, so a choice made before the player exists still
        // takes effect on the next initViewData.
        MMKVUtils.INSTANCE.put("videoRate", speed);
        if (mBinding.superPlayerView.mSuperPlayer != null) {
            mBinding.superPlayerView.mSuperPlayer.setRate(speed);
        }
    }


    private void setVideoRepeat() {
        // Toggles repeat. The bounds are reloaded from the current sentence whichever way the mode
        // goes.
        if (!mRepeatType) {
            mRepeatType = true;
            mBinding.videoRepeatImg.setImageResource(R.drawable.fudu_s);
        } else {
            mRepeatType = false;
            mBinding.videoRepeatImg.setImageResource(R.drawable.video_repeat_icon);
        }
        setVideoRepeatTime();
    }

    private void setVideoRepeatTime() {
        // Clamps the index to the last subtitle, so 40 with 30 subtitles uses 29. An empty
        // mSubList gives -1 and the get call throws.
        mVideoRepeatIndex = mSubtitlesIndex < mSubList.size() ? mSubtitlesIndex : mSubList.size() - 1;
        String startTime = mSubList.get(mVideoRepeatIndex).getStart_time();
        mRepeatStartSeek = TimePercentage.parseFloatTime(startTime);
        mRepeatStartTime = TimePercentage.getTimeLong(startTime);
        mRepeatEndTime = TimePercentage.getTimeLong(mSubList.get(mVideoRepeatIndex).getEnd_time());
    }

    private long mVideoProgressMS;

    /**
     * Called on each progress tick in repeat mode with the play head in milliseconds. With
     * mRepeatNum 3, the first two sentence ends seek back (count 1, then 2) and the third pauses
     * and resets, so the sentence plays three times. A count of 0 or 1 pauses at the first end.
     */
    private void setRepeatType(long progress) {
        mVideoProgressMS = progress;
        if (mRepeatType) {
            if (mVideoProgressMS >= mRepeatEndTime) {
                if (mRepeatNum > 0 && mRepeatNowNum < (mRepeatNum - 1)) {
                    mBinding.superPlayerView.seek(mRepeatStartSeek);
                    mRepeatNowNum += 1;
                } else {
                    mRepeatNowNum = 0;
                    mBinding.superPlayerView.mSuperPlayer.pause();
                    mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                    FloatWindowWidget.getInstance().setPlaying(false);
                }
            }
        } else {
            mRepeatNowNum = 0;
        }
    }

    private void setPlayOrder(int position) {
        // Sets the icon for the order, then stores the value and forwards it to the floating
        // window.
        switch (position) {
            case 0:
                mBinding.videoSortBtn.setImageResource(R.drawable.shunxu_s);
                break;
            case 1:
                mBinding.videoSortBtn.setImageResource(R.drawable.suiji);
                break;
            case 2:
                mBinding.videoSortBtn.setImageResource(R.drawable.danpianxunhuan);
                break;
        }
        mVideoSortType = position;
        FloatWindowWidget.getInstance().setPlayOrder(mVideoSortType);
    }

    private void setShowSettingPop() {
        // The popup survives dismissal and ignores the back key. It is kept in a field so download
        // progress and timer updates can reach it. Codes 10, 15 and 17 only redraw the list.
        mAllVideoSettingDialog = new AllVideoSettingPop(requireContext(), false, mBookChapterId, mDetailsData.getM3u8_url(), mDetailsData.getBook_id());
        mAllVideoSettingDialog.setOnItemClickListener(new AllVideoSettingPop.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0://字体大小
                        setShowSubtitlesSizeDialog();
                        break;
                    case 1://字幕翻译
                        setShowChangeSubtitlesDialog();
                        break;
                    case 2://重复设置
                        setShowRepeatNumDialog();
                        break;
                    case 3://下载视频
                        checkPermissions();
                        break;
                    case 4://听书时间pop
                        showTimingType();
                        break;
                    case 6://错误反馈
                        showFeedBackError();
                        break;
                    case 10:
                    case 15:
                    case 17:
                        mRecyclerAdapter.notifyDataSetChanged();
                        break;
                    case 14://字幕颜色
                        showSubtitleColorList(0);
                        break;
                    case 16://隐藏原文
                        // Code 16 rereads the hide flag after the popup has changed it.
                        mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
                        break;
                    case 18://中文颜色
                        showSubtitleColorList(1);
                        break;
                    case 19://字幕样式
                        showSubtitleFontsList();
                        break;
                }
            }
        });
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).dismissOnBackPressed(false).isDestroyOnDismiss(false).asCustom(mAllVideoSettingDialog).show();
    }

    /**
     * 字幕字体选择
     */
    private void showSubtitleFontsList() {
        // Maps the stored font name to an option; an empty or unknown name selects 0.
        int position = 0;
        String[] items = new String[]{"默认", "Arial", "Baskerville", "Georgia", "Helvetica", "Palatino", "TimesNewRoman"};
        String captionsFonts = MMKVUtils.INSTANCE.getString("captionsFonts");
        switch (captionsFonts) {
            case "Arial":
                position = 1;
                break;
            case "Baskerville":
                position = 2;
                break;
            case "Georgia":
                position = 3;
                break;
            case "Helvetica":
                position = 4;
                break;
            case "Palatino":
                position = 5;
                break;
            case "TimesNewRoman":
                position = 6;
                break;
            default:
                position = 0;
                break;
        }

        VideoSettingBottomListPop popupView = new VideoSettingBottomListPop(requireContext(), position, "", items, "字幕字体");
        popupView.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> allCheck, int position) {
                // Option 0 stores an empty string, and the adapter receives "" for the default
                // font.
                String fonts = "";
                switch (position) {
                    case 0:
                        MMKVUtils.INSTANCE.put("captionsFonts", "");
                        break;
                    case 1:
                        fonts = "Arial";
                        MMKVUtils.INSTANCE.put("captionsFonts", fonts);
                        break;
                    case 2:
                        fonts = "Baskerville";
                        MMKVUtils.INSTANCE.put("captionsFonts", fonts);
                        break;
                    case 3:
                        fonts = "Georgia";
                        MMKVUtils.INSTANCE.put("captionsFonts", fonts);
                        break;
                    case 4:
                        fonts = "Helvetica";
                        MMKVUtils.INSTANCE.put("captionsFonts", fonts);
                        break;
                    case 5:
                        fonts = "Palatino";
                        MMKVUtils.INSTANCE.put("captionsFonts", fonts);
                        break;
                    case 6:
                        fonts = "TimesNewRoman";
                        MMKVUtils.INSTANCE.put("captionsFonts", fonts);
                        break;
                }
                mRecyclerAdapter.setWordFonts(fonts);
            }
        });
        new XPopup.Builder(requireContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).enableDrag(false).isDestroyOnDismiss(true).asCustom(popupView).show();
    }

    private void showSubtitleColorList(int type) {
        // Type 1 picks the Chinese colour from two options; any other type picks the English
        // colour from three. A stored colour not in the list preselects option 0.
        String[] items = type == 1 ? new String[]{"默认", "黑色"} : new String[]{"蓝色", "红色", "绿色"};
        int position = 0;
        if (type == 1) {
            String colorCode = MMKVUtils.INSTANCE.getString("zimuZHTextColor");
            switch (colorCode) {
                case "#0056FF":
                    position = 0;
                    break;
                case "#333333":
                    position = 1;
                    break;
            }
        } else {
            switch (mSubtitlesColor) {
                case "#0056FF":
                    position = 0;
                    break;
                case "#FF4501":
                    position = 1;
                    break;
                case "#00B7B6":
                    position = 2;
                    break;
            }
        }
        VideoSettingBottomListPop popupView = new VideoSettingBottomListPop(requireContext(), position, "", items, "字幕颜色");
        popupView.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> allCheck, int position) {
                // The Chinese colour is stored and applied, and the method returns before the
                // English path.
                if (type == 1) {//中文颜色单独处理
                    MMKVUtils.INSTANCE.put("zimuZHTextColor", position == 0 ? "#0056FF" : "#333333");
                    mRecyclerAdapter.setWordZHColor(position == 0 ? "#0056FF" : "#333333");
                    return;
                }
                switch (position) {
                    case 0:
                        MMKVUtils.INSTANCE.put("zimuTextColor", "#0056FF");
                        mSubtitlesColor = "#0056FF";
                        break;
                    case 1:
                        MMKVUtils.INSTANCE.put("zimuTextColor", "#FF4501");
                        mSubtitlesColor = "#FF4501";
                        break;
                    case 2:
                        MMKVUtils.INSTANCE.put("zimuTextColor", "#00B7B6");
                        mSubtitlesColor = "#00B7B6";
                        break;
                }
                mRecyclerAdapter.setWordColor(mSubtitlesColor);
            }
        });
        new XPopup.Builder(requireContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).enableDrag(false).isDestroyOnDismiss(true).asCustom(popupView).show();
    }

    private void showFeedBackError() {
        // The confirm callback only shows a toast; the input is not used in this method.
        FankuiErrorPop editPop = new FankuiErrorPop(requireContext());
        editPop.setOnItemClickListener(new FankuiErrorPop.OnItemClickListener() {
            @Override
            public void onItemClick(String input) {
                ToastUtil.show(requireContext(), "反馈成功");
            }
        });
        new XPopup.Builder(requireContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).isDestroyOnDismiss(false).asCustom(editPop).show();
    }

    private void showTimingType() {
        // Options 1 to 5 map to 15, 30, 45, 60 and 90 minutes, converted to seconds (45 * 60 =
        // 2700). Option 6 asks for a custom value. Options 0, 7 and any other post
        // MessageEvent(11). Option 7 is also kept in mTimingType, so switchBookChapter stops after
        // this chapter.
        String[] items = new String[]{"禁用", "15分钟", "30分钟", "45分钟", "60分钟", "90分钟", "自定义", "当前文章播放完后停止"};
        DingshiPop editPop = new DingshiPop(requireContext(), mTimingType, "软件会在您设置的时间内停止播放\n睡眠设置仅对当前播放有效，退出软件后将会失效", items);
        editPop.setOnItemClickListener(new DingshiPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> allCheck, int type) {
                mTimingType = type;
                MMKVUtils.INSTANCE.put("videoTimeType", mTimingType);
                switch (type) {
                    case 1:
                        mCountDownTime = 15 * 60;
                        setStartPlayTimer();
                        break;
                    case 2:
                        mCountDownTime = 30 * 60;
                        setStartPlayTimer();
                        break;
                    case 3:
                        mCountDownTime = 45 * 60;
                        setStartPlayTimer();
                        break;
                    case 4:
                        mCountDownTime = 60 * 60;
                        setStartPlayTimer();
                        break;
                    case 5:
                        mCountDownTime = 90 * 60;
                        setStartPlayTimer();
                        break;
                    case 6:
                        showCustomTimeDialog();
                        break;
                    case 0:
                    case 7:
                    default:
                        EventBus.getDefault().post(new MessageEvent(11));
                        break;
                }
                // The settings popup refreshes its timer display after any choice.
                if (mAllVideoSettingDialog != null)
                    mAllVideoSettingDialog.setTimingData();
            }
        });
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).isDestroyOnDismiss(true).asCustom(editPop).show();
    }

    /**
     * 自定义倒计时弹窗
     */
    private void showCustomTimeDialog() {
        InputDialog.Builder builder = new InputDialog.Builder(requireContext()).setHint("请输入自定义倒计时").setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel)).setAutoDismiss(true).setGravity(Gravity.CENTER);
        builder.setInputType(InputType.TYPE_CLASS_NUMBER).setListener(new InputDialog.OnListener() {

            @Override
            public void onConfirm(BaseDialog dialog, String content) {
                // Non-numeric input leaves 0, which fails the range check. Accepted values are 1
                // to 90 minutes; for example, 20 becomes 1200 s.
                int success = 0;
                try {
                    success = Integer.parseInt(content);
                } catch (Exception e) {

                }
                if (success > 0 && success <= 90) {
                    mCountDownTime = success * 60;
                    setStartPlayTimer();
                } else {
                    toast("请输入 1~90");
                }
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                // Cancel clears only the in-memory type and countdown; showTimingType has already
                // written "videoTimeType".
                mTimingType = 0;
                mCountDownTime = -1;
            }
        }).show();
    }

    /**
     * 开始定时倒计时
     */
    private void setStartPlayTimer() {
        // Converts seconds to milliseconds, so 900 s is stored as 900000 under "downTime";
        // MessageEvent(10) is then posted to its subscriber.
        long start = mCountDownTime;
        start = start * 1_000L;
        MMKVUtils.INSTANCE.put("downTime", start);
        EventBus.getDefault().post(new MessageEvent(10));
    }


    /**
     * Downloading starts with the cover image, and setDownVideo runs after the image completes.
     * Without storage permission, an explanation dialog comes first.
     */
    private void checkPermissions() {
        if (!XXPermissions.isGranted(getContext(), Permission.Group.STORAGE)) {
            showRequestPermissionDialog();
            return;
        }
        setDownImage();
    }

    private void showRequestPermissionDialog() {
        new MessageDialog.Builder(requireContext()).setTitle("权限申请说明").setMessage("便于您使用‘下载’功能存储文件到本地，请您授权App访问手机存储权限，否则无法使用该功能").setConfirm(R.string.common_confirm).setCancel(R.string.common_cancel).setCancelable(false).setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                setRequestPermissions();
            }

            @Override
            public void onCancel(BaseDialog dialog) {
            }
        }).show();
    }

    private void setRequestPermissions() {
        XXPermissions.with(getContext()).permission(Permission.Group.STORAGE).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    // After the grant, a media URL and a cover URL are both required before
                    // downloading.
                    if (mDetailsData == null || StringUtil.isNullOrEmpty(mDetailsData.getM3u8_url()) || StringUtil.isNullOrEmpty(bookImage)) {
                        ToastUtil.show(requireContext(), "服务数据异常，请稍后再试");
                        return;
                    }
                    setDownImage();
                } else {
                    ToastUtil.show(requireContext(), "请授权APP文件存储权限");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                super.onDenied(permissions, never);
                ToastUtil.show(requireContext(), "请授权APP文件存储权限");
            }
        });
    }

    private void setDownImage() {
        // The cover is saved under images/ as bookId-chapterId.jpg; book 7, chapter 42 gives
        // "7-42.jpg". The URL normalised by StringUtil.getHttpImage is written back into
        // bookImage.
        String imagePath = FileUtils.getSdCardDir(getContext()) + "images/";
        File files = new File(imagePath);
        if (!files.exists()) {
            files.mkdirs();
        }
        bookImage = StringUtil.getHttpImage(bookImage);
        String bookImages = mDetailsData.getBook_id() + "-" + mBookChapterId + ".jpg";
        EasyHttp.download(this).method(HttpMethod.GET).file(new File(imagePath, bookImages)).url(bookImage)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onProgress(File file, int progress) {//缓存更新
                        // Cover progress is reported to the dialog as 0; real percentages come
                        // from the video download.
                        if (mAllVideoSettingDialog != null)
                            mAllVideoSettingDialog.setDownProgress(0);
                    }

                    @Override
                    public void onStart(File file) {
                    }

                    @Override
                    public void onComplete(File file) {//下载完成
                        // The video download starts only after the cover completes, so a failed
                        // cover also skips the video.
                        setDownVideo();
                    }

                    @Override
                    public void onEnd(File file) {
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        // A failed download deletes the partly written file.
                        ToastUtil.show(requireContext(), "下载失败：" + e.getMessage());
                        file.delete();
                    }
                }).start();
    }

    private void setDownVideo() {
        String downPath = FileUtils.getSdCardDir(getContext()) + "files/";
        File file = new File(downPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileStr = mDetailsData.getBook_id() + "-" + mBookChapterId;
        // The extension follows the URL suffix: a URL ending in "mp4" gets .mp4, anything else
        // gets .mp3.
        fileStr += mDetailsData.getM3u8_url().endsWith("mp4") ? ".mp4" : ".mp3";
        EasyHttp.download(this).method(HttpMethod.GET).file(new File(downPath, fileStr)).url(mDetailsData.getM3u8_url())
                .listener(new OnDownloadListener() {
                    @Override
                    public void onProgress(File file, int progress) {//缓存更新
                        if (mAllVideoSettingDialog != null) {
                            mAllVideoSettingDialog.setDownProgress(progress);
                        }
                    }

                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onComplete(File file) {//下载完成
                        // Keys are prefixed with the chapter id, so chapter 42 uses "42Name",
                        // "42captionsZH" and "42captionsEN". Subtitle lists are stored as JSON
                        // only when non-empty.
                        MMKVUtils.INSTANCE.put(mBookChapterId + "Name", mDetailsData.getChapter_name());
                        if (StringUtil.isListNotEmpty(mDetailsData.getZh_vtt_url_json())) {
                            MMKVUtils.INSTANCE.put(mBookChapterId + "captionsZH", new Gson().toJson(mDetailsData.getZh_vtt_url_json()));
                        }
                        if (StringUtil.isListNotEmpty(mDetailsData.getEn_vtt_url_json())) {
                            MMKVUtils.INSTANCE.put(mBookChapterId + "captionsEN", new Gson().toJson(mDetailsData.getEn_vtt_url_json()));
                        }
                        ToastUtil.show(requireContext(), "缓存完成");
                        if (mAllVideoSettingDialog != null) {
                            mAllVideoSettingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onEnd(File file) {

                    }

                    @Override
                    public void onError(File file, Exception e) {
                        ToastUtil.show(requireContext(), "下载失败：" + e.getMessage());
                        file.delete();
                    }
                }).start();
    }

    /**
     * 根据视频时间设置结束时间
     */
    private void setVideoEndTime(float videoTime) {
        // A last English subtitle with an empty end or "00:00:000" receives the duration as its
        // end, so the progress loop can match the final sentence.
        String endTime = setSecondsToTime(videoTime);
        if (mDetailsData != null && mDetailsData.getEn_vtt_url_json() != null && !mDetailsData.getEn_vtt_url_json().isEmpty()) {
            if (StringUtil.isNullOrEmpty(mDetailsData.getEn_vtt_url_json().get(mDetailsData.getEn_vtt_url_json().size() - 1).getEnd_time())
                    || "00:00:000".equals(mDetailsData.getEn_vtt_url_json().get(mDetailsData.getEn_vtt_url_json().size() - 1).getEnd_time())) {
                mDetailsData.getEn_vtt_url_json().get(mDetailsData.getEn_vtt_url_json().size() - 1).setEnd_time(endTime);
            }
        }
        if (mRecyclerAdapter != null) {
            mRecyclerAdapter.setVideoEndTime(endTime);
        }
    }

    /**
     * Formats minutes:seconds:milliseconds; 125.5 gives "02:05:500". Minutes are not capped at 59,
     * so 3725 s gives "62:05:000".
     */
    private String setSecondsToTime(float videoTime) {
        int seconds = (int) videoTime;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        int milliseconds = (int) ((videoTime - (int) videoTime) * 1000);
        return String.format("%02d:%02d:%03d", minutes, seconds, milliseconds);
    }

    /**
     * 保存学习进度
     */
    private void savaVideoProgress(long position, boolean isNext) {
        // Sends the book id, chapter id, percent, seconds and position. onEnd runs after success
        // or failure, so isNext moves on either way.
        EasyHttp.post(this).api(new SaveUserStudyProgressLogApi().setdata(mDetailsData.getBook_id(), mBookChapterId, mStudyProgress, mStudyTime + "", position)).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
            }

            @Override
            public void onFail(Exception e) {
                hideDialog();
            }

            @Override
            public void onEnd(Call call) {
                if (isNext)
                    setNextVideo();
                hideDialog();
            }
        });
    }

    private void setNextVideo() {
        // Order 2 restarts the chapter, and order 0 stops at the end chapter. Any other case
        // requests the next chapter, and switchBookChapter passes mVideoSortType to the server.
        if (mVideoSortType == 2) {//单篇循环
            mBinding.superPlayerView.mSuperPlayer.seek(0);
        } else if (!(mVideoSortType == 0 && mBookChapterId == mEndChapterId)) {
            switchBookChapter(2);
        }
    }

    /**
     * 上一个
     * 下一个
     *
     * @param dataType 1上一个， 2下一个
     */
    public void switchBookChapter(int dataType) {
        // Timer type 7 intercepts every switch: instead of requesting a chapter it pauses and
        // clears the timer type in memory and in storage.
        if (mTimingType == 7) {//当前文章播放完后停止
            mBinding.superPlayerView.onPause();
            FloatWindowWidget.getInstance().setPlaying(false);
            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
            mTimingType = 0;
            MMKVUtils.INSTANCE.put("videoTimeType", 0);
            return;
        }
        SwitchBookChapterApi chapterApi = new SwitchBookChapterApi();
        // The server picks the target from the current chapter, the order and the direction. On
        // success mStudyTime goes to 0, an event carrying the new ids and cast state is posted,
        // the player pauses, and the details are loaded.
        chapterApi.setParams(mBookChapterId, mVideoSortType, dataType);
        EasyHttp.post(this).api(chapterApi).request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {
            @Override
            public void onSucceed(HttpData<VideoYuanwenApi.Data> data) {
                if (data == null || data.getData() == null) return;
                mStudyTime = 0;
                mBookChapterId = data.getData().getId();
                mEndChapterId = data.getData().getEnd_chapter_id();
                FloatWindowWidget.getInstance().setEndChapterId(mEndChapterId);
                EventBus.getDefault().post(new SwitchChaptersEvent(data.getData().getBook_id(), data.getData().getId(), isDlnaOpen));
                mBinding.superPlayerView.mSuperPlayer.pause();
                getVideoDetails();
            }
        });
    }

    private void getVideoDetails() {
        // A null payload inside the response reaches setDetailsData, which shows a toast and
        // closes the host.
        EasyHttp.post(this).api(new VideoYuanwenApi().setBookChapterId(mBookChapterId)).request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {
            @Override
            public void onSucceed(HttpData<VideoYuanwenApi.Data> data) {
                if (data == null) return;
                mDetailsData = data.getData();
                setDetailsData();
            }
        });
    }

    /**
     * Once the server confirms, sets is_collect on matching items in both lists (an int for
     * English, a string for Chinese), refreshes the adapter and posts SearchFavoriteEvent.
     */
    public void setCollectAddItem(String dataInfo, String zhInfo, String startTime, String endTime, int itemId) {
        ShuoCangItemApi api = new ShuoCangItemApi();
        api.setSentenceParams(dataInfo, zhInfo, mDetailsData.getBook_id(), startTime, endTime, itemId, mDetailsData.getId());
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                toast("收藏成功");
                EventBus.getDefault().post(new SearchFavoriteEvent(""));
                for (VideoYuanwenApi.EnVttUrlJson item : mDetailsData.getEn_vtt_url_json()) {
                    if (item.getId() == itemId) {
                        item.setIs_collect(1);
                    }
                }
                for (VideoYuanwenApi.ZhVttUrlJson item : mDetailsData.getZh_vtt_url_json()) {
                    if (item.getId() == itemId) {
                        item.setIs_collect("1");
                    }
                }
                mRecyclerAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
            }
        });
    }

    /**
     * Reverse of setCollectAddItem: clears is_collect on both lists after the server confirms.
     */
    public void setCollectDelItem(int itemId) {
        ShuoCangItemCancleApi api = new ShuoCangItemCancleApi();
        api.setChapterParams(itemId, mBookChapterId);
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                toast("取消成功");
                EventBus.getDefault().post(new SearchFavoriteEvent(""));
                for (VideoYuanwenApi.EnVttUrlJson item : mDetailsData.getEn_vtt_url_json()) {
                    if (item.getId() == itemId) {
                        item.setIs_collect(0);
                    }
                }
                for (VideoYuanwenApi.ZhVttUrlJson item : mDetailsData.getZh_vtt_url_json()) {
                    if (item.getId() == itemId) {
                        item.setIs_collect("0");
                    }
                }
                mRecyclerAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
            }
        });
    }

    /**
     * Word lookup; an empty result or a failure falls back to getWordsInfo with the same text.
     */
    private void getWordData(String text) {
        EasyHttp.post(this)
                .api(new ReadWordsApi().setData(text))
                .request(new HttpCallback<HttpData<WordsBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WordsBean> data) {
                        if (data == null || data.getData() == null || StringUtil.isNullOrEmpty(data.getData().getWords())) {
                            hideDialog();
                            getWordsInfo(text);
                            return;
                        }
                        setWordPopup(data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        getWordsInfo(text);
                    }
                });
    }

    /**
     * Pauses the player before showing the word dialog; closing the dialog resets isShowWord.
     */
    private void setWordPopup(WordsBean data) {
        mBinding.superPlayerView.onPause();
        mBinding.superPlayerView.mSuperPlayer.pause();
        Bundle bundle = new Bundle();
        String jsonStr = new Gson().toJson(data);
        bundle.putString("data", jsonStr);
        WordDetailsDialogFragment wordDetailsDialogFragment = new WordDetailsDialogFragment();
        wordDetailsDialogFragment.setArguments(bundle);
        wordDetailsDialogFragment.show(getChildFragmentManager(), "wordDialog");
        wordDetailsDialogFragment.setWordCloseClickListener(new WordDetailsDialogFragment.WordCloseClickListener() {
            @Override
            public void onWordClose() {
                isShowWord = false;
            }
        });
        hideDialog();
    }

    /**
     * 获取单词信息
     *
     * @param words
     */
    private void getWordsInfo(String words) {
        // Dictionary lookup that falls back to translate when there is no data, either audio file
        // name is blank, or zhJson contains "error_code". On success, UK and US audio URLs are
        // built from the returned file names.
        EasyHttp.post(this)
                .api(new QueryEnWordsApi().setParams(words))
                .request(new HttpCallback<HttpData<EnWordInfoBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<EnWordInfoBean> data) {
                        if (data == null || data.getData() == null) {
                            translate(words);
                            return;
                        }
                        if (StringUtils.isTrimEmpty(data.getData().getUkMp3()) || StringUtils.isTrimEmpty(data.getData().getUsaMp3()) || data.getData().getZhJson().contains("error_code")) {
                            translate(words);
                            return;
                        }
                        String uk = "https://media.example/" + data.getData().getUkMp3();
                        String usa = "https://media.example/" + data.getData().getUsaMp3();
                        String zhJson = data.getData().getZhJson();
                        showWordSelect(zhJson, uk, usa);
                    }

                    @Override
                    public void onFail(Exception e) {
                        translate(words);
                    }
                });

    }


    /**
     * Requests an OAuth access token with client credentials and stores it in mAccessToken on
     * OkHttp's callback thread. A failure only logs and leaves mAccessToken unchanged.
     */
    private void textTrans() {
        OkHttpClient client = new OkHttpClient();
        String API_KEY = "YOUR_API_KEY";
        String SCREET_KEY = "YOUR_SECRET_KEY";
        Request request = new Request.Builder()
                .url(AppConfig.getTranslateUrl() + "oauth/2.0/token?client_id=" + API_KEY + "&client_secret=" + SCREET_KEY + "&grant_type=client_credentials")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseData = response.body().string();
                    BaiduTokenBean mBaiduTokenBean = GsonUtils.fromJson(responseData, BaiduTokenBean.class);
                    mAccessToken = mBaiduTokenBean.getAccessToken();
                }
            }
        });
    }


    public void translate(String q) {
        // Empty input clears the lookup flag at once.
        if (StringUtil.isNullOrEmpty(q)) {
            isShowWord = false;
            return;
        }
        // English-to-Chinese translation with the current mAccessToken. q is URI-encoded so spaces
        // and symbols survive the query string.
        String url = AppConfig.getTranslateUrl() + "rpc/2.0/mt/texttrans-with-dict/v1?q=" + Uri.encode(q) + "&from=en&to=zh&access_token=" + mAccessToken;

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("Content-Type", "charset=utf-8")
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                isShowWord = false;
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String responseData = response.body().string();
                    // The popup opens only when the response parser accepts the body, and it is
                    // posted to the main thread because OkHttp callbacks do not run there. Every
                    // other path resets isShowWord.
                    if (BaiduTranslateUtils.parseTranslationResponse(responseData) != null) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            public void run() {
                                showWordSelect(responseData, "", "");
                            }
                        });
                    } else {
                        isShowWord = false;
                        System.out.println("解析失败");
                    }
                } else {
                    isShowWord = false;
                }
            }
        });
    }

    private void showWordSelect(String zhJson, String uk, String usa) {
        // Receives the raw JSON and the audio URLs, which are empty on the translation path.
        // Closing the popup resets isShowWord.
        WordSelectPop popupView = new WordSelectPop(requireContext(), zhJson, uk, usa);
        popupView.setWordCloseClickListener(new WordSelectPop.WordCloseClickListener() {
            @Override
            public void onWordClose() {
                isShowWord = false;
            }
        });
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).isDestroyOnDismiss(false).asCustom(popupView).show();
    }


    public void setPausePlay(int pageIndex) {
        // Records which host page is showing; onPause and onHiddenChanged compare it when deciding
        // whether to pause.
        mPageIndex = pageIndex;
    }


    public void setStopPlay() {
        mBinding.superPlayerView.onPause();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Chapters with style 2 keep playing only on page index 1, and other chapters only on page
        // 0. The "backgroundPause" preference forces a pause in both cases.
        if (hidden) {
            boolean backgroundPause = MMKVUtils.INSTANCE.getBoolean("backgroundPause");
            if (mDetailsData != null && mDetailsData.getStyle() == 2) {
                if (mPageIndex != 1 || backgroundPause) {
                    mBinding.superPlayerView.onPause();
                }
            } else {
                if (mPageIndex != 0 || backgroundPause)
                    mBinding.superPlayerView.onPause();
            }
        } else {
            // With deferred loading, the first show runs initViewData exactly once.
            if (!isLoad) {
                isLoad = true;
                initViewData();
            }
            // Resumes on show unless casting or a word lookup is active.
            if (!isDlnaOpen && !isShowWord) {
                mBinding.superPlayerView.mSuperPlayer.resume();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Same keep-playing rule as onHiddenChanged.
        boolean backgroundPause = MMKVUtils.INSTANCE.getBoolean("backgroundPause");
        if (mDetailsData != null && mDetailsData.getStyle() == 2) {
            if (mPageIndex != 1 || backgroundPause) {
                mBinding.superPlayerView.onPause();
            }
        } else {
            if (mPageIndex != 0 || backgroundPause)
                mBinding.superPlayerView.onPause();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Saves with isNext false, so leaving the screen never moves to another chapter.
        savaVideoProgress(mStudyProgress, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart but removal only here, so key events still arrive while
        // the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mBinding.superPlayerView.release();
        if (mBinding.superPlayerView.mSuperPlayer != null)
            mBinding.superPlayerView.mSuperPlayer.stop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoKeyEvent(VideoKeyEvent event) {
        if (event == null) return;
        if (mBinding == null) return;
        switch (event.getType()) {
            case 0:
                setVideoPlayState();
                break;
            case 1:
                switchBookChapter(1);
                break;
            case 2:
                switchBookChapter(2);
                break;
            case 3:
                isDlnaOpen = true;
                break;
            case 4:
                isDlnaOpen = false;
                break;
            case 5:
                mTimingType = 0;
                mBinding.superPlayerView.onPause();
                FloatWindowWidget.getInstance().setPlaying(false);
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                break;
        }
    }

}

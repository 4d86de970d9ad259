/*
 * Plays one essay chapter's media with its English subtitles shown as paragraphs in a list, and
 * highlights the cue being spoken as playback moves. initView reads intent extras and stored
 * settings and wires the list, buttons and player. initData then fetches the chapter, and
 * setDetailsView builds mList and starts the player. After that, the player's progress events
 * drive paragraph selection, word-level highlighting, auto-scroll, the click-read stop, sentence
 * repeat, purchase gating and the end-of-chapter action. These paths share mSubtitlesIndex,
 * playIndex and the mode flags mClickReadMode and mRepeatType. Chapter changes are not loaded
 * here: they are announced through a posted SwitchChaptersEvent. The FloatWindowWidget singleton
 * is kept in step with play state, rate, order and chapter list.
 */
package com.belbedor.learn.ui.essay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.AllVideoSettingPop;
import com.belbedor.learn.databean.ButtonClickUtils;
import com.belbedor.learn.databean.ChongfuCishuPop;
import com.belbedor.learn.databean.DingshiPop;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.databean.FankuiErrorPop;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.SwitchChaptersEvent;
import com.belbedor.learn.databean.TextViewClickHelper;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.VideoStudyProgressEvent;
import com.belbedor.learn.databean.VideoZhangjieBottomListPop;
import com.belbedor.learn.databinding.EssayChapterDetailsActivityBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.CourseDetailApi;
import com.belbedor.learn.http.api.SaveUserStudyProgressLogApi;
import com.belbedor.learn.http.api.SwitchBookChapterApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.CourseDetailActivity;
import com.belbedor.learn.ui.activity.FollowReadActivity;
import com.belbedor.learn.ui.dialog.InputDialog;
import com.belbedor.learn.ui.essay.adapter.EssaySubtitlesAdapter;
import com.belbedor.learn.ui.essay.adapter.EssaySubtitlesBean;
import com.belbedor.learn.ui.essay.adapter.EssaySubtitlesTimeBean;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.RecyclerViewLineVisibilityHelper;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.utils.VideoAspectRatioUtil;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for one essay chapter; the chapter is picked by mItemId within book mBookId, and both can
 * be replaced by a sticky event before data loads.
 */
public class EssayChapterDetailsActivity extends BaseViewBindActivity<EssayChapterDetailsActivityBinding> {

    /**
     * Book catalog used by the chapter picker; this same list object is handed to the floating
     * window, so it is refilled in place rather than reassigned.
     */
    private List<CatalogApi.Entity> mListData = new ArrayList<>();
    /**
     * Subtitle paragraphs shown by the adapter; each holds its text plus, when built by
     * setMergeSubtitles, per-cue character ranges and times in milliseconds.
     */
    private List<EssaySubtitlesBean> mList = new ArrayList<>();

    private int mBookId;
    private int mItemId;
    /**
     * Start position in seconds from the intent; when it is not positive, the server's saved
     * player progress is used instead.
     */
    private float mPlayProgress;
    private float mVideoRate = 1.0f;
    private int mListPageIndex;
    private long mVideoProgressMS;
    /**
     * Chapter data from the server; null until getChapterDetails succeeds, and several dialogs
     * return early while it is null.
     */
    private VideoYuanwenApi.Data mChapterBean;
    private SuperPlayerModel mSuperPlayerModel;
    /**
     * Media duration in seconds, as reported by the player on every VOD event.
     */
    private float mVideoTime;
    /**
     * Current play position in whole seconds; it first seeds the start seek, then follows each
     * progress event.
     */
    private float mVideoPlayTime;
    /**
     * Percentage 0–100 derived on each progress tick and sent when progress is saved.
     */
    private int mStudyProgress;

    /**
     * Millisecond end of the sentence that click-read mode plays; playback pauses about 100 ms
     * before this point.
     */
    private long mClickReadEndTime;
    /**
     * Millisecond bounds of the sentence looped in repeat mode; setVideoRepeatTime copies them
     * from the current cue.
     */
    private long mRepeatStartTime;
    private long mRepeatEndTime;
    /**
     * Last chapter id from the switch API; in sequential order, reaching it stops the automatic
     * move to the next chapter.
     */
    private int mEndChapterId;

    private LinearLayoutManager mLinearLayoutManager;
    private EssaySubtitlesAdapter mRecyclerAdapter;

    /**
     * Index in mList of the paragraph being played; the progress handler updates it.
     */
    private int mSubtitlesIndex = 0;
    /**
     * Index of the highlighted cue within the current paragraph, or -1 when no cue is highlighted
     * yet. Resetting it to -1 forces the next tick to repaint and recompute the highlight.
     */
    private int playIndex = -1;
    /**
     * Set when the user drags the list; while set, auto-scroll stays off until the playing line is
     * visible again.
     */
    private boolean isRecyclerScroll = false;
    private boolean mClickReadMode = false;

    /**
     * Repeat mode and click-read mode exclude each other: each button's handler clears the other
     * flag.
     */
    private boolean mRepeatType = false;
    private boolean mVideoRepeatType;
    /**
     * Labels for the play-order popup; the selected index is stored in mSortType (0 sequential, 1
     * random, 2 single-chapter loop).
     */
    private static final String PLAY_ORDERS[] = {"顺序播放", "随机播放", "单篇循环"};
    private int mSortType = 0;

    /**
     * Times each sentence plays in repeat mode. A stored 0 becomes 10000, and any value above 1000
     * is shown as unlimited.
     */
    private int mVideoRepeatNum = 1;
    /**
     * Number of replays already done for the current sentence; it is reset to 0 whenever the
     * sentence changes or the count is reconfigured.
     */
    private int mVideoRepeatPlayNum = 0;

    /**
     * Index chosen in the sleep-timer popup; 7 makes chapter switching pause instead of switching.
     */
    private int mTimeType = 0;

    @Override
    protected void initView() {
        mBookId = getIntent().getIntExtra("bookId", 0);
        mItemId = getIntent().getIntExtra("itemId", 0);
        mPlayProgress = getIntent().getFloatExtra("progress", 0);
        // When the intent has no rate, the last rate saved by setVideoSpeed is used.
        mVideoRate = getIntent().getFloatExtra("videoRate", MMKVUtils.INSTANCE.getFloat("videoRate"));
        mListPageIndex = getIntent().getIntExtra("pageIndex", 1);
        // A stored 0 means the count was never set, so it is treated as 10000 repeats, which
        // setRepeatNumType shows as unlimited.
        mVideoRepeatNum = MMKVUtils.INSTANCE.getInt("videoRepeatNum") == 0 ? 10000 : MMKVUtils.INSTANCE.getInt("videoRepeatNum");
        mVideoRepeatType = MMKVUtils.INSTANCE.getBoolean("videoRepeatType");

        FloatWindowWidget.getInstance().initWindow(this);
        // Keeps the display on for the whole playback screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mSuperPlayerModel = new SuperPlayerModel();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mBinding.essayRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Removing animations stops flicker when single rows are rebound on each highlight change.
        mBinding.essayRecyclerView.setAnimation(null);
        mBinding.essayRecyclerView.setItemAnimator(null);

        mRecyclerAdapter = new EssaySubtitlesAdapter(getContext(), mList);
        mBinding.essayRecyclerView.setAdapter(mRecyclerAdapter);
        // Only the paragraph title view reports child clicks; the handler below casts the clicked
        // view to TextView on that basis.
        mRecyclerAdapter.addChildClickViewIds(R.id.essay_subtitles_item_title);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A new helper is attached on each click so the touch on this TextView is turned
                // into a word and its character offset.
                TextViewClickHelper textViewClickHelper = new TextViewClickHelper();
                TextView textView = (TextView) view;
                textViewClickHelper.setOnTouchListener(textView);
                textViewClickHelper.setOnWordSelectedListener(new TextViewClickHelper.OnWordSelectedListener() {
                    @Override
                    public void onWordSelected(String word, int wordStartOffset) {
                        // Taps that hit no word, such as whitespace, are ignored.
                        if (StringUtil.isNullOrEmpty(word)) return;
                        getVttStartTime(position, wordStartOffset, word);
                    }
                });
            }
        });

        // Applies the rate before the player view is set up; setVideoSpeed skips the player call
        // while mSuperPlayer is still null.
        setPlayerRate();
        setRepeatNumType();
        // Passes the catalog list and page index to the floating window; the list is refilled
        // later by the sticky event without being replaced.
        FloatWindowWidget.getInstance().setBookChapterList(mListData, mListPageIndex);
        setViewBtnClick();
        setPlayerView();
        initRecyclerListener();
    }

    @Override
    protected void initData() {
        // The loading dialog stays up until setDetailsView, or a failure callback, hides it.
        showDialog();
        getChapterDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MMKVUtils.INSTANCE.isLogin()) {
            // Refreshes purchase state each time the screen resumes. mBookBean gates playback and
            // the chapter picker, so a book bought elsewhere takes effect on return.
            getBookDetail();
        }
        // Closes the floating player when this screen comes back to the front.
        if (FloatWindowWidget.getInstance().isShowWindow()) {
            FloatWindowWidget.getInstance().setCloseFloatWindow();
        }
    }

    private void setViewBtnClick() {
        mBinding.essayPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setVideoPlayState();
            }
        });

        // Prev and next are throttled to one action per 1000 ms, so a double tap cannot send two
        // switch requests.
        ButtonClickUtils.setOnClickListener(mBinding.essayPrevBtn, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchBookChapter(1);
            }
        });
        ButtonClickUtils.setOnClickListener(mBinding.essayNextBtn, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchBookChapter(2);
            }
        });

        mBinding.essayShrinkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the function panel, then sets the arrow icon from the new visibility, so
                // the two always match.
                mBinding.essayFunctionView.setVisibility(mBinding.essayFunctionView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mBinding.essayShrinkBtn.setImageResource(mBinding.essayFunctionView.getVisibility() == View.VISIBLE ? R.drawable.shouqi_down : R.drawable.shouqi_up);
            }
        });

        mBinding.essayChapterTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVideoListBottom();
            }
        });
        mBinding.essaySpeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBookSpeedDialog(view);
            }
        });

        mBinding.essaySortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBookSortDialog(view);
            }
        });

        mBinding.essayClickReadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering or leaving click-read captures the end of the sentence now playing, so
                // playback stops when that sentence finishes. When nothing is highlighted, the
                // previous end time is kept.
                if (hasPlayingSentence()) {
                    mClickReadEndTime = mList.get(mSubtitlesIndex).getTextBean().get(playIndex).getEndTime();
                }
                // Click-read turns repeat mode off and resets the repeat button's look.
                mRepeatType = false;
                mClickReadMode = !mClickReadMode;
                mBinding.tvEssayClickRead.setTextColor(mClickReadMode ? Color.parseColor("#ff4501") : Color.parseColor("#000000"));
                mBinding.imgEssayClickRead.setImageResource(mClickReadMode ? R.drawable.diandu_s : R.drawable.diandu);
                mBinding.tvEssayRepeat.setTextColor(Color.parseColor("#000000"));
                mBinding.imgEssayRepeat.setImageResource(R.drawable.fudu);
            }
        });

        mBinding.essayRepeatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat mode turns click-read off first; setVideoRepeat may still refuse to
                // switch on when no sentence is playing.
                mClickReadMode = false;
                setVideoRepeat();
                mBinding.tvEssayClickRead.setTextColor(Color.parseColor("#000000"));
                mBinding.imgEssayClickRead.setImageResource(R.drawable.diandu);
            }
        });

        mBinding.essayReadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses local playback and the floating window's play state before opening the
                // follow-read screen for this chapter.
                mBinding.essayVodPlayerView.mSuperPlayer.pause();
                mBinding.essayPlayBtn.setImageResource(R.drawable.bofang);
                FloatWindowWidget.getInstance().setPlaying(false);

                Intent intent = new Intent(getContext(), FollowReadActivity.class);
                intent.putExtra("jumpType", 1);
                intent.putExtra("book_chapter_id", mItemId);
                intent.putExtra("position", 0);
                // Duration in seconds is passed so the follow-read screen knows the media length.
                intent.putExtra("videoTime", mVideoTime);
                startActivity(intent);
            }
        });

        mBinding.essaySetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingDialog();
            }
        });
    }

    /**
     * Shows the fetched chapter. It needs both the English cue list and a media URL; otherwise it
     * shows an error and closes the screen.
     */
    private void setDetailsView() {
        if (mChapterBean == null) {
            hideDialog();
            ToastUtil.show(getContext(), "网络异常，请稍后重试");
            return;
        }

        if (StringUtil.isListNotEmpty(mChapterBean.getEn_vtt_url_json()) && !StringUtil.isNullOrEmpty(mChapterBean.getM3u8_url())) {
            mBinding.titleBar.setTitle(mChapterBean.getChapter_name());
            mBinding.essayChapterTitle.setText(mChapterBean.getChapter_name());
            mBinding.essayCollectBtn.setImageResource(mChapterBean.getIs_collect() == 1 ? R.drawable.word_details_collect_sel_icon : R.drawable.word_details_collect_nol_icon);
            // Example: an intent progress of 0 with a saved server progress of 42.5 starts
            // playback at 42.5 s.
            mVideoPlayTime = mPlayProgress > 0 ? mPlayProgress : mChapterBean.getPlayer_progress();

            // With paragraph markers (vtt_arr), cues are merged into paragraphs with word ranges.
            // Without them, each cue becomes its own row with no ranges.
            if (StringUtil.isListNotEmpty(mChapterBean.getVtt_arr())) {
                setMergeSubtitles();
            } else {
                mList.clear();
                mList.addAll(getVttJson());
            }

            boolean hiddenVideo = MMKVUtils.INSTANCE.getBoolean("hiddenVideo");
            // The picture area is shown only for mp4 URLs, and only when the user has not chosen
            // to hide the video.
            if (mChapterBean.getM3u8_url().endsWith("mp4") && !hiddenVideo) {
                mBinding.essayPlayerView.setVisibility(View.VISIBLE);
            } else {
                mBinding.essayPlayerView.setVisibility(View.GONE);
            }

            mSuperPlayerModel.appId = 1325648794;
            mSuperPlayerModel.url = mChapterBean.getM3u8_url();
            mSuperPlayerModel.playAction = 0;

            // The start time is set before loading the model; the prepared event also seeks to
            // mVideoPlayTime.
            mBinding.essayVodPlayerView.setStartTime(mVideoPlayTime);
            mBinding.essayVodPlayerView.playWithModelNeedLicence(mSuperPlayerModel);
            mBinding.essayVodPlayerView.mWindowPlayer.toggleCoverView(false);
            // The pause/resume pairs run on both the inner player and the view, so they follow one
            // play action; autoplay itself is turned off in the VOD event handler.
            mBinding.essayVodPlayerView.mSuperPlayer.pause();
            mBinding.essayVodPlayerView.onPause();
            mBinding.essayVodPlayerView.mSuperPlayer.resume();
            mBinding.essayVodPlayerView.onResume();

            // A full refresh is needed because mList was rebuilt in place.
            mRecyclerAdapter.notifyDataSetChanged();
            hideDialog();
        } else {
            hideDialog();
            ToastUtil.show(getContext(), "数据异常，请稍后重试");
            finish();
        }
    }

    private void initRecyclerListener() {
        // Only a user drag marks the list as scrolled; programmatic scrolls from
        // setRecyclerTextView do not change the flag.
        mBinding.essayRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isRecyclerScroll = true;
                }
            }
        });
    }

    private void setPlayerRate() {
        // Matches on the float's text: 1.0f becomes "1.0" and takes the default branch (index 3).
        // A rate with no listed text also falls back to 1.0x.
        switch (String.valueOf(mVideoRate)) {
            case "2.0":
                setPlayerSpeedView(0);
                break;
            case "1.5":
                setPlayerSpeedView(1);
                break;
            case "1.25":
                setPlayerSpeedView(2);
                break;
            case "0.8":
                setPlayerSpeedView(4);
                break;
            case "0.5":
                setPlayerSpeedView(5);
                break;
            default:
                setPlayerSpeedView(3);
                break;
        }
    }


    private void setRepeatNumType() {
        // Any count above 1000, including the 10000 used for "never set", is shown as unlimited.
        // Otherwise the label shows the count over jump-or-stop.
        if(mVideoRepeatNum > 1000){
            mBinding.videoRepeatNumType.setText("无限");
        }else {
            mBinding.videoRepeatNumType.setText(mVideoRepeatNum + "\n——\n" + (mVideoRepeatType ? "跳" : "停"));
        }

    }

    /**
     * Indexes 0–5 match, in order, the entries of the speed popup and the cases of setPlayerRate;
     * an index outside 0–5 only recolours the label.
     */
    private void setPlayerSpeedView(int index) {
        mBinding.tvEssaySpeed.setTextColor(Color.parseColor("#ff4501"));
        switch (index) {
            case 0:
                setVideoSpeed(2.0f);
                mBinding.imgEssaySpeed.setImageResource(R.drawable.beisu2_s);
                break;
            case 1:
                setVideoSpeed(1.5f);
                mBinding.imgEssaySpeed.setImageResource(R.drawable.beisu15_s);
                break;
            case 2:
                setVideoSpeed(1.25f);
                mBinding.imgEssaySpeed.setImageResource(R.drawable.beisu125_s);
                break;
            case 3:
                setVideoSpeed(1.0f);
                mBinding.imgEssaySpeed.setImageResource(R.drawable.beisu1_s);
                break;
            case 4:
                setVideoSpeed(0.8f);
                mBinding.imgEssaySpeed.setImageResource(R.drawable.beisu075_s);
                break;
            case 5:
                setVideoSpeed(0.5f);
                mBinding.imgEssaySpeed.setImageResource(R.drawable.beisu05_s);
                break;
        }
    }

    private void setVideoSpeed(float rate) {
        // The rate is persisted first, so it applies on the next launch even while the player does
        // not exist yet.
        MMKVUtils.INSTANCE.put("videoRate", rate);

        if (mBinding.essayVodPlayerView.mSuperPlayer != null) {
            mBinding.essayVodPlayerView.mSuperPlayer.setRate(rate);
        }
    }

    /**
     * Groups consecutive cues into paragraphs at the indexes from getVttIndex. Each group runs
     * from its index up to the next one, and the last group runs to the end of the cue list.
     * Example: 5 cues with markers at indexes 0 and 3 give two paragraphs, cues 0–2 and cues 3–4.
     * No markers give an empty list.
     */
    private void setMergeSubtitles() {
        mList.clear();
        List<Integer> videoTimeList = getVttIndex();
        if (StringUtil.isListNotEmpty(videoTimeList)) {
            for (int i = 0; i < videoTimeList.size(); i++) {
                int start = videoTimeList.get(i);
                int end = mChapterBean.getEn_vtt_url_json().size();
                if (i + 1 < videoTimeList.size()) {
                    end = videoTimeList.get(i + 1);
                }

                EssaySubtitlesBean vttTextBean = new EssaySubtitlesBean();
                StringBuilder textStr = new StringBuilder();
                List<EssaySubtitlesTimeBean> contentBean = new ArrayList<>();
                for (int j = start; j < end; j++) {
                    EssaySubtitlesTimeBean timeBean = new EssaySubtitlesTimeBean();
                    if (j == start) {
                        // Each paragraph's text begins with eight spaces as an indent, so the
                        // first cue's character range starts at 8.
                        textStr.append("        ");
                        vttTextBean.setStartId(mChapterBean.getEn_vtt_url_json().get(j).getId());
                        vttTextBean.setStartTime(mChapterBean.getEn_vtt_url_json().get(j).getStart_time());
                    }
                    // Start and end indexes are offsets into the paragraph's full text. Example:
                    // indent 8 plus "Hi. " gives that cue the range 8–12, and the next cue starts
                    // at 12. These ranges drive highlighting and tap lookup.
                    timeBean.setStartIndex(textStr.length());
                    // End id and end time are overwritten on each cue, so after the loop they hold
                    // the paragraph's last cue.
                    vttTextBean.setEndId(mChapterBean.getEn_vtt_url_json().get(j).getId());
                    vttTextBean.setEndTime(mChapterBean.getEn_vtt_url_json().get(j).getEnd_time());
                    textStr.append(mChapterBean.getEn_vtt_url_json().get(j).getText());

                    // Cue times are also stored as integers, which the code compares with
                    // millisecond positions.
                    timeBean.setStartTime(TimePercentage.getTimeInt(mChapterBean.getEn_vtt_url_json().get(j).getStart_time()));
                    timeBean.setEndTime(TimePercentage.getTimeInt(mChapterBean.getEn_vtt_url_json().get(j).getEnd_time()));
                    timeBean.setEndIndex(textStr.length());
                    timeBean.setContent(mChapterBean.getEn_vtt_url_json().get(j).getText());
                    contentBean.add(timeBean);
                    // The text and cue list are set on every pass; only the final values, covering
                    // all cues, remain.
                    vttTextBean.setTextBean(contentBean);
                    vttTextBean.setText(textStr.toString());
                }
                mList.add(vttTextBean);
            }
        }
    }

    /**
     * 获取英文字幕中段落起始的位置
     */
    private List<Integer> getVttIndex() {
        // Returns, in ascending order, the index of each cue whose id appears in vtt_arr. Each cue
        // is added at most once because of the break, and an id with no matching cue adds nothing.
        List<Integer> listIndex = new ArrayList<>();
        for (int i = 0; i < mChapterBean.getEn_vtt_url_json().size(); i++) {
            for (int j = 0; j < mChapterBean.getVtt_arr().size(); j++) {
                if (mChapterBean.getVtt_arr().get(j).getId() == mChapterBean.getEn_vtt_url_json().get(i).getId()) {
                    listIndex.add(i);
                    break;
                }
            }
        }

        return listIndex;
    }

    /**
     * 逐篇播放功能json只显示英文
     */
    private List<EssaySubtitlesBean> getVttJson() {
        // Makes one row per cue with text and times but no cue ranges; setRecyclerTextView then
        // highlights such a row as a whole.
        List<EssaySubtitlesBean> listData = new ArrayList<>();
        for (int i = 0; i < mChapterBean.getEn_vtt_url_json().size(); i++) {
            EssaySubtitlesBean timeBean = new EssaySubtitlesBean();
            timeBean.setStartId(mChapterBean.getEn_vtt_url_json().get(i).getId());
            timeBean.setStartTime(mChapterBean.getEn_vtt_url_json().get(i).getStart_time());
            timeBean.setEndTime(mChapterBean.getEn_vtt_url_json().get(i).getEnd_time());
            timeBean.setText(mChapterBean.getEn_vtt_url_json().get(i).getText());
            listData.add(timeBean);
        }
        return listData;
    }

    /**
     * Called on every VOD event with the duration in seconds. It fills an empty or "00:00:000" end
     * time on the last paragraph, and on its last cue, so the final paragraph can be matched
     * during playback.
     */
    private void setVideoEndTime(float videoTime) {
        String timeStr = TimePercentage.getSecondsToTime(videoTime);
        if (StringUtil.isListNotEmpty(mList)
                && (StringUtil.isNullOrEmpty(mList.get(mList.size() - 1).getEndTime())
                || "00:00:000".equals(mList.get(mList.size() - 1).getEndTime()))) {
            mList.get(mList.size() - 1).setEndTime(timeStr);
            if (StringUtil.isListNotEmpty(mList.get(mList.size() - 1).getTextBean())) {
                mList.get(mList.size() - 1).getTextBean().get(mList.get(mList.size() - 1).getTextBean().size() - 1).setEndTime(TimePercentage.getTimeInt(timeStr));
            }
        }

        if (mRecyclerAdapter != null) {
            // The adapter receives the duration text on every call, even when no end time was
            // filled.
            mRecyclerAdapter.setVideoEndTime(timeStr);
        }
    }

    private void setPlayerView() {
        mBinding.essayVodPlayerView.showOrHideBackBtn(false);
        mBinding.essayVodPlayerView.mSubtitleView.setVisibility(View.VISIBLE);
        // The player's own previous and next controls map to the same switch calls as the bottom
        // buttons (1 previous, 2 next).
        mBinding.essayVodPlayerView.mWindowPlayer.superplayer_iv_pause_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchBookChapter(1);
            }
        });
        mBinding.essayVodPlayerView.mWindowPlayer.superplayer_iv_pause_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchBookChapter(2);
            }
        });

        setSuperPlayerListener();
        mBinding.essayVodPlayerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
                // Full screen hides every surrounding panel; leaving it shows them again.
                setIsFullscreen(true);
            }

            @Override
            public void onStopFullScreenPlay() {
                setIsFullscreen(false);
            }

            @Override
            public void onClickSmallReturnBtn() {

            }

            @Override
            public void onStartFloatWindowPlay() {

            }

            @Override
            public void onClickFloatCloseBtn() {

            }

            @Override
            public void onPlayStop() {
                // When the player view reports a stop, the player, play button and floating window
                // are all set to paused together.
                mBinding.essayVodPlayerView.mSuperPlayer.pause();
                mBinding.essayPlayBtn.setImageResource(R.drawable.bofang);
                FloatWindowWidget.getInstance().setPlaying(false);
            }

            @Override
            public void onPlayEnd() {

            }

            @Override
            public void onPlaying() {

            }

            @Override
            public void onError(int i) {

            }

            @Override
            public void onShowCacheListClick() {

            }
        });
    }


    // 视频回调
    private void setSuperPlayerListener() {
        mBinding.essayVodPlayerView.setSuperPlayerListener(new ISuperPlayerListener() {
            @Override
            public void onLivePlayEvent(int event, Bundle bundle) {

            }

            @Override
            public void onLiveNetStatus(Bundle bundle) {

            }

            @Override
            public void onVodPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // Runs on every VOD event. It applies accurate seeking and a progress interval,
                // turns off autoplay, and refreshes duration, end time, progress bar and time
                // label before handling the event.
                TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
                mPlayConfig.setEnableAccurateSeek(true);
                mPlayConfig.setProgressInterval(1);
                player.setAutoPlay(false);
                player.setConfig(mPlayConfig);
                mVideoTime = player.getDuration();
                setVideoEndTime(mVideoTime);

                // The seek bar is updated only once a positive duration is known; setting a zero
                // max is avoided.
                if (mVideoTime > 0) {
                    mBinding.essayPlayerProgress.setMax((int) mVideoTime);
                    mBinding.essayPlayerProgress.setProgress((int) mVideoPlayTime);
                }
                mBinding.essayChapterVideoTime.setText(TimePercentage.getTimeStr((int) mVideoPlayTime) + "/" + TimePercentage.getTimeStr((int) mVideoTime));
                switch (event) {
                    // 开始播放
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        FloatWindowWidget.getInstance().setPlaying(true);
                        mBinding.essayPlayBtn.setImageResource(R.drawable.video_zanting);
                        // Playback continues only for a logged-in user whose book detail is loaded
                        // and bought; otherwise it is paused as soon as it starts.
                        if (!MMKVUtils.INSTANCE.isLogin() || mBookBean == null || mBookBean.is_buy() == 0) {
                            mBinding.essayVodPlayerView.mSuperPlayer.pause();
                            FloatWindowWidget.getInstance().setPlaying(false);
                            mBinding.essayPlayBtn.setImageResource(R.drawable.bofang);
                        }
                        break;
                    // 播放进度
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                        int mVideoDuration = param.getInt("EVT_PLAY_DURATION_MS");
                        int mVideoProgress = param.getInt("EVT_PLAY_PROGRESS_MS");
                        FloatWindowWidget.getInstance().setProgress_ms(mVideoProgress);
                        int videoDuration = mVideoDuration / 1000;

                        // Integer division: 65432 ms becomes 65 s.
                        mVideoPlayTime = mVideoProgress / 1000;
                        // With no paragraphs, no highlight, progress percentage or end-of-chapter
                        // handling happens.
                        if (!StringUtil.isListNotEmpty(mList)) {
                            return;
                        }
                        for (int i = 0; i < mList.size(); i++) {
                            long startTime = TimePercentage.getTimeLong(mList.get(i).getStartTime());
                            long endTime = TimePercentage.getTimeLong(mList.get(i).getEndTime());

                            // Strict comparisons: a position exactly on a paragraph boundary
                            // matches neither paragraph, so the previous highlight stays until a
                            // later tick.
                            if (mVideoProgress > startTime && mVideoProgress < endTime) {
                                mBinding.videoSubtitleTitle.setText(mList.get(i).getText());
                                if (mSubtitlesIndex != i) {
                                    // Rebinding the old row clears its coloured spans before the
                                    // index moves, and playIndex -1 forces the new row to be
                                    // painted.
                                    mRecyclerAdapter.notifyItemChanged(mSubtitlesIndex);
                                    mSubtitlesIndex = i;
                                    playIndex = -1;
                                }

                                setRecyclerTextView(mVideoProgress);
                                break;

                            }
                        }

                        // Example: 90 s into a 300 s track gives 30.0 and a stored progress of 30.
                        double progressDouble = (double) mVideoPlayTime / videoDuration * 100;
                        mStudyProgress = (int) progressDouble;
                        if (mRepeatType) {
                            setRepeatType(mVideoProgress);
                        } else {
                            // In click-read mode, playback pauses within 100 ms of the sentence
                            // end, because progress events only arrive at intervals and might skip
                            // past the exact time.
                            if (mClickReadMode && mVideoProgress >= mClickReadEndTime - 100) {
                                mBinding.essayVodPlayerView.mSuperPlayer.pause();
                                mBinding.essayPlayBtn.setImageResource(R.drawable.bofang);
                                FloatWindowWidget.getInstance().setPlaying(false);
                                return;
                            }
                            // Same purchase gate as at play begin, applied on every tick, so a
                            // seek or resume cannot bypass it.
                            if (!MMKVUtils.INSTANCE.isLogin() || mBookBean == null || mBookBean.is_buy() == 0) {
                                mBinding.essayVodPlayerView.mSuperPlayer.pause();
                                mBinding.essayPlayBtn.setImageResource(R.drawable.bofang);
                            }
                            // Finishing the chapter saves progress, then waits 1 s before acting
                            // on the play order. Order 2 replays from 0; order 0 stops at the end
                            // chapter; any other case asks for the next chapter.
                            if (progressDouble > 99.9) {
                                mBinding.essayVodPlayerView.mSuperPlayer.pause();
                                savaVideoProgress(0);
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mSortType == 2) {
                                            mBinding.essayVodPlayerView.mSuperPlayer.seek(0);
                                            return;
                                        }

                                        if (mSortType == 0 && mItemId == mEndChapterId) {
                                            return;
                                        }
                                        switchBookChapter(2);
                                    }
                                }, 1000L);
                                // Returning here skips the break, so the final tick does no more
                                // work.
                                hideDialog();
                                return;
                            }
                        }
                        break;
                    // 分辨率变化
                    case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                        int videoWidth = player.getWidth();
                        int videoHeight = player.getHeight();
                        // The player's pixel size is reduced to a ratio string, which picks the
                        // view height in setVideoViewSize.
                        String videoRatio = VideoAspectRatioUtil.getAspectRatio(videoWidth, videoHeight);
                        setVideoViewSize(videoRatio);
                        break;
                    // 点播准备完成
                    case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                        // Once prepared, the player seeks to the start position held in
                        // mVideoPlayTime (seconds).
                        mBinding.essayVodPlayerView.seek(mVideoPlayTime);
                        mBinding.essayVodPlayerView.mWindowPlayer.mIvPause.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                        break;
                    // 获取播放信息成功
                    case TXLiveConstants.PLAY_EVT_GET_PLAYINFO_SUCC:
                        SuperPlayerModel currentSuperPlayerModel = mBinding.essayVodPlayerView.getCurrentSuperPlayerModel();
                        if (currentSuperPlayerModel != null) {
                            SuperPlayerVideoId videoId = currentSuperPlayerModel.videoId;
                        }
                        break;
                    // 播放结束
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        FloatWindowWidget.getInstance().setPlaying(false);
                        mBinding.essayPlayBtn.setImageResource(R.drawable.bofang);
                        break;
                }

            }

            @Override
            public void onVodNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
            }
        });
    }

    private void setVideoViewSize(String videoRatio) {
        // Sizes the player from the screen's shorter side. Example: 1080×2340 gives 1080, so "4:3"
        // is 810 px high and any other ratio 607 px (16:9). Portrait and square ratios take the
        // full 1080. Width -1 fills the parent.
        int currentWidth = ScreenUtil.getScreenWidth(getContext());
        int currentHeight = ScreenUtil.getScreenHeight(getContext());
        if (currentWidth > currentHeight) {
            currentWidth = currentHeight;
        } else {
            currentHeight = currentWidth;
        }

        FrameLayout.LayoutParams layoutParams;
        switch (videoRatio) {
            case "9:16":
            case "3:4":
            case "1:1":
                layoutParams = new FrameLayout.LayoutParams(-1, currentHeight);
                break;
            case "4:3":
                layoutParams = new FrameLayout.LayoutParams(-1, (int) (currentHeight * 0.75));
                break;
            default:
                layoutParams = new FrameLayout.LayoutParams(-1, (int) (currentHeight * 0.5625));
                break;
        }

        mBinding.essayVodPlayerView.setLayoutParams(layoutParams);
    }

    /**
     * 点击字幕跳转到对应时间
     */
    private void getVttStartTime(int index, int wordStartOffset, String word) {
        // Seeks only when the tapped word starts exactly at a cue's start index, which is the
        // first word of a cue; other words and rows without cues do nothing. The matched cue
        // becomes the click-read stop point and, in repeat mode, the repeated span.
        if (StringUtil.isListNotEmpty(mList.get(index).getTextBean())) {
            for (int j = 0; j < mList.get(index).getTextBean().size(); j++) {
                if (wordStartOffset == mList.get(index).getTextBean().get(j).getStartIndex()) {
                    mClickReadEndTime = mList.get(index).getTextBean().get(j).getEndTime();
                    // Cue times are in milliseconds, and the player seeks in seconds, so 12500
                    // becomes 12.5.
                    mBinding.essayVodPlayerView.seek(mList.get(index).getTextBean().get(j).getStartTime() / 1000f);
                    mBinding.essayVodPlayerView.mSuperPlayer.resume();
                    FloatWindowWidget.getInstance().setPlaying(true);
                    mBinding.essayPlayBtn.setImageResource(R.drawable.video_zanting);
                    if (mRepeatType) {
                        mRepeatStartTime = mList.get(index).getTextBean().get(j).getStartTime();
                        mRepeatEndTime = mList.get(index).getTextBean().get(j).getEndTime();
                    }
                    break;
                }
            }
        }
    }

    private void setRecyclerTextView(int videoProgress) {
        // Only a row that is on screen can be recoloured. When findViewByPosition gives null,
        // nothing is painted and playIndex stays, so the highlight is attempted again on the next
        // tick.
        View childView = Objects.requireNonNull(mBinding.essayRecyclerView.getLayoutManager()).findViewByPosition(mSubtitlesIndex);
        if (childView != null) {
            TextView textView = childView.findViewById(R.id.essay_subtitles_item_title);
            String textStr = textView.getText().toString();
            if (StringUtil.isListNotEmpty(mList.get(mSubtitlesIndex).getTextBean())) {
                for (int i = 0; i < mList.get(mSubtitlesIndex).getTextBean().size(); i++) {
                    if (videoProgress > mList.get(mSubtitlesIndex).getTextBean().get(i).getStartTime()
                            && videoProgress < mList.get(mSubtitlesIndex).getTextBean().get(i).getEndTime()) {
                        // Spans are rebuilt only when the cue changes, not on every progress tick.
                        // The whole text is first reset to grey, then the active cue's range is
                        // painted blue.
                        if (playIndex != i) {
                            SpannableString spannableString = new SpannableString(textStr);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, textStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#004FFF")), mList.get(mSubtitlesIndex).getTextBean().get(i).getStartIndex(), mList.get(mSubtitlesIndex).getTextBean().get(i).getEndIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(spannableString);

                            // textView.getLayout() supplies the pixel top of the line holding the
                            // cue start, which is used both for the visibility check and for the
                            // scroll offset.
                            Layout layout = textView.getLayout();
                            int startLine = layout.getLineForOffset(mList.get(mSubtitlesIndex).getTextBean().get(i).getStartIndex());
                            int startOffset = layout.getLineTop(startLine);
                            boolean isLineVisible = RecyclerViewLineVisibilityHelper.isLineVisibleInScreen(mBinding.essayRecyclerView, childView, textView, startLine);
                            // Once the playing line is back in view after a manual drag,
                            // auto-scroll is allowed again.
                            if (isLineVisible && isRecyclerScroll) {
                                isRecyclerScroll = false;
                            }
                            if (!mClickReadMode && !isRecyclerScroll) {
                                // Puts the row so that the cue's line sits about 300 px below the
                                // list top. Example: a line top of 120 gives an offset of 180 for
                                // the row. Click-read mode never auto-scrolls.
                                mLinearLayoutManager.scrollToPositionWithOffset(mSubtitlesIndex, 300 - startOffset);
                            }
                        }

                        // playIndex is set even when nothing was repainted, so hasPlayingSentence
                        // and repeat mode see the current cue.
                        playIndex = i;
                        break;
                    }
                }
            } else {
                // Rows with no cue ranges (from getVttJson) are painted wholly blue.
                SpannableString spannableString = new SpannableString(textStr);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#004FFF")), 0, textStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        }
    }

    /**
     * 保存当前的学习进度
     */
    private void savaVideoProgress(long mVideoProgress) {
        // Sends the chapter's progress percentage locally through EventBus, then posts it to the
        // server with the position in seconds as text. The end handler passes 0 as the argument.
        EventBus.getDefault().post(new VideoStudyProgressEvent(mItemId, mBookId, mStudyProgress));
        EasyHttp.post(this)
                .api(new SaveUserStudyProgressLogApi().setdata(mBookId, mItemId, mStudyProgress, "" + mVideoPlayTime,
                        mVideoProgress))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Both failure and end hide the loading dialog, so a dialog left open by
                        // the caller is always closed.
                        hideDialog();
                    }

                    @Override
                    public void onEnd(Call call) {
                        hideDialog();
                    }
                });
    }

    private void getChapterDetails() {
        EasyHttp.post(this)
                .api(new VideoYuanwenApi().setBookChapterId(mItemId))
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {
                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> data) {
                        // The result goes straight to setDetailsView, which handles a null payload
                        // with a toast.
                        mChapterBean = data.getData();
                        setDetailsView();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        // On failure the screen stays open with an empty list and shows the error
                        // message.
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });
    }

    private CourseDetailApi.Entity mBookBean;

    private void getBookDetail() {
        CourseDetailApi api = new CourseDetailApi();
        api.setBook_id(mBookId);
        // Fetches purchase and study state for the book; a failure leaves mBookBean as it was,
        // which is null if no fetch has succeeded.
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<CourseDetailApi.Entity>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
            }

            @Override
            public void onSucceed(HttpData<CourseDetailApi.Entity> data) {
                mBookBean = data.getData();
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    private void setIsFullscreen(boolean full) {
        // Shows or hides all non-player panels together so the player fills the screen in
        // full-screen mode.
        mBinding.titleBar.setVisibility(full ? View.GONE : View.VISIBLE);
        mBinding.essayTopView.setVisibility(full ? View.GONE : View.VISIBLE);
        mBinding.essayRecyclerView.setVisibility(full ? View.GONE : View.VISIBLE);
        mBinding.essayShadowView.setVisibility(full ? View.GONE : View.VISIBLE);
        mBinding.essayFunctionView.setVisibility(full ? View.GONE : View.VISIBLE);

        mBinding.essayPlayerProgress.setVisibility(full ? View.GONE : View.VISIBLE);
        mBinding.essayTimeView.setVisibility(full ? View.GONE : View.VISIBLE);
        mBinding.essayBottomView.setVisibility(full ? View.GONE : View.VISIBLE);
    }

    /**
     * 重复播放
     */
    private void setRepeatType(int videoProgress) {
        // Records the last position so the play button can tell whether a paused repeat has
        // already reached its sentence end.
        mVideoProgressMS = videoProgress;
        if (mRepeatType) {
            // A sentence counts as finished 100 ms before its end. Example: with mVideoRepeatNum
            // 3, the counter goes 0→1 and 1→2 with a seek back each time; at 2 the sentence has
            // played three times and repeat moves on or stops.
            if (videoProgress >= (mRepeatEndTime - 100)) {
                if (mVideoRepeatNum > 0&&mVideoRepeatPlayNum<mVideoRepeatNum - 1) {
                    mBinding.essayVodPlayerView.seek(mRepeatStartTime / 1000f);
                    mVideoRepeatPlayNum++;
                } else {
                    // In jump mode it advances to the next cue of the paragraph, then to the first
                    // cue of the next paragraph, and pauses after the last one. In stop mode it
                    // pauses after the count is reached.
                    if (mVideoRepeatType) {
                        if (playIndex + 1 < mList.get(mSubtitlesIndex).getTextBean().size()) {
                            mVideoRepeatPlayNum = 0;
                            // Steps playIndex only to read the next cue's times, then resets it to
                            // -1 so the next tick highlights and reselects that cue.
                            playIndex++;
                            setVideoRepeatTime();
                            playIndex = -1;
                            mBinding.essayVodPlayerView.seek(mRepeatStartTime / 1000f);
                        } else if (mSubtitlesIndex + 1 < mList.size()) {
                            mVideoRepeatPlayNum = 0;
                            // Clears the highlight on the finished paragraph before moving to the
                            // next one, where cue 0 supplies the new repeat range.
                            mRecyclerAdapter.notifyItemChanged(mSubtitlesIndex);
                            mSubtitlesIndex++;
                            playIndex = 0;
                            setVideoRepeatTime();
                            playIndex = -1;
                            mBinding.essayVodPlayerView.seek(mRepeatStartTime / 1000f);

                        } else {
                            mVideoRepeatPlayNum = 0;
                            mBinding.essayVodPlayerView.mSuperPlayer.pause();
                            mBinding.essayPlayBtn.setImageResource(R.drawable.bofang);
                        }
                    } else {
                        mVideoRepeatPlayNum = 0;
                        mBinding.essayVodPlayerView.mSuperPlayer.pause();
                        mBinding.essayPlayBtn.setImageResource(R.drawable.bofang);
                    }
                }
            }
        } else {
            // Outside repeat mode the replay counter is kept at zero.
            mVideoRepeatPlayNum = 0;
        }
    }

    private void setVideoRepeat() {
        // Repeat can be turned off at any time, but is turned on only while a cue is highlighted,
        // because its range comes from that cue.
        if (!mRepeatType && !hasPlayingSentence()) return;
        mRepeatType = !mRepeatType;
        mBinding.tvEssayRepeat.setTextColor(Color.parseColor(mRepeatType ? "#ff4501" : "#000000"));
        mBinding.imgEssayRepeat.setImageResource(mRepeatType ? R.drawable.fudu_s : R.drawable.fudu);
        if (mRepeatType) {
            setVideoRepeatTime();
        }
    }

    private boolean hasPlayingSentence() {
        // True when a cue of the current paragraph is highlighted and that paragraph has cue
        // ranges; callers rely on it before reading textBean at playIndex.
        return playIndex >= 0 && StringUtil.isListNotEmpty(mList)
                && StringUtil.isListNotEmpty(mList.get(mSubtitlesIndex).getTextBean());
    }

    private void setVideoRepeatTime() {
        // Reads the range of the cue at playIndex in paragraph mSubtitlesIndex; callers set those
        // indexes first.
        mRepeatStartTime = mList.get(mSubtitlesIndex).getTextBean().get(playIndex).getStartTime();
        mRepeatEndTime = mList.get(mSubtitlesIndex).getTextBean().get(playIndex).getEndTime();
    }

    /**
     * 设置播放状态
     */
    private void setVideoPlayState() {
        // In click-read mode, play restarts the current sentence, or the paragraph's first
        // sentence if none is highlighted, and sets the stop point to its end. In normal mode play
        // simply resumes, except that a repeat already paused at its end restarts from the
        // sentence start.
        SuperPlayerDef.PlayerState playerState = mBinding.essayVodPlayerView.mSuperPlayer.getPlayerState();
        if (mClickReadMode) {
            if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                FloatWindowWidget.getInstance().setPlaying(false);
                mBinding.essayVodPlayerView.mSuperPlayer.pause();
                mBinding.essayPlayBtn.setImageResource(R.drawable.bofang);
            } else {
                FloatWindowWidget.getInstance().setPlaying(true);
                // Example: playIndex -1 selects sentence 0 of the current paragraph.
                int sentence = playIndex < 0 ? 0 : playIndex;
                long startTime = mList.get(mSubtitlesIndex).getTextBean().get(sentence).getStartTime();
                mClickReadEndTime = mList.get(mSubtitlesIndex).getTextBean().get(sentence).getEndTime();
                mBinding.essayVodPlayerView.seek(startTime / 1000f);
                mBinding.essayPlayBtn.setImageResource(R.drawable.video_zanting);
            }
        } else {
            if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                FloatWindowWidget.getInstance().setPlaying(false);
                mBinding.essayVodPlayerView.mSuperPlayer.pause();
                mBinding.essayPlayBtn.setImageResource(R.drawable.bofang);
            } else {
                FloatWindowWidget.getInstance().setPlaying(true);
                // mVideoProgressMS is only updated in repeat mode, so this restart uses the last
                // repeat position.
                if (mRepeatType && mRepeatStartTime > 0 && mVideoProgressMS >= (mRepeatEndTime - 100)) {
                    mBinding.essayVodPlayerView.mSuperPlayer.seek(mRepeatStartTime / 1000f);
                } else {
                    mBinding.essayVodPlayerView.mSuperPlayer.resume();
                }
                mBinding.essayPlayBtn.setImageResource(R.drawable.video_zanting);
            }
        }
    }


    /**
     * @param toSort 1 上一个，2 下一个
     */
    private void switchBookChapter(int toSort) {
        // Timer choice 7 (stop after the current chapter) turns any switch request, including the
        // automatic one at chapter end, into a pause.
        if(mTimeType==7){
            mBinding.essayVodPlayerView.onPause();
            FloatWindowWidget.getInstance().setPlaying(false);
            mBinding.essayPlayBtn.setImageResource(R.drawable.bofang);
            return;
        }
        SwitchBookChapterApi api = new SwitchBookChapterApi();
        // Sends the current chapter, the play order and the direction, so the server chooses the
        // target (random order included).
        api.setParams(mItemId, mSortType, toSort);
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {
            @Override
            public void onSucceed(HttpData<VideoYuanwenApi.Data> data) {
                if (data == null || data.getData() == null) return;
                // The end-chapter id is stored here and in the floating window for the
                // end-of-chapter check in the progress handler.
                mEndChapterId = data.getData().getEnd_chapter_id();
                FloatWindowWidget.getInstance().setEndChapterId(mEndChapterId);
                // The new chapter is loaded by whoever handles SwitchChaptersEvent; this screen
                // only pauses and updates its state.
                EventBus.getDefault().post(new SwitchChaptersEvent(data.getData().getBook_id(), data.getData().getId(), false));
                mBinding.essayVodPlayerView.mSuperPlayer.pause();
                mBinding.essayPlayBtn.setImageResource(R.drawable.bofang);
                FloatWindowWidget.getInstance().setPlaying(false);
            }
        });
    }

    /**
     * 展示列表弹框
     */
    private void showVideoListBottom() {
        // The picker needs the chapter for the book name and the book detail for purchase state,
        // so it does not open until both have loaded.
        if (mChapterBean == null || mBookBean == null) return;

        VideoZhangjieBottomListPop listPop = new VideoZhangjieBottomListPop(getContext(), mItemId,
                mChapterBean.getBook_name(), mBookId, mBookBean.is_buy(), mListData, mListPageIndex);
        BasePopupView listPopDialog = new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(listPop);

        listPop.setOnItemClickListener(new VideoZhangjieBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CatalogApi.Entity itemBean) {
                // Picking the current chapter just closes the picker; another chapter becomes
                // mItemId and is announced through SwitchChaptersEvent.
                if (itemBean.getId() == mItemId) {
                    listPopDialog.dismiss();
                    return;
                }
                mItemId = itemBean.getId();
                EventBus.getDefault().post(new SwitchChaptersEvent(itemBean.getBook_id(), mItemId, false));
                mBinding.essayVodPlayerView.mSuperPlayer.pause();
                FloatWindowWidget.getInstance().setPlaying(false);
                listPopDialog.dismiss();
            }
        });

        listPop.setOnTitleClickListener(new VideoZhangjieBottomListPop.OnTitleClickListener() {
            @Override
            public void onClick() {
                // Opens the course page and closes this screen. A logged-in user who bought or is
                // studying the book keeps the floating player.
                CourseDetailActivity.Companion.start(getContext(), mBookId);
                if ((mBookBean.is_buy() == 1 || mBookBean.is_study() == 1) && MMKVUtils.INSTANCE.isLogin()) {
                    FloatWindowWidget.getInstance().showGlobalWindow();
                }
                finish();
            }
        });

        listPop.setOnViewDismissListener(new VideoZhangjieBottomListPop.OnViewDismissListener() {
            @Override
            public void onDismissData(int pageIndex) {
                // Keeps the catalog page the picker was on, so it reopens at the same page.
                mListPageIndex = pageIndex;
            }
        });

        listPopDialog.show();
    }

    /**
     * 显示播放速度的弹框
     */
    private void showBookSpeedDialog(View view) {
        // Entry order must match setPlayerSpeedView indexes 0–5, because the selected position is
        // passed straight through.
        List<String> strList = Arrays.asList("2.0x", "1.5x", "1.25x", "1.0x", "0.8x", "0.5x");
        new XPopup.Builder(getContext())
                .isViewMode(true)
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .hasShadowBg(false)
                .atView(view)
                .asAttachList(strList.toArray(new String[]{}), null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                FloatWindowWidget.getInstance().setVideoRate(position);
                                setPlayerSpeedView(position);
                            }
                        }, 0, 0)
                .show();
    }

    /**
     * 切换播放顺序
     */
    private void showBookSortDialog(View view) {
        new XPopup.Builder(getContext())
                .isViewMode(true)
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .hasShadowBg(false)
                .atView(view)
                .asAttachList(PLAY_ORDERS, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int i, String text) {
                                setPlaySort(i);
                            }
                        }, 0, 0)
                .show();

    }

    /**
     * 设置播放顺序
     */
    public void setPlaySort(int type) {
        // Sets the sort label and icon and stores the order in mSortType and in the floating
        // window. The index follows PLAY_ORDERS; a value outside 0–2 is still stored but only
        // recolours the label.
        mBinding.tvEssaySort.setTextColor(Color.parseColor("#FF4501"));
        switch (type) {
            case 0:
                mBinding.tvEssaySort.setText("顺序");
                mBinding.imgEssaySort.setImageResource(R.drawable.shunxu_s);
                break;
            case 1:
                mBinding.tvEssaySort.setText("随机");
                mBinding.imgEssaySort.setImageResource(R.drawable.suiji);
                break;
            case 2:
                mBinding.tvEssaySort.setText("单篇");
                mBinding.imgEssaySort.setImageResource(R.drawable.danpianxunhuan);
                break;
        }

        mSortType = type;
        FloatWindowWidget.getInstance().setPlayOrder(type);
    }


    private void showSettingDialog() {
        if (mChapterBean == null) return;
        AllVideoSettingPop settingPop = new AllVideoSettingPop(getContext(), false, mItemId, mChapterBean.getM3u8_url(), mBookId);
        settingPop.setShowType(1);
        settingPop.setOnItemClickListener(new AllVideoSettingPop.OnItemClickListener() {
            @Override
            public void onItemClick(int data) {
                // Setting popup codes: 2 opens repeat count, 4 the sleep timer, 6 error feedback;
                // other codes do nothing here.
                switch (data) {
                    case 2:
                        showRepeatDialog();
                        break;
                    case 4:
                        showTimingType();
                        break;
                    case 6:
                        showFeedBackError();
                        break;
                }
            }
        });

        BasePopupView settingPopup = new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(settingPop);

        settingPopup.show();
    }

    /**
     * 弹窗重复播放次数
     */
    private void showRepeatDialog() {
        ChongfuCishuPop cishuPop = new ChongfuCishuPop(getContext());
        // Changing the repeat setting restarts the replay count for the current sentence.
        mVideoRepeatPlayNum=0;
        cishuPop.setOnItemClickListener(new ChongfuCishuPop.OnItemClickListener() {
            @Override
            public void onItemClick(int num, boolean isCirculate) {
                mVideoRepeatType = isCirculate;
                mVideoRepeatNum = num;
                setRepeatNumType();
            }
        });

        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .isViewMode(true)
                .asCustom(cishuPop).show();
    }

    /**
     * 设置定时关闭功能
     */
    private void showTimingType() {
        // Option indexes: 0 disables, 1–5 are fixed minutes, 6 asks for a custom value, and 7
        // pauses at the next chapter switch. Options 0 and 7 fall to default and cancel any
        // running timer.
        String[] strTimeList = {"禁用", "15分钟", "30分钟", "45分钟", "60分钟", "90分钟", "自定义", "当前文章播放完后停止"};
        DingshiPop dingshiPop = new DingshiPop(getContext(), mTimeType, "软件会在您设置的时间内停止播放\n睡眠设置仅对当前播放有效，退出软件后将会失效", strTimeList);
        dingshiPop.setOnItemClickListener(new DingshiPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> strList, int index) {
                // The index is saved before the switch, so choosing 7 takes effect through
                // switchBookChapter rather than a timer.
                mTimeType = index;
                //15分钟-单位：秒
                switch (index) {
                    case 1:
                        countDownTime = 15 * 60;
                        startPlayTimer();
                        break;
                    case 2:
                        countDownTime = 30 * 60;
                        startPlayTimer();
                        break;
                    case 3:
                        countDownTime = 45 * 60;
                        startPlayTimer();
                        break;
                    case 4:
                        countDownTime = 60 * 60;
                        startPlayTimer();
                        break;
                    case 5:
                        countDownTime = 90 * 60;
                        startPlayTimer();
                        break;
                    case 6:
                        showCustomTimeDialog();
                        break;
                    default:
                        cancelPlayerTimer();
                        break;
                }
            }
        });

        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(dingshiPop).show();
    }


    /**
     * Sleep-timer length in seconds; -1 when unset.
     */
    private long countDownTime = -1L;
    private CountDownTimer playCountDownTimer;

    private void startPlayTimer() {
        // Any earlier timer is cancelled first, so only one countdown runs. Example: 15 minutes is
        // 900 s, a 900000 ms countdown that pauses playback when it finishes.
        cancelPlayerTimer();
        playCountDownTimer = new CountDownTimer(1000 * countDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                mBinding.essayVodPlayerView.onPause();
                FloatWindowWidget.getInstance().setPlaying(false);
                mBinding.essayPlayBtn.setImageResource(R.drawable.bofang);
            }
        };
        playCountDownTimer.start();
    }

    private void cancelPlayerTimer() {
        if (playCountDownTimer != null) {
            playCountDownTimer.cancel();
            playCountDownTimer = null;
        }
    }

    /**
     * Accepts whole minutes from 1 to 90. Text that does not parse stays 0 and gets the range
     * message. Example: "20" gives 1200 s.
     */
    private void showCustomTimeDialog() {
        new InputDialog.Builder(getContext())
                .setHint("请输入自定义倒计时")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setAutoDismiss(true)
                .setGravity(Gravity.CENTER)
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setListener(new InputDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        int min = 0;
                        try {
                            min = Integer.parseInt(content);
                        } catch (Exception ignored) {

                        }
                        if (min > 0 && min <= 90) {
                            countDownTime = min * 60;
                            startPlayTimer();
                        } else {
                            ToastUtil.show(getContext(), "请输入 1~90");
                        }

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling resets the timer choice to disabled; a timer already running
                        // is not stopped here.
                        mTimeType = 0;
                        countDownTime = -1;
                    }
                })
                .show();
    }

    /**
     * 问题反馈的弹框
     */
    private void showFeedBackError() {
        FankuiErrorPop errorPop = new FankuiErrorPop(getContext());
        errorPop.setOnItemClickListener(new FankuiErrorPop.OnItemClickListener() {
            @Override
            public void onItemClick(String data) {
                ToastUtil.show(getContext(), "反馈成功");
            }
        });

        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .asCustom(errorPop).show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses when the screen leaves the foreground only if the user enabled background pause;
        // otherwise playback continues.
        if (MMKVUtils.INSTANCE.getBoolean("backgroundPause")) {
            mBinding.essayVodPlayerView.onPause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart delivers any pending sticky EventVideoStickyBean. The
        // isRegistered check avoids a double registration when the screen restarts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the player view, then stops the inner player if it still exists.
        mBinding.essayVodPlayerView.release();
        if (mBinding.essayVodPlayerView.mSuperPlayer != null) {
            mBinding.essayVodPlayerView.mSuperPlayer.stop();
        }
    }

    /**
     * Sticky and main-thread delivery: the last posted bean arrives on registration. It overwrites
     * book, chapter, start progress, rate and catalog page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBusSticky(EventVideoStickyBean stickyBean) {
        if (stickyBean != null) {
            mBookId = stickyBean.getBookId();
            mItemId = stickyBean.getBookChapterId();
            mPlayProgress = stickyBean.getPlayProgress();
            mVideoRate = stickyBean.getVideoRate();
            mListPageIndex = stickyBean.getPosition();

            // The catalog arrives as JSON text and is parsed with Gson. The list is replaced only
            // when the result is non-empty, and it is refilled in place so holders of the same
            // list object see the new entries.
            if (!StringUtil.isNullOrEmpty(stickyBean.getmCatalogs())) {
                List<CatalogApi.Entity> jsonList = new Gson().fromJson(stickyBean.getmCatalogs(), new TypeToken<List<CatalogApi.Entity>>() {
                }.getType());
                if (StringUtil.isListNotEmpty(jsonList)) {
                    mListData.clear();
                    mListData.addAll(jsonList);
                }
            }
        }
    }
}

package com.belbedor.learn.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.pelnemex.dlnasender.api.DLNASender;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.SwitchChaptersEvent;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.VideoJieXiPop;
import com.belbedor.learn.databean.VideoZhangjieBottomListPop;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.activity.VideoDlnaDeviceActivity;
import com.belbedor.learn.ui.book.BookDetailsActivity;
import com.belbedor.learn.ui.dialog.DlnaSwitchSubtitlesDialog;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.belbedor.learn.widget.ResolveStatementPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Video player screen with subtitle tools, chapter list, casting, click-read and repeat modes.
 */
public class VideoDetailsPlayTwoFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {

    private VideoDetailsPlayFragmentBinding mBinding;

    private String mDlnaVideoUrl, mDlnaVideoName;

    private VideoYuanwenApi.Data mDetailsData;

    private TextDataApi.Entity mSwitchData;

    private long mVideoProgressMS = 0L;

    private float mPlayProgress = 0f;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private List<CatalogApi.Entity> mList = new ArrayList<>();

    /**
     * Only the list page index starts at 1; chapter id and subtitle index start at 0.
     */
    private int mBookChapterId, mSubtitlesIndex, mListPageIndex = 1;

    //学习时长
    private float mStudyTime = 0f;

    /**
     * 0 is 幕连 casting, 1 is 乐播 casting.
     */
    private int mDlnaType;

    /************* 点读*********/
    private long mClickReadEndTime;//点读结束时间

    private boolean mClickReadMode = false;//点读

    /************* 复读***********/
    private boolean mRepeatType = false;//复读
    private float mRepeatStartSeek = 0;//复读起始位置

    private boolean isDlnaOpen = false;
    private boolean isShowWord = false;


    /**
     * 1 means true for both flags.
     */
    private int isBuy = 0;
    private int isStudy = 0;

    private boolean mIsFullScreens = false;


    // dlna投屏
    private void setSwitchDlnaData() {
        // Without switch data no cast option is offered.
        if (mSwitchData == null) return;
        // 乐播和幕连 都开启时
        if (mSwitchData.getLebo_switch() == 1 && mSwitchData.getMulian_switch() == 1) {
            setSwitchDlna();
        } else if (mSwitchData.getLebo_switch() == 1) {
            mDlnaType = 1;
            setJumpToDlna();
        } else {
            if (mSwitchData.getMulian_switch() == 1) {
                mDlnaType = 0;
                setJumpToDlna();
            }
        }
    }

    // 投屏选择
    private void setSwitchDlna() {
        new XPopup.Builder(getContext())
                .asBottomList("选择投屏", new String[]{"幕连投屏", "乐播投屏"}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The list position is the cast type, matching the array order: 0 幕连, 1
                        // 乐播.
                        mDlnaType = position;
                        setJumpToDlna();
                    }
                })
                .show();
    }


    private void setJumpToDlna() {
        // Local playback is paused and both play icons reset before the device screen opens.
        mBinding.superPlayerView.onPause();
        // The float window state changes only for logged-in users who bought or are studying the
        // book; the same check is repeated wherever playback pauses or resumes.
        if (MMKVUtils.INSTANCE.isLogin()) {
            if (isBuy == 1 || isStudy == 1) {
                FloatWindowWidget.getInstance().setPlaying(false);
            }
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        HashMap<String, Object> map = new HashMap<>();
        // 投屏类型 0：幕连投屏 1：乐播投屏
        map.put("dlnaType", mDlnaType);

        // The cast images are passed only when switch data is present.
        if (mSwitchData != null) {
            map.put("dlnaImage", mSwitchData.getTou_ping_image());
            map.put("dlnaImageUrl", mSwitchData.getTou_ping_image_url());
        }
        UiManager.switcher(requireActivity(), map, VideoDlnaDeviceActivity.class);
    }


    // 点击dlna
    private void setDlnaSwitchSubtitlesBtnDialog() {
        DlnaSwitchSubtitlesDialog builder = new DlnaSwitchSubtitlesDialog(requireContext(), mDetailsData.getBook_chapter_animation());
        builder.setOnDlnaSwitchSubtitlesListener(new DlnaSwitchSubtitlesDialog.OnDlnaSwitchSubtitlesListener() {
            @Override
            public void setDlnaData(String vttUrl, String subtitlesName, int dlnaSrtType) {
                // 类型 3 与 0 互换后保存
                MMKVUtils.INSTANCE.put("dlnaSrtType", dlnaSrtType == 3 ? 0 : (dlnaSrtType == 0 ? 3 : dlnaSrtType));
                // With no subtitle URL the cast falls back to the plain m3u8 stream, so the cast
                // always gets a source.
                if (StringUtil.isNullOrEmpty(vttUrl)) {
                    vttUrl = mDetailsData.getM3u8_url();
                }
                mDlnaVideoUrl = vttUrl;
                mDlnaVideoName = subtitlesName;
                setDlnaVideo();
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .asCustom(builder)
                .show();
    }


    //集数
    private void showVideoChapterBottom() {
        VideoZhangjieBottomListPop builder = new VideoZhangjieBottomListPop(requireContext(), mBookChapterId, mDetailsData.getBook_name(), mDetailsData.getBook_id(), isBuy, mList, mListPageIndex, 0);
        builder.setOnItemClickListener(new VideoZhangjieBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CatalogApi.Entity bean) {
                // Picking the chapter already playing returns early, so its study time and
                // progress are not reset.
                if (bean.getId() == mBookChapterId) return;
                mStudyTime = 0f;
                mPlayProgress = 0f;
                // The new id is set before the chapter event and the details request, so both use
                // the new chapter.
                mBookChapterId = bean.getId();
                mBinding.superPlayerView.onPause();
                // Pending progress ticks are dropped so the old chapter's updater cannot run after
                // the switch.
                mHandler.removeCallbacks(mUpdateProgressRunnable);
                EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
                mBinding.superPlayerView.mSuperPlayer.pause();
                if (MMKVUtils.INSTANCE.isLogin()) {
                    if (isBuy == 1 || isStudy == 1) {
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                EventBus.getDefault().post(new SwitchChaptersEvent(bean.getBook_id(), mBookChapterId, isDlnaOpen));
                getVideoDetails();
            }
        });
        builder.setOnTitleClickListener(new VideoZhangjieBottomListPop.OnTitleClickListener() {
            @Override
            public void onClick() {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请刷新后重试");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("itemId", mDetailsData.getBook_id());
                UiManager.switcher(requireContext(), map, BookDetailsActivity.class);
                // The video screen is closed after the book details screen is launched.
                requireActivity().onBackPressed();
            }
        });
        builder.setOnViewDismissListener(new VideoZhangjieBottomListPop.OnViewDismissListener() {
            @Override
            public void onDismissData(int pageCount) {
                // The page reached in the list is kept so the next opening starts from that page.
                mListPageIndex = pageCount;
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(builder)
                .show();
    }


    // 句子解析弹窗
    private void setShowParseDialog(VideoYuanwenApi.EnVttUrlJson enDataInfo, VideoYuanwenApi.ZhVttUrlJson zhDataInfo) {
        mBinding.superPlayerView.onPause();
        mBinding.superPlayerView.mSuperPlayer.pause();
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        if (MMKVUtils.INSTANCE.isLogin()) {
            if (isBuy == 1 || isStudy == 1) {
                FloatWindowWidget.getInstance().setPlaying(false);
            }
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        ResolveStatementPopupView builder = new ResolveStatementPopupView(requireContext(), enDataInfo);
        builder.setOnItemClickListener(new ResolveStatementPopupView.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                if (mDetailsData == null) {
                    setToastMessage("数据异常，请稍后重试");
                    return;
                }
                // With no matching Chinese line the Chinese text is empty rather than null.
                String zhText = zhDataInfo != null ? zhDataInfo.getText() : "";
                String enText = enDataInfo.getText();
                String startTime = enDataInfo.getStart_time();
                String endTime = enDataInfo.getEnd_time();
                int vttId = enDataInfo.getId();
                switch (view.getId()) {
                    case R.id.tv_pop_biji:
                        // The note button passes 0 when analysis is hidden (flag 1), otherwise 1.
                        showBottomNotePop(enText, vttId, MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 1 ? 0 : 1);
                        break;
                    case R.id.tv_pop_bijilist:
                        // The note list passes 1 when analysis is hidden, otherwise 2.
                        showBottomNotePop(enText, vttId, MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 1 ? 1 : 2);
                        break;
                    case R.id.tv_pop_copy:
                        // Empty English text copies nothing and shows no toast.
                        if (StringUtil.isNullOrEmpty(enText)) {
                            return;
                        }
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("copy content", enText);
                        cm.setPrimaryClip(mClipData);
                        setToastMessage(getString(R.string.share_platform_copy_hint));
                        break;
                    case R.id.tv_pop_jiexi:
                        // The parse button always passes type 0, whatever the hidden-analysis
                        // flag.
                        showBottomNotePop(enText, vttId, 0);
                        break;
                    case R.id.tv_pop_shoucang:
                        // The collect button toggles: 0 adds the sentence with its times, anything
                        // else removes it by id.
                        if (enDataInfo.getIs_collect() == 0) {
                            setCollectAddItem(enText, zhText, startTime, endTime, vttId);
                        } else {
                            setCollectDelItem(vttId);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        new XPopup.Builder(requireContext())
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .hasShadowBg(true)
                .asCustom(builder)
                .show();
    }


    // 显示弹框
    private void showBottomNotePop(String enText, int vttId, int type) {
        // Full screen is passed as 1, otherwise 0.
        VideoJieXiPop builder = new VideoJieXiPop(requireContext(), getParentFragmentManager(), mIsFullScreens ? 1 : 0, vttId, enText, mDetailsData.getBook_id(), mDetailsData.getId(), type);
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(builder)
                .show();
    }


    // 单词弹窗
    private void setItemWordData(String text) {
        text = StringUtil.removeEdgePunctuation(text);
        // Strips any leading run of ASCII punctuation left over, e.g. "...word" becomes "word".
        String regex = "^[\\p{Punct}]+";
        String result = text.replaceAll(regex, "");
        // Both casting SDKs are paused because either one may be carrying the cast.
        if (isDlnaOpen) {
            DLNASender.getInstance().pause();
            LelinkSourceSDK.getInstance().pause();
        }
        mBinding.superPlayerView.onPause();
        mBinding.superPlayerView.mSuperPlayer.pause();
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        if (MMKVUtils.INSTANCE.isLogin()) {
            if (isBuy == 1 || isStudy == 1) {
                FloatWindowWidget.getInstance().setPlaying(false);
            }
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        // Playback is paused even when the text is not a word; only the lookup is skipped.
        if (!StringUtil.isWord(result)) {
            isShowWord = false;
            return;
        }
        getWordData(result);
    }


    // 点击点读
    private void setClickReadClick() {
        if (mDetailsData != null && StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
            // An index past the last subtitle leaves click-read mode unchanged.
            if (mSubtitlesIndex > mDetailsData.getEn_vtt_url_json().size() - 1) return;
            // Click-read and repeat are exclusive, so toggling click-read turns repeat off and
            // resets its icons.
            mRepeatType = false;
            // The current line's end time is read before the toggle and is later used as the stop
            // point.
            mClickReadEndTime = TimePercentage.getTimeLong(mDetailsData.getEn_vtt_url_json().get(mSubtitlesIndex).getEnd_time());
            mClickReadMode = !mClickReadMode;
            mBinding.videoClickReadImg.setImageResource(mClickReadMode ? R.drawable.diandu_s : R.drawable.diandu);
            mBinding.videoClickReadTv.setTextColor(mClickReadMode ? Color.parseColor("#ff4501") : Color.parseColor("#000000"));
            mBinding.videoFullClickReadBtn.setImageResource(mClickReadMode ? R.drawable.diandu_s : R.drawable.video_click_read_icon);
            mBinding.videoRepeatImg.setImageResource(R.drawable.fudu);
            mBinding.videoRepeatTv.setTextColor(Color.parseColor("#000000"));
            mBinding.videoFullRepeatImg.setImageResource(R.drawable.video_repeat_icon);
        }
    }


    // 切换播放/暂停
    private void setVideoPlayState() {
        SuperPlayerDef.PlayerState playerState = mBinding.superPlayerView.mSuperPlayer.getPlayerState();
        // Progress updates are stopped only when leaving the playing state.
        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
            mHandler.removeCallbacks(mUpdateProgressRunnable);
            EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        }
        if (mClickReadMode) {
            if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                if (MMKVUtils.INSTANCE.isLogin()) {
                    if (isBuy == 1 || isStudy == 1) {
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                }
                mBinding.superPlayerView.mSuperPlayer.pause();
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            } else {
                if (MMKVUtils.INSTANCE.isLogin()) {
                    if (isBuy == 1 || isStudy == 1) {
                        FloatWindowWidget.getInstance().setPlaying(true);
                    }
                }
                // In click-read mode, play restarts the current subtitle line by index instead of
                // resuming, so it stays within one sentence.
                setVideoPlayByIndex(mSubtitlesIndex);
                mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);

            }
        } else {
            if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                if (MMKVUtils.INSTANCE.isLogin()) {
                    if (isBuy == 1 || isStudy == 1) {
                        FloatWindowWidget.getInstance().setPlaying(false);
                    }
                }
                mBinding.superPlayerView.mSuperPlayer.pause();
                mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);

            } else {
                if (MMKVUtils.INSTANCE.isLogin()) {
                    if (isBuy == 1 || isStudy == 1) {
                        FloatWindowWidget.getInstance().setPlaying(true);
                    }
                }
                // 复读时播放到句尾则跳回复读起点
                if (mRepeatType && mRepeatStartSeek > 0 && mVideoProgressMS >= mClickReadEndTime) {
                    mBinding.superPlayerView.mSuperPlayer.seek((int) mRepeatStartSeek);
                } else {
                    mBinding.superPlayerView.mSuperPlayer.resume();
                }
                mBinding.videoPlayBtn.setImageResource(R.drawable.video_zanting);
                mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);

            }
        }
    }


}

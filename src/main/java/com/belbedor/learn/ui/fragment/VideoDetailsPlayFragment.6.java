package com.belbedor.learn.ui.fragment;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.belbedor.base.BaseDialog;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.AllVideoSettingPop;
import com.belbedor.learn.databean.ChongfuCishuPop;
import com.belbedor.learn.databean.DingshiPop;
import com.belbedor.learn.databean.FankuiErrorPop;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.VideoSettingBottomListPop;
import com.belbedor.learn.databean.ZimuListAdapter;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.dialog.InputDialog;
import com.belbedor.learn.ui.mine.feedback.FeedBackPushActivity;
import com.belbedor.learn.utils.MMKVUtils;
import com.lxj.xpopup.XPopup;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放页面
 */
public class VideoDetailsPlayFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {

    private ZimuListAdapter mRecyclerAdapter;
    private VideoDetailsPlayFragmentBinding mBinding;
    private ZimuListAdapter mRecyclerFullAdapter;
    private AllVideoSettingPop mAllVideoSettingDialog;
    private int mBookChapterId;
    private boolean mVideoRepeatType;
    private int mRepeatNum;
    private String mSubtitlesColor;
    private VideoYuanwenApi.Data mDetailsData;
    /**
     * Index into the array in showTimingType; 0 is 禁用.
     */
    private int mTimingType;
    /**
     * Seconds. -1 means no countdown has been set.
     */
    private long mCountDownTime = -1;

    private void setShowSettingPop(int type/*类型*/) {
        // mDetailsData is dereferenced here, so it must be loaded before the settings pop can
        // open.
        mAllVideoSettingDialog = new AllVideoSettingPop(requireContext(), false, mBookChapterId, mDetailsData.getM3u8_url(), mDetailsData.getBook_id());
        mAllVideoSettingDialog.setVideoFullType(type);
        mAllVideoSettingDialog.setOnItemClickListener(new AllVideoSettingPop.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0: //字幕设置
                        setShowSubtitlesSizeDialog();
                        break;
                    case 1: //切换字幕
                        setShowChangeSubtitlesDialog();
                        break;
                    case 2: //重复次数
                        setShowRepeatNumDialog();
                        break;
                    case 3:
                        checkPermissions();
                        break;
                    case 4: //定时停止播放
                        showTimingType();
                        break;
                    case 6: //反馈
                        UiManager.switcher(requireContext(), FeedBackPushActivity.class);
                        break;
                    case 10: //刷新字幕
                        // Cases 10, 15 and 17 only redraw both subtitle lists. Both adapters must
                        // already exist.
                        mRecyclerFullAdapter.notifyDataSetChanged();
                        mRecyclerAdapter.notifyDataSetChanged();
                        break;
                    case 11: //隐藏视频 ，即音频
                        // The stored "hiddenVideo" flag decides visibility. When it is true the
                        // top view, its button and the player are all hidden together.
                        if (MMKVUtils.INSTANCE.getBoolean("hiddenVideo")) {
                            mBinding.topVideoView.setVisibility(View.GONE);
                            mBinding.videoHidePlayViewBtn.setVisibility(View.GONE);
                            mBinding.superPlayerView.setVisibility(View.GONE);
                        } else {
                            mBinding.topVideoView.setVisibility(View.VISIBLE);
                            mBinding.videoHidePlayViewBtn.setVisibility(View.VISIBLE);
                            mBinding.superPlayerView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 14:
                        showSubtitleColorList(0);
                        break;
                    case 15:
                        mRecyclerFullAdapter.notifyDataSetChanged();
                        mRecyclerAdapter.notifyDataSetChanged();
                        break;
                    case 16: //字幕显示/隐藏
                        // When the stored "isVideoSubtitleShow" flag is true, the subtitle view is
                        // hidden.
                        mBinding.videoSubtitleView.setVisibility(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow") ? View.GONE : View.VISIBLE);
                        break;
                    case 17:
                        mRecyclerFullAdapter.notifyDataSetChanged();
                        mRecyclerAdapter.notifyDataSetChanged();
                        break;
                    case 18:
                        showSubtitleColorList(1);
                        break;
                    case 19: //字幕字体
                        showSubtitleFontsList();
                        break;
                    case 20: //字幕位置
                        showSubtitleLocationList();
                        break;
                }
            }
        });
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(mAllVideoSettingDialog)
                .show();
    }

    private void setShowSubtitlesSizeDialog() {
        // Rows map to text sizes 14, 16, 18 and 22 in this order.
        String[] arrays = new String[]{"小", "适中", "大", "最大"};
        int zimuTextSize = MMKVUtils.INSTANCE.getInt("zimuTextSize");
        int selectPosition = 0;
        switch (zimuTextSize) {
            // An unset size reads as 0 and preselects 适中, the same row as 16. A stored size other
            // than 14, 16, 18 or 22 preselects row 0.
            case 0: //未设置时默认适中
                selectPosition = 1;
                break;
            case 14:
                selectPosition = 0;
                break;
            case 16:
                selectPosition = 1;
                break;
            case 18:
                selectPosition = 2;
                break;
            case 22:
                selectPosition = 3;
                break;
        }
        VideoSettingBottomListPop videoSettingBottomListDialog = new VideoSettingBottomListPop(requireContext(), selectPosition, "", arrays, "字幕字体");
        videoSettingBottomListDialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
                switch (position) {
                    case 0:
                        // The rows map to sizes 14, 16, 18 and 22. Keep this mapping the exact
                        // reverse of the preselect switch above.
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
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(videoSettingBottomListDialog)
                .show();
    }


    private ArrayList<Integer> mLanguageType = new ArrayList<>();

    private void setShowChangeSubtitlesDialog() {
        String[] arrays = new String[]{"双语", "中文", "英语", "隐藏"};
        // The preselected position -100 lies outside the list's 0 to 3 range.
        VideoSettingBottomListPop videoSettingBottomListDialog = new VideoSettingBottomListPop(requireContext(), -100, "在播放界面，点击字幕显示选项按钮，字幕将在以上勾选选项中循环切换", arrays, "字幕显示切换选项");
        videoSettingBottomListDialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
                mLanguageType.clear();
            }
        });
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(videoSettingBottomListDialog)
                .show();
    }


    private void setShowRepeatNumDialog() {
        // Opens the repeat-count pop. A new pop is built on every call.
        ChongfuCishuPop chongfuCishuPop = new ChongfuCishuPop(requireContext());
        chongfuCishuPop.setOnItemClickListener(new ChongfuCishuPop.OnItemClickListener() {
            @Override
            public void onItemClick(int num, boolean type) {
                // The pick is kept in the fields first, and setRepeatNumType then applies them.
                mVideoRepeatType = type;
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
                .asCustom(chongfuCishuPop)
                .show();
    }

    private void showTimingType() {
        // Array positions are the timing indices stored in "videoTimeType". Reordering the array
        // changes what stored values mean.
        String[] arrays = new String[]{"禁用", "15分钟", "30分钟", "45分钟", "60分钟", "90分钟", "自定义", "当前文章播放完后停止"};
        DingshiPop caidanListPop = new DingshiPop(requireContext(), mTimingType, "软件会在您设置的时间内停止播放\n睡眠设置仅对当前播放有效，退出软件后将会失效", arrays);
        caidanListPop.setOnItemClickListener(new DingshiPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
                // The chosen index is kept in the field and in "videoTimeType" before any branch
                // runs. For 自定义 this happens before the input dialog is answered.
                mTimingType = position;
                MMKVUtils.INSTANCE.put("videoTimeType", position);
                switch (position) {
                    case 1: //15分钟
                        // Countdown times are in seconds. 15 × 60 = 900.
                        mCountDownTime = 15 * 60;
                        setStartPlayTimer();
                        break;
                    case 2: //30分钟
                        mCountDownTime = 30 * 60;
                        setStartPlayTimer();
                        break;
                    case 3: //45分钟
                        mCountDownTime = 45 * 60;
                        setStartPlayTimer();
                        break;
                    case 4: //60分钟
                        mCountDownTime = 3600;
                        setStartPlayTimer();
                        break;
                    case 5: //90分钟
                        mCountDownTime = 90 * 60;
                        setStartPlayTimer();
                        break;
                    case 6: //自定义
                        showCustomTimeDialog();
                        break;
                    case 7: //当前文章播放完后停止
                        break;
                    // Index 0 (禁用) lands here and posts event 11. No countdown is written.
                    default: //禁用
                        MessageEvent messageEvent = new MessageEvent(11);
                        EventBus.getDefault().post(messageEvent);
                        break;
                }
                //更新UI
                if (mAllVideoSettingDialog != null) {
                    mAllVideoSettingDialog.setTimingData();
                }
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(caidanListPop)
                .show();
    }

    /**
     * Asks for a custom countdown in whole minutes. The number keypad limits input to digits, but
     * it can still be empty.
     */
    private void showCustomTimeDialog() {
        new InputDialog.Builder(requireContext())
                .setHint("请输入自定义倒计时")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setAutoDismiss(true)
                .setGravity(Gravity.CENTER)
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setListener(new InputDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        int value = 0;
                        try {
                            value = Integer.parseInt(content);
                        } catch (Exception ignored) {
                        }
                        // Only 1 to 90 minutes is accepted. Empty, non-numeric or out-of-int input
                        // fails the parse and leaves value at 0, which shows the toast. At most 90
                        // × 60 = 5400 seconds, so the multiplication cannot overflow.
                        if (value > 0 && value <= 90) {
                            mCountDownTime = value * 60;
                            setStartPlayTimer();
                        } else {
                            setToastMessage("请输入 1~90");
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancel resets the in-memory state to 禁用 (0) and to no countdown (-1). It
                        // writes nothing to storage and posts no event.
                        mTimingType = 0;
                        mCountDownTime = -1;
                    }

                })
                .show();
    }

    private void setStartPlayTimer() {
        // mCountDownTime is in seconds and "downTime" is stored in milliseconds: 15 minutes is 900
        // s, stored as 900000. The value is written before event 10 is posted, so a handler
        // reading "downTime" on that event gets the new time.
        long downtimes = 1000L * mCountDownTime;
        MMKVUtils.INSTANCE.put("downTime", downtimes);
        MessageEvent messageEvent = new MessageEvent(10);
        EventBus.getDefault().post(messageEvent);
    }

    //字幕的位置
    private void showSubtitleLocationList() {
        // Display order is top, middle, bottom, which is the reverse of the stored codes for top
        // and bottom.
        String[] arrays = new String[]{"顶部", "中间", "底部"};
        int subtitlesLocation = MMKVUtils.INSTANCE.getInt("subtitlesLocation");
        // The stored "subtitlesLocation" codes run 2 = top, 1 = middle, 0 = bottom, but the list
        // reads top, middle, bottom. Codes 0 and 2 are swapped to get the list index. An unset
        // value (0) therefore preselects 底部, index 2.
        if (subtitlesLocation == 0) {
            subtitlesLocation = 2;
        } else if (subtitlesLocation == 2) {
            subtitlesLocation = 0;
        }
        VideoSettingBottomListPop videoSettingBottomListDialog = new VideoSettingBottomListPop(requireContext(), subtitlesLocation, "", arrays, "字幕显示位置");
        videoSettingBottomListDialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
                // This is the reverse swap, from list index back to the stored code. Index 0 (顶部)
                // is stored as 2. It must stay in step with the swap above and with
                // setSubtitlesLocation, or top and bottom trade places.
                if (position == 0) {
                    position = 2;
                } else if (position == 2) {
                    position = 0;
                }
                MMKVUtils.INSTANCE.put("subtitlesLocation", position);
                setSubtitlesLocation();
            }
        });
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(videoSettingBottomListDialog)
                .show();
    }

    //设置字幕的位置
    private void setSubtitlesLocation() {
        // New params each time replace the view's old layout, keeping full width and wrap-content
        // height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int mSubtitlesLocation = MMKVUtils.INSTANCE.getInt("subtitlesLocation");
        // Only 2 gives top and 1 gives middle. Every other value, including unset 0, falls through
        // to bottom.
        if (mSubtitlesLocation == 2) { //位置顶部
            layoutParams.gravity = Gravity.TOP;
        } else if (mSubtitlesLocation == 1) { //位置中间
            layoutParams.gravity = Gravity.CENTER;
        } else { //位置底部 (默认位置)
            layoutParams.gravity = Gravity.BOTTOM;
        }
        mBinding.videoSubtitleView.setLayoutParams(layoutParams);
    }

    //字幕字体
    private void showSubtitleFontsList() {
        // Row order must match both switches below, since the index is the only link between the
        // stored name and the row.
        String[] arrays = new String[]{"默认", "Arial", "Baskerville", "Georgia", "Helvetica", "Palatino", "TimesNewRoman"};
        String mCaptionFonts = MMKVUtils.INSTANCE.getString("captionsFonts");
        int index = 0;
        // An empty stored name maps to 默认. A name not in the list also preselects row 0.
        switch (mCaptionFonts) {
            case "":
                index = 0;
                break;
            case "Arial":
                index = 1;
                break;
            case "Baskerville":
                index = 2;
                break;
            case "Georgia":
                index = 3;
                break;
            case "Helvetica":
                index = 4;
                break;
            case "Palatino":
                index = 5;
                break;
            case "TimesNewRoman":
                index = 6;
                break;
        }
        VideoSettingBottomListPop videoSettingBottomListDialog = new VideoSettingBottomListPop(requireContext(), index, "", arrays, "字幕字体");
        videoSettingBottomListDialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
                // value stays "" for 默认, so the adapters get the same empty name that is stored.
                String value = "";
                switch (position) {
                    case 0:
                        MMKVUtils.INSTANCE.put("captionsFonts", "");
                        break;
                    case 1:
                        value = "Arial";
                        MMKVUtils.INSTANCE.put("captionsFonts", value);
                        break;
                    case 2:
                        value = "Baskerville";
                        MMKVUtils.INSTANCE.put("captionsFonts", value);
                        break;
                    case 3:
                        value = "Georgia";
                        MMKVUtils.INSTANCE.put("captionsFonts", value);
                        break;
                    case 4:
                        value = "Helvetica";
                        MMKVUtils.INSTANCE.put("captionsFonts", value);
                        break;
                    case 5:
                        value = "Palatino";
                        MMKVUtils.INSTANCE.put("captionsFonts", value);
                        break;
                    case 6:
                        value = "TimesNewRoman";
                        MMKVUtils.INSTANCE.put("captionsFonts", value);
                        break;
                }
                // Both adapters get the font, so the normal and full-screen lists stay in step.
                mRecyclerAdapter.setWordFonts(value);
                mRecyclerFullAdapter.setWordFonts(value);
            }
        });
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(videoSettingBottomListDialog)
                .show();
    }


    //设置字幕的颜色
    private void showSubtitleColorList(int type) {
        String[] arrays;
        int defaultPosition = 0;
        // Type 1 edits the Chinese line colour from "zimuZHTextColor". Any other type edits the
        // main colour held in mSubtitlesColor.
        if (type == 1) {
            arrays = new String[]{"默认", "黑色"};
            String zimuZHTextColor = MMKVUtils.INSTANCE.getString("zimuZHTextColor");
            // The stored string is switched on directly, so it must be non-null. An unknown colour
            // preselects row 0 (默认).
            switch (zimuZHTextColor) {
                case "#0056FF":
                    defaultPosition = 0;
                    break;
                case "#333333":
                    defaultPosition = 1;
                    break;
            }
        } else {
            arrays = new String[]{"蓝色", "红色", "绿色"};
            // mSubtitlesColor must be non-null here, because a switch on a null String throws. A
            // colour not in the list preselects row 0.
            switch (mSubtitlesColor) {
                case "#0056FF":
                    defaultPosition = 0;
                    break;
                case "#FF4501":
                    defaultPosition = 1;
                    break;
                case "#00B7B6":
                    defaultPosition = 2;
                    break;
            }
        }
        VideoSettingBottomListPop videoSettingBottomListDialog = new VideoSettingBottomListPop(requireContext(), defaultPosition, "", arrays, "字幕颜色");
        videoSettingBottomListDialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
                if (type == 1) {
                    // Only two colours exist here. Any row other than 0 stores "#333333".
                    MMKVUtils.INSTANCE.put("zimuZHTextColor", position == 0 ? "#0056FF" : "#333333");
                    mRecyclerAdapter.setWordZHColor(position == 0 ? "#0056FF" : "#333333");
                    mRecyclerFullAdapter.setWordZHColor(position == 0 ? "#0056FF" : "#333333");
                } else {
                    switch (position) {
                        case 0:
                            // The stored value and mSubtitlesColor are updated together, so the
                            // next open preselects the same row.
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
                    // Both adapters get the colour, so the normal and full-screen lists stay in
                    // step.
                    mRecyclerAdapter.setWordColor(mSubtitlesColor);
                    mRecyclerFullAdapter.setWordColor(mSubtitlesColor);
                }
            }
        });
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(videoSettingBottomListDialog)
                .show();
    }

    /**
     * The callback only shows a toast. feedBackType is not used here.
     */
    private void showFeedBackError() {
        FankuiErrorPop fxErrorType = new FankuiErrorPop(requireContext());
        fxErrorType.setOnItemClickListener(new FankuiErrorPop.OnItemClickListener() {
            @Override
            public void onItemClick(String feedBackType) {
                setToastMessage("反馈成功");
            }
        });
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .asCustom(fxErrorType)
                .show();
    }

}

package com.belbedor.learn.ui.fragment;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.belbedor.base.BaseDialog;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.AllVideoSettingPop;
import com.belbedor.learn.databean.ChongfuCishuPop;
import com.belbedor.learn.databean.DingshiPop;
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
 * Player-page fragment that builds the settings popups for subtitles, repeat count and timed stop.
 * Most choices are written to MMKV first and then pushed to both subtitle adapters, so the normal
 * and full-screen lists stay in step.
 */
public class VideoDetailsPlayTwoFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {
    // Root binding for the video detail player layout.
    private VideoDetailsPlayFragmentBinding mBinding;

    // Video settings popup.
    private AllVideoSettingPop mAllVideoSettingDialog;

    // Video detail data (m3u8 url, book id).
    private VideoYuanwenApi.Data mDetailsData;

    // Current book chapter on which the player operates.
    private int mBookChapterId;

    // Repeat playback count and repeat mode for chapter playback.
    private int mRepeatNum;
    private boolean mVideoRepeatType;

    // Countdown (seconds) and timing mode for the timed stop feature.
    private long mCountDownTime = -1;
    /**
     * Index into the timed-stop option list: 0 disabled, 1 to 5 fixed minutes, 6 custom, 7 stop
     * after the current chapter. It also sets the preselected row when the timed-stop popup opens.
     */
    private int mTimingType;

    // Subtitle language type list used by subtitle toggling.
    private ArrayList<Integer> mLanguageType = new ArrayList<>();

    // Subtitle list adapters for normal and full screen mode.
    private ZimuListAdapter mRecyclerAdapter;
    private ZimuListAdapter mRecyclerFullAdapter;

    // Subtitle text color used across subtitle views.
    private String mSubtitlesColor;


    /**
     * 显示视频设置弹框
     *
     * @param type 全屏类型
     */

    private void setShowSettingPop(int type) {

        // A new settings popup is built on every call. It is kept in mAllVideoSettingDialog so the
        // timed-stop handler can refresh it later. mDetailsData must be non-null before this runs.
        mAllVideoSettingDialog = new AllVideoSettingPop(requireContext(), false, mBookChapterId, mDetailsData.getM3u8_url(), mDetailsData.getBook_id());

        mAllVideoSettingDialog.setVideoFullType(type);

        mAllVideoSettingDialog.setOnItemClickListener(new AllVideoSettingPop.OnItemClickListener() {

            @Override

            public void onItemClick(int position) {

                switch (position) {

                    case 0: //调整字幕大小

                        setShowSubtitlesSizeDialog();

                        break;


                    case 1: //调整字幕语言

                        setShowChangeSubtitlesDialog();

                        break;


                    case 2: //视频重复次数

                        setShowRepeatNumDialog();

                        break;

                    case 3: //检查权限

                        checkPermissions();

                        break;

                    case 4: //定时关闭

                        showTimingType();

                        break;

                    case 6: //意见反馈
                        UiManager.switcher(requireContext(), FeedBackPushActivity.class);

                        break;

                    case 10: //刷新字幕列表

                        // Cases 10, 15 and 17 refresh both adapters, so both must be created
                        // before the settings popup can send these positions.
                        mRecyclerFullAdapter.notifyDataSetChanged();

                        mRecyclerAdapter.notifyDataSetChanged();

                        break;


                    case 11: //隐藏/显示视频

                        // The stored flag is read as it is: true hides the top video area, its
                        // hide button and the player, and false shows all three.
                        boolean type = MMKVUtils.INSTANCE.getBoolean("hiddenVideo");

                        if (type) { //隐藏

                            mBinding.topVideoView.setVisibility(View.GONE);

                            mBinding.videoHidePlayViewBtn.setVisibility(View.GONE);

                            mBinding.superPlayerView.setVisibility(View.GONE);

                        } else { //显示

                            mBinding.topVideoView.setVisibility(View.VISIBLE);

                            mBinding.videoHidePlayViewBtn.setVisibility(View.VISIBLE);

                            mBinding.superPlayerView.setVisibility(View.VISIBLE);

                        }

                        break;

                    case 14: //字幕颜色

                        showSubtitleColorList(0);

                        break;


                    case 15: //刷新字幕列表
                    case 17:

                        mRecyclerFullAdapter.notifyDataSetChanged();

                        mRecyclerAdapter.notifyDataSetChanged();

                        break;


                    case 16: //字幕显示/隐藏

                        boolean viewMode = MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow");

                        // A true value of "isVideoSubtitleShow" hides the subtitle view, and false
                        // shows it.
                        mBinding.videoSubtitleView.setVisibility(viewMode ? View.GONE : View.VISIBLE);

                        break;


                    case 18: //字幕颜色（默认/黑色）

                        showSubtitleColorList(1);

                        break;

                    case 19: //字幕显示 - 字幕字体

                        showSubtitleFontsList();

                        break;

                    case 20: //字幕显示 - 字幕位置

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


    /*

     * 弹框 - 调整字幕大小弹框

     * */

    private void setShowSubtitlesSizeDialog() {

        String[] versionName = new String[]{"小", "适中", "大", "最大"};

        int categorySelect = 0;

        // Maps the stored point size to a row. An unset value reads as 0 and preselects "适中", the
        // same row as 16. Any size not listed here falls back to row 0.
        int sizeType = MMKVUtils.INSTANCE.getInt("zimuTextSize");

        switch (sizeType) {

            case 0:

                categorySelect = 1;

                break;

            case 14:

                categorySelect = 0;

                break;

            case 16:

                categorySelect = 1;

                break;

            case 18:

                categorySelect = 2;

                break;

            case 22:

                categorySelect = 3;

                break;

        }


        VideoSettingBottomListPop dialog = new VideoSettingBottomListPop(requireContext(), categorySelect, "", versionName, "字幕字体");


        dialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {

            @Override

            public void onItemClick(List<String> data, int position) {

                switch (position) {

                    case 0:

                        // The rows map to sizes 14, 16, 18 and 22. setSubtitlesSize runs even when
                        // the position matches none of these, and then it reapplies the size
                        // already stored.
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

                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个

                .asCustom(dialog)

                .show();

    }


    /*

     * 弹框 - 调整字幕语言弹框

     * */

    private void setShowChangeSubtitlesDialog() {

        String[] versionName = new String[]{"双语", "中文", "英语", "隐藏"};

        VideoSettingBottomListPop dialog = new VideoSettingBottomListPop(requireContext(), -100, "在播放界面，点击字幕显示选项按钮，字幕将在以上勾选项中循环切换", versionName, "字幕显示切换选项");


        dialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {

            @Override

            public void onItemClick(List<String> data, int position) {

                // Picking any row only empties the language list. The clicked position is not
                // stored here.
                mLanguageType.clear();

            }

        });


        new XPopup.Builder(requireContext())

                .hasShadowBg(true)

                .moveUpToKeyboard(false)

                .isViewMode(true)

                .enableDrag(false)

                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个

                .asCustom(dialog)

                .show();

    }


    /*

     * 弹框 - 视频重复次数

     * */

    private void setShowRepeatNumDialog() {

        ChongfuCishuPop shareDialog = new ChongfuCishuPop(requireContext());

        shareDialog.setOnItemClickListener(new ChongfuCishuPop.OnItemClickListener() {

            @Override

            public void onItemClick(int position, boolean isVideoType) {

                mVideoRepeatType = isVideoType;

                // The popup position is stored as the repeat count without any conversion.
                mRepeatNum = position;

                setRepeatNumType();

            }

        });


        new XPopup.Builder(requireContext())

                .hasShadowBg(true)

                .moveUpToKeyboard(false)

                .isViewMode(true)

                .isDestroyOnDismiss(false)

                .isViewMode(true)

                .asCustom(shareDialog)

                .show();

    }


    /*

     * 展示-定时关闭

     * */

    private void showTimingType() {

        String[] switchProviderData = new String[]{"禁用", "15分钟", "30分钟", "45分钟", "60分钟", "90分钟", "自定义", "当前文章播放完后停止"};

        DingshiPop dialog = new DingshiPop(requireContext(), mTimingType, "软件会在您设置的时间内停止播放\n睡眠设置仅对当前播放有效，退出软件后将会失效", switchProviderData);


        dialog.setOnItemClickListener(new DingshiPop.OnItemClickListener() {

            @Override

            public void onItemClick(List<String> data, int position) {

                // The chosen type is stored before the switch, so row 6 stays saved even if the
                // custom dialog is cancelled later.
                mTimingType = position;

                MMKVUtils.INSTANCE.put("videoTimeType", position);

                switch (position) {

                    case 1: //15分钟

                        // Countdowns are kept in seconds. For example, 15 minutes is 15 * 60 = 900
                        // s.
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

                        mCountDownTime = 60 * 60;

                        setStartPlayTimer();

                        break;

                    case 5: //90分钟

                        mCountDownTime = 90 * 60;

                        setStartPlayTimer();

                        break;

                    case 6: //自定义

                        showCustomTimeDialog();

                        break;

                    // Only the type is recorded for this row. No countdown is set and no event is
                    // posted.
                    case 7: //当前章播放结束后立即停止

                        break;

                    default: //禁用

                        // Row 0 and any unlisted position post event 11 and start no timer.
                        EventBus.getDefault().post(new MessageEvent(11));

                        break;

                }

                // Refreshes the timing display in the settings popup after every choice.
                if (mAllVideoSettingDialog != null)

                    mAllVideoSettingDialog.setTimingData();

            }

        });


        new XPopup.Builder(getContext())

                .hasShadowBg(true)

                .moveUpToKeyboard(false)

                .isViewMode(true)

                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个

                .asCustom(dialog)

                .show();

    }


    /**
     * 显示自定义定时对话框
     */

    private void showCustomTimeDialog() {

        // 输入对话框

        new InputDialog.Builder(requireContext())

                .setHint("请输入自定义倒计时")

                // 确定按钮文本

                .setConfirm(getString(R.string.common_confirm))

                .setCancel(getString(R.string.common_cancel))

                // 点击按钮后自动关闭对话框

                .setAutoDismiss(true)

                .setGravity(Gravity.CENTER)

                // 仅允许输入数字

                .setInputType(InputType.TYPE_CLASS_NUMBER)

                .setListener(new InputDialog.OnListener() {

                    @Override

                    public void onConfirm(BaseDialog dialog, String content) {

                        // Input that is not a number leaves time at 0, and the range check below
                        // then rejects it.
                        int time = 0;

                        try {

                            time = Integer.parseInt(content);

                        } catch (Exception e) {

                            // 非数字输入按 0 处理

                        }


                        // Accepts 1 to 90 minutes. For example, 20 becomes 20 * 60 = 1200 s.
                        if (time > 0 && time <= 90) {

                            mCountDownTime = time * 60;

                            setStartPlayTimer();

                        } else {

                            setToastMessage("请输入 1~90");

                        }

                    }


                    @Override

                    public void onCancel(BaseDialog dialog) {

                        // Cancel returns the in-memory timer to disabled: type 0 and countdown -1.
                        mTimingType = 0;

                        mCountDownTime = -1;

                    }

                })

                .show();

    }


    /**
     * 设置软件内定时播放时间
     */

    private void setStartPlayTimer() {

        // Converts seconds to milliseconds before storing. For example, 900 s is stored as 900000
        // under "downTime". Event 10 is posted only after the store, so a reader of "downTime"
        // sees the new value.
        long downTime = mCountDownTime * 1000;

        MMKVUtils.INSTANCE.put("downTime", downTime);

        EventBus.getDefault().post(new MessageEvent(10));

    }


    /*

     * 弹框 - 字幕位置

     * */

    private void showSubtitleLocationList() {

        String[] versionName = new String[]{"顶部", "中间", "底部"};


        int subtitlesLocation = MMKVUtils.INSTANCE.getInt("subtitlesLocation");


        // The stored code uses 2 for top and 0 for bottom, while the list shows top first. Indices
        // 0 and 2 are swapped for display. For example, stored 2 preselects row 0, "顶部". Code 1,
        // the middle, is unchanged.
        if (subtitlesLocation == 0) {

            subtitlesLocation = 2;

        } else if (subtitlesLocation == 2) {

            subtitlesLocation = 0;

        }


        VideoSettingBottomListPop dialog = new VideoSettingBottomListPop(requireContext(), subtitlesLocation, "", versionName, "字幕显示位置");

        dialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {

            @Override

            public void onItemClick(List<String> data, int position) {

                // This is the reverse of the swap above, so row 0 ("顶部") is stored as 2 and row 2
                // ("底部") is stored as 0.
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

                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个

                .asCustom(dialog)

                .show();

    }


    /*

     * 字幕位置

     * */

    private void setSubtitlesLocation() {

        // New params replace any margins set on the subtitle view in the layout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int location = MMKVUtils.INSTANCE.getInt("subtitlesLocation");


        // Code 2 is top and 1 is center. Any other value, including the unset 0, gives bottom.
        if (location == 2) { //顶部

            layoutParams.gravity = Gravity.TOP;

        } else if (location == 1) { //中部

            layoutParams.gravity = Gravity.CENTER;

        } else { //底部

            layoutParams.gravity = Gravity.BOTTOM;

        }

        mBinding.videoSubtitleView.setLayoutParams(layoutParams);

    }


    /*

     * 弹框 - 字幕字体

     * */

    private void showSubtitleFontsList() {

        String[] versionName = new String[]{"默认", "Arial", "Baskerville", "Georgia", "Helvetica", "Palatino", "TimesNewRoman"};

        String captionsFonts = MMKVUtils.INSTANCE.getString("captionsFonts");


        int fontsPosition = 0;

        // A stored name that is not in this list, including the empty "默认" value, preselects row
        // 0.
        switch (captionsFonts) {

            case "Arial":

                fontsPosition = 1;

                break;

            case "Baskerville":

                fontsPosition = 2;

                break;

            case "Georgia":

                fontsPosition = 3;

                break;

            case "Helvetica":

                fontsPosition = 4;

                break;

            case "Palatino":

                fontsPosition = 5;

                break;

            case "TimesNewRoman":

                fontsPosition = 6;

                break;

        }


        VideoSettingBottomListPop dialog = new VideoSettingBottomListPop(requireContext(), fontsPosition, "", versionName, "字幕字体");

        dialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {

            @Override

            public void onItemClick(List<String> data, int position) {

                // Stays empty for "默认", so both adapters receive an empty font name and the stored
                // value is also empty.
                String textFonts = "";

                switch (position) {

                    case 0:

                        MMKVUtils.INSTANCE.put("captionsFonts", "");

                        break;

                    case 1:

                        textFonts = "Arial";

                        MMKVUtils.INSTANCE.put("captionsFonts", "Arial");

                        break;

                    case 2:

                        textFonts = "Baskerville";

                        MMKVUtils.INSTANCE.put("captionsFonts", "Baskerville");


                        break;

                    case 3:

                        textFonts = "Georgia";

                        MMKVUtils.INSTANCE.put("captionsFonts", "Georgia");


                        break;

                    case 4:

                        textFonts = "Helvetica";

                        MMKVUtils.INSTANCE.put("captionsFonts", "Helvetica");


                        break;

                    case 5:

                        textFonts = "Palatino";

                        MMKVUtils.INSTANCE.put("captionsFonts", "Palatino");


                        break;

                    case 6:

                        textFonts = "TimesNewRoman";

                        MMKVUtils.INSTANCE.put("captionsFonts", "TimesNewRoman");


                        break;

                }


                mRecyclerAdapter.setWordFonts(textFonts);

                mRecyclerFullAdapter.setWordFonts(textFonts);

            }

        });


        new XPopup.Builder(requireContext())

                .hasShadowBg(true)

                .moveUpToKeyboard(false)

                .isViewMode(true)

                .enableDrag(false)

                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个

                .asCustom(dialog)

                .show();

    }


    /*

     * 字幕颜色

     * */

    private void showSubtitleColorList(int type) {

        String[] languageData;

        // Type 1 edits the Chinese line color ("默认" or "黑色"). Any other type edits the main
        // subtitle color ("蓝色", "红色" or "绿色").
        if (type == 1) {

            languageData = new String[]{"默认", "黑色"};

        } else {

            languageData = new String[]{"蓝色", "红色", "绿色"};

        }


        int defaultPosition = 0;

        if (type == 1) {


            String zhColor = MMKVUtils.INSTANCE.getString("zimuZHTextColor");


            // "黑色" is preselected only when exactly "#333333" is stored. Any other stored value
            // shows "默认".
            if (zhColor.equals("#333333")) {

                defaultPosition = 1;

            }

        } else {

            // mSubtitlesColor must be non-null here, because a Java switch on a null String throws
            // NullPointerException. An unlisted color preselects row 0.
            switch (mSubtitlesColor) {

                case "#0056FF": //蓝色

                    defaultPosition = 0;

                    break;

                case "#FF4501": //红色

                    defaultPosition = 1;

                    break;

                case "#00B7B6": //绿色

                    defaultPosition = 2;

                    break;

            }

        }


        VideoSettingBottomListPop dialog = new VideoSettingBottomListPop(requireContext(), defaultPosition, "", languageData, "字幕颜色");

        dialog.setOnItemClickListener(new VideoSettingBottomListPop.OnItemClickListener() {

            @Override

            public void onItemClick(List<String> data, int position) {

                if (type == 1) {

                    // "默认" is written as "#0056FF" and "黑色" as "#333333". The same value goes to
                    // MMKV and to both adapters.
                    MMKVUtils.INSTANCE.put("zimuZHTextColor", position == 0 ? "#0056FF" : "#333333");


                    mRecyclerAdapter.setWordZHColor(position == 0 ? "#0056FF" : "#333333");

                    mRecyclerFullAdapter.setWordZHColor(position == 0 ? "#0056FF" : "#333333");

                } else {

                    switch (position) {

                        case 0: //蓝色

                            MMKVUtils.INSTANCE.put("zimuTextColor", "#0056FF");

                            mSubtitlesColor = "#0056FF";

                            break;

                        case 1: //红色

                            MMKVUtils.INSTANCE.put("zimuTextColor", "#FF4501");

                            mSubtitlesColor = "#FF4501";

                            break;

                        case 2: //绿色

                            MMKVUtils.INSTANCE.put("zimuTextColor", "#00B7B6");

                            mSubtitlesColor = "#00B7B6";

                            break;

                    }


                    // Both adapters are updated even for a position with no case above, and then
                    // they get the previous mSubtitlesColor.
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

                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个

                .asCustom(dialog)

                .show();

    }

}

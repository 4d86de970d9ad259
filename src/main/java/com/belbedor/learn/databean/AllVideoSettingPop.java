/*
 * A bottom popup of player and subtitle settings. The constructor and onCreate read saved
 * preferences from MMKV and show them as row labels and selected icon states. A tap either flips a
 * preference in MMKV, flips a flag held by this instance, or does both. Most taps then pass an
 * integer action code to the registered OnItemClickListener and often dismiss the popup.
 * setShowType and setVideoFullType only take effect if called before onCreate runs.
 * setDownProgress and setTimingData can refresh labels afterwards. A banner image is fetched over
 * HTTP, and tapping it follows a link from the same response.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Arrays;

/**
 * Action codes sent to the listener: 0 size, 1 the ll_zimuxians row, 2 the danju_copy row, 3
 * cache, 4 timer, 5 single-sentence pause, 6 feedback, 7 fullscreen button hiding, 8 list sync, 9
 * the iv_jbftc toggle, 10 timecode, 11 hide video, 12 background, 13 the iv_huazhonghua toggle, 14
 * subtitle color, 15 analysis, 16 video subtitles, 17 bold, 18 second subtitle color, 19 fonts, 20
 * location. The listener gets only the code, so it must read any new state from MMKV or track it
 * itself.
 */
public class AllVideoSettingPop extends BottomPopupView implements View.OnClickListener {

    private LinearLayout ll_zimuziti_fonts;
    private LinearLayout ll_zimuziti;
    private LinearLayout ll_zimuxians;
    private LinearLayout danju_copy;
    private LinearLayout ll_huancun;
    private LinearLayout ll_fkcw;           //反馈错误
    private LinearLayout ll_dsgb, ll_zimucolor, ll_zimucolor_zh;            //定时关闭
    private ImageView iv_danjizanting;      //单句暂停
    private ImageView iv_qpmsyingcang;      //全屏时隐藏部分按钮
    private ImageView iv_tongbu_zimu_list;        //直接同步到文章列表里
    private ImageView iv_jbftc;             //打开句首和句尾符，
    private ImageView iv_ziti_bold;             //是否字体加粗
    private ImageView iv_xianshizmxh;       //是否显示时间码
    private ImageView iv_analysis;       //是否显示字幕解析
    private ImageView iv_qhht;              //切换后台
    private ImageView iv_huazhonghua;              //繁简体互转
    private ImageView iv_ycspzm;              //视频字幕显示与隐藏
    private LinearLayout ll_zimu_location;  //字幕位置
    /**
     * Public so the host can update the location label after the user picks a new position.
     */
    public TextView ll_zimu_location_tv;

    /**
     * Public label for the sleep timer; setTimingData fills it from the stored timer type.
     */
    public TextView ll_dsgb_tv;
    private Context mContext;
    private ImageView iv_ycsp;              //隐藏视频
    /**
     * Banner view; getTextData shows it only when the server returns a non-empty image.
     */
    private ImageView mVideoSetTopImage;
    /**
     * Link target for the banner tap; it stays null until getTextData succeeds with an image.
     */
    private String mSetImageUrl;
    private boolean isdanji = false;        //FALSE不暂停，TRUE暂停
    private boolean isqpmsyingcang = false; //全屏时隐藏部分按钮
    private boolean istongbu_zimu_list = false; //是否同步到列表
    private boolean isjbftc = false;        //句尾符，句首符显示与隐藏
    private boolean isxianshizmxh = false;        //时间码是否显示
    private boolean isycsp = false;        //是否隐藏视频
    private boolean isqhht = true;        //切换后台
    private boolean ishuazhonghua = false;        //繁体简体
    /**
     * Set in onCreate when both the cover image and the media file exist on disk; while true, the
     * cache row does nothing.
     */
    private boolean isDownFile = false;//是否下载好文件
    public TextView mDownProgress;
    /**
     * Kept even before the views exist, so a progress set before onCreate can still be shown when
     * the layout is built.
     */
    private int downProgress;//下载进度
    /**
     * Read once from "zimuTextSize" at construction; 0 (unset) gets the same label as 16.
     */
    private int zimuziti_size;



    //为1时隐藏字幕相关设置
    private int mShowType = 0;
    //为1时加宽左右边距并隐藏“隐藏视频”项
    private int mFullType = 0;
    /**
     * The book id, item id and media URL below are used together to build the cache file paths in
     * onCreate.
     */
    private int mBookId;
    private int mItemId;
    private String mVideoUrl;

    /**
     * The listener is optional: every call site checks for null, so without one the taps only
     * toggle state or dismiss.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;


    /**
     * Receives only the integer action code listed on the class; the state behind the action is
     * not passed.
     */
    public interface OnItemClickListener {
        void onItemClick(int action);
    }

    /**
     * The book id becomes the first part of the cache file names built in onCreate.
     */
    public AllVideoSettingPop(Context context, boolean isdanji, int mItemId, String videoUrl, int bookId) {
        super(context);
        this.mContext = context;
        // Read here rather than in onCreate, so the size label reflects the value at construction
        // time.
        this.zimuziti_size = MMKVUtils.INSTANCE.getInt("zimuTextSize");
        this.isdanji = isdanji;
        this.mBookId = bookId;
        this.mItemId = mItemId;
        this.mVideoUrl =videoUrl;
        // The hidden-video and background preferences are cached in fields; onCreate sets the
        // icons from these fields, and the click handler writes them back.
        this.isycsp=MMKVUtils.INSTANCE.getBoolean("hiddenVideo");
        this.isqhht=MMKVUtils.INSTANCE.getBoolean("backgroundPause");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ShapeLinearLayout view = findViewById(R.id.video_set_dialog_view);
        // In full mode both sides get dp_50 of padding, and the hide-video row is hidden further
        // down.
        if (mFullType == 1) {
            int i = (int) mContext.getResources().getDimension(R.dimen.dp_50);
            view.setPadding(i,0,i,0);
        }

        TextView tv_zimuziti_size = findViewById(R.id.tv_zimuziti);
        TextView tv_zimuziti = findViewById(R.id.tv_zimu_type);
        TextView tv_zimuziti_color = findViewById(R.id.tv_zimucolor);
        TextView tv_zimuziti_ch_color = findViewById(R.id.tv_zimu_ch_color);
        TextView tv_zimuziti_fonts = findViewById(R.id.tv_zimuziti_fonts);
        mVideoSetTopImage = findViewById(R.id.video_set_top_image);
        mVideoSetTopImage.setOnClickListener(this);
        mDownProgress = findViewById(R.id.down_progress);
        ll_zimucolor_zh = findViewById(R.id.ll_zimucolor_zh);
        // Each setting row has a matching *_liner view that is hidden or shown with it, so no
        // divider is left hanging when mShowType is 1.
        ll_zimucolor_zh.setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        findViewById(R.id.ll_zimucolor_zh_liner).setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        ll_zimucolor_zh.setOnClickListener(this);
        ll_zimucolor = findViewById(R.id.ll_zimucolor);
        ll_zimucolor.setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        findViewById(R.id.ll_zimucolor_liner).setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        ll_zimucolor.setOnClickListener(this);

        ll_zimuziti_fonts = findViewById(R.id.ll_zimuziti_fonts);
        ll_zimuziti_fonts.setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        findViewById(R.id.ll_zimuziti_fonts_liner).setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        ll_zimuziti_fonts.setOnClickListener(this);
        ll_zimuziti = findViewById(R.id.ll_zimuziti);
        ll_zimuziti.setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        findViewById(R.id.ll_zimuziti_liner).setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        ll_zimuziti.setOnClickListener(this);
        ll_zimuxians = findViewById(R.id.ll_zimuxians);
        ll_zimuxians.setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        findViewById(R.id.ll_zimuxians_liner).setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        ll_zimuxians.setOnClickListener(this);
        danju_copy = findViewById(R.id.danju_copy);
        tv_danju_num = findViewById(R.id.tv_danju_num);
        danju_copy.setOnClickListener(this);
        // A stored 0 (unset) or any count above 1000 shows the unlimited label. For example, 5
        // shows "5", and 2000 shows unlimited.
        int repeats = MMKVUtils.INSTANCE.getInt("videoRepeatNum");
        if (repeats>1000||repeats==0){
            tv_danju_num.setText("无限");
        }else{
            tv_danju_num.setText(repeats+"");
        }

        ll_huancun = findViewById(R.id.ll_huancun);
        ll_huancun.setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        findViewById(R.id.ll_huancun_liner).setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        ll_huancun.setOnClickListener(this);
        ll_dsgb = findViewById(R.id.ll_dsgb);
        ll_dsgb_tv = findViewById(R.id.ll_dsgb_tv);
        ll_dsgb.setOnClickListener(this);
        // Called only after ll_dsgb_tv is found; a call made before onCreate returns early on the
        // null check.
        setTimingData();

        ll_fkcw = findViewById(R.id.ll_fkcw);
        ll_fkcw.setOnClickListener(this);
        iv_danjizanting = findViewById(R.id.iv_danjizanting);
        iv_danjizanting.setOnClickListener(this);
        iv_danjizanting.setSelected(isdanji);
        iv_qpmsyingcang = findViewById(R.id.iv_qpmsyingcang);
        iv_qpmsyingcang.setOnClickListener(this);
        iv_tongbu_zimu_list = findViewById(R.id.iv_tongbu_zimu_list);
        iv_tongbu_zimu_list.setOnClickListener(this);
        iv_jbftc = findViewById(R.id.iv_jbftc);
        iv_jbftc.setOnClickListener(this);

        findViewById(R.id.ll_ziti_bold).setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        findViewById(R.id.ll_ziti_bold_liner).setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        iv_ziti_bold = findViewById(R.id.iv_ziti_bold);
        // Inverted on purpose: the icon is selected when isFontBold is false. The click handler
        // keeps the same inversion.
        iv_ziti_bold.setSelected(!MMKVUtils.INSTANCE.getBoolean("isFontBold"));
        iv_ziti_bold.setOnClickListener(this);

        findViewById(R.id.ll_xianshizmxh).setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        findViewById(R.id.ll_xianshizmxh_liner).setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        iv_xianshizmxh = findViewById(R.id.iv_xianshizmxh);
        // The timecode icon is inverted the same way: it is selected when isTimeShow is false.
        iv_xianshizmxh.setSelected(!MMKVUtils.INSTANCE.getBoolean("isTimeShow"));
        iv_xianshizmxh.setOnClickListener(this);

        iv_analysis = findViewById(R.id.iv_analysis);
        iv_analysis.setSelected(MMKVUtils.INSTANCE.getBoolean("isAnalysisShow"));
        iv_analysis.setOnClickListener(this);

        // The hide-video row is hidden in full mode as well as when mShowType is 1.
        findViewById(R.id.ll_ycsp).setVisibility((mShowType == 1||mFullType == 1)?View.GONE:View.VISIBLE);
        findViewById(R.id.ll_ycsp_liner).setVisibility((mShowType == 1||mFullType == 1)?View.GONE:View.VISIBLE);
        iv_ycsp = findViewById(R.id.iv_ycsp);
        iv_ycsp.setOnClickListener(this);
        iv_ycsp.setSelected(isycsp);

        findViewById(R.id.ll_ycspzm).setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        findViewById(R.id.ll_ycspzm_liner).setVisibility(mShowType == 1?View.GONE:View.VISIBLE);
        iv_ycspzm = findViewById(R.id.iv_ycspzm);
        iv_ycspzm.setOnClickListener(this);
        iv_ycspzm.setSelected(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow"));

        iv_qhht = findViewById(R.id.iv_qhht);
        iv_qhht.setOnClickListener(this);
        iv_qhht.setSelected(isqhht);

        iv_huazhonghua = findViewById(R.id.iv_huazhonghua);
        iv_huazhonghua.setOnClickListener(this);

        ll_zimu_location = findViewById(R.id.ll_zimu_location);
        ll_zimu_location_tv = findViewById(R.id.ll_zimu_location_tv);
        ll_zimu_location.setOnClickListener(this);

        //判断下是否已下载封面图和mp3或mp4
        String coverPath =FileUtils.getSdCardDir(getContext()) + "images/" + mBookId + "-" + mItemId + ".jpg";
        // For book 12 and item 34, the paths are images/12-34.jpg and files/12-34.mp4 when the URL
        // ends with "mp4", and files/12-34.mp3 otherwise.
        String downloadPath =FileUtils.getSdCardDir(getContext()) + "files/" + mBookId + "-" + mItemId;
        if (mVideoUrl.endsWith("mp4"))downloadPath = downloadPath + ".mp4";
        else downloadPath = downloadPath + ".mp3";
        // Both the cover and the media file must exist to count as cached. Otherwise a progress
        // label is written only if it is above 0, so 0 keeps the layout's own text.
        if (FileUtils.checkFilePathExists(coverPath)
                && FileUtils.checkFilePathExists(downloadPath)){
            isDownFile = true;
            mDownProgress.setText("已缓存");
        }else {
            isDownFile = false;
            if (downProgress>0){
                mDownProgress.setText(downProgress+"%");
            }
        }
        //设置字幕字体
        String fonts = MMKVUtils.INSTANCE.getString("captionsFonts");
        // Baskerville and Palatino are loaded as .ttc assets, and any other name X as fonts/X.ttf.
        // With no stored name the typeface stays null, which TextView maps to the default
        // typeface.
        Typeface typeface = null;
        if (!StringUtil.isNullOrEmpty(fonts)){
            String fontSuffix = ("Baskerville".equals(fonts) || "Palatino".equals(fonts))?".ttc":".ttf";
            typeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/"+fonts+fontSuffix);
        }
        tv_zimuziti_fonts.setTypeface(typeface, Typeface.NORMAL);
        tv_zimuziti_fonts.setText(StringUtil.isNullOrEmpty(fonts)? "默认" : fonts);
        //设置字幕位置
        int loaction_type = MMKVUtils.INSTANCE.getInt("subtitlesLocation");
        // 1 is middle and 2 is top; any other value, including an unset 0, shows bottom.
        switch (loaction_type) {
            case 1:
                ll_zimu_location_tv.setText("中间");
                break;
            case 2:
                ll_zimu_location_tv.setText("顶部");
                break;
            default:
                ll_zimu_location_tv.setText("底部");
                break;
        }

        String zimuTextColor= MMKVUtils.INSTANCE.getString("zimuTextColor");
        // Only these three colors have labels; any other stored value leaves the label text from
        // the layout.
        switch (zimuTextColor) {
            case "#00B7B6":
                tv_zimuziti_color.setText("绿色");
                break;
            case "#FF4501":
                tv_zimuziti_color.setText("红色");
                break;
            case "#0056FF":
                tv_zimuziti_color.setText("蓝色");
                break;
        }
        String zimuZhTextColor= MMKVUtils.INSTANCE.getString("zimuZHTextColor");
        // The second-language color row labels only the two listed values; other values keep the
        // layout text.
        switch (zimuZhTextColor) {
            case "#333333":
                tv_zimuziti_ch_color.setText("黑色");
                break;
            case "#0056FF":
                tv_zimuziti_ch_color.setText("默认");
                break;
        }
        // Sizes 22, 18, 16 and 14 map to the four labels, and an unset 0 shares the label of 16.
        // Other values leave the layout text.
        switch (zimuziti_size) {
            case 22:
                tv_zimuziti_size.setText("最大");
                break;
            case 18:
                tv_zimuziti_size.setText("大");
                break;
            case 16:
                tv_zimuziti_size.setText("适中");
                break;
            case 14:
                tv_zimuziti_size.setText("小");
                break;
            case 0:
                tv_zimuziti_size.setText("适中");
                break;
        }
        String languageTypeStr = MMKVUtils.INSTANCE.getString("videoLanguageType");
        // 默认语言为0,1,2,3
        if (StringUtil.isNullOrEmpty(languageTypeStr)) {
            // The default is written back so later readers of "videoLanguageType" see the same
            // list.
            languageTypeStr = "0,1,2,3";
            MMKVUtils.INSTANCE.put("videoLanguageType", languageTypeStr);
        }
        // Each comma-separated entry must parse as an integer, or parseInt throws. For example,
        // "0,2" becomes [0, 2].
        int[] languageType = Arrays.stream(languageTypeStr.split(",")).mapToInt(s -> Integer.parseInt(s)).toArray();
        StringBuilder builder = new StringBuilder();
        if (languageType != null && languageType.length > 0) {
            for (int i = 0; i < languageType.length; i++) {
                // A slash goes before every entry after the first, even when the code is unknown
                // and appends nothing. "0,2" becomes the bilingual label, a slash, then the
                // English label, while "0,5" ends in a bare slash.
                if (builder.length() > 0)
                    builder.append("/");
                switch (languageType[i]) {
                    case 0:
                        builder.append("双语");
                        break;
                    case 1:
                        builder.append("中文");
                        break;
                    case 2:
                        builder.append("英文");
                        break;
                    case 3:
                        builder.append("隐藏");
                        break;
                }
            }
        }
        tv_zimuziti.setText(builder);

        findViewById(R.id.tv_close).setOnClickListener(this);
        // Started last, after mVideoSetTopImage has been resolved, because the response callback
        // writes into it.
        getTextData();
    }

    public TextView tv_danju_num;
    /**
     * Public so the host can refresh the label after a timer is chosen, since action 4 leaves the
     * popup open.
     */
    public void setTimingData(){
        if (ll_dsgb_tv == null)return;
        int time = MMKVUtils.INSTANCE.getInt("videoTimeType");
        switch (time) {
            case 1:
                ll_dsgb_tv.setText("15分钟");
                break;
            case 2:
                ll_dsgb_tv.setText("30分钟");
                break;
            case 3:
                ll_dsgb_tv.setText("45分钟");
                break;
            case 4:
                ll_dsgb_tv.setText("60分钟");
                break;
            case 5:
                ll_dsgb_tv.setText("90分钟");
                break;
            case 6:
                // Custom time is stored in milliseconds and truncated to whole minutes. For
                // example, 1,230,000 ms shows 20.
                long downTime = MMKVUtils.INSTANCE.getLong("downTime");
                ll_dsgb_tv.setText(""+downTime / 1000 / 60+"分钟");
                break;
            case 7:
                ll_dsgb_tv.setText("播放当前文章");
                break;
            default:
                // Any other type, including unset 0, clears the label.
                ll_dsgb_tv.setText("");
                break;
        }
    }
    @Override
    protected int getMaxHeight() {
        // Caps the popup at 80% of the screen height; for a 2000 px screen that is 1600 px.
        return (int) (ScreenUtil.getScreenHeight(mContext)*0.8);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.allsupervideo_pop;
    }

    /**
     * 获取视频弹窗中的顶部图片
     * */
    private void getTextData(){
        // Asks the server for the banner. On success the image is loaded with center crop and dp_6
        // rounded corners. On failure nothing changes, so the banner keeps its layout visibility.
        EasyHttp.post(this)
                .api(new TextDataApi())
                .request(new OnHttpListener<HttpData<TextDataApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> result) {
                        if (result != null && result.getData() != null
                                && result.getData().getSet_image() != null
                                && !result.getData().getSet_image().isEmpty()) {
                            // The link is stored before loading, so a tap on the visible banner
                            // always uses the URL from the same response.
                            mSetImageUrl = result.getData().getSet_image_url();
                            // The relative image path is turned into a full URL by
                            // StringUtil.getHttpImage before Glide loads it.
                            String coverImage = StringUtil.getHttpImage(result.getData().getSet_image());
                            GlideApp.with(mContext).load(coverImage)
                                    .transform(new CenterCrop(),
                                            new RoundedCorners((int) mContext.getResources()
                                                    .getDimension(R.dimen.dp_6)))
                                    .into(mVideoSetTopImage);
                            mVideoSetTopImage.setVisibility(View.VISIBLE);
                        } else {
                            mVideoSetTopImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }



    @Override
    protected void onShow() {
        super.onShow();
    }


    @Override
    protected void onDismiss() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Rows that open another chooser notify the listener and then dismiss this popup.
            case R.id.ll_zimuziti:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(0);
                }
                dismiss();
                break;
            case R.id.ll_zimu_location:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(20);
                }
                dismiss();
                break;
            case R.id.ll_zimuxians:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(1);
                }
                dismiss();
                break;

            case R.id.ll_zimuziti_fonts:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(19);
                }
                dismiss();
                break;
            case R.id.ll_zimucolor_zh:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(18);
                }
                dismiss();
                break;
            case R.id.ll_zimucolor:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(14);
                }
                dismiss();
                break;
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.danju_copy:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(2);
                }
                dismiss();
                break;
            // Feedback and timer notify the listener but keep the popup open, so setTimingData can
            // refresh the label in place.
            case R.id.ll_fkcw:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(6);
                }
                break;
            case R.id.ll_dsgb:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(4);
                }
                break;
            case R.id.ll_huancun:
                // Once both files are cached, the tap returns without sending action 3.
                if (isDownFile) return;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(3);
                }
                break;

            case R.id.iv_danjizanting:
                // Local-only toggles flip the field and the icon first, so the icon already
                // reflects the new state when the listener is called.
                isdanji=!isdanji;
                iv_danjizanting.setSelected(isdanji);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(5);
                }
                break;
            case R.id.iv_xianshizmxh:
                // The preference is flipped in MMKV before the listener runs, so the host reads
                // the new value.
                MMKVUtils.INSTANCE.put("isTimeShow", !MMKVUtils.INSTANCE.getBoolean("isTimeShow"));
                isxianshizmxh=!isxianshizmxh;
                iv_xianshizmxh.setSelected(!MMKVUtils.INSTANCE.getBoolean("isTimeShow"));
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(10);
                }
                break;
            case R.id.iv_analysis:
                // The analysis icon is not inverted: it is selected when isAnalysisShow is true.
                MMKVUtils.INSTANCE.put("isAnalysisShow", !MMKVUtils.INSTANCE.getBoolean("isAnalysisShow"));
                iv_analysis.setSelected(MMKVUtils.INSTANCE.getBoolean("isAnalysisShow"));
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(15);
                }
                break;
            case R.id.iv_tongbu_zimu_list:
                istongbu_zimu_list=!istongbu_zimu_list;
                iv_tongbu_zimu_list.setSelected(istongbu_zimu_list);
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(8);
                }
                break;
            case R.id.iv_qpmsyingcang:
                isqpmsyingcang=!isqpmsyingcang;
                iv_qpmsyingcang.setSelected(isqpmsyingcang);
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(7);
                }
                break;

            case R.id.iv_jbftc:
                isjbftc=!isjbftc;
                iv_jbftc.setSelected(isjbftc);
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(9);
                }
                break;
            case R.id.iv_ziti_bold:
                MMKVUtils.INSTANCE.put("isFontBold",!MMKVUtils.INSTANCE.getBoolean("isFontBold"));
                iv_ziti_bold.setSelected(!MMKVUtils.INSTANCE.getBoolean("isFontBold"));
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(17);
                }
                break;
            case R.id.iv_ycsp:
                // Hide video is written to "hiddenVideo" before notifying, then the popup
                // dismisses.
                isycsp=!isycsp;
                iv_ycsp.setSelected(isycsp);
                MMKVUtils.INSTANCE.put("hiddenVideo",isycsp);
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(11);
                }
                dismiss();
                break;
            case R.id.iv_ycspzm:
                // The icon is set from the value just saved, so it matches storage even if it
                // drifted before.
                MMKVUtils.INSTANCE.put("isVideoSubtitleShow", !MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow"));
                iv_ycspzm.setSelected(MMKVUtils.INSTANCE.getBoolean("isVideoSubtitleShow"));
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(16);
                }
                break;
            case R.id.iv_qhht:
                isqhht=!isqhht;
                iv_qhht.setSelected(isqhht);
                // The background preference is persisted under "backgroundPause", the same key the
                // constructor reads.
                MMKVUtils.INSTANCE.put("backgroundPause",isqhht);
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(12);
                }
                dismiss();
                break;
            case R.id.iv_huazhonghua:
                ishuazhonghua=!ishuazhonghua;
                iv_huazhonghua.setSelected(ishuazhonghua);
                if (mOnItemClickListener!=null){
                    //繁简体互转
                    mOnItemClickListener.onItemClick(13);
                }
                dismiss();
                break;
            case R.id.video_set_top_image:
                //链接广告图片链接跳转
                StringUtil.setJumpUrl(mContext, mSetImageUrl);
                break;
        }
    }
    /**
     * Stores the value and updates the label if the views exist. A call after onCreate replaces
     * the cached label with a percentage.
     */
    public void setDownProgress(int progress) {
        downProgress = progress;
        if (mDownProgress!=null)
        mDownProgress.setText(progress+"%");
    }
    public int getDownProgress() {
        return downProgress;
    }
    /**
     * Set to 1 before showing the popup to hide the subtitle-related rows; onCreate reads it only
     * once.
     */
    public void setShowType(int type) {
        mShowType = type;
    }
    /**
     * Set to 1 before showing the popup to widen the side padding and hide the hide-video row.
     */
    public void setVideoFullType(int fullType) {
        this.mFullType = fullType;
    }
}

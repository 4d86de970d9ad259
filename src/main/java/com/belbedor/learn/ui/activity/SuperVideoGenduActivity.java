/*
 * A playback screen for one follow-read recording: it reads the item's book, chapter, file URL,
 * share status and page type from the launching Intent, shows either the video player or an
 * audio-style panel with cover art, and plays the file through the SuperPlayer view. Player events
 * from onVodPlayEvent drive the play/pause icon, the 0–100 seek bar, the time label and the video
 * height, while seek-bar drags feed back into the player. Bottom buttons publish the item through
 * a share popup (publishing only after a successful share), cancel, collect it on the server, or
 * open follow-reading at the current video length. initView must run before initData, because
 * getDetail relies on the views and fields it fills.
 */
package com.belbedor.learn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.http.api.CollectFollowReadApi;
import com.belbedor.learn.http.api.PublicFollowApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.utils.VideoAspectRatioUtil;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Acts as its own click, seek-bar and player listener, so every callback below shares the fields
 * set in initView and updated by onVodPlayEvent.
 */
public class SuperVideoGenduActivity extends AppActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, SuperPlayerView.OnSuperPlayerViewCallback,
        ISuperPlayerListener {
    
    /**
     * Shown only for mp4 files; mp3PlayerView is the panel used for every other file type, and
     * getDetail shows exactly one of the two.
     */
    private SuperPlayerView     mSuperPlayerView;
    private ShapeLinearLayout mp3PlayerView;
    private TextView            tv_book_title;
    private TextView            tv_book_name;
    private ShapeImageView      iv_book_image;
    private SeekBar             seekbar_progress;
    private ImageView           iv_play_control;
    private TextView            tv_time;
    private TextView            tv_collect;
    private TextView            tv_follow;
    private TextView            tv_cancle;
    private TextView            tv_fabu;
    private TextView            tv_number;
    private LinearLayout        ll_bottom;
    private LinearLayout        ll_bottom1;
    private LinearLayout        ll_title;
    private ImageView iv_back;
    /**
     * These fields are copied from Intent extras in initView; followId is used both for collecting
     * and for the publish request.
     */
    private int     followId        =0;
    private String  bookName        ="";
    private int     chapterId      =0;
    private String  chapterName    ="";
    private String  bookImage       ="";
    private String  fileUrl          ="";
    private String  status_file      ="0";//0 待分享  1已分享
    private int pageType =0;//0跟独 1已分享

    /**
     * Refreshed on every player event from TXVodPlayer.getDuration() and passed to
     * FollowReadActivity as "videoTime".
     */
    private float mVideoTime;
    /**
     * Last ratio applied by setVideoViewSize; it stays null until a resolution event arrives, and
     * onConfigurationChanged skips resizing until then.
     */
    private String mVideoRatio;

    /**
     * Packs every argument into an extra whose key matches the parameter name; initView reads them
     * back under the same keys, so a renamed key must change in both places.
     */
    public static void startAct(Context context,
                                int followId,
                                String bookName,
                                String bookImage,
                                int chapterId,
                                String chapterName,
                                String fileUrl,
                                String status_file,
                                int pageType) {
        Intent intent = new Intent(context, SuperVideoGenduActivity.class);
        intent.putExtra("followId", followId);
        intent.putExtra("bookName", bookName);
        intent.putExtra("bookImage", bookImage);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("chapterName", chapterName);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("status_file", status_file);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);

    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.videosuperplaygendu_activity;
    }
    
    @Override
    protected void initView() {
        // Missing int extras fall back to 0, which makes pageType 0 (the bottom bar with publish
        // controls) the default layout.
        followId=getIntent().getIntExtra("followId",0);
        bookName=getIntent().getStringExtra("bookName");
        bookImage=getIntent().getStringExtra("bookImage");
        chapterId=getIntent().getIntExtra("chapterId",0);
        chapterName=getIntent().getStringExtra("chapterName");
        fileUrl=getIntent().getStringExtra("fileUrl");
        status_file=getIntent().getStringExtra("status_file");
        pageType=getIntent().getIntExtra("pageType",0);

        ll_title=findViewById(R.id.ll_title);
        iv_back=findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mp3PlayerView=findViewById(R.id.mp3PlayerView);
        tv_book_title=findViewById(R.id.tv_book_title);
        tv_book_name=findViewById(R.id.tv_book_name);
        iv_book_image=findViewById(R.id.iv_book_image);
        iv_play_control=findViewById(R.id.iv_play_control);
        iv_play_control.setOnClickListener(this);
        seekbar_progress=findViewById(R.id.seekbar_progress);
        // The bar works in percent, matching the 0–100 values computed in onVodPlayEvent and the
        // divide-by-100 in onStopTrackingTouch.
        seekbar_progress.setMax(100);
        seekbar_progress.setOnSeekBarChangeListener(this);
        // The bar stays inert until PLAY_EVT_VOD_PLAY_PREPARED enables it, so the user cannot seek
        // before a duration is known.
        seekbar_progress.setClickable(false);
        seekbar_progress.setEnabled(false);
        seekbar_progress.setFocusable(false);
        tv_time=findViewById(R.id.tv_time);
        mSuperPlayerView = findViewById(R.id.superPlayerView);
        mSuperPlayerView.setPlayerViewCallback(this);
        mSuperPlayerView.setSuperPlayerListener(this);

        tv_number=findViewById(R.id.tv_number);

        ll_bottom=findViewById(R.id.ll_bottom);
        ll_bottom1=findViewById(R.id.ll_bottom1);
        tv_cancle=findViewById(R.id.tv_cancle);
        tv_fabu=findViewById(R.id.tv_fabu);
        tv_collect=findViewById(R.id.tv_collect);
        tv_follow=findViewById(R.id.tv_follow);
        tv_cancle.setOnClickListener(this);
        tv_fabu.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
        tv_follow.setOnClickListener(this);
        // Blank or whitespace-only names hide their label instead of showing empty text.
        if(StringUtils.isTrimEmpty(bookName)){
            tv_book_name.setVisibility(View.GONE);
        }else{
            tv_book_name.setVisibility(View.VISIBLE);
            tv_book_name.setText(bookName);
        }
        if(StringUtils.isTrimEmpty(chapterName)){
            tv_book_title.setVisibility(View.GONE);
        }else{
            tv_book_title.setVisibility(View.VISIBLE);
            tv_book_title.setText(chapterName);
        }
        // The converted bookImage is written back to the field, so setShareFollow later uses this
        // same value as the share thumbnail.
        if(!StringUtils.isTrimEmpty(bookImage)){
            bookImage = StringUtil.getHttpImage(bookImage);
            GlideApp.with(getContext())
                    .load(bookImage)
                    .placeholder(R.drawable.image_loading_ic)
                    .transform(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10)))
                    .into(iv_book_image);
        }

        // pageType 0 shows ll_bottom; inside it, cancel and publish appear only while status_file
        // is "0", otherwise they stay INVISIBLE and unclickable so the layout keeps its spacing.
        // Any other pageType shows ll_bottom1 instead.
        if(pageType==0){
            ll_bottom.setVisibility(View.VISIBLE);
            ll_bottom1.setVisibility(View.GONE);
            if("0".equals(status_file)){
                tv_cancle.setVisibility(View.VISIBLE);
                tv_cancle.setClickable(true);
                tv_fabu.setVisibility(View.VISIBLE);
                tv_fabu.setClickable(true);
            }else{
                tv_cancle.setVisibility(View.INVISIBLE);
                tv_cancle.setClickable(false);
                tv_fabu.setVisibility(View.INVISIBLE);
                tv_fabu.setClickable(false);
            }
        }else{
            ll_bottom.setVisibility(View.GONE);
            ll_bottom1.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    protected void initData() {
        getDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and resets the player so playback ends with the screen.
        mSuperPlayerView.stopPlay();
        mSuperPlayerView.resetPlayer();
    }

    @Override
    public void onClick(View view) {
        int id= view.getId();
        if(id==R.id.tv_fabu){
            setShareFollow(followId);
        }else if(id==R.id.tv_cancle){
            finish();
        }else if(id==R.id.iv_play_control){
            // The icon shows the action the next tap will take: pausing switches to the play icon
            // and resuming switches to the pause icon.
            if(mSuperPlayerView.mSuperPlayer.getPlayerState()==SuperPlayerDef.PlayerState.PLAYING){
                iv_play_control.setImageResource(R.drawable.ic_greee_play);
                mSuperPlayerView.onPause();
            }else{
                iv_play_control.setImageResource(R.drawable.ic_greee_pause);
                mSuperPlayerView.onResume();
            }
        }else if(id==R.id.tv_collect){
            toCollectFollow();
        }else if(id==R.id.tv_follow){
            // Pauses before leaving so the video does not keep playing behind the follow-read
            // screen; mVideoTime is whatever the last player event reported.
            mSuperPlayerView.onPause();
            Intent intent = new Intent(getContext(), FollowReadActivity.class);
            intent.putExtra("book_chapter_id", chapterId);
            intent.putExtra("position", 0);
            intent.putExtra("videoTime", mVideoTime);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Builds a web share card for the item id and shows it in SharePopup; only a successful share
     * triggers publicFollow, while errors just toast the message and cancel does nothing.
     */
    private void setShareFollow(int itemId) {
        // A fixed title is used when the chapter name is blank.
        String title = StringUtils.isTrimEmpty(chapterName) ? "每日听读" : chapterName;
        String url = "https://share.example/redingh5/#/pages/detail/genduH5?id="+itemId;
        UMImage image;
        // Falls back to the bundled logo when no cover image was passed.
        if (!StringUtils.isTrimEmpty(bookImage)) {
            image = new UMImage(getContext(), bookImage);
        } else {
            image = new UMImage(getContext(), R.drawable.tingdu_logo);
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(getContext().getString(R.string.app_name));
        SharePopup sharePopup = new SharePopup(getActivity(), web, 1);
        sharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onStart(Platform platform) {

            }

            @Override
            public void onSucceed(Platform platform) {
                publicFollow(itemId);
            }

            @Override
            public void onError(Platform platform, Throwable t) {
                toast(t.getMessage());
            }

            @Override
            public void onCancel(Platform platform) {

            }
        });
        // The popup ignores the back button and is kept rather than destroyed on dismiss.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(sharePopup)
                .show();
    }

    //收藏跟读
    private void toCollectFollow() {
        // Posts followId to the collect API; on success the server's message is toasted, and
        // failures are left to HttpCallback's default handling.
        CollectFollowReadApi playerApi = new CollectFollowReadApi();
        playerApi.setFollow_along_id(followId);
        EasyHttp.post(this)
                .api(playerApi)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast(result.getMessage());
                    }

                });
    }

    public void getDetail() {
        // Unescapes JSON-style "\/" into "/" before the extension test, so an escaped URL ending
        // in mp4 is still detected. fileUrl must be non-null here.
        String url = fileUrl.replace("\\/", "/");
        // mp4 goes to the video player, anything else to the audio view
        if (url.endsWith("mp4")) {
            mp3PlayerView.setVisibility(View.GONE);
            mSuperPlayerView.setVisibility(View.VISIBLE);
        } else {
            mp3PlayerView.setVisibility(View.VISIBLE);
            mSuperPlayerView.setVisibility(View.GONE);
        }
        // The last two arguments are passed empty and startSuperPlayer does not read them.
        startSuperPlayer(url, "", "");
    }
    
    private void startSuperPlayer(String uriStr, String uri, String imgUrl) {
        // A URL with this host prefix has the prefix removed, and the remainder goes through
        // StringUtil.getHttpVoice to build the model URL.
        if (!StringUtil.isNullOrEmpty(uriStr) && uriStr.contains("https://1000000000.vod-qcloud.com/")) {
            uriStr = uriStr.replace("https://1000000000.vod-qcloud.com/", "");
        }
        // Plays from a fresh model each time, in the normal window (not full screen) and with the
        // cover view turned off.
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = 1000000000;
        model.url = StringUtil.getHttpVoice(uriStr);
        model.playAction = 0;
        mSuperPlayerView.showFullScreenView(false);
        mSuperPlayerView.playWithModelNeedLicence(model);
        mSuperPlayerView.mWindowPlayer.toggleCoverView(false);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 全屏隐藏view
     */
    private void setIsfullscreen(boolean isFullScreen) {
        // Full screen hides the title bar and bottom bar; leaving it restores the bottom bar only
        // for pageType 0, so the other layout's ll_bottom never reappears. ll_bottom1 is not
        // changed here.
        ll_title.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        ll_bottom.setVisibility(!isFullScreen && pageType == 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Sends the publish request for the given id and closes the screen on success; on failure only
     * the callback's default handling runs and the screen stays open.
     */
    public void publicFollow(int id) {
        EasyHttp.post(this)
                .api(new PublicFollowApi(id))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onShowCacheListClick() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Playback pauses while the thumb is dragged; the seek happens on release.
        mSuperPlayerView.onPause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Turns the bar's percent into a fraction of the player's duration: progress 37 gives 0.37
        // (two decimals, rounded up), and a duration of 120 gives 44.4, so the player seeks to 44.
        int progress1 = seekBar.getProgress();
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(progress1));
        BigDecimal bigDecimal2 = new BigDecimal("100");
        float v = bigDecimal.divide(bigDecimal2, 2, RoundingMode.UP).floatValue();
        float duration = mSuperPlayerView.mSuperPlayer.getVodDuration();
        final float v1 = duration * v;
        mSuperPlayerView.seek((int) v1);
    }

    @Override
    public void onStartFullScreenPlay() {
        setIsfullscreen(true);
    }

    @Override
    public void onStopFullScreenPlay() {
        setIsfullscreen(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation changes screen dimensions, so the last known ratio is applied again; nothing
        // happens before the first resolution event.
        if (mSuperPlayerView != null && !StringUtil.isNullOrEmpty(mVideoRatio)) {
            setVideoViewSize(mVideoRatio);
        }
    }

    /**
     * Sizes the player by ratio against the shorter screen side so portrait and landscape give the
     * same height. Example with 1080x2340: width 1080, so "4:3" gives 810, "1:1", "3:4" and "9:16"
     * give 1080, and any other value gives 1080 × 0.5625 = 607.5, cast to 607.
     */
    private void setVideoViewSize(String aspectRatio) {
        this.mVideoRatio = aspectRatio;
        LinearLayout.LayoutParams layoutParams;
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        int screenHeight = ScreenUtil.getScreenHeight(getContext());
        if (screenWidth > screenHeight)
            screenWidth = screenHeight;
        switch (aspectRatio) {
            case "4:3":
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenWidth * 0.75));
                break;
            case "1:1":
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth);
                break;
            case "3:4":
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth);
                break;
            case "9:16":
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth);
                break;
            default:
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenWidth * 0.5625));
                break;
        }
        mSuperPlayerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onVodPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        // Every event unmutes the player and refreshes mVideoTime before the event-specific
        // handling below.
        txVodPlayer.setMute(false);
        mVideoTime = txVodPlayer.getDuration();
        switch (event) {
            case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                // A new resolution recomputes the ratio from the current width and height and
                // resizes the view.
                String aspectRatio = VideoAspectRatioUtil.getAspectRatio(txVodPlayer.getWidth(), txVodPlayer.getHeight());
                setVideoViewSize(aspectRatio);
                break;
            case TXLiveConstants.PLAY_EVT_GET_PLAYINFO_SUCC:
                iv_play_control.setImageResource(R.drawable.ic_greee_play);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                iv_play_control.setImageResource(R.drawable.ic_greee_play);
                break;
            // Progress events carry milliseconds. Example: 12345 of 60000 gives 0.20575, rounded
            // up to 0.21, so the bar shows 21; the label uses 12 and 60 seconds after integer
            // division by 1000. A zero duration leaves the bar at 0.
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                iv_play_control.setImageResource(R.drawable.ic_greee_pause);
                // 视频时长
                int progress = bundle.getInt("EVT_PLAY_PROGRESS_MS");
                int duration = bundle.getInt("EVT_PLAY_DURATION_MS");
                BigDecimal divide = duration > 0 ? new BigDecimal(String.valueOf(progress)).divide(new BigDecimal(String.valueOf(duration)), 2, RoundingMode.UP) : BigDecimal.ZERO;
                BigDecimal multiply = divide.multiply(new BigDecimal("100"));
                final int intValue = multiply.intValue();
                seekbar_progress.setProgress(intValue);
                tv_time.setText(TimePercentage.getTimeStr((int) (progress / 1000)) + "/" + TimePercentage.getTimeStr((int) (duration / 1000)));
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                iv_play_control.setImageResource(R.drawable.ic_greee_pause);
                break;
            // Prepared is when the duration becomes available: the bar and label are set from the
            // current position and the bar is enabled for seeking. TXVodPlayer reports these
            // values in seconds, so no division by 1000 is needed here.
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                iv_play_control.setImageResource(R.drawable.ic_greee_play);
                float duration1 = txVodPlayer.getDuration();
                float currentPlaybackTime = txVodPlayer.getCurrentPlaybackTime();
                txVodPlayer.seek(currentPlaybackTime);
                int progress1 = duration1 > 0 ? new BigDecimal(String.valueOf(currentPlaybackTime)).divide(new BigDecimal(String.valueOf(duration1)), 2, RoundingMode.UP).multiply(new BigDecimal("100")).intValue() : 0;
                seekbar_progress.setProgress(progress1);
                tv_time.setText(TimePercentage.getTimeStr((int) currentPlaybackTime) + "/" + TimePercentage.getTimeStr((int) duration1));
                seekbar_progress.setClickable(true);
                seekbar_progress.setEnabled(true);
                seekbar_progress.setFocusable(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onVodNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    @Override
    public void onLivePlayEvent(int i, Bundle bundle) {

    }

    @Override
    public void onLiveNetStatus(Bundle bundle) {

    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onPlayStop() {

    }
}

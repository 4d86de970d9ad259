/*
 * Shows one follow-read recording and lets the user play, share, publish, collect or download it.
 * initData shows a loading dialog and posts the item id from the intent, and setFollowDataView
 * then fills the texts, picks the video or audio view by whether the media URL ends in "mp4", and
 * starts the player. Player events drive the play icon, seek bar, time text and the subtitle line
 * taken from mList. Download checks storage permission, fetches into the external cache, then
 * copies into a public Movies or Music subfolder, through MediaStore on API 29+ and by direct file
 * write below that. The record and the share settings arrive asynchronously, so every button that
 * needs them checks them for null first.
 */
package com.belbedor.learn.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.AppProtocolBean;
import com.belbedor.learn.databean.FollowReadSubtitlesBean;
import com.belbedor.learn.databean.SchoolFollowReadUserBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.VideosuperplaygenduActivityBinding;
import com.belbedor.learn.http.api.AppProtocolApi;
import com.belbedor.learn.http.api.CollectFollowReadApi;
import com.belbedor.learn.http.api.DataBean;
import com.belbedor.learn.http.api.FollowAlongResApi;
import com.belbedor.learn.http.api.PublicFollowApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.utils.VideoAspectRatioUtil;
import com.belbedor.learn.utils.download.DownloadCallback;
import com.belbedor.learn.utils.download.DownloadUtil;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Keeps the loaded record, the cached share settings and the playback and subtitle state that the
 * listeners set up in initView read and update.
 */
public class FollowReadDetailsActivity extends BaseViewBindActivity<VideosuperplaygenduActivityBinding> {

    /**
     * Null until the detail request succeeds; each click handler that uses it returns with a toast
     * while it is still null.
     */
    private SchoolFollowReadUserBean mFollowReadData;
    /**
     * Read from the "itemId" extra; 0 when the extra is missing, and it is sent as is to the
     * detail request.
     */
    private int mItemId;
    /**
     * Cached after the first successful settings request, so later publish and share taps go
     * straight to setShareFollow.
     */
    private AppProtocolBean mAppProtocolBean;
    /**
     * Refreshed from player.getDuration() on every vod event and passed to the recording screen;
     * it stays 0 until the player reports an event.
     */
    private float mVideoTime;
    /**
     * Holds the last ratio string given to setVideoViewSize, starting at 16:9.
     */
    private String mVideoRatio = "16:9";
    /**
     * Subtitle entries from the record, matched against playback time in seconds.
     */
    private List<FollowReadSubtitlesBean> mList = new ArrayList<>();
    /**
     * Index of the entry on screen; -1 means none yet, so the first match always writes the
     * subtitle views.
     */
    private int mShowSubtitlesIndex = -1;
    /**
     * Chooses which subtitle views setShowSubtitlesData writes: the video overlay when true, the
     * two audio text views when false.
     */
    private boolean isPlayVideo = false;

    @Override
    protected void initView() {
        // Stored in the field before the listeners are set up, because every handler and player
        // callback reads it.
        mBinding = getMBinding();
        mItemId = getIntent().getIntExtra("itemId", 0);
        // Listeners exist before any data has loaded, which is why their handlers check
        // mFollowReadData for null.
        setViewBtnClick();
        initPlayerListen();

    }

    @Override
    protected void initData() {
        // The dialog is hidden on request failure, in the null branch of setFollowDataView, or at
        // the end of startSuperPlayer.
        showDialog();
        getDataDetails();
    }

    private void setViewBtnClick() {
        // Publish uses type 0: a successful share then calls publicFollow. The share settings are
        // fetched first when not yet cached.
        mBinding.tvFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFollowReadData == null) {
                    ToastUtil.show(getContext(), "未获取到相关信息，请稍后重试");
                    return;
                }
                if (mAppProtocolBean == null) {
                    getAppProtocolData(mFollowReadData.getId(), 0);
                } else {
                    setShareFollow(mFollowReadData.getId(), 0, mAppProtocolBean.getGen_du_url());
                }
            }
        });
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Toggles by the player's current state; the icon set is the action now available, so a
        // play icon goes with pausing.
        mBinding.ivPlayControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.superPlayerView.mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                    mBinding.ivPlayControl.setImageResource(R.drawable.ic_greee_play);
                    mBinding.superPlayerView.onPause();
                } else {
                    mBinding.ivPlayControl.setImageResource(R.drawable.ic_greee_pause);
                    mBinding.superPlayerView.onResume();
                }
            }
        });
        mBinding.tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFollowReadData == null) {
                    ToastUtil.show(getContext(), "未获取到相关信息，请稍后重试");
                    return;
                }
                toCollectFollow();
            }
        });
        // Pauses playback before opening the recording screen, passing the chapter id, position 0
        // and the last known duration.
        mBinding.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.superPlayerView.onPause();
                if (mFollowReadData == null) {
                    ToastUtil.show(getContext(), "未获取到对应章节信息");
                    return;
                }
                Intent mIntent = new Intent(getContext(), FollowReadActivity.class);
                mIntent.putExtra("book_chapter_id", mFollowReadData.getBook_chapter_id());
                mIntent.putExtra("position", 0);
                mIntent.putExtra("videoTime", mVideoTime);
                startActivity(mIntent);
            }
        });
        // Share uses type 1, so a successful share publishes nothing.
        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFollowReadData == null) {
                    ToastUtil.show(getContext(), "未获取到相关信息，请稍后重试");
                    return;
                }
                if (mAppProtocolBean == null) {
                    getAppProtocolData(mFollowReadData.getId(), 1);
                } else {
                    setShareFollow(mFollowReadData.getId(), 1, mAppProtocolBean.getGen_du_url());
                }
            }
        });
        // Download goes through the permission check before any file is fetched.
        mBinding.ivDownloadFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFollowReadData == null) {
                    ToastUtil.show(getContext(), "未获取到相关信息，请稍后重试");
                    return;
                }
                checkPermissions();
            }
        });
    }

    /**
     * On success the record is stored and the view is built; on failure the default handling runs
     * and the loading dialog is closed.
     */
    private void getDataDetails() {
        EasyHttp.post(this)
                .api(new FollowAlongResApi().setData(mItemId))
                .request(new HttpCallback<HttpData<SchoolFollowReadUserBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<SchoolFollowReadUserBean> result) {
                        mFollowReadData = result.getData();
                        setFollowDataView();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    /**
     * Rebuilds the whole screen from mFollowReadData and ends by starting playback, which also
     * closes the loading dialog.
     */
    private void setFollowDataView() {
        // Cleared first so a second call does not append duplicate subtitle entries.
        mList.clear();
        if (mFollowReadData == null) {
            hideDialog();
            return;
        }
        // The owner, matched by the logged-in user id, gets the download button; an owner with
        // status 0 sees llBottom, an owner with any other status sees neither bar, and other users
        // see llBottom1.
        if (MMKVUtils.INSTANCE.getUserInfo() != null && MMKVUtils.INSTANCE.getUserInfo().getUser_id() == mFollowReadData.getUser_id()) {
            mBinding.ivDownloadFollow.setVisibility(View.VISIBLE);
            if (mFollowReadData.getStatus() == 0) {
                mBinding.llBottom.setVisibility(View.VISIBLE);
                mBinding.llBottom1.setVisibility(View.GONE);
            } else {
                mBinding.llBottom.setVisibility(View.GONE);
                mBinding.llBottom1.setVisibility(View.GONE);
            }
        } else {
            mBinding.ivDownloadFollow.setVisibility(View.GONE);
            mBinding.llBottom.setVisibility(View.GONE);
            mBinding.llBottom1.setVisibility(View.VISIBLE);
        }

        // Subtitles are copied only from a non-empty list; otherwise mList stays empty and the
        // progress handler skips the lookup.
        if (StringUtil.isListNotEmpty(mFollowReadData.getVtt_json())) {
            mList.addAll(mFollowReadData.getVtt_json());
        }
        mBinding.tvBookTitle.setText(mFollowReadData.getChapter_name());
        mBinding.tvBookName.setText(mFollowReadData.getBook_name());
        GlideApp.with(getContext())
                .load(StringUtil.getHttpImage(mFollowReadData.getBook_banner_image()))
                .placeholder(R.drawable.image_loading_ic)
                .transform(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10)))
                .into(mBinding.ivBookImage);

        // Only an is_collect of 1 shows the collected label; any other value shows the plain one.
        mBinding.tvCollect.setText(mFollowReadData.getIs_collect() == 1 ? "已收藏" : "收藏");
        String mPlayUrl = mFollowReadData.getFile_url();
        // Removes that host prefix so only the path part is left for StringUtil.getHttpVoice to
        // build the URL from.
        if (!StringUtil.isNullOrEmpty(mPlayUrl) && mPlayUrl.contains("https://vod.example/")) {
            mPlayUrl = mPlayUrl.replace("https://vod.example/","");
        }
        // A null URL becomes empty, and escaped slashes are unescaped, so "a\/b.mp4" becomes
        // "a/b.mp4".
        mPlayUrl = mPlayUrl == null ? "" : mPlayUrl.replace("\\/","/");
        // The normalized URL is written back to the record, so downloadFollowMedia later works
        // from this value.
        mFollowReadData.setFile_url(mPlayUrl);
        // The suffix alone picks the mode: "lesson.mp4" plays in the video view, "lesson.mp3" or
        // an empty URL in the audio view.
        if (mPlayUrl.endsWith("mp4")) {
            isPlayVideo = true;
            mBinding.mp3PlayerView.setVisibility(View.GONE);
            mBinding.superPlayerView.setVisibility(View.VISIBLE);
        }else{
            isPlayVideo = false;
            mBinding.mp3PlayerView.setVisibility(View.VISIBLE);
            mBinding.superPlayerView.setVisibility(View.GONE);
        }
        // Playback starts in both modes, since the player also drives progress and subtitles for
        // audio.
        startSuperPlayer(mPlayUrl);
    }

    /**
     * Builds a play model from the URL, hides the full-screen control and cover view, starts
     * playback, then closes the loading dialog.
     */
    private void startSuperPlayer(String mPlayUrl) {
        SuperPlayerModel mSuperPlayerModelV3 = new SuperPlayerModel();
        mSuperPlayerModelV3.appId = 1325648794; // 配置 AppId
        // The stored path is turned into a full URL by StringUtil.getHttpVoice.
        mSuperPlayerModelV3.url = StringUtil.getHttpVoice(mPlayUrl);
        mSuperPlayerModelV3.playAction = 0;
        mBinding.superPlayerView.showFullScreenView(false);
        mBinding.superPlayerView.playWithModelNeedLicence(mSuperPlayerModelV3);
        mBinding.superPlayerView.mWindowPlayer.toggleCoverView(false);
        hideDialog();
    }

    private void initPlayerListen() {
        mBinding.superPlayerView.setSuperPlayerListener(new ISuperPlayerListener() {
            @Override
            public void onLiveNetStatus(Bundle bundle) {

            }

            @Override
            public void onLivePlayEvent(int event, Bundle param) {

            }

            // Each vod event first unmutes the player and refreshes mVideoTime, whatever the event
            // type.
            @Override
            public void onVodPlayEvent(TXVodPlayer player, int event, Bundle param) {
                player.setMute(false);
                mVideoTime = player.getDuration();
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                        mBinding.ivPlayControl.setImageResource(R.drawable.ic_greee_pause);
                        // Progress and duration arrive in milliseconds under these bundle keys.
                        int mProgress = param.getInt("EVT_PLAY_PROGRESS_MS");
                        int mDuration = param.getInt("EVT_PLAY_DURATION_MS");
                        BigDecimal mBigDecimal = new BigDecimal(String.valueOf(mProgress));
                        BigDecimal mLBigDecimal = new BigDecimal(String.valueOf(mDuration));
                        // Progress percent is rounded up to two decimals before scaling. Example:
                        // 12345 / 60000 = 0.20575, which becomes 0.21 and then 21. A zero duration
                        // gives 0, because BigDecimal.divide throws on a zero divisor.
                        int mPro = mDuration > 0 ? mBigDecimal.divide(mLBigDecimal, 2, RoundingMode.UP).multiply(new BigDecimal("100")).intValue() : 0;
                        mBinding.seekbarProgress.setProgress(mPro);
                        if (StringUtil.isListNotEmpty(mList)) {
                            // Converts to seconds and takes the first entry with start < t <= end,
                            // so t = 3.5 matches an entry from 2.0 to 4.0 but t = 2.0 does not.
                            // With no match the previous subtitle stays on screen.
                            float mTime = (float) mProgress / 1000;
                            for (int i = 0; i < mList.size(); i++) {
                                float mStartTime = mList.get(i).getStart_time();
                                float mEndTime = mList.get(i).getEnd_time();
                                if (mTime > mStartTime && mTime <= mEndTime) {
                                    // The views are written only when the matched entry changes,
                                    // not on every progress tick.
                                    if (mShowSubtitlesIndex != i) {
                                        setShowSubtitlesData(mList.get(i));
                                    }
                                    mShowSubtitlesIndex = i;
                                    break;
                                }
                            }
                        }
                        // Integer division drops the milliseconds, so 65432 ms shows as 65
                        // seconds.
                        mBinding.tvTime.setText(TimePercentage.getTimeStr(mProgress / 1000) + "/" + TimePercentage.getTimeStr(mDuration / 1000));
                        break;
                    // On prepare the position comes from the player in seconds; the same round-up
                    // percent is used, so 30.5 of 120 gives 0.2541, then 0.26, then 26, and the
                    // seek bar is enabled.
                    case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                        mBinding.ivPlayControl.setImageResource(R.drawable.ic_greee_play);
                        float mDura = player.getDuration();//总的时间
                        float current = player.getCurrentPlaybackTime();
                        // Seeks to the position the player already reports before the progress and
                        // time text are set.
                        player.seek(current);
                        BigDecimal mDurationBig = new BigDecimal(String.valueOf(current));
                        BigDecimal mDurationEnd = new BigDecimal(String.valueOf(mDura));
                        int progress = mDura > 0 ? mDurationBig.divide(mDurationEnd, 2, RoundingMode.UP).multiply(new BigDecimal("100")).intValue() : 0;
                        mBinding.seekbarProgress.setProgress(progress);
                        mBinding.tvTime.setText(TimePercentage.getTimeStr((int) current) + "/" + TimePercentage.getTimeStr((int) mDura));
                        mBinding.seekbarProgress.setClickable(true);
                        mBinding.seekbarProgress.setEnabled(true);
                        mBinding.seekbarProgress.setFocusable(true);
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        mBinding.ivPlayControl.setImageResource(R.drawable.ic_greee_pause);
                        break;
                    // A new resolution gives a ratio string from the frame width and height, which
                    // sets the player height.
                    case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                        String mScale = VideoAspectRatioUtil.getAspectRatio(player.getWidth(), player.getHeight());
                        setVideoViewSize(mScale);
                        break;
                    // Both end of playback and a successful info fetch reset the icon to play.
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                    case TXLiveConstants.PLAY_EVT_GET_PLAYINFO_SUCC:
                        mBinding.ivPlayControl.setImageResource(R.drawable.ic_greee_play);
                        break;
                }
            }

            @Override
            public void onVodNetStatus(TXVodPlayer player, Bundle param) {
            }
        });
    }


    /**
     * 设置字幕显示
     */
    private void setShowSubtitlesData(FollowReadSubtitlesBean mFollowReadSubtitlesBean) {
        // A null entry hides both audio subtitle lines and the video overlay.
        if (mFollowReadSubtitlesBean == null) {
            mBinding.tvEnSub.setVisibility(View.GONE);
            mBinding.tvZhSub.setVisibility(View.GONE);
            mBinding.videoSubtitleView.setVisibility(View.GONE);
            return;
        }
        // Visibility is changed only when the view is GONE, so a shown view just gets new text.
        if (isPlayVideo){
            mBinding.videoItemSubsectionEn.setText(mFollowReadSubtitlesBean.getEn_text());
            mBinding.videoItemSubsectionCn.setText(mFollowReadSubtitlesBean.getZh_text());
            if (mBinding.videoSubtitleView.getVisibility() == View.GONE) {
                mBinding.videoSubtitleView.setVisibility(View.VISIBLE);
            }
        }else{
            mBinding.tvEnSub.setText(mFollowReadSubtitlesBean.getEn_text());
            mBinding.tvZhSub.setText(mFollowReadSubtitlesBean.getZh_text());
            if (mBinding.tvEnSub.getVisibility() == View.GONE) {
                mBinding.tvEnSub.setVisibility(View.VISIBLE);
            }
            if (mBinding.tvZhSub.getVisibility() == View.GONE) {
                mBinding.tvZhSub.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sizes the player from the shorter screen side w: 9:16, 3:4 and 1:1 give height w, 16:9 and
     * unknown ratios give w*0.5625, and 4:3 gives w*0.75. With w = 1080, 16:9 gives 607 and 4:3
     * gives 810.
     */
    private void setVideoViewSize(String mScale) {
        mVideoRatio = mScale;
        int w = ScreenUtil.getScreenWidth(getContext());
        int h = ScreenUtil.getScreenHeight(getContext());
        // Using the shorter side keeps the height the same in landscape and portrait.
        if (w > h) {
            w = h;
        }
        FrameLayout.LayoutParams mLayoutParams = null;
        switch (mScale) {
            case "9:16":
                mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, w);
                break;
            case "16:9":
                mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((double) w * 0.5625));
                break;
            case "3:4":
                mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, w);
                break;
            case "4:3":
                mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((double) w * 0.75));
                break;
            case "1:1":
                mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, w);
                break;
            default:
                mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((double) w * 0.5625));
                break;
        }
        // Only the height is taken: the player sits in the parent the layout gives it.
        mBinding.superPlayerView.getLayoutParams().height = mLayoutParams.height;
        mBinding.superPlayerView.requestLayout();
    }

    @Override
    public void onDestroy() {
        // After the base teardown, playback is stopped and the player is reset.
        super.onDestroy();

        mBinding.superPlayerView.stopPlay();
        mBinding.superPlayerView.resetPlayer();
    }

    /**
     * 获取APP相关设置数据
     */
    private void getAppProtocolData(int itemId, int type) {
        // Shows the dialog, and onEnd closes it whatever the outcome. A missing payload returns
        // without sharing; otherwise the settings are cached and the share goes on with the same
        // id and type.
        showDialog();
        EasyHttp.post(this)
                .api(new AppProtocolApi())
                .request(new HttpCallback<HttpData<DataBean<AppProtocolBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<DataBean<AppProtocolBean>> data) {
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        mAppProtocolBean = data.getData().getData();
                        setShareFollow(itemId, type, mAppProtocolBean.getGen_du_url());
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        hideDialog();
                    }
                });
    }

    private void setShareFollow(int itemId, int mType, String mResUrl) {
        // The id is appended with no separator, so a base ending in "id=" with id 42 gives
        // "...id=42".
        String url = mResUrl + itemId;
        UMWeb umWeb = new UMWeb(url);
        // A blank or whitespace-only chapter name falls back to the fixed title.
        umWeb.setTitle(StringUtils.isTrimEmpty(mFollowReadData.getChapter_name()) ? "每日听读" : mFollowReadData.getChapter_name());
        // Uses the banner image as thumbnail when present, else the bundled logo.
        if (!StringUtils.isTrimEmpty(mFollowReadData.getBook_banner_image())) {
            umWeb.setThumb(new UMImage(getContext(), StringUtil.getHttpImage(mFollowReadData.getBook_banner_image())));
        } else {
            umWeb.setThumb(new UMImage(getContext(), R.drawable.tingdu_logo));
        }
        umWeb.setDescription(getContext().getString(R.string.app_name));
        SharePopup mSharePopup = new SharePopup(getActivity(), umWeb, 1);
        mSharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onStart(Platform platform) {
                // Playback pauses as soon as sharing starts.
                if (mBinding.superPlayerView != null) {
                    mBinding.superPlayerView.onPause();
                }

            }

            @Override
            public void onSucceed(Platform platform) {
                // Only type 0 (publish) goes on to publicFollow after a successful share.
                if (mType == 0) {
                    publicFollow(itemId);
                }
            }

            @Override
            public void onError(Platform platform, Throwable t) {
                toast(t.getMessage());
            }

            @Override
            public void onCancel(Platform platform) {

            }
        });
        // The popup ignores the back key and is kept rather than destroyed when dismissed.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(mSharePopup).show();
    }

    /**
     * Posts the record id; on success the local flag flips, 1 to 0 and any other value to 1, the
     * label is updated, and the server message is shown.
     */
    private void toCollectFollow() {
        CollectFollowReadApi mFollowReadApi = new CollectFollowReadApi();
        mFollowReadApi.setFollow_along_id(mFollowReadData.getId());
        EasyHttp.post(this)
                .api(mFollowReadApi)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        if (mFollowReadData != null) {
                            mFollowReadData.setIs_collect(mFollowReadData.getIs_collect() == 1 ? 0 : 1);
                            mBinding.tvCollect.setText(mFollowReadData.getIs_collect() == 1 ? "已收藏" : "收藏");
                        }
                        toast(result.getMessage());
                    }
                });
    }

    private void checkPermissions() {
        // Without the storage group, an explanation dialog comes first; with it, the download
        // starts at once.
        if (!XXPermissions.isGranted(getContext(), Permission.Group.STORAGE)) {
            showRequestPermissionDialog();
        } else {
            downloadFollowMedia();
        }
    }


    private void showRequestPermissionDialog() {
        // Cannot be dismissed by cancel-touch; confirm starts the system request, and cancel does
        // nothing.
        new MessageDialog.Builder(this)
                .setTitle("权限申请说明")
                .setMessage("便于您使用‘下载’功能存储文件到本地，请您授权App访问手机存储权限，否则无法使用该功能")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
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
        XXPermissions.with(getContext())
                .permission(Permission.Group.STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only a full grant downloads; a partial grant or a denial shows a toast
                        // asking for storage access.
                        if (all) {
                            downloadFollowMedia();
                        } else {
                            ToastUtils.show("请授权APP文件存储权限");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Runs the default denial handling before the toast.
                        super.onDenied(permissions, never);
                        ToastUtils.show("请授权APP文件存储权限");
                    }
                });
    }

    private void downloadFollowMedia() {
        // The download URL is built from the already normalized file URL, whose suffix also
        // decides video or audio as in setFollowDataView.
        String mDownloadUrl = StringUtil.getHttpVoice(mFollowReadData.getFile_url());
        String mRawUrl = mFollowReadData.getFile_url();
        boolean isVideo = mRawUrl != null
                && mRawUrl.replace("\\/", "/").endsWith("mp4");
        String mimeType = isVideo ? "video/mp4" : "audio/mpeg";
        String suffix = isVideo ? ".mp4" : ".mp3";
        String baseName = StringUtil.isNullOrEmpty(mFollowReadData.getChapter_name()) ? "follow" : mFollowReadData.getChapter_name();
        // The name is "follow-" plus the chapter name, or "follow" when empty, passed through
        // cutMediaSuffix, plus ".mp4" or ".mp3".
        String fileName = "follow-" + StringUtil.cutMediaSuffix(baseName) + suffix;
        String mLocalPath = getContext().getExternalCacheDir() + "/followDownload/";
        // The dialog stays up until onFailure or saveMediaToGallery closes it.
        showDialog();
        new DownloadUtil().startDownload(
                mDownloadUrl,
                mLocalPath,
                fileName,
                true,
                new DownloadCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The cached file is handed on to be copied into the public media folder.
                        DownloadUtil.notifyFileVisible(getContext(), result);
                        saveMediaToGallery(result, fileName, mimeType, isVideo);
                    }

                    @Override
                    public void onFailure(String message, Exception e) {
                        hideDialog();
                        ToastUtil.show(getContext(), "下载失败：" + message);
                    }

                    @Override
                    public void onCanceled() {
                    }

                    @Override
                    public void onProgress(int progress, long current, long total) {
                    }
                }
        );
    }

    /**
     * 从应用私有目录复制到系统相册。
     * Android 10 及以上使用 MediaStore；Android 9 及以下直接写入公共目录。
     */
    private void saveMediaToGallery(String sourcePath, String fileName, String mimeType, boolean isVideo) {
        // Checks the download is a non-empty regular file, copies it by the path the API level
        // allows, then deletes the cache copy. The dialog is closed on every path, and a failed
        // copy leaves the cache file in place.
        File sourceFile = new File(sourcePath);
        if (!sourceFile.exists() || !sourceFile.isFile() || sourceFile.length() <= 0) {
            hideDialog();
            ToastUtil.show(getContext(), "保存失败：下载文件不存在或为空");
            return;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveMediaByMediaStore(sourceFile, fileName, mimeType, isVideo);
            } else {
                saveMediaByFile(sourceFile, fileName, mimeType, isVideo);
            }
            // 删除应用私有目录中的下载文件。
            sourceFile.delete();
            hideDialog();
            ToastUtil.show(getContext(), isVideo ? "已保存到本地相册" : "已保存到音频文件内");
        } catch (Exception e) {
            hideDialog();
            ToastUtil.show(getContext(), "保存失败：" + e.getMessage());
        }
    }

    /**
     * Android 10（API 29）及以上版本不再允许直接写公共目录，
     * 必须通过 MediaStore Uri 和 ContentResolver 写入系统媒体库。
     */
    private void saveMediaByMediaStore(File sourceFile, String fileName, String mimeType, boolean isVideo) throws IOException {
        // Inserts a pending entry under a subfolder of Movies or Music, copies the bytes into its
        // URI, then clears IS_PENDING to publish it. Any failure deletes the inserted entry and
        // rethrows as IOException.
        Uri collection;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // IS_PENDING 让系统在复制期间暂时“隐藏”该文件，避免相册扫描到半成品。
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);

        if (isVideo) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/每日听读/");
            collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + "/每日听读/");
            collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }

        Uri targetUri = getContentResolver().insert(collection, values);
        // A null URI means no entry was created, so nothing is left to clean up.
        if (targetUri == null) throw new IOException("创建媒体文件失败");

        try {
            try (FileInputStream inputStream = new FileInputStream(sourceFile);
                 OutputStream outputStream = getContentResolver().openOutputStream(targetUri)) {
                // A null stream goes to the catch below, which removes the pending entry.
                if (outputStream == null) throw new IOException("打开媒体写入流失败");
                copyStream(inputStream, outputStream);
            }

            // Cleared so the update changes only IS_PENDING and does not resend name, type and
            // path.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            getContentResolver().update(targetUri, values, null, null);
        } catch (Exception e) {
            // Removes the half-written pending entry so no empty item stays in the media library.
            getContentResolver().delete(targetUri, null, null);
            // Other exceptions are wrapped so callers only deal with IOException.
            throw e instanceof IOException ? (IOException) e : new IOException(e.getMessage(), e);
        }
    }

    /**
     * Android 9 及以下可直接访问公共目录，但仍需确保 WRITE_EXTERNAL_STORAGE 权限已授予。
     */
    private void saveMediaByFile(File sourceFile, String fileName, String mimeType, boolean isVideo) throws IOException {
        // Writes into a subfolder of the public Movies or Music directory, creating it if needed;
        // a file with the same name is overwritten.
        File baseDir = Environment.getExternalStoragePublicDirectory(isVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_MUSIC);
        File targetDir = new File(baseDir, "每日听读");
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            throw new IOException("创建保存目录失败");
        }
        File targetFile = new File(targetDir, fileName);
        try (FileInputStream inputStream = new FileInputStream(sourceFile);
             FileOutputStream outputStream = new FileOutputStream(targetFile)) {
            copyStream(inputStream, outputStream);
        }
        // Scans the new file with its MIME type so media apps list it; no completion callback is
        // used.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{targetFile.getAbsolutePath()}, new String[]{mimeType}, null);
    }

    /**
     * Copies in 8 KB chunks until read returns -1, then flushes; the callers' try-with-resources
     * close both streams.
     */
    private void copyStream(FileInputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
        outputStream.flush();
    }

    /**
     * Publishes the record and closes the screen on success; a failure only runs the default error
     * handling, so the user stays here.
     */
    private void publicFollow(int itemId) {
        EasyHttp.post(this)
                .api(new PublicFollowApi(itemId))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
}

/*
 * A centered popup that plays one video from the path given to its constructor, sized up to the
 * full screen width. onCreate finds the player view and hides its back, rate and full-screen
 * controls while showing subtitles. It then registers a listener that closes the popup on a
 * network-disconnect error, with a toast, or when playback ends, and starts playback through
 * setPlayVideo. dismiss stops and resets the player, so playback halts whether the popup is closed
 * by that listener or any other way.
 */
package com.belbedor.learn.ui.word.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.hjq.toast.ToastUtils;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

public class WordVideoPopupView extends CenterPopupView {
    private SuperPlayerView mSuperPlayerView;
    private String mVideoPath;
    private Context mContext;
    public WordVideoPopupView(@NonNull Context context, String mVideoPath) {
        super(context);
        mContext = context;
        this.mVideoPath = mVideoPath;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.word_video_popup_view;
    }

    @Override
    protected int getMaxWidth() {
        // Raises the popup's width limit to the screen width, so the video can span the whole
        // screen horizontally.
        return ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mSuperPlayerView = findViewById(R.id.play_video_view);
        mSuperPlayerView.showOrHideBackBtn(false);
        mSuperPlayerView.mSubtitleView.setVisibility(View.VISIBLE);
        mSuperPlayerView.showRateView(false);
        mSuperPlayerView.showFullScreenView(false);
        // Only VOD play events are acted on; the network-status and live callbacks are left empty.
        mSuperPlayerView.setSuperPlayerListener(new ISuperPlayerListener() {
            @Override
            public void onVodPlayEvent(TXVodPlayer player, int event, Bundle param) {
                switch (event) {
                    // The user is told playback failed and the popup closes; the overridden
                    // dismiss then stops and resets the player.
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                        ToastUtils.show("无法播放，请稍后再试");
                        dismiss();
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        dismiss();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onVodNetStatus(TXVodPlayer player, Bundle param) {

            }

            @Override
            public void onLivePlayEvent(int event, Bundle param) {

            }

            @Override
            public void onLiveNetStatus(Bundle param) {

            }
        });
        setPlayVideo();
    }

    private void setPlayVideo() {
        // The stored path is replaced by the result of StringUtil.getHttpImage before playback, so
        // mVideoPath holds the converted value from here on.
        mVideoPath = StringUtil.getHttpImage(mVideoPath);

        SuperPlayerModel model = new SuperPlayerModel();
        //点播应用 appId
        model.appId = 0;
        model.url = mVideoPath;
        //自动播放
        model.playAction = 0;
        mSuperPlayerView.playWithModelNeedLicence(model);
        //隐藏封面
        mSuperPlayerView.mWindowPlayer.toggleCoverView(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // mSuperPlayerView is only assigned in onCreate, so this check covers a dismiss that
        // happens before the view was created.
        if (mSuperPlayerView != null) {
            mSuperPlayerView.stopPlay();
            mSuperPlayerView.resetPlayer();
        }
    }
}

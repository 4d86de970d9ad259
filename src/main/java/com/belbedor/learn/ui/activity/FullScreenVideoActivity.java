/*
 * Plays one fixed HLS video-on-demand stream in a SuperPlayerView. initView hides the player's
 * back button and wires two buttons that switch the player to fullscreen. initData builds a
 * SuperPlayerModel with the stream URL, an empty subtitle list and autoplay, then starts playback.
 */
package com.belbedor.learn.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.SuperPlayer;

import java.util.ArrayList;

public class FullScreenVideoActivity extends AppActivity{

    private SuperPlayerView mSuperPlayerView;
    private TextView tv_quanping,tv_quanping1;
    private SuperPlayerModel model;
    private SuperPlayer mSuperPlayer;


    private String m3u8_url = "";
    private String zh_vtt_url = "";
    private String en_vtt_url = "";
    private String zh_en_vtt_url = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fullscreenvideo;
    }

    @Override
    protected void initView() {
        mSuperPlayerView = findViewById(R.id.superVodPlayerView);
        tv_quanping = findViewById(R.id.tv_quanping);
        tv_quanping1 = findViewById(R.id.tv_quanping1);
        // The player's own back button is hidden.
        mSuperPlayerView.showOrHideBackBtn(false);
        tv_quanping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button hides itself and sets the player's width and height to -1
                // (MATCH_PARENT) so the view fills its parent, then switches to fullscreen mode.
                // tv_quanping1 below only switches the mode and changes neither its own visibility
                // nor the layout size.
                tv_quanping.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = mSuperPlayerView.getLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = -1;
                mSuperPlayerView.setLayoutParams(layoutParams);
                mSuperPlayerView.handleSwitchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
            }
        });

        tv_quanping1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSuperPlayerView.handleSwitchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
            }
        });

    }

    @Override
    protected void initData() {
        //点播视频
        mSuperPlayer = mSuperPlayerView.mSuperPlayer;
        model = new SuperPlayerModel();
        // VOD app id
        model.appId = 0;
        model.url ="https://vod.example/video/adp.10.m3u8";
        // An empty subtitle list means no subtitle tracks are offered.
        model.subtitleSourceModelList = new ArrayList<>();
        // 0: play automatically
        model.playAction = 0;
        // Playback starts from the model filled in above.
        mSuperPlayerView.playWithModelNeedLicence(model);
    }
}

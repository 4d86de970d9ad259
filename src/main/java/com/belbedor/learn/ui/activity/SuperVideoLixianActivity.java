/*
 * Screen that hosts a SuperPlayerView below a title row with a back button. onCreate sets the
 * layout, reads the chapter name from the launching Intent and makes the back icon finish the
 * activity. It also registers a player callback in which only the fullscreen start and stop events
 * act, hiding or showing the title row through setIsfullscreen. It keeps the player's SuperPlayer
 * and finally passes the chapter name to DownloadUtil.playSound through getDetail. onDestroy stops
 * that player and resets the view.
 */
package com.belbedor.learn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbedor.learn.R;
import com.belbedor.learn.action.TitleBarAction;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.DownloadUtil;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.SuperPlayer;

import java.util.List;

public class SuperVideoLixianActivity extends AppActivity implements View.OnClickListener, TitleBarAction {


    private Context mContext;
    private int video_zimu_id = 0;
    private String chapterName ;

    private SuperPlayerView mSuperPlayerView;
    private SuperPlayerModel model;
    private SuperPlayer mSuperPlayer;

    private TextView tv_book_title;
    private ImageView iv_back;
    private LinearLayout ll_title;

    private VideoYuanwenApi.Data dataApi;

    private List<VideoYuanwenApi.EnVttUrlJson> dataZimuList;
    private TextView tv_cancle,tv_fabu,tv_number,tv_book_name;
    private long video_now_time;

    private String m3u8_url = "";
    private String zh_vtt_url = "";
    private String en_vtt_url = "";
    private String zh_en_vtt_url = "";

    @Override
    protected int getLayoutId() {
        return R.layout.videosuperlixian_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    private int APP_ID = 1325648794;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videosuperlixian_activity);
        // The extra key must match the caller's key exactly, "chapte_name" included. If the extra
        // is absent, chapterName is null and is passed on as null at 493.
        chapterName = getIntent().getStringExtra("chapte_name");
        mContext = SuperVideoLixianActivity.this;
        iv_back = findViewById(R.id.iv_back);
        ll_title = findViewById(R.id.ll_titltop);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mSuperPlayerView = findViewById(R.id.superVodPlayerView);
        // All callbacks except the two fullscreen ones are empty, so errors, playback end and
        // float-window events have no effect on this screen.
        mSuperPlayerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
                setIsfullscreen(true);
            }

            @Override
            public void onStopFullScreenPlay() {
                setIsfullscreen(false);
            }

            @Override
            public void onClickFloatCloseBtn() {

            }

            @Override
            public void onClickSmallReturnBtn() {

            }

            @Override
            public void onStartFloatWindowPlay() {

            }

            @Override
            public void onError(int code) {

            }

            @Override
            public void onPlaying() {

            }

            @Override
            public void onPlayEnd() {

            }

            @Override
            public void onShowCacheListClick() {

            }
        });
        // Read after setContentView, so the field refers to the player inside the inflated view.
        // onDestroy calls stop on this reference.
        mSuperPlayer = mSuperPlayerView.mSuperPlayer;
        getDetail();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

            // Stops playback first, then resetPlayer clears the view's player state while the
            // activity is being torn down.
            mSuperPlayer.stop();
            mSuperPlayerView.resetPlayer();

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    public void getDetail() {
        DownloadUtil downloadUtil = DownloadUtil.get();
        // DownloadUtil.get() supplies the instance whose playSound receives the chapter name read
        // in onCreate.
        downloadUtil.playSound(chapterName);

    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    private void setIsfullscreen(boolean isfullscreen){
        // hide the title row while the player is fullscreen
        if (isfullscreen) {
            // GONE, unlike INVISIBLE, also frees the row's layout space while the player is
            // fullscreen.
            ll_title.setVisibility(View.GONE);
        } else {
            ll_title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

}

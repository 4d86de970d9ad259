// Stand-in for the player component's view (com.tencent.liteav.demo.superplayer.SuperPlayerView): a FrameLayout with
// a window control layer, a full-screen control layer and a subtitle line, driving the stand-in TXVodPlayer. It plays
// the model's URL (no licence is asked for), passes every player event to the ISuperPlayerListener and reports
// playing, end, error, stop and the switches between window and full screen to the OnSuperPlayerViewCallback. In full
// screen it takes all the room its parents give; on leaving it, the app sets the window size again.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.liteav.demo.superplayer.model.SuperPlayer;
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

public class SuperPlayerView extends FrameLayout {
    public interface OnSuperPlayerViewCallback {
        default void onStartFullScreenPlay() {}

        default void onStopFullScreenPlay() {}

        default void onClickFloatCloseBtn() {}

        default void onClickSmallReturnBtn() {}

        default void onStartFloatWindowPlay() {}

        default void onError(int code) {}

        default void onPlaying() {}

        default void onPlayEnd() {}

        default void onShowCacheListClick() {}

        default void onPlayStop() {}
    }

    /** What the control layers call to switch the play mode. */
    public interface ControllerCallback {
        void onSwitchPlayMode(SuperPlayerDef.PlayerMode mode);
    }

    /** The window-mode control layer: cover, back button, centre resume button and a bottom bar. */
    public static class WindowPlayer extends FrameLayout {
        public final ImageView mIvPause, mIvPrev, mIvNext, mIvDlna, mImageStartAndResume;
        public final ImageView superplayer_iv_pause_up, superplayer_iv_pause_down;
        private final ImageView cover, back, fullScreen;
        private final LinearLayout bottom;

        WindowPlayer(Context c) {
            super(c);
            cover = image(this);
            cover.setVisibility(GONE);
            back = image(this);
            mImageStartAndResume = image(this);
            ((LayoutParams) mImageStartAndResume.getLayoutParams()).gravity = Gravity.CENTER;
            bottom = new LinearLayout(c);
            addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            superplayer_iv_pause_up = button(bottom, 0xFF1E88E5);
            mIvPause = button(bottom, 0xFF43A047);
            mIvPause.setImageResource(android.R.drawable.ic_media_play);
            superplayer_iv_pause_down = button(bottom, 0xFF3949AB);
            mIvPrev = button(bottom, 0xFF00897B);
            mIvNext = button(bottom, 0xFF8E24AA);
            mIvDlna = button(bottom, 0xFF6D4C41);
            fullScreen = button(bottom, 0xFFF4511E);
        }

        public void toggleCoverView(boolean show) {
            cover.setVisibility(show ? VISIBLE : GONE);
        }

        private static ImageView image(ViewGroup parent) {
            ImageView v = new ImageView(parent.getContext());
            parent.addView(v);
            return v;
        }

        /** A bar button, 40 dp square, showing a plain dot of its own colour until the app gives it an image. */
        private static ImageView button(LinearLayout bar, int color) {
            ImageView v = image(bar);
            int size = Math.round(40 * bar.getResources().getDisplayMetrics().density);
            v.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            v.setPadding(size / 4, size / 4, size / 4, size / 4);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color);
            v.setImageDrawable(dot);
            return v;
        }
    }

    public final SuperPlayer mSuperPlayer;
    public final WindowPlayer mWindowPlayer;
    public final FullScreenPlayer mFullScreenPlayer;
    public final TextView mSubtitleView;
    public final ControllerCallback mControllerCallback = this::handleSwitchPlayMode;
    private final TXVodPlayer player;
    private ISuperPlayerListener listener;
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerModel model;
    private SuperPlayerDef.PlayerMode mode = SuperPlayerDef.PlayerMode.WINDOW;
    private float startTime;
    private boolean clickEnabled = true, controlsShown = true, bottomEnabled = true;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        player = new TXVodPlayer(context);
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer p, int event, Bundle param) {
                onEvent(p, event, param);
            }

            @Override
            public void onNetStatus(TXVodPlayer p, Bundle status) {
                if (listener != null) listener.onVodNetStatus(p, status);
            }
        });
        mSuperPlayer = new SuperPlayer(player, () -> { if (callback != null) callback.onPlayStop(); });
        mWindowPlayer = new WindowPlayer(context);
        mFullScreenPlayer = new FullScreenPlayer(context, mControllerCallback);
        mFullScreenPlayer.setVisibility(GONE);
        mSubtitleView = new TextView(context);
        addView(mWindowPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mFullScreenPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSubtitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mWindowPlayer.setOnClickListener(v -> {
            if (!clickEnabled) return;
            controlsShown = !controlsShown;
            updateBottom();
        });
        mWindowPlayer.mIvPause.setOnClickListener(v -> {
            if (player.isPlaying()) onPause(); else onResume();
        });
        mWindowPlayer.mImageStartAndResume.setOnClickListener(v -> onResume());
        mWindowPlayer.back.setOnClickListener(v -> { if (callback != null) callback.onClickSmallReturnBtn(); });
        mWindowPlayer.fullScreen.setOnClickListener(v -> handleSwitchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN));
    }

    public void setSuperPlayerListener(ISuperPlayerListener l) {
        listener = l;
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback c) {
        callback = c;
    }

    /** Seconds; applies to the next playWithModelNeedLicence. */
    public void setStartTime(float seconds) {
        startTime = seconds;
    }

    public void playWithModelNeedLicence(SuperPlayerModel m) {
        model = m;
        player.setAutoPlay(m.playAction == SuperPlayerModel.PLAY_ACTION_AUTO_PLAY);
        player.setStartTime(startTime);
        startTime = 0;
        player.startVodPlay(m.url);
    }

    public SuperPlayerModel getCurrentSuperPlayerModel() {
        return model;
    }

    /** Seconds. */
    public void seek(float seconds) {
        mSuperPlayer.seek(seconds);
    }

    public void onPause() {
        mSuperPlayer.pause();
        mWindowPlayer.mIvPause.setImageResource(android.R.drawable.ic_media_play);
    }

    public void onResume() {
        mSuperPlayer.resume();
        if (player.isPlaying()) mWindowPlayer.mIvPause.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void stopPlay() {
        mSuperPlayer.stop();
    }

    public void resetPlayer() {
        mSuperPlayer.stop();
        model = null;
        startTime = 0;
    }

    public void release() {
        mSuperPlayer.stop();
        listener = null;
        callback = null;
    }

    /**
     * Only the control layers are swapped and this view stretched; the player component's own
     * switch to full screen also turns the activity to landscape and hides the status bar.
     */
    public void handleSwitchPlayMode(SuperPlayerDef.PlayerMode m) {
        if (m == mode) return;
        mode = m;
        boolean full = m == SuperPlayerDef.PlayerMode.FULLSCREEN;
        if (full && mFullScreenPlayer.getParent() == null) addView(mFullScreenPlayer, 0);
        mFullScreenPlayer.setVisibility(full ? VISIBLE : GONE);
        mWindowPlayer.setVisibility(full ? GONE : VISIBLE);
        mFullScreenPlayer.showControls(full);
        if (full && getLayoutParams() != null) {
            getLayoutParams().width = getLayoutParams().height = LayoutParams.MATCH_PARENT;
            requestLayout();
        }
        if (callback == null) return;
        if (full) callback.onStartFullScreenPlay(); else callback.onStopFullScreenPlay();
    }

    public void showOrHideBackBtn(boolean show) {
        mWindowPlayer.back.setVisibility(show ? VISIBLE : GONE);
    }

    public void showRateView(boolean show) {
        // the stand-in's controls have no rate button
    }

    public void showFullScreenView(boolean show) {
        mWindowPlayer.fullScreen.setVisibility(show ? VISIBLE : GONE);
    }

    public void showLayoutBottomView(boolean show) {
        bottomEnabled = show;
        updateBottom();
    }

    public void showLayoutMiddleResumeView(boolean show) {
        mWindowPlayer.mImageStartAndResume.setVisibility(show ? VISIBLE : GONE);
    }

    public void setIsClickListener(boolean enabled) {
        clickEnabled = enabled;
    }

    public void setPadLandscape(boolean padLandscape) {
        // the stand-in never turns the screen, so a pad held in landscape needs nothing different
    }

    public void setScreenLayoutBottomMargins(int px) {
        mFullScreenPlayer.setPadding(0, 0, 0, px);
    }

    /** Full screen fills what the parents offer, also where they only wrap their content. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            if (MeasureSpec.getMode(widthSpec) == MeasureSpec.AT_MOST)
                widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY);
            if (MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST)
                heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    private void updateBottom() {
        mWindowPlayer.bottom.setVisibility(controlsShown && bottomEnabled ? VISIBLE : GONE);
    }

    private void onEvent(TXVodPlayer p, int event, Bundle param) {
        boolean begin = event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN, end = event == TXLiveConstants.PLAY_EVT_PLAY_END;
        if (begin || end)
            mWindowPlayer.mIvPause.setImageResource(begin ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (listener != null) listener.onVodPlayEvent(p, event, param);
        if (callback == null) return;
        if (begin) callback.onPlaying();
        else if (end) callback.onPlayEnd();
        else if (event < 0) callback.onError(event);
    }
}

// Stand-in for the player component's full-screen control layer
// (com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer): a back control at the top that switches the
// player back to the window, and a bottom bar with the cast button. Entering or leaving full screen shows or hides
// the controls, a tap on the layer toggles them, and each change is told to the listener.
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class FullScreenPlayer extends FrameLayout {
    public interface OnViewShowOrHideListener {
        void onViewShowOrHide(boolean isShow);
    }

    public final ImageView mIvDlna;
    private final TextView back;
    private final LinearLayout bottom;
    private OnViewShowOrHideListener listener;
    private boolean shown = true, bottomHidden;

    public FullScreenPlayer(Context context, SuperPlayerView.ControllerCallback controller) {
        super(context);
        back = new TextView(context);
        back.setText("‹ Back");
        back.setTextColor(Color.WHITE);
        back.setGravity(Gravity.CENTER);
        int dp = Math.round(getResources().getDisplayMetrics().density);
        back.setPadding(12 * dp, 0, 12 * dp, 0);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFF455A64);
        shape.setCornerRadius(20 * dp);
        back.setBackground(shape);
        LayoutParams top = new LayoutParams(LayoutParams.WRAP_CONTENT, 40 * dp, Gravity.TOP | Gravity.START);
        top.setMargins(8 * dp, 8 * dp, 0, 0);
        addView(back, top);
        back.setOnClickListener(v -> controller.onSwitchPlayMode(SuperPlayerDef.PlayerMode.WINDOW));
        bottom = new LinearLayout(context);
        mIvDlna = new ImageView(context);
        bottom.addView(mIvDlna);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(v -> showControls(!shown));
    }

    public void setViewShowOrHideListener(OnViewShowOrHideListener l) {
        listener = l;
    }

    public void setLayoutFullBottomHide(boolean hide) {
        bottomHidden = hide;
        update();
    }

    /** Shows or hides the controls and tells the listener. */
    public void showControls(boolean show) {
        shown = show;
        update();
        if (listener != null) listener.onViewShowOrHide(show);
    }

    private void update() {
        back.setVisibility(shown ? VISIBLE : GONE);
        bottom.setVisibility(shown && !bottomHidden ? VISIBLE : GONE);
    }
}

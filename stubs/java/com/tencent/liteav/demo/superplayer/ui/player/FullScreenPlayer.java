// Stand-in for the player component's full-screen control layer
// (com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer): a bottom bar with the cast button; a tap shows or
// hides the controls and tells the listener.
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class FullScreenPlayer extends FrameLayout {
    public interface OnViewShowOrHideListener {
        void onViewShowOrHide(boolean isShow);
    }

    public final ImageView mIvDlna;
    private final LinearLayout bottom;
    private OnViewShowOrHideListener listener;
    private boolean shown = true, bottomHidden;

    public FullScreenPlayer(Context context) {
        super(context);
        bottom = new LinearLayout(context);
        mIvDlna = new ImageView(context);
        bottom.addView(mIvDlna);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(v -> {
            shown = !shown;
            update();
            if (listener != null) listener.onViewShowOrHide(shown);
        });
    }

    public void setViewShowOrHideListener(OnViewShowOrHideListener l) {
        listener = l;
    }

    public void setLayoutFullBottomHide(boolean hide) {
        bottomHidden = hide;
        update();
    }

    private void update() {
        bottom.setVisibility(shown && !bottomHidden ? VISIBLE : GONE);
    }
}

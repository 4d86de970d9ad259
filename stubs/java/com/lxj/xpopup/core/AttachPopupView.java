// Stand-in for com.lxj.xpopup.core.AttachPopupView (XPopup): a popup next to atView, below it when there
// is room, otherwise above it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getContentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void positionContent() {
        View atView = popupInfo.atView;
        if (atView == null) return;
        int[] at = new int[2];
        int[] self = new int[2];
        atView.getLocationInWindow(at);
        getLocationInWindow(self);
        View content = getPopupContentView();
        float x = at[0] - self[0];
        if (popupInfo.isCenterHorizontal) x += (atView.getWidth() - content.getWidth()) / 2f;
        x = Math.max(0, Math.min(x, getWidth() - content.getWidth()));
        float below = at[1] - self[1] + atView.getHeight() + popupInfo.offsetY;
        float above = at[1] - self[1] - content.getHeight() - popupInfo.offsetY;
        content.setX(x);
        content.setY(below + content.getHeight() <= getHeight() || above < 0 ? below : above);
    }
}

// Stand-in for com.lxj.xpopup.core.PositionPopupView (XPopup): a popup offsetY below the top of the
// window, at the left or centred with isCenterHorizontal(true).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getContentLayoutParams() {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START));
        lp.topMargin = popupInfo.offsetY;
        return lp;
    }
}

// Stand-in for com.lxj.xpopup.impl.PartShadowPopupView (XPopup): a full-width popup right under atView,
// whose shadow covers only the screen below atView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getContentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected LayoutParams getPopupLayoutParams() {
        LayoutParams lp = super.getPopupLayoutParams();
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationInWindow(at);
            lp.topMargin = at[1] + popupInfo.atView.getHeight();
        }
        return lp;
    }
}

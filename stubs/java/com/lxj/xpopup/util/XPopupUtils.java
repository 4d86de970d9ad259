// Stand-in for com.lxj.xpopup.util.XPopupUtils (XPopup): screen measures.
package com.lxj.xpopup.util;

import android.content.Context;
import android.util.TypedValue;

public final class XPopupUtils {
    private XPopupUtils() {}

    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

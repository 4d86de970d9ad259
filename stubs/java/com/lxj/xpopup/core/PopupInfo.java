// Stand-in for com.lxj.xpopup.core.PopupInfo (XPopup): the options XPopup.Builder sets on a popup.
// moveUpToKeyboard, enableDrag, isViewMode, isCoverSoftInput, hasStatusBarShadow and isLightStatusBar
// are kept but change nothing here: every popup is a view over the activity's content.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss;
    public boolean autoFocusEditText = true;
    public boolean moveUpToKeyboard = true;
    public boolean enableDrag = true;
    public boolean isViewMode;
    public boolean isCoverSoftInput;
    public boolean hasStatusBarShadow;
    public boolean isLightStatusBar;
    public boolean isCenterHorizontal;
    public int offsetY;
    public View atView;
    public PopupPosition popupPosition;
}

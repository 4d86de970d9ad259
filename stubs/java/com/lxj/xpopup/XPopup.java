// Stand-in for com.lxj.xpopup.XPopup (XPopup 2.x): XPopup.Builder sets a popup's options and makes the
// built-in popups (confirm, input, bottom list, attach list) or takes a custom one.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final PopupInfo mInfo = new PopupInfo();
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder hasShadowBg(boolean value) { mInfo.hasShadowBg = value; return this; }
        public Builder dismissOnBackPressed(boolean value) { mInfo.isDismissOnBackPressed = value; return this; }
        public Builder dismissOnTouchOutside(boolean value) { mInfo.isDismissOnTouchOutside = value; return this; }
        public Builder isDestroyOnDismiss(boolean value) { mInfo.isDestroyOnDismiss = value; return this; }
        public Builder autoFocusEditText(boolean value) { mInfo.autoFocusEditText = value; return this; }
        public Builder moveUpToKeyboard(boolean value) { mInfo.moveUpToKeyboard = value; return this; }
        public Builder enableDrag(boolean value) { mInfo.enableDrag = value; return this; }
        public Builder isViewMode(boolean value) { mInfo.isViewMode = value; return this; }
        public Builder isCoverSoftInput(boolean value) { mInfo.isCoverSoftInput = value; return this; }
        public Builder hasStatusBarShadow(boolean value) { mInfo.hasStatusBarShadow = value; return this; }
        public Builder isLightStatusBar(boolean value) { mInfo.isLightStatusBar = value; return this; }
        public Builder isCenterHorizontal(boolean value) { mInfo.isCenterHorizontal = value; return this; }
        public Builder offsetY(int value) { mInfo.offsetY = value; return this; }
        public Builder atView(View view) { mInfo.atView = view; return this; }
        public Builder popupPosition(PopupPosition position) { mInfo.popupPosition = position; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = mInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false, 0);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popupView = new ConfirmPopupView(mContext, bindLayoutId)
                    .setTitleContent(title, content, null)
                    .setCancelText(cancelBtnText)
                    .setConfirmText(confirmBtnText)
                    .setListener(confirmListener, cancelListener)
                    .setHideCancel(isHideCancel);
            asCustom(popupView);
            return popupView;
        }

        /**
         * The library's asInputConfirm returns an InputConfirmPopupView that has an input box with
         * a hint; this stub returns a plain ConfirmPopupView with no hint.
         */
        public ConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, OnInputConfirmListener listener) {
            ConfirmPopupView popupView = new ConfirmPopupView(mContext, 0)
                    .setTitleContent(title, content, null)
                    .setInputListener(listener);
            asCustom(popupView);
            return popupView;
        }

        /**
         * The library returns a BottomListPopupView here; this stub widens the return type to
         * BasePopupView.
         */
        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            return asCustom(new BottomListPopupView(mContext, title, data, listener));
        }

        /** The list is built in code: the layout ids (0 at every call here) are not used. */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener, int bindLayoutId, int bindItemLayoutId) {
            return asCustom(new AttachListPopupView(mContext, data, iconIds, listener));
        }
    }
}

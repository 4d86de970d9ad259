// Stand-in for com.lxj.xpopup.interfaces.OnInputConfirmListener (XPopup): the confirm button of an input popup, with the text typed.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}

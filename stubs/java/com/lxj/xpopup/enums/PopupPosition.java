// Stand-in for com.lxj.xpopup.enums.PopupPosition (XPopup): the side a popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}

/*
 * Builder that reuses BasePopupWindow.Builder and only installs the copy_popup layout as its
 * content view.
 */
package com.belbedor.learn.ui.popup

import android.content.Context
import com.belbedor.base.BasePopupWindow
import com.belbedor.learn.R

class CopyPopup {
    class Builder : BasePopupWindow.Builder<Builder> {
        constructor(context: Context) : super(context) {
            setContentView(R.layout.copy_popup)
        }
    }
}

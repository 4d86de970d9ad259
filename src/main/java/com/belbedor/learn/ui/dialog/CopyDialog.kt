/*
 * Builds a dialog that shows copy_dialog at the bottom of the screen with a bottom slide
 * animation, set up in init for every builder.
 */
package com.belbedor.learn.ui.dialog

import android.content.Context
import android.view.Gravity
import com.belbedor.base.BaseDialog
import com.belbedor.base.action.AnimAction
import com.belbedor.learn.R

class CopyDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        init {
            setContentView(R.layout.copy_dialog);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
        }
    }
}

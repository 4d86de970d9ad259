/*
 * Supplies the toast look for the toast library by overriding its black style. It draws a rounded,
 * semi-transparent black background and reads the text size and both paddings from dimension
 * resources.
 */
package com.belbedor.learn.other

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import com.hjq.toast.style.BlackToastStyle
import com.belbedor.learn.R

/**
 * desc   : 吐司样式
 */
class ToastStyle : BlackToastStyle() {
    override fun getBackgroundDrawable(context: Context): Drawable {
        return GradientDrawable().apply {
            // semi-transparent black
            setColor(0x88000000.toInt())
            cornerRadius = context.resources.getDimension(R.dimen.dp_200)
        }
    }
    override fun getTextSize(context: Context): Float {
        return context.resources.getDimension(R.dimen.sp_14)
    }

    override fun getHorizontalPadding(context: Context): Int {
        // getDimension returns pixels as a Float, and toInt truncates any fraction. Vertical
        // padding does the same.
        return context.resources.getDimension(R.dimen.sp_24).toInt()
    }

    override fun getVerticalPadding(context: Context): Int {
        return context.resources.getDimension(R.dimen.sp_16).toInt()
    }
}

/*
 * A SwitchCompat with just the two standard view constructors; all switching and listener
 * behaviour is inherited.
 */
package com.belbedor.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关按钮: a checkable switch; a tap flips it and tells the OnCheckedChangeListener.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

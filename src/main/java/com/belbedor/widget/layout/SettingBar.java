/*
 * Builds its two TextViews in code and reads the label and hint from the standard android:text and
 * android:hint attributes of its XML tag. The setters return this, so calls can be chained.
 */
package com.belbedor.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置栏: a row with a label on the left (android:text) and a value on the right
 * (android:hint is shown until a value is set).
 */
public class SettingBar extends LinearLayout {

    /**
     * Index order matters: getText(0) below reads text and getText(1) reads hint.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint};

    private final TextView mLeftView;
    private final TextView mMiddleView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftView = new TextView(context);
        mMiddleView = new TextView(context);
        mMiddleView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mMiddleView.setSingleLine(true);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 lets the value view fill whatever space the label leaves, so
        // its end gravity pushes the value to the right edge.
        addView(mMiddleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        mLeftView.setText(array.getText(0));
        // getText gives null for an unset attribute, which leaves the label empty and shows no
        // hint.
        mMiddleView.setHint(array.getText(1));
        // The TypedArray must be recycled once it has been read.
        array.recycle();
    }

    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public SettingBar setMiddleText(CharSequence text) {
        mMiddleView.setText(text);
        return this;
    }
}

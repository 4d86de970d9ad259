// Stand-in for com.hjq.bar.TitleBar (getActivity TitleBar): a bar with a left (back), a centred title and
// a right text view, a bottom line, and an OnTitleBarListener for their clicks. Layouts may give the title,
// the right title and the left icon (attributes in stubs/res).
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        mLeftView = addText(Gravity.START | Gravity.CENTER_VERTICAL, pad);
        // By default this stub's left view shows this text. TitleBar's default left side is a
        // back-arrow icon drawable.
        mLeftView.setText("\u2039");
        mLeftView.setTextSize(24);
        mTitleView = addText(Gravity.CENTER, pad);
        mTitleView.setTextSize(17);
        mRightView = addText(Gravity.END | Gravity.CENTER_VERTICAL, pad);
        mLineView = new View(context);
        mLineView.setBackgroundColor(0xFFECECEC);
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        setMinimumHeight(dp(48));
        mLeftView.setOnClickListener(v -> { if (mListener != null) mListener.onLeftClick(v); });
        mTitleView.setOnClickListener(v -> { if (mListener != null) mListener.onTitleClick(v); });
        mRightView.setOnClickListener(v -> { if (mListener != null) mListener.onRightClick(v); });
        // This stub reads only title, rightTitle and leftIcon from the layout. TitleBar also takes
        // attributes such as leftTitle, rightIcon and lineVisible.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleView.setText(array.getText(R.styleable.TitleBar_title));
        mRightView.setText(array.getText(R.styleable.TitleBar_rightTitle));
        array.recycle();
        // a left icon the layout names takes the place of the "\u2039"; "@null" leaves the left empty
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeNameResource(i) == R.attr.leftIcon) setLeftTitle("").setLeftIcon(attrs.getAttributeResourceValue(i, 0));
        }
    }

    private TextView addText(int gravity, int pad) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF222222);
        view.setSingleLine(true);
        view.setPadding(pad, 0, pad, 0);
        view.setMinWidth(dp(48));
        view.setCompoundDrawablePadding(dp(4));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public TitleBar setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public TitleBar setLeftIcon(int id) {
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0);
        return this;
    }

    public TitleBar setLeftIcon(android.graphics.drawable.Drawable drawable) {
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBar setRightIcon(int id) {
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, id, 0);
        return this;
    }

    public TitleBar setRightIcon(Drawable drawable) {
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public Drawable getRightIcon() {
        return mRightView.getCompoundDrawablesRelative()[2];
    }

    public TitleBar setLineVisible(boolean visible) {
        mLineView.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }
}

// Stand-in for com.hjq.shape.builder.TextColorBuilder (getActivity ShapeView): sets a text view's colour.
package com.hjq.shape.builder;

import android.widget.TextView;

public class TextColorBuilder {
    private final TextView mView;
    private int mTextColor;

    public TextColorBuilder(TextView view) {
        mView = view;
        mTextColor = view.getCurrentTextColor();
    }

    public TextColorBuilder setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public void intoTextColor() {
        // Only one plain colour is set; ShapeView's TextColorBuilder also does gradient text
        // colours.
        mView.setTextColor(mTextColor);
    }
}

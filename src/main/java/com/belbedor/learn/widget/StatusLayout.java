/*
 * A FrameLayout that inflates a single status view on the first show() and afterwards only toggles
 * its visibility, bringing it to the front each time so it covers the content children. setIcon
 * and setHint do nothing until show() has run once, so call show() first and then set the icon and
 * hint. The retry listener is read when the click happens, so it can be set before or after
 * show().
 */
package com.belbedor.learn.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belbedor.learn.databinding.LayoutErrorBinding;

/**
 * Holds a page's content and, on show(), covers it with a status view (an icon and a hint) for the
 * loading, empty and error states. A tap on the status view calls the retry listener.
 */
public class StatusLayout extends FrameLayout {

    private LayoutErrorBinding mStatusBinding;
    private OnRetryListener mListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        if (mStatusBinding == null) {
            // Passing this layout as parent lets the root's layout attributes apply. With attach
            // set to false, the view is added by the addView call below.
            mStatusBinding = LayoutErrorBinding.inflate(LayoutInflater.from(getContext()), this, false);
            mStatusBinding.getRoot().setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onRetry(this);
                }
            });
            addView(mStatusBinding.getRoot());
        }
        mStatusBinding.getRoot().setVisibility(VISIBLE);
        // bringToFront moves the status view to the end of the child list, so it draws over the
        // content and receives touches before it.
        mStatusBinding.getRoot().bringToFront();
    }

    public void hide() {
        if (mStatusBinding != null) {
            mStatusBinding.getRoot().setVisibility(GONE);
        }
    }

    public boolean isShow() {
        // False before the first show() and after hide().
        return mStatusBinding != null && mStatusBinding.getRoot().getVisibility() == VISIBLE;
    }

    public void setIcon(Drawable drawable) {
        if (mStatusBinding == null) {
            return;
        }
        mStatusBinding.iv.setImageDrawable(drawable);
        // A null drawable hides the icon view instead of leaving an empty space.
        mStatusBinding.iv.setVisibility(drawable != null ? VISIBLE : GONE);
    }

    public void setHint(CharSequence hint) {
        if (mStatusBinding == null) {
            return;
        }
        mStatusBinding.msg.setText(hint);
        // A null or empty hint hides the text view.
        mStatusBinding.msg.setVisibility(hint != null && hint.length() > 0 ? VISIBLE : GONE);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        mListener = listener;
    }

    public interface OnRetryListener {

        void onRetry(StatusLayout layout);
    }
}

/*
 * Message dialog builder on CommonDialog: setMessage fills and shows the content text, and a
 * button click closes the dialog when auto dismiss is on and then calls onConfirm or onCancel.
 */
package com.belbedor.learn.ui.dialog;

import android.content.Context;
import android.view.View;


import com.belbedor.base.BaseDialog;

/**
 * A dialog that asks about a message and answers through {@link OnListener}.
 */
public final class MessageDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
        }

        public Builder setMessage(CharSequence text) {
            mUiBinding.tvUiContent.setText(text);
            // A null or empty message keeps the content hidden, so only title and buttons show.
            mUiBinding.tvUiContent.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Dismiss runs before the listener call; with no listener the click only closes.
            autoDismiss();
            if (mListener == null) {
                return;
            }
            if (isConfirm(view)) {
                mListener.onConfirm(getDialog());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        default void onCancel(BaseDialog dialog) {}
    }
}

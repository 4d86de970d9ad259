package com.belbedor.learn.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;


import com.belbedor.base.BaseDialog;
import com.belbedor.learn.databinding.InputDialogBinding;

/**
 * A dialog with one input line; confirm hands the text to {@link OnListener}.
 */
public final class InputDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final InputDialogBinding mBinding;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            mBinding = InputDialogBinding.inflate(LayoutInflater.from(context));
            setCustomView(mBinding.getRoot());
            addOnShowListener(dialog -> postDelayed(() -> showKeyboard(mBinding.tvInputMessage), 200));
            addOnDismissListener(dialog -> hideKeyboard(mBinding.tvInputMessage));
        }

        public Builder setHint(CharSequence text) {
            mBinding.tvInputMessage.setHint(text);
            return this;
        }

        public Builder setInputType(int type) {
            mBinding.tvInputMessage.setInputType(type);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            autoDismiss();
            if (mListener == null) {
                return;
            }
            if (isConfirm(view)) {
                CharSequence text = mBinding.tvInputMessage.getText();
                mListener.onConfirm(getDialog(), text != null ? text.toString() : "");
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog, String content);

        default void onCancel(BaseDialog dialog) {}
    }
}

package com.belbedor.learn.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.belbedor.base.BaseDialog;
import com.belbedor.learn.databinding.Input2DialogBinding;

/**
 * A dialog with one input line that starts with the given text; confirm hands the edited text to
 * {@link OnListener}.
 */
public final class Input2Dialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final Input2DialogBinding mBinding;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            mBinding = Input2DialogBinding.inflate(LayoutInflater.from(context));
            setCustomView(mBinding.getRoot());
            addOnShowListener(dialog -> postDelayed(() -> showKeyboard(mBinding.tvInputMessage), 200));
            addOnDismissListener(dialog -> hideKeyboard(mBinding.tvInputMessage));
        }

        public Builder setContent(CharSequence text) {
            mBinding.tvInputMessage.setText(text);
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

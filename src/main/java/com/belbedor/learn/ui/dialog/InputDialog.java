/*
 * Holds the plain input dialog builder and the InputBuilder both input dialogs extend.
 * InputBuilder places the given view in the CommonDialog content area, raises the keyboard on the
 * given EditText shortly after show, hides it on dismiss, and turns button clicks into OnListener
 * calls carrying the typed text.
 */
package com.belbedor.learn.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.belbedor.base.BaseDialog;
import com.belbedor.learn.databinding.InputDialogBinding;

/**
 * A dialog with one input line; confirm hands the text to {@link OnListener}.
 */
public final class InputDialog {

    public static final class Builder extends InputBuilder<Builder> {

        private final InputDialogBinding mBinding;

        public Builder(Context context) {
            this(context, InputDialogBinding.inflate(LayoutInflater.from(context)));
        }

        private Builder(Context context, InputDialogBinding binding) {
            super(context, binding.getRoot(), binding.tvInputMessage);
            mBinding = binding;
        }

        public Builder setHint(CharSequence text) {
            mBinding.tvInputMessage.setHint(text);
            return this;
        }

        /**
         * Takes an android InputType value, e.g. to limit the line to numbers.
         */
        public Builder setInputType(int type) {
            mBinding.tvInputMessage.setInputType(type);
            return this;
        }
    }

    /** What both input dialogs share: the input line, the keyboard while shown, and handing its text on. */
    abstract static class InputBuilder<B extends InputBuilder<B>> extends CommonDialog.Builder<B> {

        private final EditText mInput;
        private OnListener mListener;

        InputBuilder(Context context, View view, EditText input) {
            super(context);
            mInput = input;
            setCustomView(view);
            // The keyboard comes up 200 ms after show and goes away on every dismiss, whatever
            // closed the dialog.
            addOnShowListener(dialog -> postDelayed(() -> showKeyboard(mInput), 200));
            addOnDismissListener(dialog -> hideKeyboard(mInput));
        }

        @SuppressWarnings("unchecked")
        public B setListener(OnListener listener) {
            mListener = listener;
            return (B) this;
        }

        @Override
        public void onClick(View view) {
            // Closes before the listener runs when auto dismiss is on; with no listener a click
            // only closes.
            autoDismiss();
            if (mListener == null) {
                return;
            }
            if (isConfirm(view)) {
                CharSequence text = mInput.getText();
                // Null text becomes an empty string, so onConfirm never receives null.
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

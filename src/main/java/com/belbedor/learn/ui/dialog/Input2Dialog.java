/*
 * Input dialog whose line starts with editable text; keyboard, clicks and listener come from the
 * shared InputBuilder.
 */
package com.belbedor.learn.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.belbedor.learn.databinding.Input2DialogBinding;

/**
 * A dialog with one input line that starts with the given text; confirm hands the edited text to
 * {@link OnListener}.
 */
public final class Input2Dialog {

    public static final class Builder extends InputDialog.InputBuilder<Builder> {

        private final Input2DialogBinding mBinding;

        public Builder(Context context) {
            this(context, Input2DialogBinding.inflate(LayoutInflater.from(context)));
        }

        /**
         * Inflating in the public constructor and passing the binding here lets one binding go to
         * super() and into mBinding, since a field cannot be set before super() returns.
         */
        private Builder(Context context, Input2DialogBinding binding) {
            super(context, binding.getRoot(), binding.tvInputMessage);
            mBinding = binding;
        }

        public Builder setContent(CharSequence text) {
            mBinding.tvInputMessage.setText(text);
            return this;
        }
    }

    /** The same listener as {@link InputDialog.OnListener}, under this dialog's name. */
    public interface OnListener extends InputDialog.OnListener {
    }
}

/*
 * Shared base builder for the question dialogs: it inflates ui_dialog, sizes and animates the
 * window, and offers chained setters for title, content view and button texts. Both buttons are
 * registered as click views, so subclasses override onClick, use isConfirm to tell the buttons
 * apart and call autoDismiss to close. The self-typed B lets every setter return the subclass
 * builder, so base and subclass setters chain in any order.
 */
package com.belbedor.learn.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.belbedor.base.BaseDialog;
import com.belbedor.base.action.AnimAction;
import com.belbedor.learn.databinding.UiDialogBinding;

/**
 * The frame of the app's question dialogs (ui_dialog): a title, a content, and the cancel and
 * confirm buttons. A button closes the dialog unless auto dismiss is turned off.
 */
public final class CommonDialog {

    /**
     * Every setter returns this cast to B; the cast holds because each subclass passes itself as
     * B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        protected final UiDialogBinding mUiBinding;
        /**
         * On by default, so any button click closes the dialog.
         */
        private boolean mAutoDismiss = true;

        public Builder(Context context) {
            super(context);
            mUiBinding = UiDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(mUiBinding.getRoot());
            // Four fifths of the screen width, e.g. 864 px on a 1080 px wide screen.
            setWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
            setGravity(Gravity.CENTER);
            setAnimStyle(AnimAction.ANIM_SCALE);
            // Starts with an empty title and the content text hidden until a setter fills them.
            mUiBinding.tvUiTitle.setText("");
            mUiBinding.tvUiContent.setVisibility(View.GONE);
            // Both buttons route to onClick of the concrete builder.
            setOnClickListener(mUiBinding.tvUiConfirm, mUiBinding.tvUiCancel);
        }

        /** Puts a view into the content part of the dialog. */
        public B setCustomView(View view) {
            // Adds rather than replaces, so each call appends another view after the earlier ones.
            mUiBinding.llUiContainer.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return (B) this;
        }

        public B setTitle(CharSequence text) {
            mUiBinding.tvUiTitle.setText(text);
            return (B) this;
        }

        public B setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        /** Null or empty text hides the cancel button. */
        public B setCancel(CharSequence text) {
            mUiBinding.tvUiCancel.setText(text);
            mUiBinding.vUiLine.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        public B setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public B setConfirm(CharSequence text) {
            mUiBinding.tvUiConfirm.setText(text);
            return (B) this;
        }

        public B setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return (B) this;
        }

        /** Closes the dialog after a button click, when auto dismiss is on. */
        protected void autoDismiss() {
            if (mAutoDismiss) {
                dismiss();
            }
        }

        /** Whether the click was on the confirm button; a cancel click is anything else. */
        protected boolean isConfirm(View view) {
            return view == mUiBinding.tvUiConfirm;
        }
    }
}

/*
 * Edit field that takes over backspace from the soft keyboard. Its input connection wrapper
 * swallows delete key-down events and delete-surrounding requests, then does the deletion itself
 * on the main thread. A listener is called when delete arrives with empty text. Touches are
 * handled only while the field already has focus.
 */
package com.belbedor.learn.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class CustomEditText extends EditText {
    /**
     * Deletions are posted here, so they run on the main thread after the keyboard's call has
     * returned.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    public CustomEditText(Context context) {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setCursorVisible(true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        // Every connection the keyboard receives is wrapped, so the overrides below see all of its
        // edits.
        return new CustomInputConnection(ic, true);
    }

    private class CustomInputConnection extends InputConnectionWrapper {
        public CustomInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Key-up and other keys fall through to the wrapped connection; a delete key-down
            // returns true without forwarding, so only the posted code edits the text.
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // 删除逻辑
                handler.post(() -> {
                    Editable editable = getText();
                    if (editable != null && editable.length() > 0) {
                        // With a selection the whole range goes; with the caret at 0 nothing is
                        // deleted; otherwise one character before the caret goes, so caret 3
                        // removes index 2.
                        int start = getSelectionStart();
                        int end = getSelectionEnd();
                        if (start != end) {
                            editable.delete(start, end);
                        } else if (start > 0) {
                            editable.delete(start - 1, start);
                        }
                    } else if(mOnEditDelClickListener!=null){
                        // The listener fires only for a delete key with empty text;
                        // deleteSurroundingText never calls it.
                        mOnEditDelClickListener.onEditDelClick();
                    }
                });
                return true;
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            return super.commitText(text, newCursorPosition);
        }
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Removes exactly one character before the caret whatever beforeLength is, ignoring
            // afterLength and any selection, and the caret is read again when the post runs. With
            // the caret at 0 the request goes to the wrapped connection instead.
            if (beforeLength > 0 && getSelectionStart() > 0) {
                handler.post(() -> getText().delete(getSelectionStart() - 1, getSelectionStart()));
                return true;
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An unfocused field returns false, so the base touch handling, caret placement included,
        // runs only while the field has focus.
        return hasFocus() && super.onTouchEvent(event);
    }
    public interface OnEditDelClickListener {
        void onEditDelClick();
    }
    /**
     * Null means no callback; it is set through setOnEditDelClickListener.
     */
    private OnEditDelClickListener mOnEditDelClickListener;

    public void setOnEditDelClickListener(OnEditDelClickListener listener) {
        this.mOnEditDelClickListener = listener;
    }
}

/*
 * Edit field meant to keep focus. clearFocus does nothing, so callers cannot drop focus; touches
 * request it; manualClearFocus is the one way to release it. Its input connection turns a
 * one-character backward delete from the keyboard into delete key events, and it reports each
 * delete key-down to an optional listener.
 */
package com.belbedor.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class FocusLockEditText extends AppCompatEditText {

    // 删除键回调
    public interface OnDeleteKeyListener {
        void onDeleteKeyPressed();
    }
    /**
     * Null means delete presses are not reported.
     */
    private OnDeleteKeyListener mDeleteKeyListener;

    public FocusLockEditText(Context context) {
        super(context);
        init();
    }

    public FocusLockEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FocusLockEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        // No long-press actions, and no visible caret.
        setLongClickable(false);
        // 隐藏光标
        setCursorVisible(false);

    }
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        return new DeleteKeyInputConnection(connection, true);
    }

    // 自定义InputConnection捕获删除事件
    private class DeleteKeyInputConnection extends InputConnectionWrapper {
        public DeleteKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // 检测删除键操作，转为删除键事件发送
            if (beforeLength == 1 && afterLength == 0) {
                // Key-down goes straight to the wrapped connection through super, bypassing this
                // class's sendKeyEvent so the listener is not called twice; key-up goes through
                // the override, which forwards it unchanged. super.deleteSurroundingText is never
                // called on this path, so the key events carry out the deletion.
                super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));

                if (mDeleteKeyListener != null) {
                    mDeleteKeyListener.onDeleteKeyPressed();
                }
                return true;
            }
            // Other lengths, such as two characters or text after the caret, pass through without
            // notifying the listener.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // 捕获删除键事件
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // The listener is told first, but the event is still forwarded, so the base view
                // still performs the delete.
                if (mDeleteKeyListener != null) {
                    mDeleteKeyListener.onDeleteKeyPressed();
                }
            }
            return super.sendKeyEvent(event);
        }
    }
    public void setOnDeleteKeyListener(OnDeleteKeyListener listener) {
        mDeleteKeyListener = listener;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 触摸时请求焦点
        requestFocus();
        return super.onTouchEvent(event);
    }

    // 重写 clearFocus() 使其不清除焦点
    @Override
    public void clearFocus() {
        // 不执行实际操作
    }

    // 提供外部显式释放焦点的方法
    public void manualClearFocus() {
        // Only this call reaches the framework's clearFocus; any call to clearFocus on this view
        // is ignored by the override above.
        super.clearFocus(); // 调用真正的 clearFocus
    }

}

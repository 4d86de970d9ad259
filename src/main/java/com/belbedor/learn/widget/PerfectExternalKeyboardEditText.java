/*
 * Decides whether the soft keyboard may appear: with a hardware keyboard reported at construction,
 * focus alone gives no on-screen keyboard, but a tap lets one request through. A tap's finger lift
 * sets a flag that onCheckIsTextEditor reads and onCreateInputConnection clears, so each touch
 * pairs with one connection.
 */
package com.belbedor.learn.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 完美解决外设键盘问题的EditText
 * <p>
 * 1. 有外设键盘时：不弹系统键盘，可以接受外设键盘输入
 * 2. 用户手动点击EditText：弹出系统键盘，外设输入仍有效
 * 3. 无外设键盘时：正常系统键盘行为
 */
public class PerfectExternalKeyboardEditText extends AppCompatEditText {

    /**
     * Only ever set while hasExternalKeyboard is true, and cleared after each input connection is
     * created.
     */
    private boolean isManualClick = false;
    /**
     * Read once in each constructor, so it reflects the configuration at the time the view was
     * created.
     */
    private final boolean hasExternalKeyboard;

    public PerfectExternalKeyboardEditText(Context context) {
        super(context);
        hasExternalKeyboard = checkPhysicalKeyboard();
    }

    public PerfectExternalKeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        hasExternalKeyboard = checkPhysicalKeyboard();
    }

    public PerfectExternalKeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hasExternalKeyboard = checkPhysicalKeyboard();
    }

    /**
     * 检测是否有外设键盘
     */
    private boolean checkPhysicalKeyboard() {
        // Any keyboard type other than KEYBOARD_NOKEYS counts, such as KEYBOARD_QWERTY or
        // KEYBOARD_12KEY.
        return getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The flag is set before super.onTouchEvent runs, so editor checks made while handling
        // this same lift already see it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 如果有外设键盘，标记用户手动触摸
            if (hasExternalKeyboard) {
                isManualClick = true;
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        if (!hasExternalKeyboard) {
            return super.onCheckIsTextEditor();
        }

        // 只有用户手动触摸时才允许系统键盘
        if (isManualClick) {
            // The flag holds for every check of this tap and is used up when the input connection
            // is created, so one tap allows one soft-keyboard request.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Super fills outAttrs first, so the changes below override what it wrote.
        InputConnection connection = super.onCreateInputConnection(outAttrs);

        if (hasExternalKeyboard && !isManualClick) {
            // 有外设键盘且不是手动点击，配置输入法以隐藏系统键盘
            outAttrs.inputType = 0;
            // 设置IME_FLAG_NO_EXTRACT_UI，不使用全屏提取界面
            outAttrs.imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        }
        // Cleared on every path, so the next focus without a tap hides the soft keyboard again.
        isManualClick = false;

        return connection;
    }
}

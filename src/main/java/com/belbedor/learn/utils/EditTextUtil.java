/*
 * Static helpers for text input. One recolours an EditText's cursor by reading private TextView
 * and editor fields through reflection and installing tinted copies of its cursor drawable. The
 * other reads the current Configuration to tell whether a hardware keyboard is usable.
 */
package com.belbedor.learn.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

public class EditTextUtil {

    /**
     * 修改EditText光标颜色
     *
     * @param editText    目标输入框
     * @param color 需要设置的颜色
     */
    public static void setCursorDrawableColor(EditText editText, int color) {
        // Any Throwable, including a private field missing on the running platform, is swallowed,
        // so the cursor keeps its existing colour.
        try {
            // 获取原始光标样式资源ID
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            int mCursorDrawableId = mCursorDrawableRes.getInt(editText);

            // 获取编辑器对象
            Field mEditor = TextView.class.getDeclaredField("mEditor");
            mEditor.setAccessible(true);
            Object editor = mEditor.get(editText);

            // 获取原始光标样式并修改颜色
            Field mCursorDrawable = editor.getClass().getDeclaredField("mCursorDrawable");
            mCursorDrawable.setAccessible(true);

            // 加载原始光标样式并设置颜色
            Drawable[] drawables = {
                    editText.getContext().getResources().getDrawable(mCursorDrawableId),
                    editText.getContext().getResources().getDrawable(mCursorDrawableId)
            };

            // 设置颜色过滤器
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // SRC_IN keeps each drawable's shape and replaces its pixels with the given colour.
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);

            // 应用修改后的光标样式
            mCursorDrawable.set(editor, drawables);
        } catch (Throwable ignored) {
            // 反射失败时不做处理
        }
    }

    /** True when a hardware keyboard with keys is attached and open. */
    public static boolean isPhysicalKeyboardConnected(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // Both checks must hold: a slide-out keyboard that is closed reports
        // HARDKEYBOARDHIDDEN_YES, giving false.
        return config.keyboard != Configuration.KEYBOARD_NOKEYS
                && config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
    }
}

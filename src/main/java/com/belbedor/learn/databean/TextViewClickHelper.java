/*
 * Turns a tap on a TextView into the word under the finger. When the finger lifts, the touch point
 * is mapped through the text layout to a character offset. That offset is widened over letters,
 * digits and apostrophes, and the word and its start offset go to the listener. The touch is never
 * consumed, so the view still handles the click itself.
 */
package com.belbedor.learn.databean;

import android.annotation.SuppressLint;
import android.text.Layout;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 单击取词：点击 TextView 时取出点击处的英文单词及其在文本中的起始位置。
 */
public class TextViewClickHelper {

    public interface OnWordSelectedListener {
        void onWordSelected(String word, int wordStartOffset);
    }

    private OnWordSelectedListener mListener;

    public void setOnWordSelectedListener(OnWordSelectedListener listener) {
        mListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setOnTouchListener(TextView textView) {
        textView.setOnTouchListener((v, event) -> {
            Layout layout = textView.getLayout();
            if (event.getAction() == MotionEvent.ACTION_UP && layout != null && mListener != null) {
                // Touch coordinates are moved into layout space by removing padding and adding
                // scroll, so a tap at x=50 with 16 px of left padding and no scroll looks up
                // layout x=34.
                int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
                int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
                int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                String text = textView.getText().toString();
                // Clamped to the text length so that neither scan below can index past the end.
                int start = Math.min(offset, text.length());
                int end = start;
                while (start > 0 && isWordChar(text.charAt(start - 1))) {
                    start--;
                }
                while (end < text.length() && isWordChar(text.charAt(end))) {
                    end++;
                }
                // If the characters on both sides of the offset are not word characters, as
                // between two punctuation marks, the word passed on is empty.
                mListener.onWordSelected(text.substring(start, end), start);
            }
            // 不消费事件，点击仍交给 TextView
            return false;
        });
    }

    private static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '\'';
    }
}

/*
 * Turns a double tap on a TextView into the word under the finger. The constructor sets up the
 * view, waits for the view's text Layout and installs a GestureDetector. On a double tap, the
 * touch point is mapped through that Layout to a character offset and widened to the surrounding
 * run of letters and digits. The result goes to notifyResult, which calls the listener, optionally
 * shows a Toast and optionally moves one background span onto the word. Taps are handled only once
 * a layout pass has set isLayoutReady, and release drops the cached state.
 */
package com.belbedor.learn.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 文本双击取词工具类
 * 功能：双击TextView获取双击位置的英文单词，可开关高亮/提示，支持回调
 */
public class TextDoubleClickHelper {
    private final Context context;
    /**
     * Every setup step returns early when this is null, so the helper then installs no listeners
     * at all.
     */
    private final TextView targetTv;
    /**
     * Only findStartIndex and findEndIndex read this; the word extraction used by double taps
     * splits on letters and digits instead.
     */
    private final char separator;
    private final int highlightColor;
    private boolean isHighlightEnable;
    private boolean isToastEnable;
    /**
     * Set together with targetLayout, either by the layout listener or by the posted check;
     * onDoubleTap needs both before it maps any coordinates.
     */
    private boolean isLayoutReady = false;
    private Layout targetLayout;

    // 回调接口：返回提取到的文本
    public interface OnTextExtractListener {
        void onTextExtracted(String text);
    }
    private OnTextExtractListener extractListener;

    // 缓存：防止重复new对象
    private SpannableString cachedSpannable;
    /**
     * A single span instance: calling setSpan on a span that is already attached just moves it, so
     * at most one word is highlighted at a time.
     */
    private BackgroundColorSpan highlightSpan;
    /**
     * Start offset of the last extracted word, so highlightText can mark the tapped occurrence
     * instead of the first match; -1 until a word is extracted.
     */
    private int lastWordStart = -1;

    /**
     * 构造方法
     * @param context 上下文
     * @param targetTv 目标TextView
     * @param separator 词语分隔符（默认空格）
     * @param highlightColor 高亮背景色（默认无色）
     * @param isHighlightEnable 是否开启高亮（默认开启）
     * @param isToastEnable 是否显示Toast提示（默认关闭）
     */
    public TextDoubleClickHelper(Context context, TextView targetTv, char separator, int highlightColor,
                                 boolean isHighlightEnable, boolean isToastEnable) {
        this.context = context;
        this.targetTv = targetTv;
        this.separator = separator;
        this.highlightColor = highlightColor;
        this.isHighlightEnable = isHighlightEnable;
        this.isToastEnable = isToastEnable;
        // highlightSpan must exist before any tap can reach highlightText, and the listeners are
        // attached only after all fields are assigned.
        initConfig();
        listenLayoutReady();
        initDoubleClick();
    }

    /**
     * 简易构造：只需传TextView，自动配置
     * @param context 上下文
     * @param targetTv 目标TextView
     */
    public TextDoubleClickHelper(Context context, TextView targetTv) {
        // Defaults are a space separator, highlighting on and the Toast off.
        this(context, targetTv, ' ', Color.parseColor("#00000000"), true, false);
    }

    /**
     * 初始化配置
     */
    private void initConfig() {
        if (targetTv == null) return;
        targetTv.setClickable(true);
        // The movement method lets the text scroll, which is why extractText adds the scroll
        // offsets back.
        targetTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        highlightSpan = new BackgroundColorSpan(highlightColor);
    }

    /**
     * 监听Layout就绪
     */
    private void listenLayoutReady() {
        if (targetTv == null) return;
        // 监听布局变化
        targetTv.addOnLayoutChangeListener((v, left, top, right, bottom,
                                            oldLeft, oldTop, oldRight, oldBottom) -> {
            Layout layout = targetTv.getLayout();
            if (layout != null) {
                targetLayout = layout;
                isLayoutReady = true;
            }
        });
        // Covers a view that is already laid out and shown, where no further layout change may
        // arrive; it runs from the view's message queue after construction.
        targetTv.post(() -> {
            if (!isLayoutReady && targetTv.isShown()) {
                Layout layout = targetTv.getLayout();
                if (layout != null) {
                    targetLayout = layout;
                    isLayoutReady = true;
                }
            }
        });
    }

    /**
     * 双击监听
     */
    private void initDoubleClick() {
        if (targetTv == null) return;
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // GestureDetector recognises the second tap of a double tap only if the down event
                // is claimed.
                return true; // 必须返回true，否则双击无响应
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A tap before the first layout pass shows a Toast and still consumes the event.
                if (!isLayoutReady || targetLayout == null) {
                    Toast.makeText(context, "文本未就绪", Toast.LENGTH_SHORT).show();
                    return true;
                }
                String text = extractText(e.getX(), e.getY());
                notifyResult(text); // 统一处理：回调/提示/高亮
                return true;
            }
        });
        // 触摸事件绑定到手势识别
        targetTv.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    /**
     * 从指定坐标提取文本
     */
    private String extractText(float x, float y) {
        String fullText = targetTv.getText().toString();
        if (fullText.isEmpty()) return "";
        // 使用单词取词
        x = x - targetTv.getTotalPaddingLeft() + targetTv.getScrollX();
        y = y - targetTv.getTotalPaddingTop() + targetTv.getScrollY();
        int line = targetLayout.getLineForVertical((int) y);
        // The offset indexes fullText, which is why getClickedWord scans outward from it in both
        // directions.
        int offset = targetLayout.getOffsetForHorizontal(line, x);
        return getClickedWord(fullText, offset);
    }

    /**
     * 获取双击位置的完整英文单词
     * @param fullText 完整文本
     * @param offset 点击位置的字符偏移
     * @return 提取到的单词，没有则返回空字符串
     */
    private String getClickedWord(String fullText, int offset) {
        int startIndex = offset;
        int endIndex = offset;

        // 向前查找单词起点：只保留字母和数字
        while (startIndex > 0 && Character.isLetterOrDigit(fullText.charAt(startIndex - 1))) {
            startIndex--;
        }

        // 向后查找单词终点：只保留字母和数字，以及撇号（处理缩写如 can't）
        while (endIndex < fullText.length() && (Character.isLetterOrDigit(fullText.charAt(endIndex)) || fullText.charAt(endIndex) == '\'')) {
            endIndex++;
        }

        // 截取纯单词返回
        lastWordStart = startIndex;
        // Returns an empty string when neither neighbour of the offset is a letter or digit;
        // notifyResult still passes that to the listener.
        return fullText.substring(startIndex, endIndex);
    }

    /**
     * 找到当前字符所在单词的开始位置
     */
    private int findStartIndex(String text, int currentIndex) {
        int start = currentIndex;
        while (start > 0 && text.charAt(start - 1) != separator) {
            start--;
        }
        return start;
    }

    /**
     * 找到当前字符所在单词的结束位置
     */
    private int findEndIndex(String text, int currentIndex) {
        int end = currentIndex;
        while (end < text.length() && text.charAt(end) != separator) {
            end++;
        }
        return end;
    }

    /**
     * 统一处理结果：回调+Toast+高亮
     */
    private void notifyResult(String text) {
        // 回调
        if (extractListener != null) {
            // The listener is called on every handled double tap, including one with an empty
            // result, while the Toast and the highlight skip empty text.
            extractListener.onTextExtracted(text);
        }
        // Toast提示
        if (isToastEnable && !text.isEmpty()) {
            Toast.makeText(context, "提取：" + text, Toast.LENGTH_SHORT).show();
        }
        // 高亮
        if (isHighlightEnable && !text.isEmpty()) {
            highlightText(text);
        }
    }

    /**
     * 高亮文本
     */
    private void highlightText(String text) {
        CharSequence oriText = targetTv.getText();
        // Prefers the recorded start, so a word that appears twice is marked where it was tapped;
        // indexOf is only a fallback, and if the word is not found the view is left unchanged.
        int start = oriText.toString().startsWith(text, lastWordStart) ? lastWordStart : oriText.toString().indexOf(text);
        if (start == -1) return;
        // 避免重复创建Spannable，文本未变时复用旧的
        if (cachedSpannable == null || !cachedSpannable.toString().equals(oriText.toString())) {
            cachedSpannable = new SpannableString(oriText);
        }
        // 先清除旧高亮
        cachedSpannable.removeSpan(highlightSpan);
        // 设置新高亮
        cachedSpannable.setSpan(highlightSpan, start, start + text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The view now shows the cached copy, so the next getText has the same content and the
        // cache is reused.
        targetTv.setText(cachedSpannable);
    }

    //----------------------------- 对外公开API -----------------------------
    /**
     * 设置回调-获取点击后的文本
     */
    public void setOnTextExtractListener(OnTextExtractListener listener) {
        this.extractListener = listener;
    }

    /**
     * 清除所有高亮
     */
    public void clearHighlight() {
        // There is nothing to clear until a highlight has been created.
        if (cachedSpannable != null) {
            cachedSpannable.removeSpan(highlightSpan);
            targetTv.setText(cachedSpannable);
        }
    }

    /**
     * 释放引用
     */
    public void release() {
        // After this, double taps show the not-ready Toast until the layout listener, which stays
        // attached, records a layout again.
        extractListener = null;
        cachedSpannable = null;
        highlightSpan = null;
        targetLayout = null;
        isLayoutReady = false;
    }
}

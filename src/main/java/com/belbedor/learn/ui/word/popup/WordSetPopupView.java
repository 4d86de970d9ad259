/*
 * Bottom sheet for two word-list settings: whether words are split, and one of five font size
 * steps. onCreate reads the stored values, binds the buttons, paints the current choices and wires
 * the clicks. Each click updates a field, repaints that group of buttons, which also writes the
 * value to storage under "wordSplit" or "wordFontSize", and then reports both current values to
 * the listener.
 */
package com.belbedor.learn.ui.word.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.utils.MMKVUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mmkv.MMKV;

/**
 * 单词本设置弹窗
 */
public class WordSetPopupView extends BottomPopupView {

    private ImageView mWordsSetCloseBtn;
    private ShapeTextView mWordsSetSplitYesBtn, mWordsSetSplitNoBtn;
    private ShapeTextView mWordsSetFontOneBtn, mWordsSetFontTwoBtn, mWordsSetFontThreeBtn,mWordsSetFontFourBtn,mWordsSetFontFiveBtn;

    public WordSetPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The stored values are read before any button is painted; a missing font size falls back
        // to 0, which selects the first button.
        mWordSize = MMKV.defaultMMKV().decodeInt("wordFontSize", 0);
        mWordSplit = MMKVUtils.INSTANCE.getBoolean("wordSplit");
        mWordsSetCloseBtn = findViewById(R.id.words_set_close_btn);
        mWordsSetSplitYesBtn = findViewById(R.id.words_set_split_yes_btn);
        mWordsSetSplitNoBtn = findViewById(R.id.words_set_split_no_btn);
        mWordsSetFontOneBtn = findViewById(R.id.words_set_font_one_btn);
        mWordsSetFontTwoBtn = findViewById(R.id.words_set_font_two_btn);
        mWordsSetFontThreeBtn = findViewById(R.id.words_set_font_three_btn);
        mWordsSetFontFourBtn = findViewById(R.id.words_set_font_four_btn);
        mWordsSetFontFiveBtn = findViewById(R.id.words_set_font_five_btn);

        // The repaint calls come after every findViewById because they touch all the buttons; they
        // also write the values just read back to storage.
        setWordsSplitView();
        setWordsFontSizeView();
        setSetClick();
    }

    private void setSetClick() {
        //关闭按钮
        mWordsSetCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Every click handler keeps the same order: update the field, repaint (which persists),
        // then notify, so the listener always gets the full current state.
        mWordsSetSplitYesBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mWordSplit = true;
                setWordsSplitView();

                if (popClickListener != null) {
                    popClickListener.onWordSet(mWordSplit, mWordSize);
                }
            }
        });

        mWordsSetSplitNoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mWordSplit = false;
                setWordsSplitView();

                if (popClickListener != null) {
                    popClickListener.onWordSet(mWordSplit, mWordSize);
                }
            }
        });

        // The five font buttons map in order to sizes 0, 2, 4, 6 and 8; these are the numbers
        // stored, sent to the listener, and matched by setWordsFontSizeView.
        mWordsSetFontOneBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mWordSize = 0;
                setWordsFontSizeView();

                if (popClickListener != null) {
                    popClickListener.onWordSet(mWordSplit, mWordSize);
                }
            }
        });

        mWordsSetFontTwoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mWordSize = 2;
                setWordsFontSizeView();

                if (popClickListener != null) {
                    popClickListener.onWordSet(mWordSplit, mWordSize);
                }
            }
        });

        mWordsSetFontThreeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mWordSize = 4;
                setWordsFontSizeView();

                if (popClickListener != null) {
                    popClickListener.onWordSet(mWordSplit, mWordSize);
                }
            }
        });

        mWordsSetFontFourBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mWordSize = 6;
                setWordsFontSizeView();

                if (popClickListener != null) {
                    popClickListener.onWordSet(mWordSplit, mWordSize);
                }
            }
        });

        mWordsSetFontFiveBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mWordSize = 8;
                setWordsFontSizeView();

                if (popClickListener != null) {
                    popClickListener.onWordSet(mWordSplit, mWordSize);
                }
            }
        });

    }

    /**
     * 设置单词拆分选项
     */
    private void setWordsSplitView() {
        // Persisting inside the repaint means storage is written on every repaint, including the
        // first one in onCreate.
        MMKVUtils.INSTANCE.put("wordSplit", mWordSplit);

        // The chosen option gets white text on green and the other gets dark text on white.
        mWordsSetSplitYesBtn.setTextColor(mWordSplit ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
        mWordsSetSplitNoBtn.setTextColor(!mWordSplit ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));

        mWordsSetSplitYesBtn.getShapeDrawableBuilder().setSolidColor(mWordSplit ? Color.parseColor("#00c255") : Color.parseColor("#FFFFFF")).intoBackground();
        mWordsSetSplitNoBtn.getShapeDrawableBuilder().setSolidColor(!mWordSplit ? Color.parseColor("#00c255") : Color.parseColor("#FFFFFF")).intoBackground();
    }

    /**
     * 设置字体大小
     */
    private void setWordsFontSizeView() {
        MMKVUtils.INSTANCE.put("wordFontSize", mWordSize);
        //先全部默认样式
        mWordsSetFontOneBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFFFFF")).intoBackground();
        mWordsSetFontTwoBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFFFFF")).intoBackground();
        mWordsSetFontThreeBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFFFFF")).intoBackground();
        mWordsSetFontFourBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFFFFF")).intoBackground();
        mWordsSetFontFiveBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFFFFF")).intoBackground();

        mWordsSetFontOneBtn.setTextColor(Color.parseColor("#333333"));
        mWordsSetFontTwoBtn.setTextColor(Color.parseColor("#333333"));
        mWordsSetFontThreeBtn.setTextColor(Color.parseColor("#333333"));
        mWordsSetFontFourBtn.setTextColor(Color.parseColor("#333333"));
        mWordsSetFontFiveBtn.setTextColor(Color.parseColor("#333333"));

        switch (mWordSize) {
            //设置选中样式
            case 0:
                mWordsSetFontOneBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00c255")).intoBackground();
                mWordsSetFontOneBtn.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 2:
                mWordsSetFontTwoBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00c255")).intoBackground();
                mWordsSetFontTwoBtn.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 4:
                mWordsSetFontThreeBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00c255")).intoBackground();
                mWordsSetFontThreeBtn.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 6:
                mWordsSetFontFourBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00c255")).intoBackground();
                mWordsSetFontFourBtn.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 8:
                mWordsSetFontFiveBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00c255")).intoBackground();
                mWordsSetFontFiveBtn.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            // Any stored size other than 0, 2, 4, 6 or 8 leaves all five buttons unhighlighted.
            default:
        }

    }

    /**
     * Current split choice, loaded from storage in onCreate.
     */
    private boolean mWordSplit;
    /**
     * Current font size step, one of 0, 2, 4, 6 or 8 once a button sets it.
     */
    private int mWordSize;
    /**
     * Optional; changes are reported only when one is set.
     */
    private WordSetClickListener popClickListener;

    public void setWordSetClickListener(WordSetClickListener listener) {
        popClickListener = listener;
    }

    public interface WordSetClickListener {
        /**
         * Called after each change with both current values, not only the one that changed.
         */
        void onWordSet(boolean mWordSplit, int mWordSize);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.word_set_popup_view;
    }
}

/*
 * Renders the answer slots of a spelling exercise. Each segment bean shows either the word the
 * learner placed in it or an empty slot with an underline. The state comes entirely from
 * getSpellingSelectWord on the bean, so filling or clearing a slot means updating the bean and
 * rebinding the row.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.bean.WordLetterSplitBean;

import java.util.List;

public class WordSpellingWordAdapter extends BaseQuickAdapter<WordLetterSplitBean, BaseViewHolder> {

    private Context mContext;
    private List<WordLetterSplitBean> mList;
    private int mPadding;

    public WordSpellingWordAdapter(Context mContext, List<WordLetterSplitBean> mList) {
        super(R.layout.word_spelling_word_item, mList);
        this.mContext = mContext;
        this.mList = mList;
        // Resolved once in pixels from a dimension resource and reused on every bind that draws an
        // empty slot.
        this.mPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_6);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WordLetterSplitBean wordSplitBean) {
        ShapeLinearLayout shapeLinearLayout = baseViewHolder.getView(R.id.word_spelling_word_view);
        // A filled slot shows the chosen text, hides the underline, and drops its visible border
        // and padding so the text sits flush. setVisible switches between visible and invisible,
        // so a hidden view still takes up its space in the row.
        if (wordSplitBean.getSpellingSelectWord() != null && !wordSplitBean.getSpellingSelectWord() . isEmpty()) {
            baseViewHolder.setText(R.id.word_spelling_word_tv, wordSplitBean.getSpellingSelectWord());
            baseViewHolder.setVisible(R.id.word_spelling_word_tv, true);
            baseViewHolder.setVisible(R.id.word_spelling_word_line, false);
            shapeLinearLayout.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .setStrokeColor(Color.parseColor("#FFFFFF"))
                    .intoBackground();
            shapeLinearLayout.setPadding(0, 0, 0, 0);
        } else {
            // An empty slot still gets the segment's letters as its text, but that text stays
            // invisible, so the slot is sized by the letters. The underline, the shaded fill with
            // its border, and the mPadding inset mark the slot as blank.
            baseViewHolder.setText(R.id.word_spelling_word_tv, wordSplitBean.getWordsLetter());
            baseViewHolder.setVisible(R.id.word_spelling_word_tv, false);
            baseViewHolder.setVisible(R.id.word_spelling_word_line, true);
            shapeLinearLayout.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#D8D8D8"))
                    .setStrokeColor(Color.parseColor("#979797"))
                    .intoBackground();
            shapeLinearLayout.setPadding(mPadding, mPadding, mPadding, mPadding);
        }
    }
}

/*
 * Draws each letter segment of a word as a bordered chip. The fill shows whether the segment is
 * selected in spelling mode, and the text colour comes from the segment's own colour string. All
 * state lives in the WordLetterSplitBean items, so a caller changes a flag or colour on the bean
 * and then rebinds the row.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.word.bean.WordLetterSplitBean;

import java.util.List;

public class WordSpellingIpaAdapter extends BaseQuickAdapter<WordLetterSplitBean, BaseViewHolder> {

    private Context mContext;
    private List<WordLetterSplitBean> mList;
    private int mPadding;

    public WordSpellingIpaAdapter(Context mContext, List<WordLetterSplitBean> mList) {
        super(R.layout.word_split_ipa_item, mList);
        this.mContext = mContext;
        this.mList = mList;
        this.mPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_6);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WordLetterSplitBean wordSplitBean) {
        ShapeTextView shapeTextView = baseViewHolder.getView(R.id.word_split_ipa_tv);
        shapeTextView.getShapeDrawableBuilder()
                .setSolidColor(wordSplitBean.isSpellingSelect() ? Color.parseColor("#EDF7ED") : Color.parseColor("#F3FFFA"))
                .setStrokeColor(Color.parseColor("#B5E2D1"))
                .intoBackground();
        shapeTextView.setText(wordSplitBean.getWordsLetter());
        // The colour string is used only when it contains a '#'. Null, empty or any other value
        // falls back to the default dark text, and the else branch also resets a recycled chip's
        // colour.
        if (!StringUtil.isNullOrEmpty(wordSplitBean.getWordsSymbolColor()) && wordSplitBean.getWordsSymbolColor().contains("#")) {
            shapeTextView.setTextColor(Color.parseColor(wordSplitBean.getWordsSymbolColor()));
        } else {
            shapeTextView.setTextColor(Color.parseColor("#333333"));
        }
    }
}

/*
 * Shows each segment's phonetic symbol as a chip. While selection mode (mSelect) is on, chips
 * whose bean is split-selected get the highlight fill. Turning the mode off with
 * setSplitSelect(false) and rebinding clears both the fill and the split-selected flag of each
 * bean that gets bound.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.bean.WordSplitBean;

import java.util.List;

public class WordStudySpellingAdapter extends BaseQuickAdapter<WordSplitBean, BaseViewHolder> {

    private Context mContext;
    private List<WordSplitBean> mList;
    private boolean mSelect = false;

    public WordStudySpellingAdapter(Context mContext, List<WordSplitBean> list) {
        super(R.layout.word_study_spelling_item, list);
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WordSplitBean entity) {
        ShapeTextView shapeTextView = baseViewHolder.getView(R.id.word_study_spelling_item_tv);
        shapeTextView.setText(entity.getLetterSymbol());
        if (mSelect) {
            shapeTextView.getShapeDrawableBuilder()
                    .setSolidColor(entity.isSplitSelect() ? Color.parseColor("#D8E7E1") : Color.parseColor("#F3F3F5"))
                    .intoBackground();
        } else {
            // Binding with the mode off writes false back to the bean, so it changes the model and
            // not just the view. Only rows that actually get bound are cleared, not every item in
            // the list.
            entity.setSplitSelect(false);
            shapeTextView.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#F3F3F5"))
                    .intoBackground();
        }
    }

    /**
     * Only records the mode; the chips change only after the caller refreshes the adapter.
     */
    public void setSplitSelect(boolean select) {
        mSelect = select;
    }
}

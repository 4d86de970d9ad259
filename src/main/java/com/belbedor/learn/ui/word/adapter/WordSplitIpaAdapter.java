/*
 * Displays a word's split segments as chips. A chip gets the highlight fill when its WordSplitBean
 * is split-selected and the neutral fill otherwise. Both the fill and the text are rewritten on
 * every bind, so a recycled chip carries nothing over from its previous item.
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

public class WordSplitIpaAdapter extends BaseQuickAdapter<WordSplitBean, BaseViewHolder> {

    private Context mContext;
    private List<WordSplitBean> mList;

    public WordSplitIpaAdapter(Context mContext, List<WordSplitBean> mList) {
        super(R.layout.word_split_ipa_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WordSplitBean wordSplitBean) {
        ShapeTextView shapeTextView = baseViewHolder.getView(R.id.word_split_ipa_tv);
        shapeTextView.getShapeDrawableBuilder()
                .setSolidColor(wordSplitBean.isSplitSelect() ? Color.parseColor("#EDF7ED") : Color.parseColor("#F3F3F5"))
                .intoBackground();
        shapeTextView.setText(wordSplitBean.getWordsLetter());
    }
}

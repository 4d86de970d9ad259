/*
 * Renders the phonetic symbol of each split segment in small 12sp text, coloured with the
 * segment's colour string. It uses the same child-item layout that WordSpellingTitleAdapter fills
 * with large letters. setSplitItem records a flag in mSplitItem, while each row's text and colour
 * come only from its bean.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.bean.WordSplitBean;

import java.util.List;

public class WordStudyIpaAdapter extends BaseQuickAdapter<WordSplitBean, BaseViewHolder> {
    private Context mContext;
    private List<WordSplitBean> mList;
    private boolean mSplitItem;

    public WordStudyIpaAdapter(Context mContext, List<WordSplitBean> mList) {
        super(R.layout.words_list_child_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WordSplitBean wordSplitBean) {
        TextView textView = baseViewHolder.getView(R.id.words_child_item_tv);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(wordSplitBean.getLetterSymbol());
        // The colour string goes to Color.parseColor without a check, so every bean's
        // getWordsSymbolColor must hold a value that method accepts.
        baseViewHolder.setTextColor(R.id.words_child_item_tv, Color.parseColor(wordSplitBean.getWordsSymbolColor()));
    }

    public void setSplitItem(boolean splitItem) {
        mSplitItem = splitItem;
    }
}

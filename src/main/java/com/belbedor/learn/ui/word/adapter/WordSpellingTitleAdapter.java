/*
 * Shows a word's letter segments in large 40sp type, each in its segment colour, with a dot under
 * the segments whose bean asks for one. setSplitIndex stores an index array for the adapter.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.bean.WordLetterSplitBean;

import java.util.List;

public class WordSpellingTitleAdapter extends BaseQuickAdapter<WordLetterSplitBean, BaseViewHolder> {

    private Context mContext;
    private List<WordLetterSplitBean> mList;
    private int[] mSplitIndex;

    public WordSpellingTitleAdapter(Context mContext, List<WordLetterSplitBean> mList) {
        super(R.layout.words_list_child_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WordLetterSplitBean wordSplitBean) {
        TextView textView = baseViewHolder.getView(R.id.words_child_item_tv);
        // The layout words_list_child_item is shared with WordStudyIpaAdapter, which sets 12sp, so
        // the size is set in code rather than taken from the layout.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        textView.setText(wordSplitBean.getWordsLetter());
        // setGone hides the dot view when its argument is true, so the bean's flag is inverted
        // here.
        baseViewHolder.setGone(R.id.words_child_item_dot, !wordSplitBean.isShowDot());
        baseViewHolder.setTextColor(R.id.words_child_item_tv, Color.parseColor(wordSplitBean.getWordsSymbolColor()));
        // Segments whose symbol is the literal "empty" are recoloured with a fixed muted colour.
        // This has to come after the previous setTextColor, because the later call wins.
        if (wordSplitBean.getLetterSymbol().equals("empty")) {
            baseViewHolder.setTextColor(R.id.words_child_item_tv, Color.parseColor("#666666"));
        }
    }

    public void setSplitIndex(int[] splitIndex) {
        mSplitIndex = splitIndex;
    }
}

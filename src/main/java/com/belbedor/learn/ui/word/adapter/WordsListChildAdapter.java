/*
 * Shows the syllable pieces inside one word-list row at the stored wordFontSize plus 16sp, spacing
 * them by comparing maxLetterIndex values. When split mode is on and there is more than one piece,
 * each piece gets its own colour; otherwise all are drawn in one grey.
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
import com.belbedor.learn.utils.MMKVUtils;

import java.util.List;

public class WordsListChildAdapter extends BaseQuickAdapter<WordSplitBean, BaseViewHolder> {

    private Context mContext;

    private boolean mSplitItem;

    private List<WordSplitBean> mList;

    public WordsListChildAdapter(Context context, List<WordSplitBean> list) {
        super(R.layout.words_list_child_item, list);
        this.mContext = context;
        this.mList = list;
        //按设置初始化音节分割
        mSplitItem = MMKVUtils.INSTANCE.getBoolean("wordSplit");
    }

    @Override
    protected void convert(BaseViewHolder helper, WordSplitBean wordSplitBean) {
        int textSize = MMKVUtils.INSTANCE.getInt("wordFontSize");
        TextView itemView = helper.getView(R.id.words_child_item_tv);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize + 16);
        if (helper.getLayoutPosition() == 0) {
            // The first piece is bare only when its length equals its maxLetterIndex; a later
            // piece is bare only when the previous maxLetterIndex plus its own length equals its
            // own maxLetterIndex, otherwise a space is appended.
            itemView.setText(wordSplitBean.getWordsLetter().length() == wordSplitBean.getMaxLetterIndex() ? wordSplitBean.getWordsLetter() : wordSplitBean.getWordsLetter() + " ");
        } else {
            itemView.setText(mList.get(helper.getLayoutPosition() - 1).getMaxLetterIndex() + wordSplitBean.getWordsLetter().length() == wordSplitBean.getMaxLetterIndex() ? wordSplitBean.getWordsLetter() : wordSplitBean.getWordsLetter() + " ");
        }

        // A single piece keeps the plain colour even in split mode.
        if (mList.size() > 1 && mSplitItem) {
            helper.setTextColor(R.id.words_child_item_tv, Color.parseColor(wordSplitBean.getWordsSymbolColor()));
        } else {
            helper.setTextColor(R.id.words_child_item_tv, Color.parseColor("#555555"));
        }
    }

    public void setSplitItem(boolean b) {
        // With the setting on, calls are ignored, so colouring cannot be switched off for a row.
        if (!MMKVUtils.INSTANCE.getBoolean("wordSplit")) {
            mSplitItem = b;
        }
    }

}

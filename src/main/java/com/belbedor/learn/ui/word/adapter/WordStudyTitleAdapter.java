/*
 * Renders a word's syllable pieces at a fixed 40sp and decides for each piece whether a trailing
 * space follows it. When split mode is on and there is more than one piece, each piece takes its
 * own colour string and every piece after the first shows a separator dot.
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

public class WordStudyTitleAdapter extends BaseQuickAdapter<WordSplitBean, BaseViewHolder> {

    private Context mContext;

    private boolean mSplitItem;

    private List<WordSplitBean> mList;

    public WordStudyTitleAdapter(Context context, List<WordSplitBean> list) {
        super(R.layout.words_list_child_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordSplitBean wordSplitBean) {
        TextView itemView = helper.getView(R.id.words_child_item_tv);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        if (helper.getLayoutPosition() == 0) {
            // The first piece is shown bare only when its length equals its own maxLetterIndex;
            // otherwise a space is appended.
            itemView.setText(wordSplitBean.getWordsLetter().length() == wordSplitBean.getMaxLetterIndex() ? wordSplitBean.getWordsLetter() : wordSplitBean.getWordsLetter() + " ");
        } else {
            // Later pieces add their length to the previous piece's maxLetterIndex and compare the
            // sum with their own: with previous 2, "ple" (length 3) and max 5, 2+3=5 so "ple"
            // stays bare, while with max 6 it becomes "ple ".
            itemView.setText(mList.get(helper.getLayoutPosition() - 1).getMaxLetterIndex() + wordSplitBean.getWordsLetter().length() == wordSplitBean.getMaxLetterIndex() ? wordSplitBean.getWordsLetter() : wordSplitBean.getWordsLetter() + " ");
        }
        // A single piece, or split mode off, hides every dot and uses one fixed text colour.
        if (mList.size() > 1 && mSplitItem) {
            helper.setGone(R.id.words_child_item_dot, helper.getLayoutPosition() == 0 ? true : false);
            helper.setTextColor(R.id.words_child_item_tv, Color.parseColor(wordSplitBean.getWordsSymbolColor()));
        } else {
            helper.setGone(R.id.words_child_item_dot, true);
            helper.setTextColor(R.id.words_child_item_tv, Color.parseColor("#000000"));
        }

    }

    public void setSplitItem(boolean b) {
        mSplitItem = b;
    }

}

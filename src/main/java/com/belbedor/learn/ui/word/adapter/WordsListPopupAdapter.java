/*
 * Lists words in a popup and colours the row at the position given to the constructor; nothing
 * changes that position afterwards.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.bean.WordsBean;

import java.util.List;

public class WordsListPopupAdapter extends BaseQuickAdapter<WordsBean, BaseViewHolder> {

    private Context mContext;

    private List<WordsBean> mList;
    /**
     * Row drawn in the highlight colour.
     */
    private int mItemPosition;

    public WordsListPopupAdapter(Context context, List<WordsBean> list, int pos) {
        super(R.layout.words_list_popup_item, list);
        this.mContext = context;
        this.mList = list;
        this.mItemPosition = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordsBean wordsBean) {
        //如果 new_words_id 为空的话 则按照 id 处理
        if (wordsBean.getNew_words_id() == 0) {
            // Writes into the bean, so only rows that have been bound carry the filled-in
            // new_words_id.
            wordsBean.setNew_words_id(wordsBean.getId());
        }
        helper.setText(R.id.words_list_popup_tv, wordsBean.getWords());
        helper.setTextColor(R.id.words_list_popup_tv, Color.parseColor(mItemPosition == helper.getLayoutPosition() ? "#46D394" : "#333333"));
    }
}

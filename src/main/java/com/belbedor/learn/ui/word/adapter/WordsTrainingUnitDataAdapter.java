/*
 * Binds each word of one category's nested list to a row showing the word text and a selected or
 * unselected icon chosen from the word's checked flag.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.bean.WordsBean;

import java.util.List;

public class WordsTrainingUnitDataAdapter extends BaseQuickAdapter<WordsBean, BaseViewHolder> {

    private Context mContext;

    private List<WordsBean> mList;

    public WordsTrainingUnitDataAdapter(Context context , List<WordsBean> mList) {
        super(R.layout.words_list_training_child_item, mList);
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder holder, WordsBean bean) {
        holder.setText(R.id.words_training_item_child_title, bean.getWords());
        // The icon reflects isChecked only at bind time, so a flag change shows up only after that
        // row is notified.
        holder.setImageResource(R.id.words_training_item_child_sel_btn, (bean.isChecked() ? R.drawable.words_training_sel_icon : R.drawable.words_training_nol_icon));
    }

}

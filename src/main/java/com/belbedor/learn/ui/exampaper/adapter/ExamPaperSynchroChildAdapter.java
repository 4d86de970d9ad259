/*
 * Renders the children of one synchronized exam category as plain text rows showing each child's
 * name. ExamPaperSynchroAdapter creates one for each expandable row and attaches the click
 * listener that opens the paper list, so this adapter holds no selection state of its own.
 */
package com.belbedor.learn.ui.exampaper.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperSynchroBean;

import java.util.List;

/**
 * 同步试卷Adapter
 */
public class ExamPaperSynchroChildAdapter extends BaseQuickAdapter<ExamPaperSynchroBean, BaseViewHolder> {

    private Context mContext;
    private List<ExamPaperSynchroBean> mList;

    public ExamPaperSynchroChildAdapter(Context context, List<ExamPaperSynchroBean> exams) {
        super(R.layout.exam_paper_synchro_child_item, exams);
        this.mContext = context;
        this.mList = exams;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperSynchroBean item) {
        helper.setText(R.id.exam_paper_synchro_child_item_title, item.getName());
    }

}

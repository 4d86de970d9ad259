/*
 * Renders each function entry as a row with a title and an icon, both read straight from the bean.
 * BaseQuickAdapter receives the layout and the list, and calls convert once for each bound row.
 */
package com.belbedor.learn.ui.exampaper.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperFunctionBean;

import java.util.List;

/**
 * 试卷功能Adapter
 */
public class ExamPaperFunctionAdapter extends BaseQuickAdapter<ExamPaperFunctionBean, BaseViewHolder> {

    private Context mContext;
    private List<ExamPaperFunctionBean> mList;

    public ExamPaperFunctionAdapter(Context context, List<ExamPaperFunctionBean> exams) {
        super(R.layout.exam_paper_function_item, exams);
        this.mContext = context;
        this.mList = exams;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperFunctionBean item) {
        helper.setText(R.id.exam_paper_function_title, item.getTitle());
        // getImage() has to be a drawable resource id, because it is passed to setImageResource.
        helper.setImageResource(R.id.exam_paper_function_icon, item.getImage());
    }

}

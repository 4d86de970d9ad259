/*
 * Lists subjects as text rows. The title of the row at mItemPosition is colored #06CF81 and the
 * rest #666666, with the first row selected at start.
 */
package com.belbedor.learn.ui.exampaper.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperSubjectBean;

import java.util.List;

/**
 * 试卷列表筛选Adapter
 */
public class ExamPaperSubjectAdapter extends BaseQuickAdapter<ExamPaperSubjectBean, BaseViewHolder> {

    private Context mContext;
    private List<ExamPaperSubjectBean> mList;
    private int mItemPosition = 0;

    public ExamPaperSubjectAdapter(Context context, List<ExamPaperSubjectBean> exams) {
        super(R.layout.exam_paper_subject_item, exams);
        this.mContext = context;
        this.mList = exams;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperSubjectBean item) {
        // A missing or empty name is shown as empty text, so a recycled row drops its old title.
        helper.setText(R.id.exam_paper_subject_item_title, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        helper.setTextColor(R.id.exam_paper_subject_item_title, Color.parseColor(
                mItemPosition == helper.getLayoutPosition() ? "#06CF81" : "#666666"));
    }

    /**
     * Only stores the position. Rows take the new color when they are next bound, so the caller
     * must refresh the adapter.
     */
    public void setCheckItem(int position) {
        mItemPosition = position;
    }

}

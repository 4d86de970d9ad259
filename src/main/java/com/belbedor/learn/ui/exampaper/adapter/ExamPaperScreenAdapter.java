/*
 * Renders filter options as ShapeTextView chips and marks as selected the option whose id equals
 * mItemPosition.
 */
package com.belbedor.learn.ui.exampaper.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperSemesterChildBean;

import java.util.List;

/**
 * 试卷列表筛选Adapter
 */
public class ExamPaperScreenAdapter extends BaseQuickAdapter<ExamPaperSemesterChildBean, BaseViewHolder> {

    private Context mContext;
    private List<ExamPaperSemesterChildBean> mList;
    /**
     * Holds an item id compared against getId(), not a list position. At -1, no chip is selected
     * unless some item's id is -1. setCheckItem only stores it, so the caller must refresh the
     * adapter to redraw.
     */
    private int mItemPosition = -1;

    public ExamPaperScreenAdapter(Context context, List<ExamPaperSemesterChildBean> exams) {
        super(R.layout.exam_paper_screen_item, exams);
        this.mContext = context;
        this.mList = exams;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperSemesterChildBean item) {
        ShapeTextView gradeText = helper.getView(R.id.exam_paper_screen_title);
        gradeText.setText(!StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        // 设置状态
        gradeText.setTextColor(mItemPosition == item.getId() ? Color.parseColor("#02CD7E") : Color.parseColor("#666666"));
        gradeText.getShapeDrawableBuilder()
                .setSolidColor(mItemPosition == item.getId() ? Color.parseColor("#1A02CD7E") : Color.parseColor("#F2F2F2"))
                .setStrokeColor(mItemPosition == item.getId() ? Color.parseColor("#02CD7E") : Color.parseColor("#F2F2F2"))
                .intoBackground();
    }

    public void setCheckItem(int position) {
        mItemPosition = position;
    }

}

/*
 * Renders semester filter chips in an equal-width, three-across grid, drawing the chip at
 * mItemPosition as selected. setCheckItem only stores that position, so the caller must refresh
 * the adapter for the change to show.
 */
package com.belbedor.learn.ui.exampaper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperSemesterBean;
import com.belbedor.learn.utils.ScreenUtil;

import java.util.List;

/**
 * 试卷列表筛选Adapter
 */
public class ExamPaperScreenTopAdapter extends BaseQuickAdapter<ExamPaperSemesterBean, BaseViewHolder> {

    private Context mContext;
    private List<ExamPaperSemesterBean> mList;
    private int mItemWidth;
    private int mItemPosition = 0;

    public ExamPaperScreenTopAdapter(Context context, List<ExamPaperSemesterBean> exams) {
        super(R.layout.exam_paper_screen_item, exams);
        this.mContext = context;
        this.mList = exams;
        // Screen width minus two dp_10 edges and six dp_5 margins (left and right for three
        // chips), divided by three with integer truncation. A 1080 px screen with dp_10 at 30 px
        // and dp_5 at 15 px gives (1080 - 60 - 90) / 3 = 310.
        this.mItemWidth = (ScreenUtil.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelSize(R.dimen.dp_10) * 2 - mContext.getResources().getDimensionPixelSize(R.dimen.dp_5) * 6) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperSemesterBean item) {
        ShapeTextView gradeText = helper.getView(R.id.exam_paper_screen_title);
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) gradeText.getLayoutParams();
        // The dp_5 side margins are the six side margins counted in mItemWidth, and the dp_8 top
        // and bottom margins separate the grid rows.
        margin.setMargins(
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_5),
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_8),
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_5),
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_8)
        );
        margin.width = mItemWidth;
        gradeText.setLayoutParams(margin);
        gradeText.setText(!StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        // 设置状态
        gradeText.setTextColor(Color.parseColor(mItemPosition == helper.getLayoutPosition() ? "#FFFFFF" : "#333333"));
        gradeText.getShapeDrawableBuilder()
                .setSolidColor(Color.parseColor(mItemPosition == helper.getLayoutPosition() ? "#02CD7E" : "#F2F2F2"))
                .intoBackground();
    }

    public void setCheckItem(int position) {
        mItemPosition = position;
    }

}

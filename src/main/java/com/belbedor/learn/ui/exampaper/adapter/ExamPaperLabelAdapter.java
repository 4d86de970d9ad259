/*
 * Renders string labels as ShapeTextView chips in one of two styles, chosen by the type given at
 * construction. Type 1 makes fixed-width chips colored by position. Any other type makes
 * content-width chips with wider margins at the list ends, and highlights the position stored in
 * mItemPosition, which setCheckItem sets.
 */
package com.belbedor.learn.ui.exampaper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.utils.ScreenUtil;

import java.util.List;

/**
 * 试卷标签Adapter
 */
public class ExamPaperLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private List<String> mList;
    private int mType;

    /**
     * Parallel palettes used only by type 1. The entry at a row's position in mLabelColor is its
     * fill, and the same index in mLabelTVColor is its text color, so position 2 gets #24BF7D text
     * on #E5FFEE.
     */
    private String[] mLabelColor = {"#E7F4FF", "#FFFAE5", "#E5FFEE", "#EEE1FF"};
    private String[] mLabelTVColor = {"#2A86FF", "#FFAA30", "#24BF7D", "#A257FF"};
    private int mItemPosition = 0;
    private int mItemWidth;

    public ExamPaperLabelAdapter(Context context, List<String> exams, int type) {
        super(R.layout.exam_paper_label_item, exams);
        this.mContext = context;
        this.mList = exams;
        this.mType = type;
        // Screen width minus two dp_11 edges and eight dp_4 margins (left and right for four
        // chips), split four ways by integer division. A 1080 px screen with dp_11 at 33 px and
        // dp_4 at 12 px gives (1080 - 66 - 96) / 4 = 229.
        this.mItemWidth = (ScreenUtil.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelSize(R.dimen.dp_11) * 2 - mContext.getResources().getDimensionPixelSize(R.dimen.dp_4) * 8) / 4;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ShapeTextView labelTitle = helper.getView(R.id.exam_paper_label_item_title);
        labelTitle.setText(item);
        if (mType == 1) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) labelTitle.getLayoutParams();
            margin.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.dp_4), 0, mContext.getResources().getDimensionPixelSize(R.dimen.dp_4), 0);
            margin.width = mItemWidth;
            labelTitle.setLayoutParams(margin);
            // 判断显示
            labelTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            labelTitle.setTextColor(Color.parseColor(mLabelTVColor[helper.getLayoutPosition()]));
            labelTitle.getShapeDrawableBuilder().setSolidColor(Color.parseColor(mLabelColor[helper.getLayoutPosition()])).intoBackground();
        } else {
            int outerMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_15);
            int innerMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_5);
            // 设置间距
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) labelTitle.getLayoutParams();
            // The first chip gets the outer margin on its left and the last chip gets it on its
            // right. A one-item list only takes the first branch.
            if (helper.getLayoutPosition() == 0) {
                margin.setMargins(outerMargin, 0, innerMargin, 0);
            } else if (helper.getLayoutPosition() == (mList.size() - 1)) {
                margin.setMargins(innerMargin, 0, outerMargin, 0);
            } else {
                margin.setMargins(innerMargin, 0, innerMargin, 0);
            }
            labelTitle.setLayoutParams(margin);
            // 判断显示
            labelTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            labelTitle.setTextColor(mItemPosition == helper.getLayoutPosition() ? Color.parseColor("#333333") : Color.parseColor("#FFFFFF"));
            labelTitle.getShapeDrawableBuilder().setSolidColor(mItemPosition == helper.getLayoutPosition() ? Color.parseColor("#FFFFFF") : Color.parseColor("#00000000"))
                    .setStrokeColor(Color.parseColor("#FFFFFF"))
                    .intoBackground();
        }
    }

    /**
     * Only stores the position. Rows that are already bound keep their look until the caller
     * refreshes the adapter.
     */
    public void setCheckItem(int position) {
        mItemPosition = position;
    }

}

/*
 * Binds exam papers into rows that show a title, a page count and a cover image loaded with Glide.
 * The type given at construction only changes spacing: type 1 sets the row margins in code, and
 * any other type keeps the layout's own margins.
 */
package com.belbedor.learn.ui.exampaper.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperBean;

import java.util.List;

/**
 * 试卷列表Adapter
 */
public class ExamPaperListAdapter extends BaseQuickAdapter<ExamPaperBean, BaseViewHolder> {

    private Context mContext;
    private List<ExamPaperBean> mList;
    private int mType;

    public ExamPaperListAdapter(Context context, List<ExamPaperBean> exams, int type) {
        super(R.layout.exam_paper_item, exams);
        this.mContext = context;
        this.mList = exams;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperBean item) {
        if (mType == 1) {
            LinearLayout linearLayout = helper.getView(R.id.exam_paper_item_view);
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
            // Type 1 spacing gives every row dp_20 at the sides and dp_15 below. Only the first
            // row also gets dp_15 above, so the list has a single top gap and even gaps between
            // rows.
            if (helper.getLayoutPosition() == 0) {
                margin.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.dp_20), mContext.getResources().getDimensionPixelSize(R.dimen.dp_15),
                        mContext.getResources().getDimensionPixelSize(R.dimen.dp_20), mContext.getResources().getDimensionPixelSize(R.dimen.dp_15));
            } else {
                margin.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.dp_20), 0,
                        mContext.getResources().getDimensionPixelSize(R.dimen.dp_20), mContext.getResources().getDimensionPixelSize(R.dimen.dp_15));
            }
            linearLayout.setLayoutParams(margin);
        }

        if (!StringUtil.isNullOrEmpty(item.getName())) {
            helper.setText(R.id.exam_paper_item_title, item.getName());
        } else {
            helper.setText(R.id.exam_paper_item_title, "");
        }
        // The page count reads 共N页, so a count of 12 shows as 共12页.
        helper.setText(R.id.exam_paper_item_size, "共" + item.getCount() + "页");
        // 设置图片
        ImageView imageView = helper.getView(R.id.exam_paper_item_icon);
        // A non-null image is turned into a string and passed through StringUtil.getHttpImage. A
        // null image is passed to Glide unchanged, so a load still replaces the earlier request on
        // a recycled row.
        GlideApp.with(mContext)
                .load(item.getImage() != null ? StringUtil.getHttpImage(item.getImage().toString()) : item.getImage())
                .into(imageView);
    }

}

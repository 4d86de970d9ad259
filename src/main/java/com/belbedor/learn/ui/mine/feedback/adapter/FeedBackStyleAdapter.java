/*
 * Shows the selectable feedback categories as shaped labels, with exactly one highlighted at a
 * time. The selected index lives in mIndexItem. setItemItem moves it and redraws the old and new
 * rows, and convert colours each row by comparing its layout position with that index.
 */
package com.belbedor.learn.ui.mine.feedback.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.mine.feedback.bean.FeedBackStyleBean;

import java.util.List;

public class FeedBackStyleAdapter extends BaseQuickAdapter<FeedBackStyleBean, BaseViewHolder> {

    private List<FeedBackStyleBean> mList;

    private Context mContext;

    /**
     * Starts at 0, so the first category appears selected before setItemItem is ever called.
     */
    private int mIndexItem = 0;

    public FeedBackStyleAdapter(Context context, List<FeedBackStyleBean> list) {
        super(R.layout.feed_back_style_item, list);
        this.mContext = context;
        this.mList = list;
    }

    /**
     * 设置选中项
     *
     * @param position 选中的位置
     */
    public void setItemItem(int position) {
        // 必须先刷新前一个选中的
        notifyItemChanged(mIndexItem);
        mIndexItem = position;
        // 再刷新当前选中的位置
        notifyItemChanged(mIndexItem);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeedBackStyleBean bean) {

        ShapeTextView textView = baseViewHolder.getView(R.id.feed_back_style_item_name);

        textView.setText(!StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "");

        // Selected rows get white text on an orange fill; all other rows get dark text on light
        // grey. Both the text colour and the fill are set on every bind, so a recycled row loses
        // an old highlight.
        textView.setTextColor(Color.parseColor(mIndexItem == baseViewHolder.getLayoutPosition() ? "#FFFFFF" : "#333333"));

        // 设置背景色
        textView.getShapeDrawableBuilder()
                .setSolidColor(Color.parseColor(mIndexItem == baseViewHolder.getLayoutPosition() ? "#FF4300" : "#F7F7F7"))
                .intoBackground();

    }
}

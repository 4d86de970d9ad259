/*
 * Shows the time-stamped lines of one subtitle group, coloring the row at mCheckIndex as selected
 * and the others as plain text. setCheckIndex moves the highlight and refreshes only the two rows
 * affected.
 */
package com.belbedor.learn.ui.essay.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;

import java.util.List;

/**
 * description：二级目录
 */
public class EssaySubtitlesChildAdapter extends BaseQuickAdapter<EssaySubtitlesTimeBean, BaseViewHolder> {

    private Context mContext;
    private List<EssaySubtitlesTimeBean> mList;
    /**
     * Starts at 0, so the first line is highlighted until another index is set.
     */
    private int mCheckIndex = 0;

    /**
     * 构造函数
     * @param context 上下文信息
     * @param list    数据列表
     */
    public EssaySubtitlesChildAdapter(Context context, List<EssaySubtitlesTimeBean> list) {
        super(R.layout.essay_subtitles_child_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, EssaySubtitlesTimeBean item) {
        String title = item.getContent();
        // Only the first row gets six leading spaces, which indents its opening.
        if(holder.getLayoutPosition() == 0) {
            title = "      " + title;
        }
        holder.setText(R.id.essay_subtitles_title, title);

        // The highlight is matched by layout position, not by item.
        holder.setTextColor(R.id.essay_subtitles_title,
                Color.parseColor(holder.getLayoutPosition() == mCheckIndex ? "#004FFF" : "#333333"));
    }

    //设置选中
    public void setCheckIndex(int checkIndex) {
        // An unchanged index returns early; moving from 0 to 3 rebinds rows 0 and 3.
        if(checkIndex == mCheckIndex) return;
        int lastIndex = mCheckIndex;
        mCheckIndex = checkIndex;
        notifyItemChanged(lastIndex);
        notifyItemChanged(mCheckIndex);
    }

}

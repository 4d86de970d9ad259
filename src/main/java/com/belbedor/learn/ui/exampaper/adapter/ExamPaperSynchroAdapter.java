/*
 * Builds an accordion of synchronized exam categories. Each row shows a name and, when it has
 * children, a nested list of them that is visible only on the open row. The open row is the
 * position in mCheckItem; setCheckItem changes it and redraws every row, and convert writes the
 * open flag back into each bean. Tapping a child opens ExamPaperListActivity for that child.
 */
package com.belbedor.learn.ui.exampaper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.exampaper.activity.ExamPaperListActivity;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperSynchroBean;

import java.util.HashMap;
import java.util.List;

/**
 * 同步试卷Adapter
 */
public class ExamPaperSynchroAdapter extends BaseQuickAdapter<ExamPaperSynchroBean, BaseViewHolder> {

    private Context mContext;
    private List<ExamPaperSynchroBean> mList;
    private int mCheckItem = 0;

    public ExamPaperSynchroAdapter(Context context, List<ExamPaperSynchroBean> exams) {
        super(R.layout.exam_paper_synchro_item, exams);
        this.mContext = context;
        this.mList = exams;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperSynchroBean item) {
        // 判断是否展开点击
        item.setOpen((mCheckItem == helper.getLayoutPosition()));

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);

        helper.setText(R.id.exam_paper_synchro_item_title, item.getName());
        // 判断是否存在二级
        if (item.getChildren() == null || item.getChildren().isEmpty()) {
            helper.setImageResource(R.id.exam_paper_synchro_item_img, R.drawable.exam_paper_next_icon);
            recyclerView.setVisibility(View.GONE);
        } else {
            helper.setTextColor(R.id.exam_paper_synchro_item_title, Color.parseColor(item.isOpen() ? "#23D58F" : "#333333"));
            helper.setImageResource(R.id.exam_paper_synchro_item_img, item.isOpen() ? R.drawable.exam_paper_up_icon : R.drawable.exam_paper_down_gray_icon);
            // 子布局
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // A new layout manager and child adapter are built on every bind, so the nested list
            // always shows the current children of this row's item.
            ExamPaperSynchroChildAdapter childAdapter = new ExamPaperSynchroChildAdapter(mContext, item.getChildren());
            recyclerView.setAdapter(childAdapter);
            recyclerView.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);
            childAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View
                        view, int position) {
                    // The extras for UiManager.switcher are jumpType 2, plus the tapped child's id
                    // as itemId and its name as title. The child is found by click position in
                    // item's children.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("jumpType", 2);
                    params.put("itemId", item.getChildren().get(position).getId());
                    params.put("title", item.getChildren().get(position).getName());
                    UiManager.switcher(getContext(), params, ExamPaperListActivity.class);
                }
            });
        }
    }

    public void setCheckItem(int position) {
        // Selecting the row that is already open does nothing, so that row stays open.
        if (position != mCheckItem) {
            mCheckItem = position;
            // 重新加载
            notifyDataSetChanged();
        }
    }

}

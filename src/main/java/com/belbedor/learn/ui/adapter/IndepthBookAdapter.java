/*
 * Lists books, each with a nested chapter list that can be shown or hidden. A chapter tap goes to
 * the single listener with both the book row and the chapter index. Each bind builds a new child
 * adapter from the book's chapters.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.IndepthBookBean;

import java.util.List;

public class IndepthBookAdapter extends BaseQuickAdapter<IndepthBookBean, BaseViewHolder> {

    private Context mContext;

    private List<IndepthBookBean> mList;
    private OnListItemClickListener mOnListItemClickListener;

    /**
     * position is the book row's layout position at click time, and childPosition is the chapter
     * index in the nested list.
     */
    public interface OnListItemClickListener {
        void onItemData(int position, int childPosition);
    }

    public void setItemClickListener(OnListItemClickListener listener) {
        this.mOnListItemClickListener = listener;
    }

    public IndepthBookAdapter(Context mContext, List<IndepthBookBean> list) {
        // The list becomes the quick adapter's data, laid out with indepth_book_item.
        super(R.layout.indepth_book_item, list);
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, IndepthBookBean item) {
        RecyclerView itemRecyclerView = holder.getView(R.id.indepth_book_item_rv);
        // A new layout manager and child adapter are created on every bind.
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        IndepthBookChildAdapter indepthBookChildAdapter = new IndepthBookChildAdapter(
                mContext, item.getChapter_list()
        );
        itemRecyclerView.setAdapter(indepthBookChildAdapter);
        indepthBookChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mOnListItemClickListener != null){
                    // The book position is read when the click happens, not when the row was
                    // bound.
                    mOnListItemClickListener.onItemData(holder.getLayoutPosition(), position);
                }
            }
        });

        // When isOpen is true, the chapter list is GONE and shouqi_down shows; when false, the
        // list is visible and shouqi_up shows.
        itemRecyclerView.setVisibility(item.isOpen() ? View.GONE : View.VISIBLE);
        holder.setImageResource(R.id.indepth_book_item_more_btn, item.isOpen() ? R.drawable.shouqi_down : R.drawable.shouqi_up);

        holder.setText(R.id.indepth_book_item_title, item.getBook_name());
    }

}

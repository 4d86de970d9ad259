/*
 * Shows category entries as selectable labels in a RecyclerView, one row each, and reports taps by
 * adapter position. The hosting screen owns the selection: a tap only calls the listener, and the
 * highlight moves when the host then calls setSelectPosition, which rebinds every row. The list is
 * held by reference, so the host must call a notify method after changing it.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.databinding.TabdraweritemBinding;
import com.belbedor.learn.http.api.UserBookCateApi;

import java.util.List;

/**
 * One category label per row of the drawer's category lists; the selected row is highlighted.
 */
public class TabDrawerAdater extends RecyclerView.Adapter<TabDrawerAdater.ViewHolder> {
    private final Context mContext;
    private final List<UserBookCateApi.Entity> mList;
    /**
     * Row index drawn as selected. It starts at the first row and is not checked against the list
     * size, so an index past the end highlights no row.
     */
    private int mSelectPosition = 0;
    private OnItemClickListener mOnItemClickListener;

    public TabDrawerAdater(Context context, List<UserBookCateApi.Entity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(TabdraweritemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Selected state and colour are set on every bind, not only for the selected row, because
        // a recycled view keeps whatever state its previous row had.
        boolean selected = position == mSelectPosition;
        holder.binding.stvLabs.setText(mList.get(position).getVideo_cat_name());
        holder.binding.stvLabs.setSelected(selected);
        holder.binding.stvLabs.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.color_00b7b6 : R.color.color_666666));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens rather than captured at bind time, so it
            // stays right after rows move. NO_POSITION, for a row being removed, is ignored.
            int index = holder.getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setSelectPosition(int position) {
        mSelectPosition = position;
        // Rebinds all rows so that both the old and the new selected row repaint.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TabdraweritemBinding binding;

        public ViewHolder(TabdraweritemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows each string of a list as a text label, one row per string. setDatas replaces the list and
 * redraws all rows.
 */
package com.belbedor.learn.databean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;

import java.util.List;

public class labTapAdater extends RecyclerView.Adapter<labTapAdater.ViewHolder> {
    private List<String> mDatas;
    public labTapAdater(List<String> data) {
        this.mDatas = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes on the item's root are not
        // applied.
        View view = View.inflate(parent.getContext(), R.layout.labtabadpteritem,null);
        return new ViewHolder(view);
    }

    /**
     * Overwritten on each bind, so it holds the most recently bound holder.
     */
    private ViewHolder holder;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        this.holder = holder;
        holder.stv_labs.setText(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size() ;
    }
    public void setDatas(List<String> mDatas) {
        // The list is kept by reference, so later changes by the caller show up after the next
        // notify.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView stv_labs;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            stv_labs = itemView.findViewById(R.id.stv_labs);
        }
    }
}

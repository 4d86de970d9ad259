/*
 * Shows a list of option strings and marks the checked ones with an icon and a highlight colour;
 * it never changes the selection itself. A tap only reports the row's position to the listener, so
 * the caller decides what is checked. The single-select position is fixed at construction, while
 * the multi-select set can be swapped with setLanguageType.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.databinding.PopZimuAdapterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Option rows of the setting popups. With position -100 every row whose index is in the language
 * list is checked (multi-select); otherwise only the row at position is.
 */
public class PopListSettingPopAdapter extends RecyclerView.Adapter<PopListSettingPopAdapter.ViewHolder> {

    private final Context mContext;
    private List<String> popdatalist;
    /**
     * Final, so in single-select mode the mark cannot move; showing another row as selected needs
     * a new adapter. The value -100 switches to multi-select.
     */
    private final int selectedPosition;
    /**
     * Starts empty, so multi-select with no languages given shows no checks instead of failing.
     */
    private List<Integer> mLanguageType = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public PopListSettingPopAdapter(Context context, List<String> popdatalist, int position) {
        this.mContext = context;
        this.popdatalist = popdatalist;
        this.selectedPosition = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(PopZimuAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvList.setText(popdatalist.get(position));
        // Example: with selectedPosition -100 and mLanguageType [0, 2], rows 0 and 2 are checked;
        // with selectedPosition 1, only row 1. contains boxes position and compares Integers by
        // value.
        boolean checked = selectedPosition == -100 ? mLanguageType.contains(position) : selectedPosition == position;
        // INVISIBLE, not GONE, keeps the icon's space, so the texts line up whether checked or
        // not.
        holder.binding.ivList.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        holder.binding.tvList.setTextColor(mContext.getResources().getColor(checked ? R.color.color_ff570d : R.color.color_333333));
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at click time, so it is still right after rows shift;
                // during a layout change it can be RecyclerView.NO_POSITION (-1).
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return popdatalist == null ? 0 : popdatalist.size();
    }

    public void setLanguageType(List<Integer> languageType) {
        // Nothing is notified here: call it before the adapter is attached, or refresh afterwards.
        this.mLanguageType = languageType;
    }

    public void updateList(List<String> popdatalist) {
        this.popdatalist = popdatalist;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final PopZimuAdapterBinding binding;

        ViewHolder(PopZimuAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Bottom menu builder: setList fills mList, the adapter makes one row per entry, and a tapped row
 * or the cancel button closes the menu and reports to OnListener. Entries can be any objects; the
 * listener gets the tapped entry back with its position.
 */
package com.belbedor.learn.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.base.BaseDialog;
import com.belbedor.base.action.AnimAction;
import com.belbedor.learn.databinding.MenuDialogBinding;
import com.belbedor.learn.databinding.MenuItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom menu: one row per item and a cancel button; a picked row goes to {@link OnListener}.
 */
public final class MenuDialog {

    /**
     * With a raw OnListener the entry reaches onSelected unchecked, as an Object.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final MenuDialogBinding mBinding;
        // A copy of the caller's list, so later changes to that list are not seen until setList is
        // called again.
        private final List<Object> mList = new ArrayList<>();
        private final MenuAdapter mAdapter = new MenuAdapter();
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            mBinding = MenuDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(mBinding.getRoot());
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            mBinding.rvMenuList.setLayoutManager(new LinearLayoutManager(context));
            mBinding.rvMenuList.setAdapter(mAdapter);
            setOnClickListener(mBinding.tvMenuCancel);
        }

        public Builder setList(List<?> list) {
            // Replaces the entries rather than appending; an empty list leaves no rows.
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /** The cancel button. */
        @Override
        public void onClick(View view) {
            dismiss();
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }

        private void onItemSelected(int position) {
            // Closes first, then reports the entry read from mList at the tapped position.
            dismiss();
            if (mListener != null) {
                mListener.onSelected(getDialog(), position, mList.get(position));
            }
        }

        private final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                MenuItemBinding item = MenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item.getRoot()) {};
                // The binding rides on the row's tag, so onBindViewHolder reaches its views
                // without finding them again.
                item.getRoot().setTag(item);
                item.getRoot().setOnClickListener(v -> {
                    // The position is read at click time, since rows are reused; NO_POSITION
                    // ignores a tap during an update.
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onItemSelected(position);
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MenuItemBinding item = (MenuItemBinding) holder.itemView.getTag();
                // String.valueOf shows any entry type and turns null into the text null.
                item.tvMenuText.setText(String.valueOf(mList.get(position)));
                // The divider is hidden on the last row only, e.g. with 3 entries rows 0 and 1
                // show it.
                item.vMenuLine.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        }
    }

    public interface OnListener<T> {

        /**
         * position is the row index in the list last given to setList.
         */
        void onSelected(BaseDialog dialog, int position, T data);

        default void onCancel(BaseDialog dialog) {}
    }
}

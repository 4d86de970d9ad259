/*
 * Holders are inner classes of the adapter, so each one reaches its adapter's context, attached
 * RecyclerView, item count and click listener. onBindViewHolder only forwards the position to the
 * holder. The RecyclerView is remembered on attach and forgotten on detach, and clicks are checked
 * against the current item count before the listener hears of them.
 */
package com.belbedor.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器基类: each holder binds itself in onBindView(); item clicks go to the
 * OnItemClickListener, and an attached RecyclerView without a LayoutManager gets
 * generateDefaultLayoutManager().
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;

    public BaseAdapter(Context context) {
        mContext = context;
        // A null context is refused at once, since resources, colours and inflation all go through
        // it.
        if (mContext == null) {
            throw new IllegalArgumentException("are you ok?");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBindView(position);
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public String getString(int id) {
        return mContext.getString(id);
    }

    /** The colour of a resource; 0 (no colour given) is transparent. */
    public int getColor(int id) {
        return id == 0 ? android.graphics.Color.TRANSPARENT : ContextCompat.getColor(mContext, id);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // A LayoutManager set before attaching is kept; otherwise the default applies, and a
        // subclass returning null leaves none set.
        if (mRecyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = generateDefaultLayoutManager(mContext);
            if (layoutManager != null) {
                mRecyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // getRecyclerView() returns null until the adapter is attached again.
        mRecyclerView = null;
    }

    protected RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(int layoutId) {
            // The RecyclerView serves only as the parent for layout params; the view is not added
            // to it. Before attachment mRecyclerView is null and the root gets no layout params.
            this(LayoutInflater.from(getContext()).inflate(layoutId, mRecyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole item view reports clicks to this holder, where onClick filters them.
            itemView.setOnClickListener(this);
        }

        public abstract void onBindView(int position);

        /**
         * The position in the data, -1 while the holder is not bound.
         */
        protected int getViewHolderPosition() {
            return getLayoutPosition();
        }

        public View getItemView() {
            return itemView;
        }

        public <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View view) {
            int position = getViewHolderPosition();
            // A stale or unbound holder is ignored: with 3 items only positions 0, 1 and 2 pass,
            // and -1 is dropped.
            if (position < 0 || position >= getItemCount()) {
                return;
            }
            // Only clicks on the item view itself reach the listener, even if this holder also
            // listens to child views.
            if (view == getItemView() && mItemClickListener != null) {
                mItemClickListener.onItemClick(mRecyclerView, view, position);
            }
        }
    }

    public interface OnItemClickListener {

        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}

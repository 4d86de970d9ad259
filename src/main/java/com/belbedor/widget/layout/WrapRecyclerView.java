/*
 * Keeps the caller's adapter behind a private WrapAdapter that owns the header and footer lists.
 * Rows run as headers, then real items, then footers, and the wrapper hands real positions to the
 * inner adapter after subtracting the header count. Adding or removing a header or footer
 * refreshes the whole list. Changes in the inner adapter reach the RecyclerView through a
 * registered observer, with positions shifted by the header count.
 */
package com.belbedor.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that shows header views above and footer views below the items of its adapter.
 * The adapter given to setAdapter is wrapped; getAdapter() returns the wrapper.
 */
public class WrapRecyclerView extends RecyclerView {

    private final WrapAdapter mWrapAdapter = new WrapAdapter();

    public WrapRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public WrapRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter.setRealAdapter(adapter);
        // The wrapper is always told of the new adapter so the old one gets unregistered, but a
        // null adapter leaves the view with no adapter at all, and then headers and footers are
        // not shown.
        super.setAdapter(adapter == null ? null : mWrapAdapter);
    }

    public void addHeaderView(View view) {
        // A view already in the list is not added again, since one View can sit in only one place.
        if (!mWrapAdapter.mHeaders.contains(view)) {
            mWrapAdapter.mHeaders.add(view);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        if (mWrapAdapter.mHeaders.remove(view)) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (!mWrapAdapter.mFooters.contains(view)) {
            mWrapAdapter.mFooters.add(view);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view) {
        if (mWrapAdapter.mFooters.remove(view)) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Header and footer rows use negative view types (-1 - index into a list); other types are
     * the real adapter's.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class WrapAdapter extends Adapter<ViewHolder> {

        private final List<View> mHeaders = new ArrayList<>();
        private final List<View> mFooters = new ArrayList<>();
        // Every header or footer view ever asked for a type, in first-seen order. Its index fixes
        // its view type, so a view keeps the same type for as long as the wrapper lives.
        private final List<View> mExtraViews = new ArrayList<>();
        private Adapter mRealAdapter;

        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Inner positions are shifted past the headers: with 3 headers, a change at inner
                // position 2 is reported at 5.
                notifyItemRangeChanged(mHeaders.size() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(mHeaders.size() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(mHeaders.size() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        void setRealAdapter(Adapter adapter) {
            if (mRealAdapter != null) {
                mRealAdapter.unregisterAdapterDataObserver(mObserver);
            }
            mRealAdapter = adapter;
            if (mRealAdapter != null) {
                mRealAdapter.registerAdapterDataObserver(mObserver);
            }
        }

        private int getRealCount() {
            return mRealAdapter == null ? 0 : mRealAdapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return mHeaders.size() + getRealCount() + mFooters.size();
        }

        @Override
        public int getItemViewType(int position) {
            View extra = null;
            if (position < mHeaders.size()) {
                extra = mHeaders.get(position);
            } else if (position >= mHeaders.size() + getRealCount()) {
                // Example: 2 headers, 5 items and 1 footer give 8 rows; position 7 is footer 7 - 2
                // - 5 = 0, and position 3 falls through to inner position 1.
                extra = mFooters.get(position - mHeaders.size() - getRealCount());
            }
            if (extra == null) {
                // Reached only for real positions, which exist only when an inner adapter is set,
                // so it is non-null here.
                return mRealAdapter.getItemViewType(position - mHeaders.size());
            }
            if (!mExtraViews.contains(extra)) {
                mExtraViews.add(extra);
            }
            // Index 0 maps to -1 and index 2 to -3; the inner adapter's own types must be zero or
            // above so they never clash with these.
            return -1 - mExtraViews.indexOf(extra);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType < 0 && -1 - viewType < mExtraViews.size()) {
                View view = mExtraViews.get(-1 - viewType);
                // A header view is handed out as is rather than inflated, so it is first detached
                // from any earlier parent; Android will not add a View that already has a parent.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new ViewHolder(view) {};
            }
            return mRealAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int realPosition = position - mHeaders.size();
            // Header and footer holders get no bind call; their views are shown as given.
            if (realPosition >= 0 && realPosition < getRealCount()) {
                mRealAdapter.onBindViewHolder(holder, realPosition);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            if (mRealAdapter != null) {
                mRealAdapter.onAttachedToRecyclerView(recyclerView);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            if (mRealAdapter != null) {
                mRealAdapter.onDetachedFromRecyclerView(recyclerView);
            }
        }
    }
}

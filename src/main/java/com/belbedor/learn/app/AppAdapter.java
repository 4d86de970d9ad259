/*
 * Keeps its items in one ArrayList. Each mutator changes that list and then sends the matching
 * RecyclerView notification, so the rows stay in step with the data; holders are built from a
 * layout id.
 */
package com.belbedor.learn.app;

import android.content.Context;

import com.belbedor.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's list adapter base: a list of items, and holders made from a layout that bind the item
 * at their position.
 */
public abstract class AppAdapter<T> extends BaseAdapter<AppAdapter<T>.AppViewHolder> {

    private final List<T> mDataSet = new ArrayList<>();

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public int getCount() {
        return mDataSet.size();
    }

    public List<T> getData() {
        // This is the live list: changing it directly sends no notification.
        return mDataSet;
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }

    public void addItem(T item) {
        addItem(mDataSet.size(), item);
    }

    public void addItem(int position, T item) {
        // Out-of-range positions append: with 3 items, addItem(7, x) inserts at index 3 and
        // notifies index 3.
        if (position < 0 || position > mDataSet.size()) {
            position = mDataSet.size();
        }
        mDataSet.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(T item) {
        // Items are matched by equals, and only the first equal item is removed; an absent item
        // changes nothing.
        int index = mDataSet.indexOf(item);
        if (index != -1) {
            mDataSet.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void removeItem(int position) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException before any notification is
        // sent.
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void clearData() {
        mDataSet.clear();
        notifyDataSetChanged();
    }

    public abstract class AppViewHolder extends BaseAdapter<?>.ViewHolder {

        public AppViewHolder(int layoutId) {
            super(layoutId);
        }
    }
}

/*
 * Plain GridLayoutManager with the span count fixed at construction; it adds no behavior of its
 * own.
 */
package com.belbedor.learn.widget.imageGrid;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Lays the photo grid out in rows of spanCount cells.
 */
public class NineGridLayoutManager extends GridLayoutManager {

    public NineGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}

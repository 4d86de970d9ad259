// Stand-in for com.drake.brv.layoutmanager.HoverGridLayoutManager (BRV): the grid layout manager that
// grid() sets; no item of this app hovers, so it is a plain GridLayoutManager.
package com.drake.brv.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class HoverGridLayoutManager extends GridLayoutManager {

    public HoverGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}

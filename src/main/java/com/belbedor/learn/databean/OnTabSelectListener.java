/*
 * onTabSelect follows a click that moved the pager; onTabReselect follows a click on the tab
 * already showing.
 */
package com.belbedor.learn.databean;

/**
 * Told by {@link SlidingTabLayout} when a tab is clicked. A click while tab clicks are off is
 * reported as onTabSelect(-1).
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}

/*
 * The implementer supplies getTitleBar. The icon helpers go through it and do nothing, or return
 * null, when it yields no bar. obtainTitleBar is the search an implementer can use to find that
 * bar, as AppActivity does from its content view.
 */
package com.belbedor.learn.action;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * A screen with a title bar: it listens to the bar's clicks and finds the bar in its views.
 */
public interface TitleBarAction extends OnTitleBarListener {

    TitleBar getTitleBar();

    /** The icon at the right end of the title bar; null when there is no bar. */
    default Drawable getRightIcon() {
        TitleBar titleBar = getTitleBar();
        return titleBar == null ? null : titleBar.getRightIcon();
    }

    default void setRightIcon(Drawable drawable) {
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setRightIcon(drawable);
        }
    }

    /**
     * The first TitleBar in the view tree of group, searched depth first; null when there is none.
     */
    default TitleBar obtainTitleBar(ViewGroup group) {
        if (group == null) {
            return null;
        }
        // Children are checked in order, and each child group is searched fully before its next
        // sibling, so the first bar in layout order wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                TitleBar titleBar = obtainTitleBar((ViewGroup) view);
                // A null from a subtree means the search goes on among the remaining siblings.
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }
}

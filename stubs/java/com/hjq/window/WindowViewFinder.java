// Part of the stand-in for com.hjq.window.EasyWindow (getActivity EasyWindow). findViewById sits in this
// non-generic base so that it keeps its generic return type on a raw EasyWindow reference.
package com.hjq.window;

import android.view.View;

abstract class WindowViewFinder {

    public abstract View getDecorView();

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) getDecorView().findViewById(id);
    }
}

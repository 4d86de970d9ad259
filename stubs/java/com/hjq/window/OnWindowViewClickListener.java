// Stand-in for com.hjq.window.OnWindowViewClickListener (getActivity EasyWindow): a click on a view of the window.
package com.hjq.window;

import android.view.View;

public interface OnWindowViewClickListener<V extends View> {

    void onClick(EasyWindow<?> easyWindow, V view);
}

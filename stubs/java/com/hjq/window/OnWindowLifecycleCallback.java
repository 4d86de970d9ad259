// Stand-in for com.hjq.window.OnWindowLifecycleCallback (getActivity EasyWindow): window show/update events.
package com.hjq.window;

/**
 * The library's callback also has onWindowCancel and onWindowRecycle, which this stub leaves out,
 * so cancelling or recycling a window is never reported.
 */
public interface OnWindowLifecycleCallback {

    default void onWindowShow(EasyWindow<?> easyWindow) {}

    default void onWindowUpdate(EasyWindow<?> easyWindow) {}
}

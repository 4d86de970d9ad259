// Stand-in for com.hjq.window.EasyWindowManager (getActivity EasyWindow): the windows made by EasyWindow.with.
package com.hjq.window;

import java.util.ArrayList;
import java.util.List;

public final class EasyWindowManager {
    static final List<EasyWindow<?>> WINDOWS = new ArrayList<>();

    private EasyWindowManager() {}

    public static void recycleAllWindow() {
        for (EasyWindow<?> window : new ArrayList<>(WINDOWS)) window.recycle();
    }

    public static void cancelWindowByTag(String tag) {
        for (EasyWindow<?> window : new ArrayList<>(WINDOWS)) {
            if (tag != null && tag.equals(window.getWindowTag())) window.cancel();
        }
    }

    public static void recycleWindowByTag(String tag) {
        for (EasyWindow<?> window : new ArrayList<>(WINDOWS)) {
            if (tag != null && tag.equals(window.getWindowTag())) window.recycle();
        }
    }
}

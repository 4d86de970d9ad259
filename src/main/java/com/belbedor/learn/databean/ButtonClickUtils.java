/*
 * Wraps click listeners so that taps arriving faster than a per-view interval are dropped with a
 * toast. The state lives in static maps keyed by view id, so views that share an id also share one
 * interval and one last-click time.
 */
package com.belbedor.learn.databean;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class ButtonClickUtils {

    private static final long DEFAULT_CLICK_INTERVAL = 500; // 默认的点击间隔时间

    private static Map<Integer, Long> lastClickTimes = new HashMap<>();
    private static Map<Integer, Long> clickIntervals = new HashMap<>();

    public static void setClickIntervalForView(View view, long interval) {
        clickIntervals.put(view.getId(), interval);
    }

    private static long getClickIntervalForView(View view) {
        // Views never given an interval fall back to 500 ms.
        return clickIntervals.getOrDefault(view.getId(), DEFAULT_CLICK_INTERVAL);
    }

    private static boolean isFastClick(View view) {
        long currentTime = SystemClock.elapsedRealtime();
        Long lastClickTime = lastClickTimes.get(view.getId());
        long clickInterval = getClickIntervalForView(view);

        // A blocked tap does not update the stored time, so the wait counts from the last accepted
        // tap. With 500 ms, taps at 1000, 1300 and 1600 ms pass, drop and pass.
        if (lastClickTime != null && currentTime - lastClickTime < clickInterval) {
            return true; // 是快速重复点击
        }

        lastClickTimes.put(view.getId(), currentTime);
        return false; // 不是快速重复点击
    }

    public static void setOnClickListener(View view, long clickInterval, View.OnClickListener listener) {
        setClickIntervalForView(view, clickInterval);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastClick(v)) {
                    listener.onClick(v);
                } else {
                    Toast.makeText(v.getContext(), "请勿连续快速点击", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static long getDefaultClickInterval() {
        return DEFAULT_CLICK_INTERVAL;
    }
}

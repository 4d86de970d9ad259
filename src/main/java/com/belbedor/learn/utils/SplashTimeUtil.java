/*
 * Runs a countdown and tells one registered listener when it ends. On each tick it builds a label
 * of whole seconds left, capped at 3, plus a suffix. A listener set after the finish is never
 * told.
 */
package com.belbedor.learn.utils;

import android.content.Context;
import android.os.CountDownTimer;

/**
 * @ClassName SplashTimeUtil
 */
public class SplashTimeUtil extends CountDownTimer {
    private String endHint = " 跳过";
    private OnFinishListen mOnFinishListen;
    private Context mContext;

    /**
     * * @param millisInFuture 结束时间
     * * @param countDownInterval 每隔多长时间为一次间隔
     * * @param mContext 上下文对象
     */
    public SplashTimeUtil(long millisInFuture, long countDownInterval, Context mContext) {
        super(millisInFuture, countDownInterval);
        this.mContext = mContext;
    }

    @Override
    public void onTick(long l) {
        // Integer division truncates and the +1 rounds up, e.g. 2500 ms gives 3; 9000 ms gives 10,
        // which the next line caps to 3.
        long times = (l / 1000) + 1;
        String showText = (times <= 3L ? times : 3) + endHint;
    }

    @Override
    public void onFinish() {
        // With no listener registered, the finish passes unreported.
        if (mOnFinishListen != null) {
            mOnFinishListen.setFinish();
        }
    }

    public void setOnFinishListen(OnFinishListen mOnFinishListen) {
        this.mOnFinishListen = mOnFinishListen;
    }


    public interface OnFinishListen {
        void setFinish();
    }
}

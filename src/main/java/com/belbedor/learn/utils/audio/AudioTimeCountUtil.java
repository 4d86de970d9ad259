package com.belbedor.learn.utils.audio;

import android.os.CountDownTimer;

/**
 * description:录音时长计时器
 */
public class AudioTimeCountUtil extends CountDownTimer {
    private OnFinishListen mOnFinishListen;

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public AudioTimeCountUtil( long millisInFuture, long countDownInterval ) {
        super( millisInFuture, countDownInterval );
    }

    /**
     * Nothing happens per tick; only the end of the countdown is reported.
     */
    @Override
    public void onTick( long millisUntilFinished ) {

    }

    @Override
    public void onFinish() {
        // The listener is optional; without one the countdown ends silently.
        if ( mOnFinishListen != null ) {
            mOnFinishListen.setFinish();
        }
    }

    public void setOnFinishListen( OnFinishListen onFinishListen ) {
        mOnFinishListen = onFinishListen;
    }

    public interface OnFinishListen {

        /**
         * 计时结束回调
         */
        void setFinish();
    }
}

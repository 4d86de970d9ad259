/*
 * A countdown timer whose ticks only log the remaining seconds and whose natural end calls the one
 * registered OnFinishListen; a timer stopped with cancel() never reaches onFinish, so no
 * notification fires.
 */
package com.belbedor.learn.utils;

import android.os.CountDownTimer;
import android.util.Log;

public class AudioTimeCountUtil extends CountDownTimer {
    private OnFinishListen mOnFinishListen;
    public AudioTimeCountUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left logs as 2s.
        String currentTime=(millisUntilFinished/1000)+"s";
        Log.e("TTTTT","跟读倒计时："+currentTime);
    }

    @Override
    public void onFinish() {
        if (mOnFinishListen!=null){
            mOnFinishListen.setFinish();
        }

    }
    public void setOnFinishListen(OnFinishListen onFinishListen){
     this.mOnFinishListen=onFinishListen;
    }
    public interface OnFinishListen{
      void setFinish();
    }
}

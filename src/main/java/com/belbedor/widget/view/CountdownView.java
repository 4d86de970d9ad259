/*
 * Drives itself through run on a main-thread Handler, updating the text once per second. start
 * saves the original text, resets the counter and runs at once. stop cancels the pending run and,
 * for type 0, restores that text and enables the view again. When the counter reaches zero, run
 * calls stop and then the listener.
 */
package com.belbedor.widget.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时控件. Type 0 (verification code): counts the total seconds down as "N 秒" while disabled,
 * then shows the old text again and is enabled. Type 1: shows the remaining total time as
 * [d天 ]HH:mm:ss. Both tell the finish listener when the count reaches zero.
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * In seconds; 60 unless set.
     */
    private long mTotalTime = 60;
    private int mType;
    private long mCurrentTime;
    private CharSequence mRecordText;
    private OnCountdownFinishListener mListener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The time to count down, in seconds. */
    public void setTotalTime(long totalTime) {
        mTotalTime = totalTime;
    }

    public long getTotalTime() {
        return mTotalTime;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public void setOnCountdownFinishListener(OnCountdownFinishListener listener) {
        mListener = listener;
    }

    public void start() {
        // Removes any pending tick, so a restart does not leave two chains running at once.
        mHandler.removeCallbacks(this);
        // The text is saved only if none is held, so a restart mid-count doesn't save an "N 秒"
        // text as the one to restore.
        if (mRecordText == null) {
            mRecordText = getText();
        }
        mCurrentTime = mTotalTime;
        if (mType == 0) {
            setEnabled(false);
        }
        run();
    }

    public void stop() {
        mHandler.removeCallbacks(this);
        mCurrentTime = 0;
        if (mType == 0) {
            if (mRecordText != null) {
                setText(mRecordText);
            }
            setEnabled(true);
        }
        mRecordText = null;
    }

    @Override
    public void run() {
        if (mCurrentTime <= 0) {
            stop();
            if (mListener != null) {
                mListener.onFinish();
            }
            return;
        }
        // The value is shown before it is decremented. With a total of 3, the texts 3, 2 and 1
        // appear a second apart, and the finish comes a second after 1 shows. Any type other than
        // 0 uses format.
        setText(mType == 0 ? mCurrentTime + " 秒" : format(mCurrentTime));
        mCurrentTime--;
        mHandler.postDelayed(this, 1000);
    }

    private static String format(long seconds) {
        // Example: 90061 seconds gives 1 day with 3661 left over, shown as "1天 01:01:01"; below
        // one day the day prefix is left out.
        long days = seconds / 86400;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天 " + time : time;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window halts the count without calling stop or the listener.
        mHandler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    public interface OnCountdownFinishListener {
        void onFinish();
    }
}

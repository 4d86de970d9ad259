// Stand-in for the speech evaluation SDK's recording and scoring listener (com.stkouyu.listener.OnRecorderListener).
package com.stkouyu.listener;

public interface OnRecorderListener {
    void onStart();

    void onStartRecordFail(String info);

    void onRecordEnd();

    void onRecording(int recordedByteNum, int volume);

    void onTick(long allTime, double rmsDb);

    void onPause();

    /** The evaluation result as JSON. */
    void onScore(String result);
}

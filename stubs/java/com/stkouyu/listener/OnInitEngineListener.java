// Stand-in for the speech evaluation SDK's engine start listener (com.stkouyu.listener.OnInitEngineListener).
package com.stkouyu.listener;

public interface OnInitEngineListener {
    void onStartInitEngine();

    void onInitEngineSuccess();

    void onInitEngineFailed(String info);
}

// Stand-in for the speech evaluation SDK's engine settings (com.stkouyu.setting.EngineSetting).
package com.stkouyu.setting;

import android.content.Context;

import com.stkouyu.listener.OnInitEngineListener;

public class EngineSetting {
    private static final EngineSetting INSTANCE = new EngineSetting();
    private OnInitEngineListener listener;

    public static EngineSetting getInstance(Context context) {
        return INSTANCE;
    }

    public void setOnInitEngineListener(OnInitEngineListener l) {
        listener = l;
    }

    public OnInitEngineListener getOnInitEngineListener() {
        return listener;
    }
}

package com.pelnemex.dlnasender.api;

import android.app.Application;
import android.text.TextUtils;

import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.pelnemex.dlnasender.api.listener.WxDlnaSenderInitCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the DLNA sender: set up once with the app's id and secret, then the service is
 * started, a media source is set and controls go to the connected receiver. Every result reaches
 * the registered callbacks by method name. Error codes: 3103 the receiver does not answer (none
 * is connected), 3108 the media address is not valid.
 */
public final class DLNASender {

    public interface DLNAInitCallback {
        void onSuccess(int errorCode);

        void onFailure(int errorCode, String errorMsg);
    }

    private static final DLNASender INSTANCE = new DLNASender();

    private Application mApplication;
    private boolean mInitFinished;
    private boolean mCasting;
    private boolean mNeedPositionCallback;
    private int mRequestInterval = 2;
    private String mUrl;
    private String mName;
    private final List<WXDLNAMethodCallback> mCallbacks = new ArrayList<>();

    private DLNASender() {
    }

    public static DLNASender getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, String appId, String secret, WxDlnaSenderInitCallback callback) {
        if (application == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(secret)) {
            callback.onFail(-1, "app id or secret missing");
            return;
        }
        INSTANCE.mApplication = application;
        callback.onSuccess();
    }

    public void initService(DLNAInitCallback callback) {
        if (mApplication == null) {
            callback.onFailure(-1, "sender not initialized");
            return;
        }
        mInitFinished = true;
        callback.onSuccess(0);
    }

    public boolean isInitFinished() {
        return mInitFinished;
    }

    public synchronized DLNASender addCallback(WXDLNAMethodCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
        return this;
    }

    public synchronized void removeCallback(WXDLNAMethodCallback callback) {
        mCallbacks.remove(callback);
    }

    public DLNASender setNeedPositionCallback(boolean need) {
        mNeedPositionCallback = need;
        return this;
    }

    public DLNASender setRequestInterval(int seconds) {
        mRequestInterval = seconds;
        return this;
    }

    public DLNASender setDataSource(String url, String name) {
        mUrl = url;
        mName = name;
        return this;
    }

    public void startDLNACast() {
        if (TextUtils.isEmpty(mUrl)) {
            failure("Start", 3108, "invalid media address");
            return;
        }
        noReceiver("Start");
    }

    public void play() {
        noReceiver("Play");
    }

    public void pause() {
        noReceiver("Pause");
    }

    public void seekTo(long seconds) {
        noReceiver("SeekTo");
    }

    /**
     * Ends the cast; a Stop state is reported only when a cast was running.
     */
    public void stopDLNA() {
        if (mCasting) {
            mCasting = false;
            success("GetState", Constant.State.Stop);
        }
    }

    private void noReceiver(String method) {
        failure(method, 3103, "no receiver connected: " + mName);
    }

    private void success(String method, Object response) {
        for (WXDLNAMethodCallback callback : snapshot()) {
            callback.onSuccess(method, response);
        }
    }

    private void failure(String method, int errorCode, String errorMsg) {
        for (WXDLNAMethodCallback callback : snapshot()) {
            callback.onFailure(method, errorCode, errorMsg);
        }
    }

    private synchronized List<WXDLNAMethodCallback> snapshot() {
        return new ArrayList<>(mCallbacks);
    }
}

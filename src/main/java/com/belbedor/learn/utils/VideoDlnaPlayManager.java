/*
 * Adapts callbacks from two casting SDKs to one OnDlnaPlayerListener. The type given to the public
 * constructor picks which SDK callback is built. register attaches that callback to the SDK's
 * singleton, and unregister detaches it. The player-listener path posts every forwarded event to
 * the supplied Handler. The DLNASender path calls some events directly and posts others.
 */
package com.belbedor.learn.utils;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.bean.PositionInfo;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.hjq.http.EasyLog;
import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.bean.CastBean;
import com.belbedor.learn.utils.lebo.CastManager;

/**
 * @ClassName VideoDlnaPlayManager
 */
public class VideoDlnaPlayManager {
    /**
     * Selects which SDK callback is built and registered; any other value builds none, so register
     * and unregister do nothing.
     */
    public static final int TYPE_DLNA_SENDER = 0;

    public static final int TYPE_NEW_PLAYER = 1;
    private int mType;

    /**
     * Looper the callbacks are moved onto; on the player-listener path every event is dropped when
     * it is null.
     */
    private Handler mHandler;
    /**
     * DLNASender 投屏回调
     */
    private WXDLNAMethodCallback mWXDLNAMethodCallback;

    /**
     * 乐播投屏
     */
    private INewPlayerListener mINewPlayerListener;
    private OnDlnaPlayerListener mOnDlnaPlayerListener;


    private static VideoDlnaPlayManager sInstance;

    /**
     * A static synchronized method already holds the class monitor, so the inner block re-enters
     * the same lock. The instance made here never runs initListener, so both callbacks stay null
     * and register and unregister do nothing for it.
     */
    public static synchronized VideoDlnaPlayManager getInstance() {
        synchronized (VideoDlnaPlayManager.class) {
            if (sInstance == null)
                sInstance = new VideoDlnaPlayManager();
        }
        return sInstance;
    }

    private VideoDlnaPlayManager() {
    }

    public VideoDlnaPlayManager(int type, Handler handler, OnDlnaPlayerListener onDlnaPlayerListener) {
        this.mType = type;
        this.mHandler = handler;
        this.mOnDlnaPlayerListener = onDlnaPlayerListener;
        // Builds only the callback for this type; the other stays null.
        initListener();
    }

    private void initListener() {
        if (mType == TYPE_NEW_PLAYER) {
            initNewPlayerListener();
        } else if (mType == TYPE_DLNA_SENDER) {
            initDLNASenderCallback();
        }
    }

    private void initNewPlayerListener() {
        mINewPlayerListener = new INewPlayerListener() {
            /**
             * 开始播放
             *
             * @param castBean
             */
            @Override
            public void onStart(CastBean castBean) {
                // Each forwarding method on this path needs both a listener and a handler; if
                // either is missing the event is dropped.
                if (mOnDlnaPlayerListener != null && mHandler != null) {
                    mHandler.post(() -> mOnDlnaPlayerListener.onStart());
                }
            }

            @Override
            public void onPause(CastBean castBean) {
                if (mOnDlnaPlayerListener != null && mHandler != null) {
                    mHandler.post(() -> mOnDlnaPlayerListener.onPause());
                }
            }

            /**
             * 视频播放完成
             *
             * @param castBean
             * @param i
             */
            @Override
            public void onCompletion(CastBean castBean, int i) {
                Log.i("TTTTTTT", "mPushListener onCompletion：" + i);
                if (mOnDlnaPlayerListener != null && mHandler != null) {
                    // The SDK's completion code is passed through unchanged.
                    mHandler.post(() -> mOnDlnaPlayerListener.onCompletion(i));
                }
            }

            /**
             * 停止播放事件
             *
             * @param castBean
             */
            @Override
            public void onStop(CastBean castBean) {
                if (mOnDlnaPlayerListener != null && mHandler != null) {
                    mHandler.post(() -> mOnDlnaPlayerListener.onStop());
                }
                Log.i("TTTTTTT", "mPushListener onStop");
            }

            /**
             * 投屏信息事件
             *
             * @param castBean
             * @param event
             * @param msg
             */
            @Override
            public void onInfo(CastBean castBean, int event, String msg) {
                Log.i("TTTTTTT", "mPushListener onInfo:" + event + "/" + msg);
                if (mOnDlnaPlayerListener != null && mHandler != null) {
                    mHandler.post(() -> mOnDlnaPlayerListener.onInfo(event, msg));
                }
            }

            // This overload, onLoading, onVolumeChanged and onSeekComplete are not forwarded.
            @Override
            public void onInfo(CastBean castBean, int what, int extra) {
            }

            /**
             * 开始加载
             *
             * @param castBean
             */
            @Override
            public void onLoading(CastBean castBean) {
            }

            /**
             * 投屏错误，按错误码转换为提示文字
             *
             * @param castBean
             * @param what
             * @param extra
             */
            @Override
            public void onError(CastBean castBean, int what, int extra) {
                String errorMsg = "";
                // Codes -2 and 0 map to authentication failure, 210004 to receiver offline, 210011
                // to network failure, and any other code to generic unknown-error text.
                switch (extra) {
                    case -2:
                    case 0:
                        errorMsg = "SDK认证失败";
                        break;
                    case 210004:
                        errorMsg = "接收端不在线";
                        break;
                    case 210011:
                        errorMsg = "网络通讯异常";
                        break;
                    default:
                        errorMsg = "未知异常";
                        break;
                }
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = "推送 onError " + what + "/" + extra;
                }
                // When castBean is present, the message gets an onError: prefix and the bean's
                // errorInfo appended, e.g. extra 210004 becomes the receiver-offline text wrapped
                // that way.
                if (castBean != null) {
                    errorMsg = "onError:" + errorMsg + " errorInfo: " + castBean.errorInfo;
                    Log.i("TTTTTTT", "mPushListener onError:" + errorMsg + " errorInfo: " + castBean.errorInfo);
                }
                if (mOnDlnaPlayerListener != null && mHandler != null) {
                    // errorMsg is reassigned above, so it is copied into an effectively final
                    // local the lambda can capture.
                    String finalErrorMsg = errorMsg;
                    mHandler.post(() -> mOnDlnaPlayerListener.onError(extra, finalErrorMsg));
                }
                Log.i("TTTTTTT", "mPushListener onError:" + errorMsg);
            }

            /**
             * 播放进度回调
             *
             * @param castBean
             * @param max      : 总长度
             * @param nowP     : 当前播放位置
             */
            @Override
            public void onPositionUpdate(CastBean castBean, long max, long nowP) {
                if (mOnDlnaPlayerListener != null && mHandler != null) {
                    // This SDK supplies no percentage, so progress is always 0; max and nowP go
                    // through unchanged.
                    mHandler.post(() -> mOnDlnaPlayerListener.onPositionUpdate(max, nowP, 0));
                }
                Log.i("TTTTTTT", "mPushListener onPositionUpdate:" + max + "/" + nowP);
            }

            @Override
            public void onVolumeChanged(CastBean castBean, float v) {
            }

            /**
             * 设置播放位置后seek已完成
             *
             * @param castBean
             * @param i
             */
            @Override
            public void onSeekComplete(CastBean castBean, int i) {
            }
        };

    }

    private void initDLNASenderCallback() {
        mWXDLNAMethodCallback = new WXDLNAMethodCallback() {
            @Override
            public void onSuccess(String method, Object data) {
                // Play, Stop and Pause invoke the listener directly on whatever thread the SDK
                // uses, while GetState and position results are posted to mHandler.
                switch (method) {
                    case "Play":
                        if (mOnDlnaPlayerListener != null) {
                            mOnDlnaPlayerListener.onStart();
                        }
                        break;
                    case "Stop":
                        if (mOnDlnaPlayerListener != null) {
                            mOnDlnaPlayerListener.onStop();
                        }
                        break;
                    case "Pause":
                        if (mOnDlnaPlayerListener != null) {
                            mOnDlnaPlayerListener.onPause();
                        }
                        break;
                    case "GetState":
                        // Only the four states below trigger a callback; any other state is
                        // ignored.
                        if (data instanceof Constant.State) {
                            Constant.State state = (Constant.State) data;
                            switch (state) {
                                case Complete: {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EasyLog.print("投屏播放完成");
                                            if (mOnDlnaPlayerListener != null) {
                                                // This path always reports completion code 0.
                                                mOnDlnaPlayerListener.onCompletion(0);
                                            }
                                        }
                                    });
                                    break;
                                }
                                case Play: {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mOnDlnaPlayerListener != null) {
                                                mOnDlnaPlayerListener.onStart();
                                            }
                                        }
                                    });
                                    break;
                                }
                                case Stop: {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mOnDlnaPlayerListener != null) {
                                                mOnDlnaPlayerListener.onStop();
                                            }
                                        }
                                    });
                                    break;
                                }
                                case Pause: {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mOnDlnaPlayerListener != null) {
                                                mOnDlnaPlayerListener.onPause();
                                            }
                                        }
                                    });
                                    break;
                                }
                            }
                        }
                        break;
                    case "GetPosition":
                    case "UpdatePosition":
                        // GetPosition and UpdatePosition are handled the same way; the values are
                        // read inside the runnable, on the handler's thread.
                        if (data instanceof PositionInfo) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    final long trackDurationSeconds = ((PositionInfo) data).getTrackDurationSeconds();
                                    final long trackElapsedSeconds = ((PositionInfo) data).getTrackElapsedSeconds();
                                    final int percent = ((PositionInfo) data).getElapsedPercent();
                                    if (mOnDlnaPlayerListener != null) {
                                        mOnDlnaPlayerListener.onPositionUpdate(trackDurationSeconds, trackElapsedSeconds, percent);
                                    }

                                }
                            });
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String method, int errorCode, String errorMessage) {
                String errorTips;
                // 3108 maps to a bad resource address, 4 to an unresponsive device with the SDK
                // message appended, and 3102 to a lost connection being retried; any other code
                // becomes code:message, e.g. 500 with "Timeout" gives "500:Timeout".
                switch (errorCode) {
                    case 3108:
                        errorTips = "资源地址错误";
                        break;
                    case 4:
                        errorTips = "投屏设备无响应:" + errorMessage;
                        break;
                    case 3102:
                        errorTips = "网络通信异常，与接收端设备断连，正在重新连接";
                        break;
                    default:
                        errorTips = errorCode + ":" + errorMessage;
                        break;
                }
                if (mOnDlnaPlayerListener != null) {
                    // Unlike the position and state paths, errors are delivered directly, not
                    // posted.
                    mOnDlnaPlayerListener.onError(errorCode, errorTips);
                }
            }
        };


    }

    /**
     * 注册
     */
    public void register() {
        if (mType == TYPE_NEW_PLAYER) {
            if (mINewPlayerListener != null) {
                // Removing before adding keeps a single registration when register is called more
                // than once.
                CastManager.getInstance().removeListener(mINewPlayerListener);
                CastManager.getInstance().addPlayerListener(mINewPlayerListener);
            }
        } else if (mType == TYPE_DLNA_SENDER) {
            if (mWXDLNAMethodCallback != null) {
                DLNASender.getInstance().removeCallback(mWXDLNAMethodCallback);
                // Requests periodic position reports at interval 1, in DLNASender's units; these
                // arrive as GetPosition or UpdatePosition above.
                DLNASender.getInstance().addCallback(mWXDLNAMethodCallback).setNeedPositionCallback(true).setRequestInterval(1);
            }
        }
    }

    /***
     * 解除注册
     */
    public void unregister() {
        // Mirrors register: it detaches only the callback built for this type.
        if (mType == TYPE_NEW_PLAYER) {
            if (mINewPlayerListener != null) {
                CastManager.getInstance().removeListener(mINewPlayerListener);
            }
        } else if (mType == TYPE_DLNA_SENDER) {
            if (mWXDLNAMethodCallback != null) {
                DLNASender.getInstance().removeCallback(mWXDLNAMethodCallback);
            }
        }
    }

    /**
     * On the player-listener path every method runs on the handler's thread. On the DLNASender
     * path, onStart, onStop and onPause triggered by Play, Stop and Pause, plus onError, run on
     * the SDK's calling thread.
     */
    public interface OnDlnaPlayerListener {
        void onCompletion(int code);

        void onStart();

        void onPause();

        void onStop();

        void onError(int extra, String msg);

        /**
         * @param allTime  总时长
         * @param nowTime  当前播放时间
         * @param progress 当前播放时间占总时间百分比
         */
        void onPositionUpdate(long allTime, long nowTime, int progress);

        /**
         * Only the player-listener path ever calls this.
         */
        void onInfo(int what, String msg);
    }
}

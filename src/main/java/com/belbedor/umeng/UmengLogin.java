/*
 * Declares the app-facing sign-in listener and converts Umeng's UMAuthListener callbacks into it.
 * UmengClient creates one LoginListenerWrapper per sign-in, holding a Platform and a listener that
 * can be released to cut off callbacks. On completion, the SDK's string map becomes a LoginData.
 */
package com.belbedor.umeng;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 友盟第三方登录: the listener the app implements, the data a sign-in hands back, and the bridge
 * from the Umeng sign-in callback.
 */
public final class UmengLogin {

    private UmengLogin() {}

    public interface OnLoginListener {

        default void onStart(Platform platform) {}

        void onSucceed(Platform platform, LoginData data);

        void onError(Platform platform, Throwable t);

        default void onCancel(Platform platform) {}
    }

    /**
     * The account of a sign-in: id is the platform's user id (the unionid on WeChat).
     */
    public static final class LoginData {

        private final String mId;
        private final String mOpenid;

        LoginData(Map<String, String> data) {
            String id = data.get("uid");
            // uid wins when present; otherwise unionid is used, and the id is null if the map
            // holds neither. For a map with uid "a" and unionid "b", getId returns "a".
            mId = id != null ? id : data.get("unionid");
            // Read as is; null when the map has no such key.
            mOpenid = data.get("openid");
        }

        public String getId() {
            return mId;
        }

        public String getOpenid() {
            return mOpenid;
        }
    }

    static final class LoginListenerWrapper implements UMAuthListener {

        private final Platform mPlatform;
        /**
         * Not final, since release clears it; every callback checks it for null, so a released
         * wrapper swallows all four.
         */
        private OnLoginListener mListener;

        LoginListenerWrapper(Platform platform, OnLoginListener listener) {
            mPlatform = platform;
            mListener = listener;
        }

        /** After this no callback reaches the listener. */
        void release() {
            mListener = null;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (mListener != null) {
                mListener.onStart(mPlatform);
            }
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (mListener != null) {
                // The SDK's action code is dropped, and every completion is reported as a success
                // with the map wrapped as LoginData.
                mListener.onSucceed(mPlatform, new LoginData(data));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (mListener != null) {
                mListener.onError(mPlatform, t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (mListener != null) {
                mListener.onCancel(mPlatform);
            }
        }
    }
}

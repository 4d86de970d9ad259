/*
 * Declares the app-facing share listener and adapts Umeng's UMShareListener to it. UmengClient
 * builds one ShareListenerWrapper per share, and each SDK callback is forwarded with the stored
 * Platform in place of the SDK's SHARE_MEDIA argument.
 */
package com.belbedor.umeng;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟分享: the listener the app implements, and the bridge from the Umeng share callback.
 */
public final class UmengShare {

    private UmengShare() {}

    public interface OnShareListener {

        default void onStart(Platform platform) {}

        void onSucceed(Platform platform);

        void onError(Platform platform, Throwable t);

        void onCancel(Platform platform);
    }

    /**
     * Passes each Umeng callback on to the listener (which may be null) as the given platform.
     */
    static final class ShareListenerWrapper implements UMShareListener {

        private final Platform mPlatform;
        /**
         * Final and never cleared, unlike the sign-in wrapper, so a share's callbacks reach its
         * listener for as long as the SDK holds the wrapper.
         */
        private final OnShareListener mListener;

        ShareListenerWrapper(Platform platform, OnShareListener listener) {
            mPlatform = platform;
            mListener = listener;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (mListener != null) {
                mListener.onStart(mPlatform);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (mListener != null) {
                mListener.onSucceed(mPlatform);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (mListener != null) {
                mListener.onError(mPlatform, t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (mListener != null) {
                mListener.onCancel(mPlatform);
            }
        }
    }
}

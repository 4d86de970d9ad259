// Stand-in for the Umeng share SDK's UMShareAPI. No sign-in service can be reached here, so reading a platform's
// profile reports onStart then onError and hands out no identity.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException("sign-in service not available"));
    }

    /**
     * This is empty here; in the Umeng SDK it passes the activity result on to the pending share
     * or sign-in listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

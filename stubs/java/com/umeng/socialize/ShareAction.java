// Stand-in for the Umeng share SDK's ShareAction. No share service here: share() tells the listener it started and
// was done (onStart, onResult) for the platform it was given; with no platform it reports onError.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private final ShareContent content = new ShareContent();
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        content.mMedia = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareContent getShareContent() {
        return content;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        if (platform == null || activity == null) {
            listener.onError(platform, new IllegalStateException("no platform or activity to share from"));
            return;
        }
        listener.onStart(platform);
        listener.onResult(platform);
    }
}

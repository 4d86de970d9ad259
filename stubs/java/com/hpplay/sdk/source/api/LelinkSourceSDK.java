// Stand-in for the Lebo cast SDK (LelinkSourceSDK). No Lebo receiver exists here: a browse finds none, a cast request
// reports onError "receiver not online" (extra 210004) to the player listener, and with no cast running the
// playback commands have nothing to act on.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;

public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private IBrowseListener browseListener;
    private INewPlayerListener playerListener;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setNewPlayListener(INewPlayerListener listener) {
        playerListener = listener;
    }

    public void startBrowse() {
        if (browseListener != null) {
            browseListener.onBrowse(IBrowseListener.BROWSE_SUCCESS, new ArrayList<>());
        }
    }

    public void stopBrowse() {
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        if (playerListener != null) {
            CastBean bean = new CastBean();
            bean.url = info.getUrl();
            bean.errorInfo = "receiver not online";
            playerListener.onError(bean, 210000, 210004);
        }
    }

    public boolean isSupportRate(LelinkServiceInfo info) {
        return false;
    }

    public void setRate(float rate) {
    }

    public void seekTo(int position) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stopPlay() {
    }
}

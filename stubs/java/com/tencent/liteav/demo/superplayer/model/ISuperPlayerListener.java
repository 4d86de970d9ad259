// Stand-in for the player component's event listener (com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener).
// SuperPlayerView passes on every event of its TXVodPlayer; there is no live stream, so the live methods are not called.
package com.tencent.liteav.demo.superplayer.model;

import android.os.Bundle;

import com.tencent.rtmp.TXVodPlayer;

public interface ISuperPlayerListener {
    void onVodPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onVodNetStatus(TXVodPlayer player, Bundle status);

    void onLivePlayEvent(int event, Bundle param);

    void onLiveNetStatus(Bundle status);
}

// Stand-in for the player component's playback control (com.tencent.liteav.demo.superplayer.model.SuperPlayer),
// over the stand-in TXVodPlayer that SuperPlayerView owns.
package com.tencent.liteav.demo.superplayer.model;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.rtmp.TXTrackInfo;
import com.tencent.rtmp.TXVodPlayer;

public class SuperPlayer {
    private final TXVodPlayer player;
    private final Runnable onStop;

    public SuperPlayer(TXVodPlayer player, Runnable onStop) {
        this.player = player;
        this.onStop = onStop;
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.resume();
    }

    /** Seconds. */
    public void seek(float seconds) {
        player.seek(seconds);
    }

    public void setRate(float rate) {
        player.setRate(rate);
    }

    /** Seconds. */
    public float getVodDuration() {
        return player.getDuration();
    }

    public void selectTrack(TXTrackInfo track) {
        // no subtitle or audio tracks are decoded, so there is nothing to switch
    }

    public void stop() {
        boolean loaded = player.getDuration() > 0;
        player.stopPlay(true);
        if (loaded) onStop.run();
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        if (player.isPlaying()) return SuperPlayerDef.PlayerState.PLAYING;
        float d = player.getDuration();
        return d == 0 || player.getCurrentPlaybackTime() >= d ? SuperPlayerDef.PlayerState.END : SuperPlayerDef.PlayerState.PAUSE;
    }
}

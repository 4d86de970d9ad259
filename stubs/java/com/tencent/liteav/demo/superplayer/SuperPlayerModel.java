// Stand-in for the player component's play request (com.tencent.liteav.demo.superplayer.SuperPlayerModel).
package com.tencent.liteav.demo.superplayer;

import java.util.List;

public class SuperPlayerModel {
    public static final int PLAY_ACTION_AUTO_PLAY = 0;

    public int appId;
    public String url;
    public String title;
    /** PLAY_ACTION_AUTO_PLAY starts playing once loaded; any other value only loads. */
    public int playAction = PLAY_ACTION_AUTO_PLAY;
    public boolean isEnableCache;
    public SuperPlayerVideoId videoId;
    /** Subtitle file URLs; the stand-in player shows no subtitles of its own. */
    public List<String> subtitleSourceModelList;
}

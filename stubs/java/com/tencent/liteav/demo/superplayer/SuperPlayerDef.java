// Stand-in for the player component's definitions (com.tencent.liteav.demo.superplayer.SuperPlayerDef).
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerMode { WINDOW, FULLSCREEN }

    public enum PlayerState { PLAYING, PAUSE, END }
}

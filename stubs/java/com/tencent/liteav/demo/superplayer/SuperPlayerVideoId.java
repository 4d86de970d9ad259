// Stand-in for the player component's VOD file id (com.tencent.liteav.demo.superplayer.SuperPlayerVideoId). The app
// plays by URL only and reads no member of it.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerVideoId {
}

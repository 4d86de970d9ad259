// Stand-in for the player component's shared settings (com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig).
package com.tencent.liteav.demo.superplayer;

import java.util.HashMap;
import java.util.Map;

public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    /** HTTP headers for media requests. */
    public Map<String, String> headers = new HashMap<>();

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}

// Stand-in for the Lebo cast SDK's LelinkServiceInfo: a cast receiver found by browsing (name and port).
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private final String name;
    private final int port;

    public LelinkServiceInfo(String name, int port) {
        this.name = name;
        this.port = port;
    }

    public String getName() {
        return name;
    }

    public int getPort() {
        return port;
    }
}

/*
 * Supplies a base host ending in a slash for requests routed to it.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestServer;

public class WordServer implements IRequestServer {
    @Override
    public String getHost() {
        return "http://dictionary-host.example/api/";
    }
}

/*
 * Host for every request: getHost reads AppConfig on each call, and its trailing slash lets api/
 * be appended directly.
 */
package com.belbedor.learn.http.model;

import com.belbedor.learn.other.AppConfig;
import com.hjq.http.config.IRequestServer;

/**
 * The app's server: the API under the configured host.
 */
public final class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return AppConfig.getHostUrl() + "api/";
    }
}

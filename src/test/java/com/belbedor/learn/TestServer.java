/*
 * get() starts the stub server on its first call, asking for port 0, and publishes its URL in
 * app.server.url. Synchronization and the null check make every later call reuse that one server.
 */
package com.belbedor.learn;

import stubserver.StubServer;

/**
 * The backend stand-in for tests: started once (per test class loader) on a free port of 127.0.0.1, and the app
 * pointed at it through the setting app.server.url.
 */
public final class TestServer {

    private static StubServer sServer;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (sServer == null) {
            sServer = StubServer.start(0);
            System.setProperty("app.server.url", sServer.url());
        }
        return sServer;
    }
}

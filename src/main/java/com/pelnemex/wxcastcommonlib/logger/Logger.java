/*
 * Declares the logging calls of the cast modules: three levels of formatted messages with
 * arguments, and one call for XML text.
 */
package com.pelnemex.wxcastcommonlib.logger;

/**
 * Formatted log output of the cast modules: plain messages at three levels, and XML pretty-printed.
 */
public interface Logger {

    void verbose(String message, Object... args);

    void trace(String message, Object... args);

    void debug(String message, Object... args);

    void xml(String xmlContent);
}

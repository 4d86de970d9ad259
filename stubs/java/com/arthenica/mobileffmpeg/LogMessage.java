// Stand-in for one log line of mobile-ffmpeg (com.arthenica.mobileffmpeg.LogMessage).
package com.arthenica.mobileffmpeg;

public class LogMessage {
    /**
     * Only the text is kept; the real message also carries a log level.
     */
    private final String text;

    LogMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

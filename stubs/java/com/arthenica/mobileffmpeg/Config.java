// Stand-in for mobile-ffmpeg's settings and return codes (com.arthenica.mobileffmpeg.Config). The codes are the ones
// the app compares with (0 success, 2 cancelled).
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_FAILURE = 1;
    public static final int RETURN_CODE_CANCEL = 2;

    static volatile LogCallback logCallback;
    static volatile String lastOutput = "";

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static String getLastCommandOutput() {
        return lastOutput;
    }

    static void log(String line) {
        lastOutput = lastOutput.isEmpty() ? line : lastOutput + "\n" + line;
        LogCallback c = logCallback;
        if (c != null) c.apply(new LogMessage(line));
    }
}

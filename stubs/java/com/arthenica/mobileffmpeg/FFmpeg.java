// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.FFmpeg). There is no transcoding engine: execute() takes the
// file after "-i" and copies its bytes unchanged to the output (the last argument); codec, filter and rate options are
// not applied. It returns Config.RETURN_CODE_SUCCESS when the output exists afterwards, RETURN_CODE_CANCEL after
// cancel(), else RETURN_CODE_FAILURE, and logs what it did (Config.getLastCommandOutput, the log callback).
package com.arthenica.mobileffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class FFmpeg {
    private static volatile boolean cancelled;

    public static int execute(String[] arguments) {
        cancelled = false;
        Config.lastOutput = "";
        int i = Arrays.asList(arguments).indexOf("-i");
        if (i < 0 || i + 1 >= arguments.length - 1) {
            Config.log("no input or output in: " + String.join(" ", arguments));
            return Config.RETURN_CODE_FAILURE;
        }
        File in = new File(arguments[i + 1]), out = new File(arguments[arguments.length - 1]);
        long copied = 0;
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = is.read(buf)) > 0; copied += n) {
                if (cancelled) break;
                os.write(buf, 0, n);
            }
        } catch (Exception e) {
            Config.log(in + ": " + e.getMessage());
            return Config.RETURN_CODE_FAILURE;
        }
        if (cancelled) {
            out.delete();
            Config.log("cancelled");
            return Config.RETURN_CODE_CANCEL;
        }
        Config.log("copied " + copied + " bytes from " + in + " to " + out + " (no transcoding)");
        return out.exists() ? Config.RETURN_CODE_SUCCESS : Config.RETURN_CODE_FAILURE;
    }

    public static void cancel() {
        cancelled = true;
    }
}

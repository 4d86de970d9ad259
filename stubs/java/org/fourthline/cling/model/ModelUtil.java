// Stand-in for Cling's ModelUtil: UPnP time strings ("H:MM:SS[.fff]") to seconds and back.
package org.fourthline.cling.model;

public class ModelUtil {
    public static long fromTimeString(String s) {
        if (s == null || s.isEmpty() || s.equals("NOT_IMPLEMENTED")) {
            return 0;
        }
        int dot = s.indexOf('.');
        // Any number of colon-separated parts is accepted here, where Cling throws unless there
        // are exactly three.
        String[] parts = (dot < 0 ? s : s.substring(0, dot)).split(":");
        long seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds;
    }

    public static String toTimeString(long seconds) {
        return String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
